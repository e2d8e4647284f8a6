// Plain stand-in for JCore's JCommonService (cn.jiguang.sdk:jcore): the service that keeps the push
// connection. No push server runs here, so it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
