/*
 * Holds direct references to the views of the item_option layout, where the root LinearLayout also
 * serves as llOption. inflate builds the view tree and passes its root to bind. bind looks up the
 * option image and the option text by id and throws a NullPointerException that names the first id
 * it cannot find.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemOptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView cbOption;

    @NonNull
    public final LinearLayout llOption;

    @NonNull
    public final TextView tvOption;

    public ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cbOption,
                              @NonNull LinearLayout llOption, @NonNull TextView tvOption) {
        this.rootView = rootView;
        this.cbOption = cbOption;
        this.llOption = llOption;
        this.tvOption = tvOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is passed with attach set to false so it can supply layout params for the
        // root, and attaching is done by the addView below; a null parent with attachToParent true
        // fails at that call.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id holding the lookup that failed; for example, if cbOption is found
        // but tvOption is not, the message names tvOption.
        missingId: {
            id = R.id.cbOption;
            AppCompatImageView cbOption = ViewBindings.findChildViewById(rootView, id);
            if (cbOption == null) {
                break missingId;
            }

            // The root itself is llOption, so no lookup is made; a root that is not a LinearLayout
            // makes this cast throw ClassCastException.
            LinearLayout llOption = (LinearLayout) rootView;

            id = R.id.tvOption;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            return new ItemOptionBinding((LinearLayout) rootView, cbOption, llOption, tvOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
