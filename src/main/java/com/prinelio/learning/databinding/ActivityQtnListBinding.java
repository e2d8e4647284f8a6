/*
 * Binds the question list layout: a RecyclerView, a paging refresh container and a count label,
 * all under a LinearLayout root. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each view by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;

public final class ActivityQtnListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Comes from the view with id stateLayout, which must be a PageRefreshLayout, or assigning the
     * lookup result throws ClassCastException.
     */
    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView tvCount;

    public ActivityQtnListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull PageRefreshLayout refreshLayout,
            @NonNull AppCompatTextView tvCount) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQtnListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQtnListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and addView below does the attaching. Passing
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_qtn_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQtnListBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Lookups run in the order rv, stateLayout, tvCount. The first one that fails ends the
        // block with id still holding its value.
        missingId: {
            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvCount;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityQtnListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    tvCount);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
