/*
 * Carries MQTT connection settings, mapped by Gson from JSON keys named exactly like each field.
 */
package com.prinelio.learning.model.mixteaching

import com.google.gson.annotations.SerializedName

/**
 * Gson may still leave a non-null field null if its key is absent.
 */
data class MQTTConfigModel(
    @SerializedName("authType")
    val authType: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("appUrl")
    val appUrl: String,
    @SerializedName("userName")
    val userName: String
)
