/*
 * Callback that takes two arguments; the invoke operator lets an instance be called as cb(a, b).
 */
package app.callback

interface Action2<A, B> {
    operator fun invoke(a: A, b: B)
}
