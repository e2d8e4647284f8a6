// Plain stand-in for the Polyv live SDK's live room (vendor SDK with native players, not rebuilt):
// a plain screen naming the channel and the viewer. Declared in the app's manifest.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PLVLCCloudClassActivity extends AppCompatActivity {
    public static void launchLive(Activity activity, String channelId, String channelType,
                                  String viewerId, String viewerName, String viewerAvatar) {
        activity.startActivity(new Intent(activity, PLVLCCloudClassActivity.class)
                .putExtra("channelId", channelId)
                .putExtra("channelType", channelType)
                .putExtra("viewerId", viewerId)
                .putExtra("viewerName", viewerName)
                .putExtra("viewerAvatar", viewerAvatar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("Live channel " + getIntent().getStringExtra("channelId") + "\n" + getIntent().getStringExtra("viewerName"));
        setContentView(view);
    }
}
