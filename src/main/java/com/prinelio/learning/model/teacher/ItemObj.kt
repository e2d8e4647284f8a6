/*
 * Holds one teacher-side test item decoded from JSON, with every field nullable, and turns some
 * fields into display labels. The helpers keep no state and can be called in any order; date and
 * duration text comes from DateFormatters.
 */
package com.prinelio.learning.model.teacher

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.DateFormatters

/**
 * Moshi generates the adapter for this class; because every parameter is nullable, a key absent
 * from the JSON leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class ItemObj(
	@Json(name = "allowRedo") val allowRedo: Boolean?,
	@Json(name = "allowRedoNum") val allowRedoNum: Int?,
	@Json(name = "consumptionDuration") val consumptionDuration: Int?,
	@Json(name = "correctPercent") val correctPercent: Int?,
	@Json(name = "doStatus") val doStatus: Int?,
	@Json(name = "duration") val duration: Int?,
	@Json(name = "endDate") val endDate: String?,
	@Json(name = "expireType") val expireType: Int?,
	@Json(name = "explainContent") val explainContent: String?,
	@Json(name = "id") val id: String?,
	@Json(name = "isDoing") val isDoing: Boolean?,
	@Json(name = "lastScore") val lastScore: Int?,
	@Json(name = "message") val message: String?,
	@Json(name = "redoNum") val redoNum: Int?,
	@Json(name = "residue") val residue: Int?,
	@Json(name = "score") val score: Int?,
	@Json(name = "startDate") val startDate: String?,
	@Json(name = "status") val status: Int?,
	@Json(name = "submitType") val submitType: Int?,
	@Json(name = "title") val title: String?,
	@Json(name = "warnDuration") val warnDuration: Int?,
	@Json(name = "workType") val workType: String?
) {
	// -1 means redo is unlimited
	fun redoNum(): String {
		return if (allowRedoNum == -1) {
			"不限制"
		} else {
			// A null allowRedoNum falls through here and renders as an empty label, not as a
			// number.
			allowRedoNum?.toString() ?: ""
		}
	}

	fun testDuration(): String {
		// A null duration is formatted as 0 instead of throwing.
		return DateFormatters.formatDuration(this.duration ?: 0)
	}

	fun testExpire(): String {
		// Only code 1 gives the valid label; null or any other code gives the invalid one.
		return if (this.expireType == 1) {
			"有效"
		} else {
			"无效"
		}
	}

	fun testTime(): String {
		// Null dates go straight to formatDate, so how they render is up to that method.
		return DateFormatters.formatDate(this.startDate) + " 至 " + DateFormatters.formatDate(
			this.endDate
		)
	}

	fun testWorkType(): String {
		// The work type is matched as a string, so "0", "1" and "2" match but null or any other
		// value gives an empty label.
		return when (this.workType) {
			"0" -> "随机抽取指定数量题目"
			"1" -> "选定题目随机顺序"
			"2" -> "选定题目固定顺序"
			else -> ""
		}
	}
}
