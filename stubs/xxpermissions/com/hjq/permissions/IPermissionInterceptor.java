// Stand-in for XXPermissions' IPermissionInterceptor (com.github.getActivity:XXPermissions, not served): the hook type
// a request takes; the callers override none of its hooks.
package com.hjq.permissions;

public interface IPermissionInterceptor {}
