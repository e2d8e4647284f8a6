/*
 * Binds the pop_reply_list layout: a FrameLayout root and fifteen descendant views, among them a
 * RecyclerView, a PageRefreshLayout, an HtmlTextView and several views from net.csdn.roundview.
 * inflate builds the tree from the resource and passes it to bind, which can also wrap a tree
 * inflated elsewhere. bind resolves the fifteen ids in the order the fields are declared and
 * returns a binding only when all are found. Otherwise it stops at the first missing one and
 * throws with that view's resource name.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import com.google.android.material.imageview.ShapeableImageView;

import net.csdn.roundview.RoundRelativeLayout;
import net.csdn.roundview.RoundTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class PopReplyListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as RoundTextView, unlike the MaterialButton bound to the same R.id.btnPublish in
     * PopReplayBinding, so the two bindings' fields are not interchangeable.
     */
    @NonNull
    public final RoundTextView btnPublish;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final ImageView ivTeacherAnswer;

    /**
     * Unlike PopReplayBinding, where llToComment is the root, here it is a child found by id under
     * the FrameLayout root.
     */
    @NonNull
    public final LinearLayout llToComment;

    @NonNull
    public final RoundRelativeLayout rlInput;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvReply;

    /**
     * Holds a PageRefreshLayout from the BRV library; bind fills it from R.id.stateLayout.
     */
    @NonNull
    public final PageRefreshLayout stateLayout;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final RoundTextView tvLabel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPostTime;

    @NonNull
    public final TextView tvReply;

    /**
     * HtmlTextView from the htmltextview library, which can display HTML-formatted text.
     */
    @NonNull
    public final HtmlTextView tvText;

    /**
     * Takes the views in field declaration order, and bind passes them in the same order. Adding a
     * view means changing this parameter list and that call together.
     */
    public PopReplyListBinding(@NonNull FrameLayout rootView,
                                @NonNull RoundTextView btnPublish, @NonNull AppCompatImageView ivBack, @NonNull ShapeableImageView ivHead, @NonNull ImageView ivTeacherAnswer, @NonNull LinearLayout llToComment, @NonNull RoundRelativeLayout rlInput, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvReply, @NonNull PageRefreshLayout stateLayout, @NonNull TextView tvCount, @NonNull RoundTextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvPostTime, @NonNull TextView tvReply, @NonNull HtmlTextView tvText) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.ivTeacherAnswer = ivTeacherAnswer;
        this.llToComment = llToComment;
        this.rlInput = rlInput;
        this.rlTitle = rlTitle;
        this.rvReply = rvReply;
        this.stateLayout = stateLayout;
        this.tvCount = tvCount;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvPostTime = tvPostTime;
        this.tvReply = tvReply;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopReplyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes are not
        // applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopReplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps attachment under this method's control. The addView below needs parent
        // to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_reply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopReplyListBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId:
        {
            // Lookups follow field order. For example, with ivBack present and ivHead absent, id
            // is R.id.ivHead at the break and the message names ivHead.
            id = R.id.btnPublish;
            RoundTextView btnPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivTeacherAnswer;
            ImageView ivTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherAnswer == null) {
                break missingId;
            }

            id = R.id.llToComment;
            LinearLayout llToComment = ViewBindings.findChildViewById(rootView, id);
            if (llToComment == null) {
                break missingId;
            }

            id = R.id.rlInput;
            RoundRelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
            if (rlInput == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rvReply;
            RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
            if (rvReply == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            // The local is named refreshLayout but fills the stateLayout field when the binding is
            // built.
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            RoundTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPostTime;
            TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPostTime == null) {
                break missingId;
            }

            id = R.id.tvReply;
            TextView tvReply = ViewBindings.findChildViewById(rootView, id);
            if (tvReply == null) {
                break missingId;
            }

            // tvText is the last lookup; reaching the return means all fifteen ids were found.
            id = R.id.tvText;
            HtmlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a FrameLayout, and it
            // runs only after every lookup has succeeded.
            return new PopReplyListBinding((FrameLayout) rootView,
                    btnPublish, ivBack, ivHead, ivTeacherAnswer, llToComment, rlInput, rlTitle, rvReply, refreshLayout, tvCount, tvLabel, tvName, tvPostTime, tvReply, tvText);
        }
        // getResourceName maps the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
