/*
 * A shared click handler that does nothing when invoked.
 */
package app.compose

object EmptyClickInstance3 : () -> Unit {
    override fun invoke() {
    }
}
