/*
 * Holds typed references to fifteen views of the discussion item layout and provides the static
 * factories that create a binding for it. Every field is final and is set once by the constructor,
 * which the generated subclass calls with the views it finds in the inflated tree. Inflation goes
 * through ViewDataBinding.inflateInternal with R.layout.item_discuss, and binding goes through the
 * library's bind for the same id. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.prinelio.learning.R;
import net.csdn.roundview.CircleImageView;

/** Data-binding holder for R.layout.item_discuss; ItemDiscussBindingImpl maps the views. */
public abstract class ItemDiscussBinding extends ViewDataBinding {
  /**
   * Round avatar view from the roundview library.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * ShapeTextView from the shape library, kept as its own type so that shape-specific setters are
   * available without a cast.
   */
  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvEssence;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * RecyclerView for the picture row. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * llCollect, ivCollect, tvCollectCount and collectAnimView are separate fields. Nothing in this
   * class sets listeners or animations on them.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final TextView tvCollectCount;

  /**
   * Typed as a plain TextView and kept apart from tvCollectCount.
   */
  @NonNull
  public final TextView collectAnimView;

  /**
   * Takes the fifteen views in field order and assigns each to its field. The subclass must pass
   * them in exactly this order: many neighbouring parameters are TextViews, so a swap would still
   * compile and run but put views in the wrong fields.
   */
  protected ItemDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivHead, TextView tvName, ShapeTextView tvLabel, TextView tvTime, TextView tvTop, TextView tvEssence, TextView tvTitle, TextView tvContent, RecyclerView rvPic, TextView tvTopic, TextView tvReplyCount, LinearLayout llCollect, AppCompatImageView ivCollect, TextView tvCollectCount, TextView collectAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvEssence = tvEssence;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.rvPic = rvPic;
    this.tvTopic = tvTopic;
    this.tvReplyCount = tvReplyCount;
    this.llCollect = llCollect;
    this.ivCollect = ivCollect;
    this.tvCollectCount = tvCollectCount;
    this.collectAnimView = collectAnimView;
  }

  @NonNull
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form, which passes the parent
    // and attach flag to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussBinding>inflateInternal(inflater, R.layout.item_discuss, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscussBinding>inflateInternal(inflater, R.layout.item_discuss, null, false, component);
  }

  public static ItemDiscussBinding bind(@NonNull View view) {
    // Turns a view that is already inflated into a binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscussBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding, which is cast to this type here.
    return (ItemDiscussBinding) bind(component, view, R.layout.item_discuss);
  }
}
