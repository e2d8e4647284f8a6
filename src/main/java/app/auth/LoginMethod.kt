/*
 * Lists three login methods: account, phone and email.
 */
package app.auth

enum class LoginMethod {Account, Phone, Email}
