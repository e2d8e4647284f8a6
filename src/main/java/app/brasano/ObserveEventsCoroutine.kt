package app.brasano

import com.prinelio.learning.ui.learn.question.QuestionViewModel
import kotlinx.coroutines.CoroutineScope

fun ObserveEventsCoroutine(vm: QuestionViewModel): suspend CoroutineScope.() -> Unit = {
    vm.apply {
        // Only a dismissal event calls onAnswerCorrect; all other event types are ignored.
        collectEvents { event ->
            when (event) {
                QuestionEventBase.QuestionDismissed -> {
                    onAnswerCorrect()
                }
                else -> {}
            }
        }
    }
}
