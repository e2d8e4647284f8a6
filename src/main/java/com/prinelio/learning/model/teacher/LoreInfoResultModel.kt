/*
 * Wraps the list returned under loreInfoArr, together with its return code and message, as an
 * IResult.
 */
package com.prinelio.learning.model.teacher

import com.prinelio.learning.model.teacher.base.IResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoreInfoResultModel(
    @Json(name = "loreInfoArr")
    override val data: List<LoreInfoModel>?,
    @Json(name = "returnCode")
    override val code: String? = null,
    @Json(name = "returnMessage")
    override val msg: String? = null,
) : IResult<List<LoreInfoModel>> {

    /**
     * Success requires an exact match. A null code or any other string, even one differing only in
     * case, gives false, and data may still be null when this is true.
     */
    override fun isSuccess(): Boolean = code == "S0000"
}
