/*
 * A shared click handler that does nothing when invoked.
 */
package app.compose

object EmptyClickInstance : () -> Unit {
    override fun invoke() {
    }
}
