/*
 * Shows a comments screen by inflating a layout, checking that nine required child views exist,
 * and setting the resulting binding's root as content. The binding and the view model are each
 * built by LazyFactory from a no-arg function and read through getValue. onCreate reads the
 * binding to set the content view, then sets up the bar and title. getViewModel reads the view
 * model. render only casts the incoming state and checks that it is non-null.
 */
package com.prinelio.learning.ui.digitalCourseware.discuss;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import common.LazyHolder;

import net.csdn.roundview.CircleImageView;
import net.csdn.roundview.RoundTextView;
import com.drake.brv.PageRefreshLayout;

import bindings.CommentsListBinding;

import views.ViewFinder;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import runtime.Checks;
import runtime.LambdaBase;

import functions.NoArgFunction;

import comments.CommentsViewModel;
import comments.CommentsViewState;

import base.BaseStateActivity;
import viewmodel.BaseViewModel;
import viewstate.ViewState;
import delegates.LazyFactory;
import ui.ActivityExtensions;

public final class CommentsListActivity extends BaseStateActivity {

    /**
     * Read through getViewModel; the initializer uses a ViewModelProvider owned by this activity,
     * so the same CommentsViewModel instance is returned across configuration changes.
     */
    public final LazyHolder viewModelLazy = (LazyHolder) LazyFactory.lazyOf(new ViewModelInitializer());

    /**
     * First read in onCreate, which passes the binding's root to setContentView.
     */
    public final LazyHolder bindingLazy = (LazyHolder) LazyFactory.lazyOf(new BindingInflater());

    private final class ViewModelInitializer extends LambdaBase implements NoArgFunction {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            CommentsListActivity activity = CommentsListActivity.this;
            return (CommentsViewModel) new ViewModelProvider(activity).get(CommentsViewModel.class);
        }
    }

    // Inflates the layout and fails with the resource name of the first missing child view.
    private final class BindingInflater extends LambdaBase implements NoArgFunction {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Inflated with no parent and attachToRoot false, so the root stays detached until
            // setContentView attaches it; it is cast to LinearLayout below.
            View view = getLayoutInflater().inflate(2131558439, null, false);
            // id always names the view being checked, so when a lookup returns null the nested
            // checks stop with id pointing at that view; e.g. if the third lookup fails, id holds
            // 2131362398 and that ID's resource name goes into the message.
            int id = 2131362188;
            if ((CircleImageView) ViewFinder.findChild(view, 2131362188) != null) {
                id = 2131362198;
                if ((ImageView) ViewFinder.findChild(view, 2131362198) != null) {
                    id = 2131362398;
                    if ((RecyclerView) ViewFinder.findChild(view, 2131362398) != null) {
                        id = 2131362467;
                        if ((PageRefreshLayout) ViewFinder.findChild(view, 2131362467) != null) {
                            id = 2131362561;
                            if ((TextView) ViewFinder.findChild(view, 2131362561) != null) {
                                id = 2131362580;
                                if ((RoundTextView) ViewFinder.findChild(view, 2131362580) != null) {
                                    id = 2131362590;
                                    if ((TextView) ViewFinder.findChild(view, 2131362590) != null) {
                                        id = 2131362598;
                                        if ((TextView) ViewFinder.findChild(view, 2131362598) != null) {
                                            id = 2131362611;
                                            if ((HtmlTextView) ViewFinder.findChild(view, 2131362611) != null) {
                                                // Reached only when all nine lookups found a view.
                                                return new CommentsListBinding((LinearLayout) view);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the numeric ID into its package:type/name form for the error
            // message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((CommentsListBinding) bindingLazy.getValue()).root);
        ActivityExtensions.setupBar(this, null, 3);
        ActivityExtensions.setTitleText(this, "评论详情");
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (CommentsViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void render(ViewState viewState) {
        CommentsViewState commentsState = (CommentsViewState) viewState;
        // The cast comes first because casting null succeeds in Java; a null state then gets past
        // the cast and is rejected by Checks.
        Checks.checkParameterNotNull(commentsState, "viewState");
    }
}
