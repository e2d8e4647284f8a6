/*
 * Carries a string code, an optional message and optional details as a Throwable, exposing code
 * and details through getters.
 */
package app.bridge

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BridgeException(
    private val code: String,
    override val message: String? = null,
    private val details: Any? = null,
) : Throwable() {
    fun getCode() = code
    fun getDetails() = details
}
