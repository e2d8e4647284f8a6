/*
 * Holds typed references to the learning screen layout. Its children are an app bar, add, back and
 * tips images, a tab layout, a custom player, a state layout, a title text and a ViewPager2, all
 * under a linear-layout root. bind looks up all nine children by id in a fixed order and throws
 * naming the first one missing. inflate builds the layout and then binds it.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.player.CustomPlayer;
import com.google.android.material.appbar.AppBarLayout;

public final class ActicityLearnBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView btnAdd;

    @NonNull
    public final DslTabLayout dslTab;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivTips;

    @NonNull
    public final CustomPlayer player;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Takes every view already resolved; bind is the only place shown that calls it, after all
     * nine lookups succeeded.
     */
    public ActicityLearnBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull AppCompatImageView btnAdd, @NonNull DslTabLayout dslTab,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivTips,
            @NonNull CustomPlayer player, @NonNull StateLayout stateLayout,
            @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnAdd = btnAdd;
        this.dslTab = dslTab;
        this.ivBack = ivBack;
        this.ivTips = ivTips;
        this.player = player;
        this.stateLayout = stateLayout;
        this.tvTitle = tvTitle;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActicityLearnBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so when a search fails it still holds the id
        // that was not found.
        int viewId;

        viewId = R.id.appBar;
        // Lookups run in the order appBar, btnAdd, dslTab, ivBack, ivTips, player, stateLayout,
        // tvTitle, vp. Each one runs only when the ones before it succeeded.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
        if (appBar != null) {
            viewId = R.id.btnAdd;
            AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, R.id.btnAdd);
            if (btnAdd != null) {
                viewId = R.id.dslTab;
                DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, R.id.dslTab);
                if (dslTab != null) {
                    viewId = R.id.ivBack;
                    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
                    if (ivBack != null) {
                        viewId = R.id.ivTips;
                        AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, R.id.ivTips);
                        if (ivTips != null) {
                            viewId = R.id.player;
                            // The player is found like any other child; a null here skips
                            // stateLayout, tvTitle and vp, and the message names R.id.player.
                            CustomPlayer player = ViewBindings.findChildViewById(rootView, R.id.player);
                            if (player != null) {
                                viewId = R.id.stateLayout;
                                StateLayout stateLayout = ViewBindings.findChildViewById(rootView, R.id.stateLayout);
                                if (stateLayout != null) {
                                    viewId = R.id.tvTitle;
                                    AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        viewId = R.id.vp;
                                        // vp is the last lookup. For example, if only vp is
                                        // missing, the eight earlier lookups succeed, viewId ends
                                        // as R.id.vp, and the exception names that id.
                                        ViewPager2 vp = ViewBindings.findChildViewById(rootView, R.id.vp);
                                        if (vp != null) {
                                            // The root is cast to LinearLayout, so a differently
                                            // typed root fails at this point even when every child
                                            // was found.
                                            return new ActicityLearnBinding((LinearLayout) rootView, appBar,
                                                    btnAdd, dslTab, ivBack, ivTips, player, stateLayout,
                                                    tvTitle, vp);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActicityLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActicityLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so it takes the parent's layout
        // params but is not yet in the tree.
        View root = inflater.inflate(R.layout.acticity_learn, parent, false);
        // The view is added by hand only on request; parent must be non-null whenever
        // attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end in bind, so a layout lacking any of the nine required
        // children throws here.
        return bind(root);
    }
}
