package state

import com.prinelio.learning.model.mixteaching.ClassReportModel
import com.prinelio.learning.model.mixteaching.OfflineClassModel

/** Class report screen: one load of a course instance's report. */
sealed class ClassReportIntent {
    data class LoadReport(val courseInstanceId: String, val courseType: Int) : ClassReportIntent()
}

sealed class ClassReportState {
    data class Success(val data: ClassReportModel?) : ClassReportState()
    object Error : ClassReportState()
}

/** Offline class list: a refresh or the next page. */
sealed class OfflineClassIntent {
    data class OfflineClassList(val isRefresh: Boolean) : OfflineClassIntent()
}

sealed class OfflineClassState {
    /** position: last index before this page's rows were added; items: every row loaded so far. */
    data class Loaded(val isRefresh: Boolean, val hasMore: Boolean, val position: Int, val items: List<OfflineClassModel>, val total: Int) : OfflineClassState()
    object Failed : OfflineClassState()
}
