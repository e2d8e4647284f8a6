/*
 * Forwards a click to onClick only if isOfflineCourse was true at construction; otherwise the
 * click is dropped.
 */
package study.ui

/**
 * 离线点击保护
 */
internal class OfflineClickGuard(
    private val isOfflineCourse: Boolean,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isOfflineCourse) {
            onClick()
        }
    }
}
