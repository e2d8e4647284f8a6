/*
 * Fetches the remote version code and sets isShowNew to whether it is greater than the installed
 * UpdateChecker.versionCode.
 */
package app.profile

import androidx.compose.runtime.MutableState
import app.time.UpdateChecker
import logging.Logger

class VersionCheckCoroutine(
    private val isShowNew: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        Logger.ErrorReporter.log("检查版本")
        val version = UpdateChecker.fetchVersionCode()
        // A null fetch leaves isShowNew untouched; a remote 12 against a local 10 sets it true.
        if (version != null) {
            isShowNew.value = version > UpdateChecker.versionCode
        }
    }
}
