/*
 * Shared compile-time default name constant for the action package.
 */
package app.model.action

const val DEFAULT_NAME = "acme"
