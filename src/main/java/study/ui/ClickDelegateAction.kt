/*
 * Wraps a lambda in a named function class; each invoke calls the lambda once.
 */
package study.ui

/**
 * 点击事件代理
 */
internal class ClickDelegateAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
