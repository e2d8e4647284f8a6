/*
 * Binds the add-discussion dialog. It resolves the dialog's views and copies DocModel's title and
 * single-line select text into the title field and a text view. Edits typed into the title field
 * are written back into the model. Pending work is kept as bits in mDirtyFlags: 0x1 when the model
 * is replaced or reports field id 0, 0x2 when it reports field id 30, and 0x4 after invalidateAll.
 * Setters and change callbacks only set bits and request a rebind; executeBindings later takes and
 * clears the bits under the lock and updates only the views those bits cover.
 */
package com.prinelio.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelio.learning.R;
import com.prinelio.learning.model.DocModel;
import com.hjq.shape.view.ShapeTextView;

public class DialogAddDiscussBindingImpl extends DialogAddDiscussBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array built by mapBindings. Slots 0 to 2 have no entry
    // here; the constructor resolves them and clears their tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.etContent, 3);
    sViewsWithIds.put(R.id.rvImg, 4);
    sViewsWithIds.put(R.id.tvContentLength, 5);
    sViewsWithIds.put(R.id.ivOpen, 6);
    sViewsWithIds.put(R.id.rvTopic, 7);
    sViewsWithIds.put(R.id.ivSelect, 8);
    sViewsWithIds.put(R.id.tvPublish, 9);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ShapeTextView selectTextView;
  // Inverse Binding Event Handlers

    public androidx.databinding.InverseBindingListener titleChangeListener = new androidx.databinding.InverseBindingListener() {
        // Copies etTitle's current text into mDocModel through setTitle; when no model is bound,
        // the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of docModel.title
            //         is docModel.setTitle((java.lang.String) textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            // The copy to a local makes the null check and the setTitle call use the same
            // reference, even if setDocModel replaces the field in between.
            DocModel docModel_ = mDocModel;

            // docModel != null
            boolean docModelJavaLangObjectNull = false;
            docModelJavaLangObjectNull = (docModel_) != (null);
            if (docModelJavaLangObjectNull) {




                docModel_.setTitle(((java.lang.String) (textString)));
            }
        }
    };
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public DialogAddDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has 10 bound views, and mapBindings fills one array slot per view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public DialogAddDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single DocModel registered at slot
    // 0 in setDocModel.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.hjq.shape.view.ShapeImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.etTitle.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.selectTextView = (com.hjq.shape.view.ShapeTextView) bindings[1];
    this.selectTextView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views show the model's state and the title watcher is
    // installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x4 makes every branch in executeBindings run.
        mDirtyFlags = 0x4L;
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
    // Only variable id 9, the same id passed to notifyPropertyChanged in setDocModel, is accepted;
    // any other id returns false.
    if (9 == variableId) {
      setDocModel((DocModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDocModel(@Nullable DocModel DocModel) {
    // Observes the new model as local field 0 so its notifications reach onFieldChange; any
    // observer on the previous model is replaced.
    updateRegistration(0, DocModel);
    this.mDocModel = DocModel;
    synchronized(this) {
      // Only 0x1 is set, so the next bind refreshes both texts but does not reinstall the title
      // watcher.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDocModelFieldChanged((DocModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true requests a rebind. Field id 0 sets the same bit as replacing the model, while
   * field id 30 sets 0x2, which refreshes only the title. Any other id is ignored.
   */
  public final boolean onDocModelFieldChanged(DocModel DocModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so changes that arrive during
      // the bind set new bits for the next pass and are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String docModelTitle = null;
    java.lang.String docModelSingleLineSelectText = null;
    DocModel docModel = mDocModel;
    // For example, after a field id 30 change dirtyFlags is 0x2: 0x2 & 0x7 is nonzero, so the
    // title is read again, while 0x2 & 0x5 is zero, so the select text is left alone.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {

                // With no model both strings stay null, and both views receive null text.
                if (docModel != null) {
                    // read docModel.singleLineSelectText
                    docModelSingleLineSelectText = docModel.getSingleLineSelectText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (docModel != null) {
                    // read docModel.title
                    docModelTitle = docModel.getTitle();
                }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, docModelTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Runs only when 0x4 is set, so the listener is attached once per invalidateAll and not on
        // every model change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangeListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTextView, docModelSingleLineSelectText);
    }
  }
}
