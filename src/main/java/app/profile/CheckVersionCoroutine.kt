/*
 * Fetches the remote version code and sets the flag to whether it is newer than the installed one.
 */
package app.profile

import androidx.compose.runtime.MutableState
import logging.Logger
import app.time.UpdateChecker

suspend fun checkVersionCoroutine(isShowNew: MutableState<Boolean>) {
    Logger.log("检查版本")
    val remoteVersion = UpdateChecker.fetchVersionCode()
    // When the fetch returns null, the flag keeps its value.
    if (remoteVersion != null) {
        val currentVersion = UpdateChecker.versionCode
        isShowNew.value = remoteVersion > currentVersion
    }
}
