/*
 * Checks the server for a newer app version, shows an update dialog when allowed, downloads the
 * APK through a WorkManager worker, and opens the system installer. The dialog's update callback
 * sets downloadUrl, and installApk reads it later to rebuild the APK path, so the download must be
 * started before any install. isDownloading is set when a download is enqueued and cleared when
 * the work succeeds, fails or is cancelled, which blocks a second download. A version the user
 * chooses to ignore is saved in the MMKV store, so it stays ignored after restarts.
 */
package app.time

import logging.Logger
import app.common2.ActivityStack
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.common2.AppContextHolder as GlobalDelegate
import app.common2.PermissionHelper
import app.data.AppServices
import app.ui.dialog.showVersionDialog
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.model.xinwei.VersionModel
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.ui.downloadManager.downloadUtils.worker.DownloadWorker
import com.prinelio.learning.ui.main.MainActivity
import com.prinelio.learning.ui.widget.dialog.CheckVersionPopWindow
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

object UpdateChecker {
    /**
     * Persists the ignored version code under IGNORE_VERSION_KEY.
     */
    private val store: MMKV = MMKV.mmkvWithID("VERSION")
    const val IGNORE_VERSION_KEY = "KEY_IGNORE_VERSION_CODE"

    /**
     * Holds a version code only after a check has found a newer version.
     */
    private var cachedVersionCode: Int? = null
    private var downloadUrl: String = ""
    /**
     * Keeps a second tap from enqueuing another download while one is still running.
     */
    private var isDownloading: Boolean = false

    // 初始化并获取版本号
    suspend fun fetchVersionCode(): Int? {
        // Only a non-null result ends the lookup early, so a null result (no new version, or an
        // exception swallowed by runCatching) makes the next call query the server again.
        cachedVersionCode?.let { return it }
        cachedVersionCode = runCatching { checkForUpdate() }.getOrNull()
        return cachedVersionCode
    }

    val versionCode: Int
        get() = getPackageInfo(App.instance).versionCode

    val versionName: String
        get() = getPackageInfo(App.instance).versionName

    // 核心方法：检查更新
    suspend fun checkForUpdate(
        isShowUpdateDialog: Boolean = false,
        isForceShowDialog: Boolean = false,
        onNoNewVersion: () -> Unit = {}
    ): Int? {
        val api = AppServices.ApiProvider.api
        val version = api.checkVersion()

        // With no new version, the caller's callback runs and nothing is returned.
        if (!version.newVersion) {
            onNoNewVersion()
            return null
        }

        // The default of -1 means nothing is ignored. Example: stored 42 and offered 42 gives
        // false, so the dialog appears only if forced; offered 43 with isShowUpdateDialog true
        // shows it.
        val ignoreVersionCode = store.getInt(IGNORE_VERSION_KEY, -1)
        val shouldShowDialog = version.info.versionCode != ignoreVersionCode && isShowUpdateDialog

        Logger.log("是否忽略显示 $shouldShowDialog")

        if (isForceShowDialog || shouldShowDialog) {
            showUpdateDialog(version)
        }

        // The offered code is returned whether or not the dialog was shown.
        return version.info.versionCode
    }

    private suspend fun showUpdateDialog(model: VersionModel) {
        // The dialog must be built on the main thread, while the network check may run elsewhere.
        withContext(Dispatchers.Main) {
            val forceUpdate = model.forceUpdate == 1
            showVersionDialog(
                content = model.info.description,
                forceUpdate = forceUpdate,
                onUpdate = { popWindow ->
                    val activity = (ActivityStack.currentActivity as? MainActivity) ?: return@showVersionDialog
                    downloadUrl = AppEnvManager.env.xinweiUrl + model.info.downloadUrl

                    if (popWindow.progress == 100f) {
                        // A progress of 100 means this pop window has already seen a finished
                        // download, so the file is installed without downloading it again.
                        installApk(activity)
                    } else if (!isDownloading) {
                        // If there is no external cache dir, the path falls back to
                        // "/apk/<name>.apk". installApk later uses the same formula.
                        val dir: String = GlobalDelegate.context.externalCacheDir?.absolutePath ?: ""
                        val apkFile = File("$dir/apk/${StringUtils.toFileName(downloadUrl)}.apk")
                        // Removes any earlier file at that path before a fresh download starts.
                        deleteApkFile(apkFile)

                        // The download is enqueued only after notification permission is granted.
                        // On denial isDownloading stays false, so the user can tap again.
                        PermissionHelper.requestNotification(
                            activity,
                            onGranted = {
                                isDownloading = true
                                val uuidList = DownloadWorker.enqueueDownload(
                                    downloadUrl = downloadUrl,
                                    fileType = "apk",
                                    title = "文件下载"
                                )
                                observeWork(
                                    workUuids = uuidList,
                                    checkVersionPopWindow = popWindow
                                )
                            },
                            onDenied = {}
                        )
                    } else {
                        // Tapping during a running download only shows this toast.
                        Toast.makeText(activity, activity.getString(R.string.downloading_await), Toast.LENGTH_SHORT).show()
                    }
                },
                onIgnoreVersion = {
                    store.putInt(IGNORE_VERSION_KEY, model.info.versionCode)
                }
            )
        }
    }

    /**
     * Needs install-packages permission, then launches the installer only if the APK built from
     * downloadUrl exists; otherwise it does nothing.
     */
    fun installApk(activity: Activity) {
        PermissionHelper.requestInstallPackages(
            activity,
            onGranted = {
                val dir: String = GlobalDelegate.context.externalCacheDir?.absolutePath ?: ""
                val apkFile = File("$dir/apk/${StringUtils.toFileName(downloadUrl)}.apk")
                if (apkFile.exists()) {
                    val cmd = Intent(Intent.ACTION_VIEW).apply {
                        // A FileProvider content URI, together with the read-grant flag, lets the
                        // installer read a file in this app's cache.
                        val uri: Uri = FileProvider.getUriForFile(
                            activity,
                            activity.getString(R.string.file_provider_authorities),
                            apkFile
                        )
                        setDataAndType(uri, "application/vnd.android.package-archive")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    activity.startActivity(cmd)
                }
            },
            onDenied = {}
        )
    }

    /**
     * Handles a plain file or a whole directory tree, deleting children before their parent; a
     * missing path is left alone.
     */
    private fun deleteApkFile(file: File) {
        fun deleteRecursively(file: File) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                val files = file.listFiles()
                if (files.isNullOrEmpty()) {
                    file.delete()
                } else {
                    for (child in files) {
                        deleteRecursively(child)
                    }
                    file.delete()
                }
            }
        }

        deleteRecursively(file)
    }

    private fun getPackageInfo(context: Context): PackageInfo {
        return context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_CONFIGURATIONS
        )
    }

    /**
     * Observers are bound to MainActivity's lifecycle and are registered only when MainActivity is
     * the current activity.
     */
    private fun observeWork(workUuids: List<UUID>, checkVersionPopWindow: CheckVersionPopWindow) {
        workUuids.forEach { uuid ->
            (ActivityStack.currentActivity as? MainActivity)?.let { activity ->
                WorkManager.getInstance(GlobalDelegate.context)
                    .getWorkInfoByIdLiveData(uuid)
                    .observe(activity) { workInfo ->
                        when (workInfo?.state) {
                            WorkInfo.State.RUNNING -> {
                                // Reads the worker's "progress" value (0 if absent) and writes it
                                // to the pop window, where the update callback compares it with
                                // 100.
                                val progress = workInfo.progress.getInt("progress", 0)

                                Logger.tag("download").log("progress==$progress")

                                checkVersionPopWindow.progress = progress.toFloat()
                            }

                            // On success the flag is cleared and installation starts at once.
                            WorkInfo.State.SUCCEEDED -> {
                                isDownloading = false
                                installApk(activity)
                            }

                            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                                isDownloading = false
                            }

                            else -> {}
                        }
                    }
            }
        }
    }
}
