/*
 * View binding for act_cancellation. inflate creates the layout, and bind finds its seven child
 * views by id, returning a binding only after every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first missing id. The binding keeps the root LinearLayout and
 * the seven views in final fields set once by the constructor.
 */
package com.prinelio.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinelio.learning.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hjq.shape.view.ShapeButton;

public final class ActCancellationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton confirmButton;

  @NonNull
  public final TextInputEditText accountInput;

  @NonNull
  public final TextInputEditText pwdInput;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView forgetPwdText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final WebView webView;

  /**
   * Stores the arguments as given, with no null or type checks; bind is the path that verifies
   * each view exists.
   */
  public ActCancellationBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnConfirm,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etPwd,
      @NonNull LinearLayout llInput, @NonNull TextView tvForgetPwd, @NonNull TextView tvTips,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.confirmButton = btnConfirm;
    this.accountInput = etAccount;
    this.pwdInput = etPwd;
    this.inputLayout = llInput;
    this.forgetPwdText = tvForgetPwd;
    this.tipsText = tvTips;
    this.webView = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, because an attaching inflate
    // would return the parent rather than the layout's root. parent must be non-null when
    // attachToParent is true, or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.act_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the
      // earliest; with both etAccount and webview missing, it names etAccount.
      id = R.id.btnConfirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etAccount;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      TextInputEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another class throws ClassCastException
      // here even after every child was found.
      return new ActCancellationBinding((LinearLayout) rootView, btnConfirm, etAccount, etPwd,
          llInput, tvForgetPwd, tvTips, webview);
    }
    // getResourceName gives the full resource name, so a missing webview reads "Missing required
    // view with ID: com.prinelio.learning:id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
