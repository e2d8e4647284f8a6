package com.prinelio.learning.ui.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.bridge.FlutterEngineHolder
import app.bridge.FlutterToNativeApi
import app.bridge.NativeBridge
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/** A screen drawn by Flutter: all of them share the one engine kept in [FlutterEngineHolder], whose calls to native code go to [NativeBridge]. */
open class BaseFlutterActivity : FlutterActivity() {
    override fun provideFlutterEngine(context: Context): FlutterEngine? = FlutterEngineHolder.engine

    override fun shouldDestroyEngineWithHost(): Boolean = false

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        FlutterEngineHolder.engine = flutterEngine
        FlutterToNativeApi.setUp(flutterEngine.dartExecutor.binaryMessenger, NativeBridge(flutterEngine))
    }

    companion object {
        /** Starts [clazz] on the Flutter [route], in a new task when [context] is no activity. */
        fun open(context: Context, route: String, clazz: Class<out FlutterActivity>) {
            val intent = NewEngineIntentBuilder(clazz).initialRoute(route).build(context)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
