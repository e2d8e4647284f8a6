package app.bridge

import io.flutter.embedding.engine.FlutterEngine

/** The Flutter engine the Flutter screens share; null while none has been started. */
object FlutterEngineHolder {
    var engine: FlutterEngine? = null
}
