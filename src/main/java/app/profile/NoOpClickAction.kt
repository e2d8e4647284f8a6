/*
 * A single shared click handler whose invocation has no effect.
 */
package app.profile

object NoOpClickAction : () -> Unit {
    override fun invoke() = Unit
}
