/*
 * Callback that takes one argument; the invoke operator allows call syntax such as cb(value).
 */
package app.callback

interface Action1<A> {
        operator fun invoke(p1: A)
    }
