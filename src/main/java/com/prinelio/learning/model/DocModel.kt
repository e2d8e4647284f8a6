/*
 * Holds one record read by Gson, where each annotated property is filled from the JSON key of the
 * same name. It also offers helper getters that derive display values from the record: the quoted
 * text or a fixed placeholder, a single-line form of that text, and flag-based role checks. Only
 * title and content are data-binding properties that notify observers when they are set, so
 * changes to the other var properties do not notify observers.
 */
package com.prinelio.learning.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.prinelio.learning.BR
import com.google.gson.annotations.SerializedName

data class DocModel(
    @SerializedName("courseCode") val courseCode: String,
    @SerializedName("coursewareId") val coursewareId: String,
    @SerializedName("groupId") var groupId: String?,
    @SerializedName("positionId") val positionId: String,
    @SerializedName("sectionId") val sectionId: String,
    @SerializedName("selectedText") val selectedText: String,
    @SerializedName("tag") var tag: String,
    val contentId: String,
    @SerializedName("version")var version: Int?,
    @SerializedName("contentType") val contentType: Int?,
    var joinMindMapping: Int?,
    var visible: Int?,
    var exampleId:String?,
    var isCallTeacher: Boolean?,
    var isCallAllStudent: Boolean? = false,
    var labelId: String?,
    @SerializedName("citingSource") val citingSource:CitingSource?,
    @SerializedName("createDateTime") val createDateTime:String?,
    @SerializedName("createUserName") val createUserName:String,
    @SerializedName("createBy") val createBy:String,
    @SerializedName("id") val id:String,
    @SerializedName("mindId") val mindId:String?,
    @SerializedName("topic")val topic:TopicModel,
    val userFlag: Int?
):BaseObservable() {
    /**
     * Reads the flag from the nested topic, unlike isTeacher, which checks this record's own
     * userFlag.
     */
    fun isBBSTeacher() = topic.userFlag == 1

    fun getSelectedTextContent(): String {
        // A null citingSource or a null oldVersion both fall through to the raw selectedText.
        return if (citingSource?.oldVersion == true) {
            "该引用内容不可见。"
        } else {
            selectedText
        }
    }
    /**
     * Only line feeds are dropped, so carriage returns stay in the result.
     */
    fun getSingleLineSelectText() = selectedText.replace("\n","")
    fun isJoinMindMapping() = mindId == null
    /**
     * A null userFlag counts as not a teacher.
     */
    fun isTeacher() = if (userFlag != null) userFlag == 1 else false
    fun noteTag() = tag ?: "未分类"
    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            // Notifying after the assignment lets bound views read the new value when they
            // refresh.
            notifyPropertyChanged(BR.title)
        }
    @get:Bindable
    var content: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.content)
        }




}
