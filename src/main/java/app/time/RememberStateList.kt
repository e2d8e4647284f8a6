/*
 * Keeps a snapshot state list across recomposition and saved-state restore, saving it as a plain
 * list and rebuilding it from that list.
 */
package app.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

@Composable
fun <T> rememberStateList(list: List<T> = emptyList()): SnapshotStateList<T> {
    // The list argument only seeds the first composition; later values passed in are ignored.
    return rememberSaveable(
        saver = listSaver(
            save = { it.toList() },
            restore = { it.toMutableStateList() })
    ) { list.toMutableStateList() }
}
