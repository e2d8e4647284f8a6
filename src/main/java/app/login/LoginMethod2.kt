/*
 * Three login methods as plain enum constants with no attached values.
 */
package app.login

enum class LoginMethod2 {
    Password,
    SmsCode,
    EmailCode
}
