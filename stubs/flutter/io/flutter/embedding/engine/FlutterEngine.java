// Plain stand-in for the Flutter embedding's FlutterEngine (io.flutter:flutter_embedding): the
// Flutter engine is a host that is not rebuilt; this holds only its messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {}

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
