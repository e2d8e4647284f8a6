/*
 * Holds a tab's display name; equality and copies depend only on that name.
 */
package app.compose

data class TabModel(val name: String)
