/*
 * Pairs a string identifier with an integer icon resource value.
 */
package app.compose

class ExpandState(val identifier: String, val iconRes: Int)
