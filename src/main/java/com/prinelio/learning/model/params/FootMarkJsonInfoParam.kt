/*
 * Holds an image URL and a name for a footprint record and turns them into a JSON object string.
 */
package com.prinelio.learning.model.params

import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：足迹记录的json信息参数
 */
data class FootMarkJsonInfoParam(
    val imgUrl: String,
    val name: String
) {
    /**
     * 转换成json字符串
     */
    @Throws(JSONException::class)
    fun toJson(): String {
        val jsonObject = JSONObject()
        // The JSON keys are the same as the property names, imgUrl and name.
        jsonObject.put("imgUrl", imgUrl)
        jsonObject.put("name", name)
        return jsonObject.toString()
    }
}
