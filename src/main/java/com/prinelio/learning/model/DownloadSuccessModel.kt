/*
 * Pairs a downloaded local file with the URL it was fetched from.
 */
package com.prinelio.learning.model

import java.io.File

data class DownloadSuccessModel(
    val outFile: File,
    val downloadUrl: String
)
