/*
 * Four login channels, each with a mode string equal to its constant's name.
 */
package app.login

enum class LoginChannel(val mode: String) {
    SSO("SSO"),
    SMS("SMS"),
    EMAIL("EMAIL"),
    SOCIAL("SOCIAL")
}
