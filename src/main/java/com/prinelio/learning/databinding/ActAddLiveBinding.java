/*
 * Binds the add-live screen's layout, act_add_live, to eighteen typed child views: a save button,
 * two text inputs, a back icon, seven LinearLayout rows, a StateLayout and six AppCompatTextViews.
 * Both inflate overloads create the tree and funnel into bind. bind resolves every ID in a fixed
 * order and constructs the binding only when all of them are found. Otherwise it throws an
 * exception naming the first absent view. Screen code reads the final fields after binding and
 * uses getRoot as the content view.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActAddLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * A plain EditText, unlike etClassNumber below, which is a material TextInputEditText; any code
   * that casts these fields must respect the two different types.
   */
  @NonNull
  public final EditText etClassName;

  @NonNull
  public final TextInputEditText etClassNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llClassName;

  @NonNull
  public final LinearLayout llClassNumber;

  @NonNull
  public final LinearLayout llEndClassTime;

  @NonNull
  public final LinearLayout llMicCount;

  @NonNull
  public final LinearLayout llRoomType;

  @NonNull
  public final LinearLayout llStartClassDate;

  @NonNull
  public final LinearLayout llStartClassTime;

  /**
   * A StateLayout from the com.drake.statelayout library, typed as such so its own methods can be
   * called without a cast.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvMicCount;

  @NonNull
  public final AppCompatTextView tvRoomType;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the nineteen arguments to fields with no checks; many parameters share LinearLayout or
   * AppCompatTextView, so a reordering here or in bind would compile yet bind the wrong views.
   */
  public ActAddLiveBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull EditText etClassName, @NonNull TextInputEditText etClassNumber,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llClassName,
      @NonNull LinearLayout llClassNumber, @NonNull LinearLayout llEndClassTime,
      @NonNull LinearLayout llMicCount, @NonNull LinearLayout llRoomType,
      @NonNull LinearLayout llStartClassDate, @NonNull LinearLayout llStartClassTime,
      @NonNull StateLayout stateLayout, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvMicCount, @NonNull AppCompatTextView tvRoomType,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etClassName = etClassName;
    this.etClassNumber = etClassNumber;
    this.ivBack = ivBack;
    this.llClassName = llClassName;
    this.llClassNumber = llClassNumber;
    this.llEndClassTime = llEndClassTime;
    this.llMicCount = llMicCount;
    this.llRoomType = llRoomType;
    this.llStartClassDate = llStartClassDate;
    this.llStartClassTime = llStartClassTime;
    this.stateLayout = stateLayout;
    this.tvEndTime = tvEndTime;
    this.tvMicCount = tvMicCount;
    this.tvRoomType = tvRoomType;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater attaches nothing and only takes layout params from
    // parent when one is given.
    View root = inflater.inflate(R.layout.act_add_live, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each of the eighteen lookups sets id first, so at a break id names exactly the view that was
    // missing. For example, a layout lacking tvMicCount breaks here with id equal to
    // R.id.tvMicCount, and tvRoomType through tvTitle are never looked up.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etClassName;
      EditText etClassName = ViewBindings.findChildViewById(rootView, id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.etClassNumber;
      TextInputEditText etClassNumber = ViewBindings.findChildViewById(rootView, id);
      if (etClassNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llClassName;
      LinearLayout llClassName = ViewBindings.findChildViewById(rootView, id);
      if (llClassName == null) {
        break missingId;
      }

      id = R.id.llClassNumber;
      LinearLayout llClassNumber = ViewBindings.findChildViewById(rootView, id);
      if (llClassNumber == null) {
        break missingId;
      }

      id = R.id.llEndClassTime;
      LinearLayout llEndClassTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndClassTime == null) {
        break missingId;
      }

      id = R.id.llMicCount;
      LinearLayout llMicCount = ViewBindings.findChildViewById(rootView, id);
      if (llMicCount == null) {
        break missingId;
      }

      id = R.id.llRoomType;
      LinearLayout llRoomType = ViewBindings.findChildViewById(rootView, id);
      if (llRoomType == null) {
        break missingId;
      }

      id = R.id.llStartClassDate;
      LinearLayout llStartClassDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartClassDate == null) {
        break missingId;
      }

      id = R.id.llStartClassTime;
      LinearLayout llStartClassTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartClassTime == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView, so the StateLayout must sit under the
      // root, not be the root itself.
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMicCount;
      AppCompatTextView tvMicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCount == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      AppCompatTextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast requires the layout's root
      // element to be a LinearLayout, and otherwise throws ClassCastException.
      return new ActAddLiveBinding((LinearLayout) rootView, btnSave, etClassName, etClassNumber,
          ivBack, llClassName, llClassNumber, llEndClassTime, llMicCount, llRoomType,
          llStartClassDate, llStartClassTime, stateLayout, tvEndTime, tvMicCount, tvRoomType,
          tvStartDate, tvStartTime, tvTitle);
    }
    // Resolves the ID of the failed lookup to its resource name, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an unchecked exception rather than a partial binding, so no
    // field of a returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
