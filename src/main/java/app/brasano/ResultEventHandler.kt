package app.brasano

fun ResultEventHandler(): (BrasaNoEventBase) -> Unit {
    // The returned handler reacts only to dismissal; any other event does nothing.
    return { event ->
        when (event) {
            BrasaNoEventBase.BrasaNoDismissed -> {
                onAnswerCorrect()
            }
            else -> {}
        }
    }
}
