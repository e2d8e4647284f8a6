/*
 * Behaves the same as EmptyStringDefault: each invocation yields an empty string.
 */
package homework.ui

object EmptyStringSupplier: Function0<String> {

    override fun invoke(): String {
        return ""
    }
}
