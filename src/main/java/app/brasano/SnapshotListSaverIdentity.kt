/*
 * Saves an Int snapshot list as itself and restores the saved values into a new snapshot state
 * list, so later changes stay observed.
 */
package app.brasano

import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

private val saver = listSaver<SnapshotStateList<Int>, Int>(
    save = { it },
    restore = { it.toMutableStateList() })
