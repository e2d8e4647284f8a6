/*
 * Inflates the item_live_intro_header layout and exposes typed references to its root LinearLayout
 * and twelve child views. These include a Banner, a ShapeTextView, AppCompat text views, plain
 * TextViews, a LinearLayout and a plain View. Construction goes through bind, which resolves the
 * twelve IDs in a fixed order and builds the binding only when all are found. The first lookup
 * that fails stops the sequence, and its ID is reported by name in a NullPointerException.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public final class ItemLiveIntroHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as the Banner class so callers can use its API directly without casting.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout llTeacher;

    @NonNull
    public final AppCompatTextView tvClassSectionNum;

    /**
     * Declared as ShapeTextView rather than TextView, so the layout must use that class or a
     * subclass for this ID.
     */
    @NonNull
    public final ShapeTextView tvCourseModeName;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvCourseType;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final AppCompatTextView tvJoinCount;

    @NonNull
    public final AppCompatTextView tvOriginalPrice;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final TextView tvStartTime;

    /**
     * Held only as View, so callers get no widget-specific API for it without a cast.
     */
    @NonNull
    public final View viewClassSectionNum;

    /**
     * Parameter order must match the argument order of the call in bind; the views are stored
     * without checks.
     */
    public ItemLiveIntroHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull LinearLayout llTeacher, @NonNull AppCompatTextView tvClassSectionNum,
            @NonNull ShapeTextView tvCourseModeName, @NonNull TextView tvCourseName,
            @NonNull TextView tvCourseType, @NonNull TextView tvEndTime,
            @NonNull AppCompatTextView tvJoinCount, @NonNull AppCompatTextView tvOriginalPrice,
            @NonNull AppCompatTextView tvPrice, @NonNull TextView tvStartTime,
            @NonNull View viewClassSectionNum) {
        this.rootView = rootView;
        this.banner = banner;
        this.llTeacher = llTeacher;
        this.tvClassSectionNum = tvClassSectionNum;
        this.tvCourseModeName = tvCourseModeName;
        this.tvCourseName = tvCourseName;
        this.tvCourseType = tvCourseType;
        this.tvEndTime = tvEndTime;
        this.tvJoinCount = tvJoinCount;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvStartTime = tvStartTime;
        this.viewClassSectionNum = viewClassSectionNum;
    }

    /**
     * Overrides getRoot with the LinearLayout return type, so no cast is needed to use the root as
     * that class.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveIntroHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveIntroHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the addView below does that when asked.
        View root = inflater.inflate(R.layout.item_live_intro_header, parent, false);
        // parent must be non-null here, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveIntroHeaderBinding bind(@NonNull View rootView) {
        // id keeps the ID of the view being looked up, so a missing one can be reported by name.
        int id;
        // The lookups run in the order listed, from banner to viewClassSectionNum, and the first
        // miss breaks out with its ID in id. For example, if the first seven views are present but
        // tvJoinCount is not, the exception names tvJoinCount and nothing after it is searched.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.llTeacher;
            LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
            if (llTeacher == null) {
                break missingId;
            }

            id = R.id.tvClassSectionNum;
            AppCompatTextView tvClassSectionNum = ViewBindings.findChildViewById(rootView, id);
            if (tvClassSectionNum == null) {
                break missingId;
            }

            id = R.id.tvCourseModeName;
            ShapeTextView tvCourseModeName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseModeName == null) {
                break missingId;
            }

            id = R.id.tvCourseName;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tvCourseType;
            TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseType == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvJoinCount;
            AppCompatTextView tvJoinCount = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinCount == null) {
                break missingId;
            }

            id = R.id.tvOriginalPrice;
            AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.viewClassSectionNum;
            View viewClassSectionNum = ViewBindings.findChildViewById(rootView, id);
            if (viewClassSectionNum == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; a root that is not a LinearLayout
            // makes the cast throw ClassCastException.
            return new ItemLiveIntroHeaderBinding((LinearLayout) rootView, banner, llTeacher,
                    tvClassSectionNum, tvCourseModeName, tvCourseName, tvCourseType, tvEndTime,
                    tvJoinCount, tvOriginalPrice, tvPrice, tvStartTime, viewClassSectionNum);
        }
        // getResourceName produces a name of the form package:id/entry from the numeric ID, so the
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
