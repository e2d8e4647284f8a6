/*
 * Callback that takes five arguments; the invoke operator gives instances function-call syntax.
 */
package app.callback

interface Action5<A, B, C, D, E> {
    operator fun invoke(a: A, b: B, c: C, d: D, e: E)
}
