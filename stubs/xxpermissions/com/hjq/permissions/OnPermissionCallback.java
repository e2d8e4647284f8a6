// Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
  /** The granted ones of the asked permissions; {@code all} when none was denied. */
  void onGranted(List<String> permissions, boolean all);

  /** The denied ones; {@code never} when the system will not ask again (never known here). */
  default void onDenied(List<String> permissions, boolean never) {}
}
