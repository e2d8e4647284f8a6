/*
 * Submission result mapped by Gson: the event id plus a report flag.
 */
package com.prinelio.learning.model

import com.google.gson.annotations.SerializedName

data class TestAnswerSubmitModel(
    @SerializedName("myEventId")
    val myEventId:String,
    @SerializedName("reportFlag")
    val reportFlag:Boolean
)
