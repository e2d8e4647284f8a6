/*
 * Shows a file in Flutter: start turns name, type and url into JSON with Gson, launches this
 * activity on a new engine at "/openFile" with that JSON in the "json" extra, and every onResume
 * sends the JSON through FlutterMessenger on FlutterEngineHolder's engine.
 */
package com.prinelio.learning.ui.flutter

import android.content.Context
import android.os.Bundle
import app.bridge.FlutterEngineHolder
import com.prinelio.learning.model.teacher.OpenFileModel
import com.google.gson.Gson
import io.flutter.embedding.android.FlutterActivity

class OpenFileFlutterActivity :BaseFlutterActivity(){
    lateinit var json:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the lateinit field is set before onResume
        // reads it.
        json = intent.getStringExtra("json").orEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Nothing is sent when the holder has no engine, and the send repeats on each resume.
        FlutterEngineHolder.engine?.let { FlutterMessenger(it.dartExecutor.binaryMessenger).send(json) {} }
    }

    companion object{
        fun start(context: Context,name:String,type:String,url:String){
            val json = Gson().toJson(OpenFileModel(name,type,url))
            val intent = FlutterActivity.NewEngineIntentBuilder(OpenFileFlutterActivity::class.java)
                .initialRoute("/openFile")
                .build(context)
            intent.putExtra("json",json)
            context.startActivity(intent)
        }
    }
}
