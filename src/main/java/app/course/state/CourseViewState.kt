/*
 * Enumerates the states a course screen renders: idle, error, loaded intro, catalog selection,
 * video node, sign-in status, tip visibility and pause-with-error. They form one sealed hierarchy,
 * so a when over them can cover every case.
 */
package app.course.state

import app.mvi.UiState
import com.prinelio.learning.model.teaching.CheckInModel
import com.prinelio.learning.model.teaching.CourseIntroModel
import com.prinelio.learning.model.teaching.LearningNodeModel

/**
 * Sealed, so adding a subtype makes every exhaustive when over CourseViewState fail to compile
 * until it handles the new case. Error, VideoNode.node, SignInStatus and PauseVideoAndTipsError
 * all accept null, so renderers must cope with a missing payload.
 */
sealed interface CourseViewState : UiState {

    /**
     * 空闲状态
     */
    object IdleState : CourseViewState

    /**
     * 错误状态
     */
    data class Error(val error: String? = null) : CourseViewState

    /**
     * 成功状态
     * @param data 课程的介绍
     * @param isOnlyRefreshSignStatus 是否只刷新签到状态
     */
    data class Success(
        val data: CourseIntroModel,
        // 是否只刷新签到状态
        val isOnlyRefreshSignStatus: Boolean = false
    ) : CourseViewState

    /**
     * 更新目录
     */
    data class UpdateCatalog(val selectItemId: String): CourseViewState

    /**
     * 课程的节点内容
     */
    data class VideoNode(
        val node: LearningNodeModel?,
        val currentItemId: String
    ) : CourseViewState

    /**
     * 签到状态的更新
     */
    data class SignInStatus(val checkSign: CheckInModel?) : CourseViewState

    /**
     * 是否显示提示
     */
    data class IsShowTips(val isShowTips: Boolean): CourseViewState

    /**
     * 暂停播放并提示错误
     */
    data class PauseVideoAndTipsError(var errorMessage: String?) : CourseViewState
}
