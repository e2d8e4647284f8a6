/*
 * Download intent carrying a URL, a file type and a database-insert flag that defaults to false.
 */
package app.download2

import app.mvi.UiIntent

sealed interface DownloadAction : UiIntent {
    data class DownloadFiles(
        val url: String,
        val fileType: String,
        val insertDB: Boolean = false,
    ) : DownloadAction
}
