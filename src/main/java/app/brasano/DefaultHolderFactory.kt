/*
 * Creates a new tab selection state using its no-argument constructor.
 */
package app.brasano

import app.compose.TabSelectionState

fun DefaultHolderFactory(): TabSelectionState {
    val defaultHolder = TabSelectionState()
    return defaultHolder
}
