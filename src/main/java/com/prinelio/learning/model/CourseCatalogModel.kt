/*
 * Holds a course catalog of chapters and their sections; Chapters exposes its sections as the
 * expandable sublist, and Section formats trial lengths and flags trial lessons.
 */
package com.prinelio.learning.model

import recycler.ExpandableItem
import java.text.DecimalFormat

data class CourseCatalogModel(
    val chapters: List<Chapters>?,
    val profile: String?
) {
    data class Chapters(
        val chapter: Chapter?,
        val sectionList: List<Section>?,
        override var itemGroupPosition: Int = 0
    ) : ExpandableItem {

        override var itemExpand: Boolean = false
        // 接口里面的属性
        override var itemSublist: List<Any>? = null
            get() = sectionList
            set(value) {
                // Assignments have no visible effect because the getter always returns
                // sectionList.
                field = sectionList
            }

    }

    data class Chapter(
        val code: String?,
        val name: String?,
        val tasteFlag: Int?,
        val tasteTime: Int?,
        val vid: String?,
        val videoUrl: String?
    )

    data class Section(
        val code: String?,
        val name: String?,
        val tasteFlag: String?,
        val tasteTime: String?,
        val vid: String?,
        val videoUrl: String?
    ) {
        // 获取试听课的时间
        fun getTimeStr(): String? {
            // A null or non-numeric tasteTime throws inside runCatching, so the result is null.
            return runCatching {
                // tasteTime is seconds split into minutes and seconds, e.g. "125" gives 2 and 5,
                // formatted as "02:05".
                val min = this.tasteTime!!.toInt() / 60
                val sec = this.tasteTime!!.toInt() % 60
                val format = DecimalFormat("00")
                "${format.format(min)}:${format.format(sec)}"
            }.getOrNull()
        }

        /**
         * Only the exact string "1" marks a trial; null or any other value gives false.
         */
        fun isTrial(): Boolean = tasteFlag == "1"

    }
}
