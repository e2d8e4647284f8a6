/*
 * Wraps the act_edit_homework layout in an object that holds typed references to its root and to
 * 25 named child views. The static inflate methods build the view tree from the layout resource
 * and then call bind. bind looks up each child by id in a fixed order and passes them all to the
 * constructor. If any lookup fails, bind throws an exception naming that id, so a caller never
 * receives an instance with a null view. bind can also be called on its own for a tree that was
 * inflated elsewhere, as long as its root is a LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.prinelio.learning.ui.widget.SmoothCheckBox;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final and set once in the constructor, so an instance is tied to exactly one
 * inflated tree; inflating again yields a new instance rather than updating this one.
 */
public final class ActEditHomeworkBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout; getRoot hands it out to callers.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * cbNo and cbYes are two separate SmoothCheckBox views; nothing in this class links their
   * checked states, so any exclusivity between them must be kept by the code that uses the
   * binding.
   */
  @NonNull
  public final SmoothCheckBox cbNo;

  @NonNull
  public final SmoothCheckBox cbYes;

  @NonNull
  public final TextInputEditText etHomeworkTitle;

  @NonNull
  public final AppCompatImageView ivArrowHomeworkType;

  @NonNull
  public final AppCompatImageView ivArrowQuestionForm;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final LinearLayout llAnswerShow;

  @NonNull
  public final LinearLayout llChapter;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llHomeworkType;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llQuestionForm;

  @NonNull
  public final LinearLayout llQuestionType;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llYes;

  /**
   * Held like the other children; this class never changes which state the StateLayout shows.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvAnswerShow;

  @NonNull
  public final AppCompatTextView tvChapter;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvHomeworkType;

  @NonNull
  public final AppCompatTextView tvQuestionForm;

  @NonNull
  public final AppCompatTextView tvQuestionType;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Typed as a plain TextView while the other text fields are AppCompatTextView; bind looks it up
   * with this type, so the layout's view only has to be a TextView.
   */
  @NonNull
  public final TextView tvStudentCommitTips;

  public ActEditHomeworkBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull SmoothCheckBox cbNo, @NonNull SmoothCheckBox cbYes,
      @NonNull TextInputEditText etHomeworkTitle, @NonNull AppCompatImageView ivArrowHomeworkType,
      @NonNull AppCompatImageView ivArrowQuestionForm, @NonNull AppCompatImageView ivDel,
      @NonNull LinearLayout llAnswerShow, @NonNull LinearLayout llChapter,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llHomeworkType,
      @NonNull LinearLayout llNo, @NonNull LinearLayout llQuestionForm,
      @NonNull LinearLayout llQuestionType, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llYes, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvAnswerShow, @NonNull AppCompatTextView tvChapter,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvHomeworkType,
      @NonNull AppCompatTextView tvQuestionForm, @NonNull AppCompatTextView tvQuestionType,
      @NonNull AppCompatTextView tvStartTime, @NonNull TextView tvStudentCommitTips) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbNo = cbNo;
    this.cbYes = cbYes;
    this.etHomeworkTitle = etHomeworkTitle;
    this.ivArrowHomeworkType = ivArrowHomeworkType;
    this.ivArrowQuestionForm = ivArrowQuestionForm;
    this.ivDel = ivDel;
    this.llAnswerShow = llAnswerShow;
    this.llChapter = llChapter;
    this.llEndTime = llEndTime;
    this.llHomeworkType = llHomeworkType;
    this.llNo = llNo;
    this.llQuestionForm = llQuestionForm;
    this.llQuestionType = llQuestionType;
    this.llStartTime = llStartTime;
    this.llYes = llYes;
    this.stateLayout = stateLayout;
    this.tvAnswerShow = tvAnswerShow;
    this.tvChapter = tvChapter;
    this.tvEndTime = tvEndTime;
    this.tvHomeworkType = tvHomeworkType;
    this.tvQuestionForm = tvQuestionForm;
    this.tvQuestionType = tvQuestionType;
    this.tvStartTime = tvStartTime;
    this.tvStudentCommitTips = tvStudentCommitTips;
  }

  /**
   * Returns the root of the bound tree, the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static ActEditHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it, but attachment
    // is always false here; attaching happens only in the step below.
    View root = inflater.inflate(R.layout.act_edit_homework, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate. The lookups run in declaration order and stop at
   * the first one that is missing.
   */
  @NonNull
  public static ActEditHomeworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break in this block jumps past the return to the throw below, and the block ends in a
    // return, so control reaches the throw only when some lookup came back null.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbNo;
      SmoothCheckBox cbNo = ViewBindings.findChildViewById(rootView, id);
      if (cbNo == null) {
        break missingId;
      }

      id = R.id.cbYes;
      SmoothCheckBox cbYes = ViewBindings.findChildViewById(rootView, id);
      if (cbYes == null) {
        break missingId;
      }

      id = R.id.etHomeworkTitle;
      TextInputEditText etHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.ivArrowHomeworkType;
      AppCompatImageView ivArrowHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHomeworkType == null) {
        break missingId;
      }

      id = R.id.ivArrowQuestionForm;
      AppCompatImageView ivArrowQuestionForm = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowQuestionForm == null) {
        break missingId;
      }

      id = R.id.ivDel;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llAnswerShow;
      LinearLayout llAnswerShow = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerShow == null) {
        break missingId;
      }

      id = R.id.llChapter;
      LinearLayout llChapter = ViewBindings.findChildViewById(rootView, id);
      if (llChapter == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.llHomeworkType;
      LinearLayout llHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (llHomeworkType == null) {
        break missingId;
      }

      id = R.id.llNo;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.llQuestionForm;
      LinearLayout llQuestionForm = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionForm == null) {
        break missingId;
      }

      id = R.id.llQuestionType;
      LinearLayout llQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionType == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llYes;
      LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvAnswerShow;
      AppCompatTextView tvAnswerShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerShow == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      AppCompatTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHomeworkType;
      AppCompatTextView tvHomeworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkType == null) {
        break missingId;
      }

      id = R.id.tvQuestionForm;
      AppCompatTextView tvQuestionForm = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionForm == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      AppCompatTextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStudentCommitTips;
      TextView tvStudentCommitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCommitTips == null) {
        break missingId;
      }

      // The cast runs only after all 25 lookups succeed; if the root is not a LinearLayout, this
      // throws a ClassCastException instead of the missing-view error.
      return new ActEditHomeworkBinding((LinearLayout) rootView, btnSave, cbNo, cbYes,
          etHomeworkTitle, ivArrowHomeworkType, ivArrowQuestionForm, ivDel, llAnswerShow, llChapter,
          llEndTime, llHomeworkType, llNo, llQuestionForm, llQuestionType, llStartTime, llYes,
          stateLayout, tvAnswerShow, tvChapter, tvEndTime, tvHomeworkType, tvQuestionForm,
          tvQuestionType, tvStartTime, tvStudentCommitTips);
    }
    // id still holds the last value assigned, the one whose lookup failed. For example, if btnSave
    // is found but cbNo is not, id equals R.id.cbNo here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full package:type/entry resource name, for example id/cbNo in the
    // case above, so the log names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
