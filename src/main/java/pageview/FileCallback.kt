/*
 * Callback that receives either a ready file or the exception that prevented it.
 */
package pageview

import java.io.File

interface FileCallback {

    fun onFileReady(file: File)

    fun onError(error: Exception)
}
