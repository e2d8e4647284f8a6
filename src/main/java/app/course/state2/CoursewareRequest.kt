/*
 * Intent that asks for one courseware item within a course instance.
 */
package app.course.state2

import app.mvi.UiIntent

sealed class CoursewareRequest : UiIntent {
    data class Courseware(

        val courseInstanceId : String,
        val courseWareId: String,

        val refresh: Boolean //是否需要下拉刷新
    ) : CoursewareRequest()

}
