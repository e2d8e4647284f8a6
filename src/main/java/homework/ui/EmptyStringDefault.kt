/*
 * A zero-argument function object that returns an empty string on every call.
 */
package homework.ui

object EmptyStringDefault: Function0<String> {

    override fun invoke(): String {
        return ""
    }
}
