/*
 * Requests of the class hubs and the states they get back. The states form an open interface
 * rather than a sealed class, so a when over them needs an else branch. Several states add a
 * second getter that returns the same value as model or classId.
 */
package com.prinelio.learning.ui.teacher.classManagement

import com.prinelio.learning.model.teacher.ChapterStatisticsModel
import com.prinelio.learning.model.teacher.ClassInfoModel
import com.prinelio.learning.model.teacher.CourseItemModel

/** Requests of the class hubs (v1 grid and v2 grid) to ClassManagementVM. */
sealed class ClassManageIntent {
    data class LoadClassInfoIntent(val classId: String) : ClassManageIntent()
    data class LoadClassInfoV2Intent(val classId: String) : ClassManageIntent()
    data class LoadLearningClassIdIntent(val classId: String) : ClassManageIntent()
    /**
     * useV2 is false unless the caller sets it, both here and in UpdateClassTimeIntent.
     */
    data class UpdateClassNameIntent(val classId: String, val className: String, val useV2: Boolean = false) : ClassManageIntent()
    data class UpdateClassTimeIntent(val classId: String, val weekDay: String, val startTime: String, val endTime: String, val useV2: Boolean = false) : ClassManageIntent()
    data class EnterClassIntent(val classId: String) : ClassManageIntent()
}

/** Each loaded result of the class hubs; each hub renders the states it shows. */
interface ClassManageState {
    /**
     * classInfo is only another name for model and is null whenever model is.
     */
    data class ClassInfoState(val model: ClassInfoModel?) : ClassManageState { val classInfo get() = model }
    data class CourseItemCountState(val model: CourseItemModel?) : ClassManageState { val courseItem get() = model }
    data class CourseStatisticsState(val model: ChapterStatisticsModel?) : ClassManageState
    data class LearningClassIdState(val classId: String) : ClassManageState { val learningClassId get() = classId }
    object ErrorState : ClassManageState
}
