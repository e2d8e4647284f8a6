/*
 * Two-valued choice between phone-based and email-based login.
 */
package app.login

enum class LoginMethod {
    Phone, Email
}
