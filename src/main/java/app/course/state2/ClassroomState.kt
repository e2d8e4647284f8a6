package app.course.state2

import app.mvi.UiState
import com.prinelio.learning.model.mixteaching.AnswerByStudentModel
import com.prinelio.learning.model.mixteaching.ClassRoomInfoModel
import com.prinelio.learning.model.mixteaching.HaveClassModel

/** What the classroom screen shows: history pages, live MQTT messages and the class's controls. */
sealed class ClassroomState : UiState {
    object Loading : ClassroomState()
    object Empty : ClassroomState()
    object Initial : ClassroomState()
    object Reset : ClassroomState()
    data class HistoryList(val isRefresh: Boolean, val isMore: Boolean, val history: List<HaveClassModel>) : ClassroomState()
    /** A history page shown once a courseware's learn statuses arrived; [map] is the view model's cache. */
    data class CourseWareStateMap(val isRefresh: Boolean, val isMore: Boolean, val history: List<HaveClassModel>, val map: HashMap<String, HashMap<String, Int?>>) : ClassroomState()
    data class ClassInfo(val classRoomInfoModel: ClassRoomInfoModel?) : ClassroomState()
    /** The latest barrage switch notice, or null when the teacher sent none yet. */
    data class BarrageManage(val model: HaveClassModel?) : ClassroomState()
    data class UpdateRecyclerView(val model: HaveClassModel) : ClassroomState()
    data class CourseStart(val haveClassModel: HaveClassModel) : ClassroomState()
    data class CourseEnd(val model: HaveClassModel) : ClassroomState()
    data class Answer(val model: HaveClassModel) : ClassroomState()
    data class AnswerEnd(val model: HaveClassModel) : ClassroomState()
    data class StudentAnswer(val model: HaveClassModel) : ClassroomState()
    data class RollCall(val model: HaveClassModel) : ClassroomState()
    data class AnswerByStudent(val model: HaveClassModel, val answer: AnswerByStudentModel) : ClassroomState()
    data class TeacherShowBarrage(val isTeacherShowBarrage: Boolean) : ClassroomState()
}
