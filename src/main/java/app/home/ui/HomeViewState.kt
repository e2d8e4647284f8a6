/*
 * Holds one immutable snapshot of home screen state: the layout state, the swipe-refresh flag,
 * nullable home data, nullable live, KCP and digital course lists, and a nullable live total
 * count.
 */
package app.home.ui

import app.mvi.ViewState
import com.prinelio.learning.model.mixteaching.DigitalCourseModel
import com.prinelio.learning.model.KCPCenterModel
import com.prinelio.learning.model.LiveInfoModel
import com.prinelio.learning.model.xinwei.HomeModel
import com.prinelio.learning.ui.widget.LayoutState

data class HomeViewState(
    val layoutState: LayoutState,
    val isSwipeRefresh: Boolean,
    val data: HomeModel?,
    val liveList: List<LiveInfoModel>?,
    val liveTotalSize: Int?,
    val kcpList: List<KCPCenterModel>?,
    val digitalCourseList: List<DigitalCourseModel>?
) : ViewState
