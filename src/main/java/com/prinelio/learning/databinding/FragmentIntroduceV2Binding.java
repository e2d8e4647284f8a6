/*
 * Wraps the fragment_introduce_v2 layout: a StateLayout root that holds one text view. inflate
 * loads the layout and passes its root to bind. bind casts the root and then finds the text view
 * by ID. If the text view is absent, bind throws a NullPointerException that names it instead of
 * returning.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.prinelio.learning.R;

public final class FragmentIntroduceV2Binding implements ViewBinding {
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView contentText;

  public FragmentIntroduceV2Binding(@NonNull StateLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root itself. Any attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_introduce_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookup below, this cast comes first. A root that is not a StateLayout therefore
      // fails with ClassCastException before tvContent is ever searched for.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // stateLayout and rootView are the same object, passed twice.
      return new FragmentIntroduceV2Binding((StateLayout) rootView, stateLayout, tvContent);
    }
    // Only a missing tvContent gets here, so id always holds R.id.tvContent at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
