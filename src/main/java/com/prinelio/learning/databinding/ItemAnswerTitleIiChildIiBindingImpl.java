/*
 * Concrete data binding for the three-option row layout, which copies a QuestionModel onto the
 * views on each rebind. setQuestionModel and invalidateAll set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings takes a snapshot of those bits, clears them,
 * and then writes the views only when bit 0x1 (model set) or bit 0x2 (full invalidation) is
 * present. For each option it sets an image or background chosen by the option's checked state, a
 * text, a tag taken from the option id, and the visibility of options 2 and 3.
 */
package com.prinelio.learning.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.QuestionModel;

public class ItemAnswerTitleIiChildIiBindingImpl extends ItemAnswerTitleIiChildIiBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only ivSelect1 is found by id, in slot 9. Every other view is found through its binding tag,
    // which is why ivSelect1 is the one view the constructor does not clear with setTag(null).
    sViewsWithIds.put(R.id.ivSelect1, 9);
  }

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public ItemAnswerTitleIiChildIiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has ten slots, 0 to 9, and slot 0 is the RelativeLayout root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
        sIncludes, sViewsWithIds));
  }

  public ItemAnswerTitleIiChildIiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the field order. For example, ivSelect2 comes from slot 6,
    // ivSelect3 from slot 8, and tvOption3 from slot 7.
    super(bindingComponent, root, 0
         , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
         , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
         , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
         , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
         , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
         , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
         , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
         , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
         , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.ivOption1.setTag(null);
    this.ivOption2.setTag(null);
    this.ivOption3.setTag(null);
    this.ivSelect2.setTag(null);
    this.ivSelect3.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the mapping tags here comes before executeBindings writes the option id tags onto
    // the three text views.
    this.tvOption1.setTag(null);
    this.tvOption2.setTag(null);
    this.tvOption3.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 so that the first rebind writes every view even if no model has been
    // set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 26 reaches setQuestionModel, and any other id returns false. A
    // non-QuestionModel value throws ClassCastException.
    if (26 == variableId) {
      setQuestionModel((com.prinelio.learning.model.QuestionModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setQuestionModel(@Nullable com.prinelio.learning.model.QuestionModel questionModel) {
    this.mQuestionModel = questionModel;
    synchronized(this) {
      // Bit 0x1 marks the model as changed. It is ORed in rather than assigned, so a pending 0x2
      // from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of the property with id 26, the same id that setVariable accepts, and
    // then schedules executeBindings.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock. A model set while the views are being
      // written therefore sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    QuestionModel questionModel = mQuestionModel;
    // This is nonzero when either 0x1 or 0x2 is set. For example, flags of 0x2 give 0x2, so all
    // views are rewritten.
    long modelDirty = dirtyFlags & 0x3L;
    String option2Content;
    int visibilityOption2;
    String option1Id;
    Drawable option2Background;
    boolean option2IdMissing;
    boolean option1IdMissing;
    Drawable option1Image;
    String option3Id;
    String option1Content;
    int visibilityOption3;
    Drawable option3Background;
    boolean option3IdMissing;
    String option2Id;
    String option3Content;

    if (modelDirty != 0) {
      boolean checkOption2;
      boolean checkOption3;
      boolean checkOption1;
      if (questionModel != null) {
        option2Content = questionModel.getOption2Content();
        checkOption2 = questionModel.isCheckOption2();
        option2Id = questionModel.getOption2Id();
        option3Id = questionModel.getOption3Id();
        visibilityOption2 = questionModel.isVisibilityOption2();
        option3Content = questionModel.getOption3Content();
        checkOption3 = questionModel.isCheckOption3();
        checkOption1 = questionModel.isCheckOption1();
        option1Content = questionModel.getOption1Content();
        option1Id = questionModel.getOption1Id();
        visibilityOption3 = questionModel.isVisibilityOption3();
      }
      else {
        // With a null model the texts and ids become null, every option counts as unchecked, and
        // the visibilities become 0, which is View.VISIBLE.
        visibilityOption3 = 0;
        option2Content = null;
        checkOption2 = false;
        option2Id = null;
        option3Id = null;
        visibilityOption2 = 0;
        option3Content = null;
        checkOption3 = false;
        checkOption1 = false;
        option1Content = null;
        option1Id = null;
      }
      if (modelDirty != 0) {
        // These higher bits only record which branch each boolean took, in the local copy. The
        // writes below are still gated by the 0x3 bits alone.
        dirtyFlags |= checkOption2 ? 0x2000L : 0x1000L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= checkOption3 ? 0x800L : 0x400L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= checkOption1 ? 0x8L : 0x4L;
      }
      // Options 2 and 3 use the same pair of drawables, ic_option2 when checked and
      // unselect_option2 otherwise, while option 1 has its own pair. Each drawable is loaded from
      // the context of the view that will show it.
      option2Background = checkOption2
          ? AppCompatResources.getDrawable(ivOption2.getContext(), R.drawable.ic_option2)
          : AppCompatResources.getDrawable(ivOption2.getContext(), R.drawable.unselect_option2);
      option2IdMissing = option2Id == null;
      option3IdMissing = option3Id == null;
      option3Background = checkOption3
          ? AppCompatResources.getDrawable(ivOption3.getContext(), R.drawable.ic_option2)
          : AppCompatResources.getDrawable(ivOption3.getContext(), R.drawable.unselect_option2);
      option1Image = checkOption1
          ? AppCompatResources.getDrawable(ivOption1.getContext(), R.drawable.option1)
          : AppCompatResources.getDrawable(ivOption1.getContext(), R.drawable.unselect_option1);
      option1IdMissing = option1Id == null;
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= option2IdMissing ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= option3IdMissing ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= option1IdMissing ? 0x200L : 0x100L;
      }
    }
    else {
      // Nothing is dirty in this branch. These defaults are never applied, because bindDirty is
      // also zero and the write block below is skipped.
      option3Background = null;
      option2Content = null;
      option2Background = null;
      option3IdMissing = false;
      visibilityOption3 = 0;
      option1Image = null;
      option3Content = null;
      option1Content = null;
      visibilityOption2 = 0;
      option2Id = null;
      option3Id = null;
      option1Id = null;
      option1IdMissing = false;
      option2IdMissing = false;
    }
    long bindDirty = dirtyFlags & 0x3L;
    // a missing option id is tagged as an empty string
    String option1Tag;
    String option2Tag;
    String option3Tag;
    if (bindDirty != 0) {
      // An option id of "a" becomes tag "a", while a null id becomes "" so the tag is never null
      // after binding.
      option1Tag = option1IdMissing ? "" : option1Id;
      option2Tag = option2IdMissing ? "" : option2Id;
      option3Tag = option3IdMissing ? "" : option3Id;
    }
    else {
      option1Tag = null;
      option2Tag = null;
      option3Tag = null;
    }
    if (bindDirty != 0) {
      // Option 1 receives its drawable as the image source, whereas options 2 and 3 receive theirs
      // as backgrounds. ivSelect1 is never written here.
      ImageViewBindingAdapter.setImageDrawable(this.ivOption1, option1Image);
      ViewBindingAdapter.setBackground(this.ivOption2, option2Background);
      // One visibility value drives ivOption2, ivSelect2 and tvOption2 together, so a row of
      // option 2 appears or disappears as a whole, and the same holds for option 3.
      this.ivOption2.setVisibility(visibilityOption2);
      ViewBindingAdapter.setBackground(this.ivOption3, option3Background);
      this.ivOption3.setVisibility(visibilityOption3);
      this.ivSelect2.setVisibility(visibilityOption2);
      this.ivSelect3.setVisibility(visibilityOption3);
      TextViewBindingAdapter.setText(this.tvOption1, option1Content);
      // Any code that reads the text view's tag gets the option id, or "" when the model has no id
      // for that option.
      this.tvOption1.setTag(option1Tag);
      TextViewBindingAdapter.setText(this.tvOption2, option2Content);
      this.tvOption2.setTag(option2Tag);
      this.tvOption2.setVisibility(visibilityOption2);
      TextViewBindingAdapter.setText(this.tvOption3, option3Content);
      this.tvOption3.setTag(option3Tag);
      this.tvOption3.setVisibility(visibilityOption3);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
