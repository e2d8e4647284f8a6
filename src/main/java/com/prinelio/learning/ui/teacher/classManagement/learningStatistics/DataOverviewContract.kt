package com.prinelio.learning.ui.teacher.classManagement.learningStatistics

import com.prinelio.learning.model.teacher.ClassReportModel
import com.prinelio.learning.model.teacher.DataOverviewModel

/** The two statistics pages' loads: the course overview and the offline class report. */
sealed class DataOverviewEvent {
    object LoadOverview : DataOverviewEvent()
    object LoadOfflineData : DataOverviewEvent()
}

sealed class DataOverviewState {
    data class OverviewLoaded(val model: DataOverviewModel?) : DataOverviewState()
    data class ClassReportLoaded(val model: ClassReportModel?) : DataOverviewState()
    object LoadFailed : DataOverviewState()
}
