// Plain stand-in for JPush's JPushMessageService (cn.jiguang.sdk:jpush): the service the push SDK
// hands messages to. No push server runs here, so only a direct call reaches it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
