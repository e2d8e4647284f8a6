/*
 * Holds typed references to the item_teacher_comment layout: a RoundLinearLayout root containing
 * the tvTeacherComment TextView. The three-argument inflate inflates unattached, optionally adds
 * the view to the parent, and calls bind. bind finds the child or throws naming its ID.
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

import com.prinelio.learning.R;

import net.csdn.roundview.RoundLinearLayout;

public final class ItemTeacherCommentBinding implements ViewBinding {
    @NonNull
    public final RoundLinearLayout root;

    @NonNull
    public final TextView teacherComment;

    public ItemTeacherCommentBinding(@NonNull RoundLinearLayout rootView,
            @NonNull TextView teacherComment) {
        this.root = rootView;
        this.teacherComment = teacherComment;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply. With attachToParent true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.item_teacher_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeacherCommentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single failure path; breaking out leaves id set to the view
        // that was not found.
        missingId: {
            id = R.id.tvTeacherComment;
            TextView teacherComment = ViewBindings.findChildViewById(rootView, id);
            if (teacherComment == null) {
                break missingId;
            }

            // The cast requires a RoundLinearLayout at the layout's root; otherwise it throws
            // ClassCastException.
            return new ItemTeacherCommentBinding((RoundLinearLayout) rootView, teacherComment);
        }
        // Resolving the resource name shows the missing view by name rather than by number in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
