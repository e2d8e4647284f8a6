package com.prinelio.learning.model.teaching

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import recycler.ExpandableItem

// Chapter 实现 ExpandableItem 接口，可作为可展开的列表项，小节列表即其子列表
// @Parcelize 注解自动生成 Parcelable 实现
@Parcelize
data class Chapter(
    val id: String?,                        // 章节 id
    val lockEndDate: String?,               // 章节锁定结束时间
    val lockStartDate: String?,             // 章节锁定开始时间
    val lockedIsExpire: Int?,               // 锁定状态：1=已过期，0=未开始
    val sectionList: List<Section>?,        // 小节列表
    val sequence: Int?,                     // 排序序号
    val theLevel: Int?,                     // 级别
    val title: String?,                     // 章节标题
    val wareType: String?                   // 课件类型
) : ExpandableItem, Parcelable {
    /**
     * The getter always returns sectionList, so a value assigned here is stored but never read
     * back. Like the two fields below, it is kept out of the Parcel and out of the data class
     * equals/hashCode.
     */
    @IgnoredOnParcel
    override var itemSublist: List<Any>? = null
        get() = sectionList // 返回小节列表作为子列表

    @IgnoredOnParcel
    override var itemGroupPosition: Int = 0

    /**
     * Not parcelled, so a restored Chapter comes back collapsed with group position 0.
     */
    @IgnoredOnParcel
    override var itemExpand: Boolean = false  // 章节是否展开

    /**
     * 获取锁定时间描述字符串。
     * @return 格式为 "开放时间：开始时间 至 结束时间"，无时限时显示"无时限"
     */
    fun getLockedTimeStr(): String {
        // 如果 lockEndDate 为空或空白，则使用"无时限"替代
        val lockEndDate = if (lockEndDate.isNullOrBlank())
            "无时限" else lockEndDate

        // 如果 lockStartDate 为空或空白，则使用"无时限"替代
        val lockStartDate = if (lockStartDate.isNullOrBlank())
            "无时限" else lockStartDate

        return "开放时间：$lockStartDate 至 $lockEndDate" // 拼接最终的时间描述
    }

    /**
     * 获取章节开放时间的格式化字符串，用于 UI 显示。
     * @return 格式为 "开始时间 至 结束时间"（无时限时显示"无时限"）
     */
    fun getOpenTimeStr(): String {
        // 如果 lockEndDate 为空或空白，则使用"无时限"替代
        val lockEndDate = if (lockEndDate.isNullOrBlank())
            "无时限" else lockEndDate

        // 如果 lockStartDate 为空或空白，则使用"无时限"替代
        val lockStartDate = if (lockStartDate.isNullOrBlank())
            "无时限" else lockStartDate

        // 如果开始和结束时间均未设定，直接返回"无时限"
        if (this.lockEndDate.isNullOrBlank() && this.lockStartDate.isNullOrBlank()) {
            // Checks the properties, not the locals above, which are never blank.
            return "无时限"  // 没有设定开放时间
        } else { // 否则，拼出开始时间 至 结束时间
            // With only one bound set, the other shows as 无时限, e.g. "无时限 至 X".
            return lockStartDate + " 至 " + lockEndDate
        }
    }

    /**
     * 检查当前章节是否包含指定 ID 的条目。
     * 遍历 sectionList 中每个小节的 itemList，查找匹配 id 的条目。
     * @param itemId 要查找的条目 ID
     * @return 如果找到匹配的条目返回 true，否则返回 false
     */
    fun containItem(itemId: String?): Boolean {
        // A null or empty id never matches, even an item whose id is also null. The return inside
        // forEach exits containItem itself.
        if (itemId.isNullOrEmpty()) return false
        sectionList?.forEach { section ->
            section.itemList?.forEach { item ->
                if (item.id == itemId) return true
            }
        }
        return false
    }

    /**
     * 判断章节是否处于不可学习状态。
     * lockedIsExpire 为 1（已过期）或 0（未开始）时返回 true。
     */
    fun isExpire(): Boolean {
        // A null lockedIsExpire makes this and the two checks below false.
        return lockedIsExpire == 1 || lockedIsExpire == 0
    }

    /**
     * 判断章节是否已过期。
     * 与 isExpire() 不同，此方法仅当锁定状态为 1（已过期）时返回 true，
     * 不包括未开始（0）的情况。
     * @return true 表示章节已过期
     */
    fun isExpire2(): Boolean {
        return lockedIsExpire == 1
    }

    /**
     * 判断章节是否未开始。
     * @return true 表示章节尚未开始
     */
    fun isNotStart(): Boolean {
        return lockedIsExpire == 0
    }
}
