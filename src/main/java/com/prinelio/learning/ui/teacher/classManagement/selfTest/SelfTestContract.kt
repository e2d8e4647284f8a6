package com.prinelio.learning.ui.teacher.classManagement.selfTest

import com.prinelio.learning.model.teacher.TestingQuestionModel

/** The self-test screen's one request: (re)load the test. */
sealed class SelfTestEvent {
    object Load : SelfTestEvent()
}

sealed class SelfTestViewState {
    data class Loaded(val model: TestingQuestionModel?) : SelfTestViewState()
    object Empty : SelfTestViewState()
}
