/*
 * A shared click handler that does nothing when invoked.
 */
package app.compose

object EmptyClickInstance2 : () -> Unit {
    override fun invoke() {
    }
}
