/*
 * Declares the roster screen's intents and view states, and those of one student's statistics
 * page, as sealed hierarchies, so a when over any of them can cover every case without an else.
 */
package com.prinelio.learning.ui.teacher.roster

import com.prinelio.learning.model.teacher.IMultiMenuData
import com.prinelio.learning.model.teacher.PersonalStatisticsModel
import com.prinelio.learning.model.teacher.StudentModel

/** Roster screen intents: a page of students (optionally searched) or the school filter tree. */
sealed class RosterIntent {
    /**
     * keyword defaults to null, so a load built without one carries no search term.
     */
    data class LoadRoster(val isRefresh: Boolean, val keyword: String? = null) : RosterIntent()
    object LoadSchools : RosterIntent()
}

sealed class RosterViewState {
    data class RosterLoaded(
        val info: List<StudentModel>, val isStart: Boolean, val isLast: Boolean, val total: Int
    ) : RosterViewState()

    data class SchoolsLoaded(val list: List<IMultiMenuData>, val clearOldSelect: Boolean) : RosterViewState()
    object LoadFailed : RosterViewState()
}

sealed class PersonalStatisticsEvent {
    sealed class EventKind : PersonalStatisticsEvent() {
        object LoadStatistics : EventKind()
    }
}

sealed class PersonalStatisticsViewState {
    /**
     * model is nullable, so Loaded can be emitted with no statistics.
     */
    data class Loaded(val model: PersonalStatisticsModel?) : PersonalStatisticsViewState()
}
