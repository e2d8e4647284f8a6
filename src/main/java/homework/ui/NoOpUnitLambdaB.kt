/*
 * A second zero-argument do-nothing callback; invoking it only returns Unit.
 */
package homework.ui

internal object NoOpUnitLambdaB : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
