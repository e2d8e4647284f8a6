/*
 * Action whose invoke does nothing and which holds no state.
 */
package app.exam.review

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
