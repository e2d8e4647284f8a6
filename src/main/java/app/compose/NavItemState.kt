/*
 * Lists the two states, collapsed and expanded, for a navigation item.
 */
package app.compose

enum class NavItemState { COLLAPSED, EXPANDED }
