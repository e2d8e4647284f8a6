/*
 * A () -> Unit whose invoke does nothing, however often it is called.
 */
package study.ui

/**
 * 空操作
 */
internal class EmptyAction : () -> Unit {
    override fun invoke() {}
}
