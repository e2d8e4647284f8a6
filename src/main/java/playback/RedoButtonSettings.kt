package playback

/**
 * Redo ("重学") settings shared by every CustomPlayer: whether the button shows and what it runs.
 */
object RedoButtonSettings {
    private var redoVisible = false
    private var redoClickListener: (() -> Unit)? = null

    fun isRedoVisible() = redoVisible

    fun setRedoVisible(visible: Boolean) {
        redoVisible = visible
    }

    fun getRedoClickListener() = redoClickListener

    fun setRedoClickListener(onClick: () -> Unit) {
        redoClickListener = onClick
    }
}
