/*
 * Binds R.layout.activity_reply_list with plain view binding: inflate builds the tree, and bind
 * looks up each required child by id, throwing as soon as one is absent. Unlike the data-binding
 * classes here, there are no slots, tags or rebind cycle. The object just holds the root
 * LinearLayout and ten references, one of which is a nested title binding. Callers use inflate for
 * a new tree or bind for a root that already exists, and both end in the same lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.brv.PageRefreshLayout;
import com.prinelio.learning.R;
import net.csdn.roundview.CircleImageView;
import com.hjq.shape.view.ShapeTextView;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/** Binds R.layout.activity_reply_list; countText, nameText and postTimeText are the views tvCount, tvName and tvPostTime. */
public final class ActivityReplyListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by CommonTitleLayoutBinding.bind from the view found with R.id.title.
   */
  @NonNull
  public final CommonTitleLayoutBinding title;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivTeacherAnswer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final HtmlTextView tvText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final RecyclerView rvReply;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private ActivityReplyListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayoutBinding title, @NonNull CircleImageView ivHead, @NonNull AppCompatImageView ivTeacherAnswer, @NonNull TextView nameText, @NonNull ShapeTextView tvLabel, @NonNull TextView postTimeText, @NonNull HtmlTextView tvText, @NonNull TextView countText, @NonNull PageRefreshLayout stateLayout, @NonNull RecyclerView rvReply) {
    this.rootView = rootView;
    this.title = title;
    this.ivHead = ivHead;
    this.ivTeacherAnswer = ivTeacherAnswer;
    this.nameText = nameText;
    this.tvLabel = tvLabel;
    this.postTimeText = postTimeText;
    this.tvText = tvText;
    this.countText = countText;
    this.stateLayout = stateLayout;
    this.rvReply = rvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the parent otherwise only
    // supplies layout params. attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the failure path knows which lookup ran last.
    int id;
    // Every lookup breaks out of this block on null. Because the block ends in a return, the code
    // after it runs only after such a break. The first id missing in this order is the one
    // reported.
    missingId: {
      id = R.id.title;
      // findChildViewById searches the views below rootView for the given id.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested binding is built from the include's root view before the remaining lookups run.
      CommonTitleLayoutBinding binding_title = CommonTitleLayoutBinding.bind(titleView);

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivTeacherAnswer;
      AppCompatImageView ivTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAnswer == null) {
        break missingId;
      }

      // A missing tvName here makes the exception message name tvName, not nameText.
      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView postTimeText = ViewBindings.findChildViewById(rootView, id);
      if (postTimeText == null) {
        break missingId;
      }

      id = R.id.tvText;
      HtmlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.rvReply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityReplyListBinding((LinearLayout) rootView, binding_title, ivHead, ivTeacherAnswer, nameText, tvLabel, postTimeText, tvText, countText, stateLayout, rvReply);
    }
    // getResourceName turns the id into its package:type/name form. For example, if only tvCount
    // is absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
