/*
 * Holds a message record parsed by Gson, with SerializedName keys naming the JSON fields, and
 * derives status colors and payload shortcuts from it.
 */
package com.prinelio.learning.model.mixteaching

import com.prinelio.learning.R
import com.google.gson.annotations.SerializedName

data class HaveClassModel(

    @field:SerializedName("clearSession")
    val clearSession: Boolean?,

    @field:SerializedName("createTime")
    val createTime: String?,

    @field:SerializedName("createUserId")
    val createUserId: String?,

    @field:SerializedName("createUserName")
    val createUserName: String?,

    @field:SerializedName("delayTime")
    val delayTime: Int?,

    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("payload")
    val payload: Payload?,

    @field:SerializedName("qos")
    val qos: Int?,

    @field:SerializedName("topic")
    val topic: String?,

    @field:SerializedName("updateTime")
    val updateTime: Any?,

    @field:SerializedName("updateUserId")
    val updateUserId: Any?,

    @field:SerializedName("updateUserName")
    val updateUserName: Any?,

    var limit :Int,
    var learnStatus: Int = 0,

    @field:SerializedName("terminal_uid")
    val terminal_uid: String

) {

    /**
     * Highlights when learnStatus is 2 or 3 and is grey otherwise; with 3, both this and
     * validColor highlight, and with the default 0 neither does.
     */
    val invalidColor: Int
        get() = if (learnStatus == 2 || learnStatus == 3) R.color.color_3d5cff else R.color.color_aaaaaa

    /**
     * Highlights when learnStatus is 1 or 3 and is grey otherwise.
     */
    val validColor: Int
        get() = if (learnStatus == 1 || learnStatus == 3) R.color.color_3d5cff else R.color.color_aaaaaa

    val msg: Any?
        get() = payload?.msg

    /**
     * Null when payload, its type or its code is absent, because each safe call stops at the first
     * null.
     */
    val	typeCode: Int?
        get() = 	payload?.type?.code
}
