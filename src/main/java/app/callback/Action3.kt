/*
 * Callback that takes three arguments; the invoke operator gives instances plain function-call
 * syntax.
 */
package app.callback

interface Action3<A, B, C> {
    operator fun invoke(a: A, b: B, c: C)
}
