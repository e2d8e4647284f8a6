/*
 * Zero-argument callback that does nothing and just returns Unit when invoked.
 */
package homework.ui

internal object NoOpUnitLambdaA : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
