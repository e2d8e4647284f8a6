/*
 * Action whose invoke does nothing and which holds no state.
 */
package app.exam.review

object NoOpActionF : () -> Unit {
    override fun invoke() { }
}
