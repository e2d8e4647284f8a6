/*
 * One intent that loads by school and college id, with a refresh flag.
 */
package app.state

import app.mvi.UiIntent

sealed interface SchoolIntent : UiIntent {

    /**
     * 加载意图
     */
    data class Load(val schoolId: String, val collegeId: String, val isRefresh: Boolean) :
        SchoolIntent
}
