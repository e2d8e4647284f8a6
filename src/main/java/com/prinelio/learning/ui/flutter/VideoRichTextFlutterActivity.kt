/*
 * Opens "/videoRichText" on a new engine; the video's fields go across as JSON in the companion
 * field richText, not in an intent extra.
 */
package com.prinelio.learning.ui.flutter

import android.content.Context
import com.prinelio.learning.model.teacher.VideoRichModel
import com.google.gson.Gson
import io.flutter.embedding.android.FlutterActivity

class VideoRichTextFlutterActivity: BaseFlutterActivity() {
    companion object{
        /**
         * Each start call overwrites this; it is empty until the first call.
         */
        var richText = ""

        fun start(context: Context,videoId: String?, title: String?, url: String?, coverUrl: String?, remark: String?){
            richText = Gson().toJson(VideoRichModel(videoId,title,url,coverUrl,remark))
            val intent
            =FlutterActivity.NewEngineIntentBuilder(VideoRichTextFlutterActivity::class.java).initialRoute("/videoRichText").build(context)
            context.startActivity(intent)
        }
    }
}
