/*
 * Callback that takes four arguments; implementations are called with function-call syntax through
 * operator invoke.
 */
package app.callback

interface Action4<A, B, C, D> {
    operator fun invoke(a: A, b: B, c: C, d: D)
}
