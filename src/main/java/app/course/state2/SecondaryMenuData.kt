/*
 * Closed set of UI states for a secondary menu, each implementing UiState so a when over them can
 * be exhaustive; objects carry no data, while the other states wrap the models the view needs.
 */
package app.course.state2

import com.prinelio.learning.model.mixteaching.AnswerByStudentModel
import com.prinelio.learning.model.mixteaching.ClassRoomInfoModel
import com.prinelio.learning.model.mixteaching.HaveClassModel
import app.mvi.UiState

//二级菜单UI类状态
sealed class SecondaryMenuData:UiState {

    object Initial: SecondaryMenuData()

    data class HistoryList(val refresh: Boolean, val isMore: Boolean, val historyList: MutableList<HaveClassModel>): SecondaryMenuData()

    /**
     * Carries the same paging fields as HistoryList, plus a two-level string-keyed map of integer
     * values.
     */
    data class CourseWareStateMap(
        val refresh: Boolean, val isMore: Boolean, val historyList: MutableList<HaveClassModel>,
    val courseWareStateMap: HashMap<String, HashMap<String, Int>>
    ):SecondaryMenuData()

    /**
     * The room info may be null.
     */
    data class ClassInfo(val classRoomInfoModel: ClassRoomInfoModel?): SecondaryMenuData()
    data class UpdateRv(val haveClassModel: HaveClassModel): SecondaryMenuData()

    data class RollCall(val haveClassModel: HaveClassModel): SecondaryMenuData()

    /**
     * Not a data class, so two instances wrapping the same model are unequal and get no copy or
     * component functions.
     */
    class CourseStart(val haveClassModel: HaveClassModel): SecondaryMenuData()

    data class Answer(val haveClassModel: HaveClassModel): SecondaryMenuData()

    data class AnswerByStudent(val haveClassModel: HaveClassModel, val answerByStudentModel: AnswerByStudentModel?): SecondaryMenuData()

    data class StudentAnswer(val haveClassModel: HaveClassModel): SecondaryMenuData()

    /**
     * Also a plain class, compared by identity.
     */
    class TeacherShowBarrage(val isTeacherShowBarrage: Boolean): SecondaryMenuData()

    data class CourseEnd(val haveClassModel: HaveClassModel): SecondaryMenuData()

    data class AnswerEnd(val haveClassModel: HaveClassModel): SecondaryMenuData()

    data class BarrageManage(val haveClassModel: HaveClassModel?): SecondaryMenuData()

    object Loading: SecondaryMenuData()

    object Empty: SecondaryMenuData()

    object Reset: SecondaryMenuData()

}
