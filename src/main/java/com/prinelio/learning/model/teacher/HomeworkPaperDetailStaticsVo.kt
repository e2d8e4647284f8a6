/*
 * Holds five nullable values that Moshi reads from JSON and that @Parcelize makes Parcelable. The
 * three counts arrive as strings, checkedHpScoreCount is a Double, and disList is a list of
 * nullable strings.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
@JsonClass(generateAdapter = true)
data class HomeworkPaperDetailStaticsVo(
    @Json(name="checkedHpCount") val checkedHpCount: String?,
    @Json(name="checkedHpScoreCount") val checkedHpScoreCount: Double?,
    @Json(name="disList") val disList: List<String?>?,
    @Json(name="passPeopleCount") val passPeopleCount: String?,
    @Json(name="peopleCount") val peopleCount: String?
) : Parcelable
