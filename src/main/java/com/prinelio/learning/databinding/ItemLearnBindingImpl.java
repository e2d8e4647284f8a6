/*
 * Maps a CourseWithChapterModel onto the item_learn row: the course cover, a selected or
 * unselected check icon, the course name, a courseware count and the total-size text. setCourse
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the flags under the instance lock and reads the model with a null check at each level. It writes
 * all five views whenever bit 0x1 or 0x2 is set. View references are resolved once in the
 * constructor from mapBindings.
 */
package com.prinelio.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.prinelio.learning.R;
import com.prinelio.learning.model.CourseWithChapterModel;

import app.common2.BindingAdapters;

public class ItemLearnBindingImpl extends ItemLearnBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rl is the only view found by id and lands in slot 6; the other slots are filled from the
    // layout's tagged views.
    sViewsWithIds.put(R.id.rl, 6);
  }

  @NonNull
  public final HorizontalScrollView mboundView0;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  /**
   * Starting with all bits set makes hasPendingBindings true before the first invalidateAll. 0x1
   * marks a new course and 0x2 a full rebind.
   */
  public long mDirtyFlags = -1L;

  public ItemLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses seven slots: 0 the scroll view root, 1 the check icon, 2 the cover image, 3 and 4 the
    // two text views, 5 the total-size text and 6 the inner RelativeLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.imageView.setTag(null);
    this.checkView.setTag(null);
    this.mboundView0 = (HorizontalScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.allSizeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwriting with 2 is enough, because executeBindings tests the mask 0x3 and bit 0x2 alone
      // refreshes every view.
      mDirtyFlags = 2;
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
    // Only variable id 18 is accepted and routed to setCourse. Other ids return false without
    // touching state, and a value of another type throws ClassCastException.
    if (18 == variableId) {
      setCourse((CourseWithChapterModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourse(@Nullable CourseWithChapterModel Course) {
    this.mCourse = Course;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 18 are notified first, and only then is a rebind scheduled.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside the lock lets a setCourse that arrives during binding
      // set a new bit and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local keeps its default when a level of the model is null. With no course, the name,
    // cover URL and size stay null, the chapter count stays 0 and the check flag stays false.
    com.prinelio.learning.model.CourseWithChapterModel course = mCourse;
    java.lang.String courseModelGetCourseName = null;
    java.lang.String courseModelGetCourseImageUrl = null;
    java.lang.String allSize = null;
    boolean courseModelIsCheck = false;
    int integerListSize = 0;
    java.util.List<com.prinelio.learning.model.ChapterModel> chapterModels = null;
    com.prinelio.learning.model.MyCourseModel courseModel = null;
    android.graphics.drawable.Drawable javaLangObjectTrueDrawableCheckViewGetContextRDrawableIcMultiRadioSelected20CheckViewGetContextRDrawableIcMulNor = null;
    java.lang.String stringFormatMCourseIntegerMSizeCourseCourseModelGetCourseSizeMChapterModelsSizeF = null;

    if ((dirtyFlags & 0x3L) != 0) {



      if (course != null) {
        // read allSize
        allSize = course.getAllSize();
        // read course.chapterModels
        chapterModels = course.getChapterModels();
        // read course.courseModel
        courseModel = course.getCourseModel();
      }
      // The chapter count is formatted into the courseware_num string. For example, a course with
      // 3 chapters passes the integer 3, while a null chapter list passes 0.
      if (chapterModels != null) {
        // read course.chapterModels.size()
        integerListSize = chapterModels.size();
      }
      if (courseModel != null) {
        // read course.courseModel.courseImageUrl
        courseModelGetCourseImageUrl = courseModel.getCourseImageUrl();
        // read course.courseModel.check
        courseModelIsCheck = courseModel.isCheck();
        // read course.courseModel.courseName
        courseModelGetCourseName = courseModel.getCourseName();
      }
      // The icon follows the check flag. true gives ic_multi_radio_selected20 and false, including
      // a null course or model, gives ic_mul_nor; both are loaded through AppCompatResources with
      // the check view's context.
      if((dirtyFlags & 0x3L) != 0) {
        if(courseModelIsCheck) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        // selected or unselected check icon
        javaLangObjectTrueDrawableCheckViewGetContextRDrawableIcMultiRadioSelected20CheckViewGetContextRDrawableIcMulNor = (courseModelIsCheck) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkView.getContext(), R.drawable.ic_multi_radio_selected20)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkView.getContext(), R.drawable.ic_mul_nor));
        // courseware count label
        stringFormatMCourseIntegerMSizeCourseCourseModelGetCourseSizeMChapterModelsSizeF = mboundView4.getResources().getString(R.string.courseware_num, java.lang.Integer.valueOf(integerListSize));
    }
    // All five views are written together, so a null course sets the texts to null and passes a
    // null URL to bindImageUrl.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindImageUrl(this.imageView, courseModelGetCourseImageUrl);
      ImageViewBindingAdapter.setImageDrawable(this.checkView, javaLangObjectTrueDrawableCheckViewGetContextRDrawableIcMultiRadioSelected20CheckViewGetContextRDrawableIcMulNor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, courseModelGetCourseName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatMCourseIntegerMSizeCourseCourseModelGetCourseSizeMChapterModelsSizeF);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allSizeView, allSize);
    }
  }
}
