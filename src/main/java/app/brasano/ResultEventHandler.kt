/*
 * Returns an event handler that calls onAnswerCorrect only for a dismissal event and does nothing
 * for any other event.
 */
package app.brasano

fun ResultEventHandler(): (QuestionEventBase) -> Unit {
    return { event ->
        when (event) {
            QuestionEventBase.QuestionDismissed -> {
                onAnswerCorrect()
            }
            else -> {}
        }
    }
}
