/*
 * Wraps an edit-homework response in the IResult shape, mapping returnCode, returnMessage and
 * itemObj onto code, msg and data for both Gson and Moshi. isSuccess returns true for exactly two
 * codes, "S0000" and "E0001"; any other code, including an empty string, counts as failure.
 */
package com.prinelio.learning.model.teacher

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class EditHomeworkModel(
    @SerializedName("itemObj") @Json(name = "itemObj") override val data: EditHomeworkModel.ItemObj?,
    @SerializedName("returnCode") @Json(name = "returnCode") override val code: String,
    @SerializedName("returnMessage") @Json(name = "returnMessage") override val msg: String?,
) :
    IResult<EditHomeworkModel.ItemObj> {
    override fun isSuccess(): Boolean {
        return code == "S0000" || code == "E0001"
    }

    /**
     * Unlike the outer model, every ItemObj property is non-null, so Moshi's generated adapter
     * fails on a payload that is missing any of them.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class ItemObj(
        @Json(name = "id") val id: String,
        @Json(name = "itemInfoObj") val itemInfoObj: HomeworkItemInfoObj,
        @Json(name = "level") val level: Int,
        @Json(name = "title") val title: String,
        @Json(name = "wareType") val wareType: String,
        @Json(name = "wareTypeName") val wareTypeName: String,
    ) : Parcelable
}
