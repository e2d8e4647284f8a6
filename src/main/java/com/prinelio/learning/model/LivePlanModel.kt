/*
 * Parcelable live-lesson plan record whose helpers pad the order number, derive a weekday label
 * from the start date and test the lesson status code.
 */
package com.prinelio.learning.model

import android.os.Parcelable
import app.common2.DateUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class LivePlanModel(
    val id: String?,
    val name: String?,
    val startDate: String?,
    val week: String?,
    val timeQuantum: String?,
    val houseType: String?,
    val startLiveTemplate: String?,
    val channelId: String?,
    val channelPwd: String?,
    val createTime: String? ,
    val orderNum: Int? ,
    val linkMacType: Int?,
    val lessonStatus:Int?, //0 结束 1 进行中 2 未开始
):Parcelable{

    fun getOrder(): String {
        val order = orderNum ?: 0
        // A null orderNum counts as 0, and values under 10 get a leading zero, so 7 gives "07"
        // while 12 stays "12".
        return if (order < 10) "0$order" else "$order"
    }

    fun getWeekDay():String{
        // A null startDate is passed on as an empty string.
        return DateUtils.getChineseWeekday(startDate?:"")
    }

    fun isEnd() :Boolean{
        return lessonStatus==0
    }

    fun isLiving() :Boolean{
        return lessonStatus==1
    }
    fun isNoStart() :Boolean{
        return lessonStatus==2
    }
}
