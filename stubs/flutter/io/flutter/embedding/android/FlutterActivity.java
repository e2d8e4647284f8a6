// Plain stand-in for the Flutter embedding's FlutterActivity (io.flutter:flutter_embedding): the
// Flutter engine is a host that is not rebuilt, so the screen only names the Flutter route it was
// opened for; its engine's messenger still carries the app's channels.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends ComponentActivity {
    private static final String EXTRA_INITIAL_ROUTE = "route";
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("Flutter " + getInitialRoute());
        setContentView(view);
    }

    /** An engine for this screen, or null to make a new one. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /** Where a subclass registers its channels on the engine. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {}

    /** Whether the engine ends with this screen; the stand-in ends none, a subclass says if a real host should. */
    public boolean shouldDestroyEngineWithHost() {
        return true;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String getInitialRoute() {
        String route = getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        return route != null ? route : "/";
    }

    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private String initialRoute = "/";

        public NewEngineIntentBuilder(Class<? extends FlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_INITIAL_ROUTE, initialRoute);
        }
    }
}
