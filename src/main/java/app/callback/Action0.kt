/*
 * Callback that takes no arguments; the invoke operator lets instances be called like functions.
 */
package app.callback

interface Action0 {
    operator fun invoke()
}
