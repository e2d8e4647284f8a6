/*
 * Two loads keyed by the same homework id, the detail and its selection config. Each is answered
 * by its own state, whose payload may be null.
 */
package com.prinelio.learning.ui.teacher.homework.preview

import com.prinelio.learning.model.teacher.HomeworkInfoV2Model
import unnamed.ConfigHomeworkDto

sealed class HomeworkPreviewIntent {
    data class LoadDetail(val homeworkId: String) : HomeworkPreviewIntent()
    data class LoadSelectConfig(val homeworkId: String) : HomeworkPreviewIntent()
}

sealed class HomeworkPreviewState {
    data class DetailLoaded(val homeworkInfo: HomeworkInfoV2Model?) : HomeworkPreviewState()
    data class ConfigLoaded(val config: ConfigHomeworkDto?) : HomeworkPreviewState()
}
