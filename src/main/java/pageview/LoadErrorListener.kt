/*
 * Receives load failures as general, I/O or fatal exception callbacks.
 */
package pageview

import java.io.IOException

interface LoadErrorListener {

    fun onError(error: Exception)

    fun onIoError(error: IOException)

    fun onFatalError(error: Exception)
}
