/*
 * The request and states of a class report screen: Loading while waiting, then Loaded, whose
 * report may be null.
 */
package com.prinelio.learning.ui.teacher

import com.prinelio.learning.model.teacher.ClassReportModel

/** Teacher's report of one offline lesson (course instance). */
sealed class ClassReportAction {
    data class Load(val courseInstanceId: String, val courseType: Int) : ClassReportAction()
}

sealed class ClassReportState {
    data class Loaded(val report: ClassReportModel?) : ClassReportState()
    object Loading : ClassReportState()
}
