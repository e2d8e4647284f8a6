/*
 * Inflates the item_live_plan layout and keeps typed references to its root ShapeRelativeLayout
 * and six children: two ShapeButtons, a FrameLayout and three TextViews. The inflate overloads
 * create the tree and pass it to bind. bind checks the six IDs in order and constructs the binding
 * only when all of them are present. Otherwise it throws a NullPointerException that names the
 * first ID it could not find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

public final class ItemLivePlanBinding implements ViewBinding {
    /**
     * Unlike the catalog bindings, the root here is a ShapeRelativeLayout, and bind casts to that
     * type.
     */
    @NonNull
    public final ShapeRelativeLayout rootView;

    @NonNull
    public final ShapeButton btnLiveStatus;

    @NonNull
    public final ShapeButton btnNoStart;

    @NonNull
    public final FrameLayout flEnd;

    @NonNull
    public final TextView tvDatTime;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view as passed; bind supplies them from one tree after checking that none is
     * null.
     */
    public ItemLivePlanBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull ShapeButton btnLiveStatus, @NonNull ShapeButton btnNoStart,
            @NonNull FrameLayout flEnd, @NonNull TextView tvDatTime, @NonNull TextView tvNumber,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLiveStatus = btnLiveStatus;
        this.btnNoStart = btnNoStart;
        this.flEnd = flEnd;
        this.tvDatTime = tvDatTime;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    /**
     * getRoot returns the ShapeRelativeLayout type, narrowing the View type of the interface
     * method, so callers avoid a cast.
     */
    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLivePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLivePlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so it returns the layout root; parent
        // only contributes layout params here.
        View root = inflater.inflate(R.layout.item_live_plan, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLivePlanBinding bind(@NonNull View rootView) {
        // id keeps the ID of the view being looked up, so a missing one can be reported by name.
        int id;
        // The checks run from btnLiveStatus to tvTitle, and any miss jumps past the constructor
        // with that ID in id. If btnLiveStatus and btnNoStart exist but flEnd does not, the
        // exception names flEnd.
        missingId: {
            id = R.id.btnLiveStatus;
            ShapeButton btnLiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnLiveStatus == null) {
                break missingId;
            }

            id = R.id.btnNoStart;
            ShapeButton btnNoStart = ViewBindings.findChildViewById(rootView, id);
            if (btnNoStart == null) {
                break missingId;
            }

            id = R.id.flEnd;
            FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
            if (flEnd == null) {
                break missingId;
            }

            id = R.id.tvDatTime;
            TextView tvDatTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDatTime == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // ShapeRelativeLayout.
            return new ItemLivePlanBinding((ShapeRelativeLayout) rootView, btnLiveStatus, btnNoStart,
                    flEnd, tvDatTime, tvNumber, tvTitle);
        }
        // The numeric ID is turned into its resource name so the exception identifies the view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
