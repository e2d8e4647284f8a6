/*
 * Binds the activity_web layout to a holder with its root LinearLayout and one WebView child.
 * inflate creates the view tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up the WebView by id and throws if it is absent.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ActivityWebBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    public ActivityWebBinding(@NonNull LinearLayout rootView,
                              @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        // A missing WebView fails fast, with the resource name of the id in the message, instead
        // of leaving a null field.
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        }

        // Casts the root, so bind throws ClassCastException if given a view that is not a
        // LinearLayout.
        return new ActivityWebBinding((LinearLayout) rootView, webView);
    }


    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }



    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach false returns the layout root itself rather than the parent. The
        // parent only supplies layout params, so bind always receives the right view. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


}
