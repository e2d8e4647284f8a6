/*
 * Singleton zero-argument callback that does nothing, for use where an action is required.
 */
package app.profile

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
