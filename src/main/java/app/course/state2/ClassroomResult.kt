/*
 * Sealed UI states for a classroom screen: loaded info, an error message, or a joined class id.
 */
package app.course.state2

import com.prinelio.learning.model.mixteaching.ClassRoomInfoModel
import app.mvi.UiState

sealed interface ClassroomResult : UiState {
   /**
    * The model is nullable, so a loaded state may hold no info.
    */
   data class ClassroomInfo(val classRoomInfoModel: ClassRoomInfoModel?): ClassroomResult
   data class Error(val msg: String) : ClassroomResult
   data class JoinClass(val id: String) : ClassroomResult
}
