/*
 * Two contact channels a login can use, Phone and Email.
 */
package app.login

enum class ContactType { Phone, Email }
