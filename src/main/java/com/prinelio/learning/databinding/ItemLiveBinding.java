/*
 * Holds direct references to the views of the item_live layout, whose root is a SlideLayout with a
 * swipe layout, two buttons, shaped containers and five text views inside. There are two ways to
 * get a binding: inflate the layout, which ends in bind, or pass an already inflated root to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent. A
 * constructed binding therefore always has all eleven references non-null.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.SlideLayout;
import com.google.android.material.button.MaterialButton;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class ItemLiveBinding implements ViewBinding {

    @NonNull
    public final SlideLayout rootView;

    @NonNull
    public final MaterialButton enterLiveButton;

    @NonNull
    public final MaterialButton liveDataButton;

    @NonNull
    public final ShapeConstraintLayout itemLayout;

    @NonNull
    public final ShapeLinearLayout slideContainer;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final TextView editView;

    @NonNull
    public final TextView markView;

    @NonNull
    public final TextView removeView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters use the layout's view ids, such as btnEnterLive and tvTitle, while the fields
     * carry longer names; the parameter order must match the argument order in bind.
     */
    public ItemLiveBinding(@NonNull SlideLayout rootView, @NonNull MaterialButton btnEnterLive,
            @NonNull MaterialButton btnLiveData, @NonNull ShapeConstraintLayout item,
            @NonNull ShapeLinearLayout llSlide,
            @NonNull SwipeLayout swipeView, @NonNull TextView tvEdit, @NonNull TextView tvMark,
            @NonNull TextView tvRemove, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.enterLiveButton = btnEnterLive;
        this.liveDataButton = btnLiveData;
        this.itemLayout = item;
        this.slideContainer = llSlide;
        this.swipeLayout = swipeView;
        this.editView = tvEdit;
        this.markView = tvMark;
        this.removeView = tvRemove;
        this.timeView = tvTime;
        this.titleView = tvTitle;
    }

    @Override
    @NonNull
    public SlideLayout getRoot() {
        // Returns the SlideLayout that bind cast from the root, so callers get the concrete type
        // without casting.
        return rootView;
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, which lets the inflater build layout
        // parameters for the parent's type. Attaching is then done by hand, so one path serves
        // both flag values.
        View root = inflater.inflate(R.layout.item_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that could not be found.
        int id;
        missingId: {
            // id is assigned before each lookup rather than after it, so after a break it always
            // holds the id whose lookup returned null.
            id = R.id.btnEnterLive;
            // findChildViewById searches the views below rootView, so a match can sit at any depth
            // under the root.
            MaterialButton enterLiveButton = ViewBindings.findChildViewById(rootView, id);
            if (enterLiveButton == null) {
                break missingId;
            }

            id = R.id.btnLiveData;
            MaterialButton liveDataButton = ViewBindings.findChildViewById(rootView, id);
            if (liveDataButton == null) {
                break missingId;
            }

            id = R.id.item;
            ShapeConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = R.id.llSlide;
            ShapeLinearLayout llSlide = ViewBindings.findChildViewById(rootView, id);
            if (llSlide == null) {
                break missingId;
            }

            id = R.id.swipeView;
            SwipeLayout swipeView = ViewBindings.findChildViewById(rootView, id);
            if (swipeView == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvMark;
            TextView tvMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tvRemove;
            TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a SlideLayout. A root of another type that still
            // holds all ten ids fails here with ClassCastException, not with the missing-view
            // exception.
            return new ItemLiveBinding((SlideLayout) rootView, enterLiveButton, liveDataButton, item,
                    llSlide, swipeView, tvEdit, tvMark, tvRemove, tvTime, tvTitle);
        }
        // The name has the form package:type/entry, e.g. "com.prinelio.learning:id/tvTime"
        // when tvTime is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so a partly filled binding never reaches the
        // caller; the message ends with the resource name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
