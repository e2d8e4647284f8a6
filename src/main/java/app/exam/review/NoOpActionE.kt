/*
 * Action whose invoke does nothing and which holds no state.
 */
package app.exam.review

object NoOpActionE : () -> Unit {
    override fun invoke() {}
}
