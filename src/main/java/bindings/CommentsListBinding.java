package bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of R.layout.activity_reply_list for CommentsListActivity, which finds and checks
 * the child views itself before constructing this.
 */
public final class CommentsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public CommentsListBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
