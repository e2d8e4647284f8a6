package com.prinelio.learning.model.teaching

import java.util.Calendar

/**
 * 签到状态数据模型
 *
 * - showSignIn：是否显示签到
 * - signList：本月已签到的日期列表（day of month，如 [1, 2, 5, 6,...]）
 * - todaySign：今天是否已经签到过
 */
data class CheckInModel(
    val showSignIn: Boolean,    // 是否显示签到
    val signList: List<Int>,    // 本月已签到的日期列表（几号，如 [1, 2, 3, ..., 31]）
    val todaySign: Boolean,     // 今天是否已签到（true=已签到，false=未签到）
) {
    /**
     * 获取签到总次数
     * @return signList 列表的长度
     */
    fun getTotalSignCount(): Int {
        return signList.size
    }

    /**
     * 获取当前连续签到天数（从今天或昨天往前数连续签到的天数）
     *
     * 算法原理：
     * 1. 取今天是几号（Calendar.DAY_OF_MONTH）
     * 2. 找到今天日期在 signList 中的位置，找不到则找昨天的位置
     * 3. 从该位置向前遍历，如果与上一连续日期相差 1，则计数加1
     * 4. 差值不为 1 的记录不计入
     *
     * 示例：
     * ```
     * 假设今天是15号，signList = [10, 11, 12, 13, 14, 15]
     * indexOf(15) = 5，从 15 开始计数为 1
     * 向前依次为 14, 13, 12, 11, 10，均与上一日期相差 1，每次计数 +1
     * 结果 count=6（连续签到6天，从10号到今天15号）
     * ```
     *
     * @return 当前连续签到天数，如果没有签到返回 0
     */
    fun getContinuousSignCount(): Int {
        var count = 0

        // 获取今天是几号（1-31）
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        // 如果本月有签到记录
        if (getTotalSignCount() > 0) {
            // 尝试找到今天的签到记录位置
            var index: Int = signList.indexOf(day)

            // 如果没有找到今天（可能今天还没签到），尝试找昨天
            if (index < 0 && day > 1) {
                // On the 1st there is no earlier day in this month's list, so only today can start
                // the run.
                index = signList.indexOf(day - 1)
            }

            // 找到了起始位置，开始向前遍历计算连续签到天数
            if (index >= 0) {
                // Assumes signList is ascending. For example, if today is the 15th and unsigned
                // with [12, 13, 14], the count starts at 14 and ends at 3.
                var preCount: Int = signList[index] // 当前连续段最早的日期
                count = 1

                // 从后往前（即从新到旧）遍历
                for (i in index - 1 downTo 0) {
                    // Entries not exactly one below preCount are skipped, and the scan carries on
                    // instead of stopping.
                    val date: Int = signList[i]

                    // 判断日期是否连续：与上一连续日期相差 1 说明连续
                    if (preCount.minus(date) == 1) {
                        count++  // 日期连续，计数 +1
                        preCount = date  // 更新上一记录
                    }
                }
            }
        }

        return count
    }
}
