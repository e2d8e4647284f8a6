/*
 * Wraps two Function0 callbacks as an OnPermissionCallback. onGranted forwards target, listener,
 * the granted list and the flag to PermissionHelper.handleStorageResult, and onDenied defers to
 * the interface's default.
 */
package app.common2;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PermissionGrantCallback implements OnPermissionCallback


{



    public final Function0 target;



    public final Function0 listener;







    public  PermissionGrantCallback (Function0 function0, Function0 function08) {



        this.target = function0;



        this.listener = function08;



    }







    @Override



    public void onDenied(List list, boolean z) {



        OnPermissionCallback.super.onDenied(list, z);



    }







    @Override



    public final void onGranted(List list, boolean z) {



        PermissionHelper.handleStorageResult(this.target, this.listener, list, z);



    }



}
