/*
 * Holds one question as Gson maps it from JSON, including its options, and builds styled text for
 * its analysis and its solution. Both builders start with a fixed bold label and append the
 * field's text only when that field is not null; a null field yields the label alone. Each result
 * is a SpannedString, so callers get finished, unchangeable text.
 */
package com.prinelio.learning.model

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.text.bold

import com.google.gson.annotations.SerializedName

data class SampleModel(
    @SerializedName("analysis")
    val analysis: String?,
    @SerializedName("chapterName")
    val chapterName: Any,
    @SerializedName("content")
    val content: String?,
    @SerializedName("difficulty")
    val difficulty: Int,
    @SerializedName("id")
    val id:String,
    @SerializedName("knowledgePoint")
    val knowledgePoint: Any,
    @SerializedName("solution")
    val solution: String?,
    @SerializedName("topic")
    val topic: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("typeName")
    val typeName: String,
    @SerializedName("options")
    val options:List<OptionsModel>,

    var isAnalysis:Boolean = true) {

    /**
     * Builds the text in a SpannableStringBuilder, then copies it into a SpannedString. Example:
     * analysis "B is correct" gives the bold label followed by plain "B is correct".
     */
    fun showAnalysis():SpannedString{

        return if(analysis==null){
            SpannableStringBuilder()
                .bold { append("答案解析：") }
                .let { SpannedString.valueOf(it) }
        }else
            SpannableStringBuilder()
                .bold { append("答案解析：") }
                .append(analysis)
                .let { SpannedString.valueOf(it) }
    }

    /**
     * Follows the same pattern as showAnalysis with its own label, whose inner spaces are kept
     * exactly as written.
     */
    fun showSolution():SpannedString{

        return if(solution==null){
            SpannableStringBuilder()
                .bold { append("答       案：") }
                .let { SpannedString.valueOf(it) }
        }else{
            SpannableStringBuilder()
                .bold { append("答       案：") }
                .append(solution)
                .let { SpannedString.valueOf(it) }
        }
    }
}
