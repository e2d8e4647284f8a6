/*
 * Inflates the item_live_intro_catalog layout and keeps typed references to its root LinearLayout
 * and seven child views, so callers can reach them without calling findViewById again. Both
 * inflate overloads finish in bind. bind looks up every required ID under the root and calls the
 * constructor only when all of them are found. If any lookup fails, it throws an exception that
 * names the first ID it could not find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemLiveIntroCatalogBinding implements ViewBinding {
    /**
     * The root of the bound tree, typed as LinearLayout because bind casts the view passed to it
     * to that type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TextView tvClassSchedule;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    public ItemLiveIntroCatalogBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull RelativeLayout rlHead, @NonNull TextView tvClassSchedule, @NonNull TextView tvDes,
            @NonNull TextView tvNumber, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line = line;
        this.rlHead = rlHead;
        this.tvClassSchedule = tvClassSchedule;
        this.tvDes = tvDes;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root with the narrower LinearLayout type, which Java allows for an overriding
     * method, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveIntroCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveIntroCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching with addView below keeps attachment explicit, while a
        // non-null parent still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.item_live_intro_catalog, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveIntroCatalogBinding bind(@NonNull View rootView) {
        // id keeps the ID of the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup jumps out of this labeled block past the constructor, with id still
        // holding that view's ID. For example, if line and rlHead are found but tvClassSchedule is
        // not, control leaves with id equal to R.id.tvClassSchedule and the later lookups never
        // run.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rlHead;
            RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tvClassSchedule;
            TextView tvClassSchedule = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSchedule == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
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

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ItemLiveIntroCatalogBinding((LinearLayout) rootView, line, rlHead,
                    tvClassSchedule, tvDes, tvNumber, tvTime, tvTitle);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
