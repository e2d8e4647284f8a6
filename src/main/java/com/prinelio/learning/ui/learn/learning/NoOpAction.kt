/*
 * A single stateless function object whose invocation does nothing.
 */
package com.prinelio.learning.ui.learn.learning

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
