/*
 * Provides typed access to item_question_preview, a CardView holding two LinearLayout containers
 * and a title TextView. inflate builds the tree and passes it to bind, which resolves llOption,
 * llQuestionAttachment and tvQuestionTitle in that order. It leaves the labelled block at the
 * first null. A binding is built only when all three are found; otherwise the missing id's
 * resource name goes into a NullPointerException.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;

public final class ItemQuestionPreviewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llQuestionAttachment;

  @NonNull
  public final TextView tvQuestionTitle;

  public ItemQuestionPreviewBinding(@NonNull CardView rootView, @NonNull LinearLayout llOption,
      @NonNull LinearLayout llQuestionAttachment, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.llOption = llOption;
    this.llQuestionAttachment = llQuestionAttachment;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionPreviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each id assignment precedes its search, so after a break id identifies the view that failed.
    // For instance, a layout without llQuestionAttachment finds llOption, then breaks, and
    // tvQuestionTitle is never searched.
    missingId: {
      id = R.id.llOption;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.llQuestionAttachment;
      LinearLayout llQuestionAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionAttachment == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; otherwise it throws
      // ClassCastException.
      return new ItemQuestionPreviewBinding((CardView) rootView, llOption, llQuestionAttachment,
          tvQuestionTitle);
    }
    // The resource name, rather than the integer, lets the failing view be matched to its entry in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
