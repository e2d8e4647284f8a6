/*
 * Runs file downloads as WorkManager background jobs and shows their progress in a notification.
 * The companion's enqueue functions put a URL or a JSON-encoded DownloadModel into each request's
 * input Data. They enqueue the requests as unique work under a URL with the REPLACE policy. doWork
 * reads that input and takes one of two paths, both of which hand off to DownloadRepository with
 * failure, progress and success callbacks. Those callbacks refresh the foreground notification and
 * set the downloadFailed flag that doWork turns into its Result. Only the model path writes to
 * Room, and it does so under a lock shared by every worker in the process.
 */
package com.prinelio.learning.ui.downloadManager.downloadUtils.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.common2.AppContextHolder
import app.download.DownloadRepository
import app.time.formatFileSize
import com.prinelio.learning.R
import com.prinelio.learning.model.DownloadModel
import com.prinelio.learning.room.AppRoomDatabase
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import java.io.File
import java.util.UUID

class DownloadWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {
    companion object {
        /**
         * Input Data keys: a non-empty KEY_DATA selects the model path in doWork, and the other
         * three keys feed the plain URL path.
         */
        const val KEY_INPUT_URL = "KEY_INPUT_URL"
        const val KEY_OUTPUT_FILE_TYPE = "KEY_OUTPUT_FILE_TYPE"
        const val KEY_NOTIFICATION_TITLE = "KEY_NOTIFICATION_TITLE"
        const val KEY_DATA = "KEY_DATA"

        /**
         * Enqueues a single request, tagged with its URL so observers can find it by tag.
         * Enqueuing the same URL again replaces the earlier unique work of that name. The returned
         * list always holds exactly one id.
         */
        fun enqueueDownload(downloadUrl: String, fileType: String, title: String): List<UUID> {
            val oneTimeWorkRequests = mutableListOf<OneTimeWorkRequest>()
            val uuidList = mutableListOf<UUID>()
            val data = Data.Builder()
                .putString(KEY_INPUT_URL, downloadUrl)
                .putString(KEY_NOTIFICATION_TITLE, title)
                .putString(KEY_OUTPUT_FILE_TYPE, fileType)
                .build()
            val runnable = OneTimeWorkRequest
                .Builder(DownloadWorker::class.java).setInputData(data)
                .addTag(downloadUrl).build()
            uuidList.add(runnable.id)
            oneTimeWorkRequests.add(runnable)
            WorkManager.getInstance(AppContextHolder.context)
                .beginUniqueWork(downloadUrl, ExistingWorkPolicy.REPLACE, oneTimeWorkRequests)
                .enqueue()
            return uuidList
        }

        /**
         * Puts every model's request into one unique work named after the first model's URL. A
         * later batch whose first URL is the same replaces the whole earlier batch. Ids come back
         * in list order.
         */
        fun enqueueDownloads(downloadModels: List<DownloadModel>): List<UUID> {
            val oneTimeWorkRequests = mutableListOf<OneTimeWorkRequest>()
            val uuidList = mutableListOf<UUID>()
            var firstUrl: String = ""
            for (downloadModel in downloadModels) {
                firstUrl = ""
                val data = Data.Builder()
                    .putString(KEY_DATA, Gson().toJson(downloadModel)).build()
                val runnable = OneTimeWorkRequest
                    .Builder(DownloadWorker::class.java).setInputData(data)
                    .addTag(
                        downloadModel.section.downloadUrl ?: firstUrl
                    ).build()
                uuidList.add(runnable.id)
                oneTimeWorkRequests.add(runnable)

            }
            // Requires a non-empty list, because element 0 supplies the unique work name.
            WorkManager.getInstance(AppContextHolder.context)
                .beginUniqueWork(downloadModels[0].section.downloadUrl ?: firstUrl,
                    ExistingWorkPolicy.REPLACE, oneTimeWorkRequests).enqueue()
            return uuidList
        }

        /**
         * Kept in the companion so that every DownloadWorker instance shares this one Mutex.
         */
        private val saveMutex: Mutex = Mutex()
    }

    /**
     * All worker instances share one lock, so this serializes saveToDatabase calls across
     * workers in this process.
     */
    val mutex: Mutex = saveMutex

    /**
     * Set only by the failure callbacks, and read by doWork after the download call has returned.
     */
    private var downloadFailed = false

    override suspend fun doWork(): Result {
        val url = inputData.getString(KEY_INPUT_URL)
        val fileType = inputData.getString(KEY_OUTPUT_FILE_TYPE)
        val downloadModelString = inputData.getString(KEY_DATA)
        // If KEY_DATA is absent or empty, the worker treats the input as a plain URL download. Any
        // missing URL, file type or title then becomes an empty string.
        if (downloadModelString.isNullOrEmpty()){
            val title = inputData.getString(KEY_NOTIFICATION_TITLE)
            // The start time is passed down only to make the notification ID distinct for each
            // run.
            downloadByUrl(url ?: "", fileType ?: "", title ?: "", System.currentTimeMillis())
        }else {
            val downloadModel: DownloadModel = Gson().fromJson(downloadModelString, DownloadModel::class.java)
            downloadFile(downloadModel, System.currentTimeMillis())
        }
        // A failed download reports failure, so observers see it; otherwise success is returned.
        return if (downloadFailed) Result.failure() else Result.success()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelID: String, channelName: String) {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        if (notificationManager.getNotificationChannel(channelID) == null) {
            val channel =
                NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_LOW)
            channel.description = channelName
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createForegroundInfo(
        progress: String,
        notificationID: String,
        title: String,
    ): ForegroundInfo {
        val manager = WorkManager.getInstance(applicationContext)
        // This PendingIntent can be used to cancel the Worker.
        val intent = manager.createCancelPendingIntent(id)
        // Notification channels exist only from Android O, so older versions skip this step and
        // use the builder's channel ID alone.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationID, title)
        }
        val notification: Notification =
            NotificationCompat.Builder(applicationContext, notificationID).setContentTitle(title)
                .setTicker(title)
                .setContentText(progress)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(false)
                // Add the cancel action to the notification which can
                // be used to cancel the worker
                .addAction(R.mipmap.picture_icon_delete_photo, "取消", intent)
                .setAutoCancel(true) // 点击后自动取消
                .build()
        // The int ID is derived from the string's hashCode. Every update for the same
        // notificationID therefore replaces one notification instead of adding new ones.
        return ForegroundInfo(notificationID.hashCode(), notification)
    }

    private suspend fun downloadFile(downloadModel: DownloadModel, time: Long) {
        // The target directory is the external cache plus the file type. For example, cache
        // "/x/cache" with fileType "pdf" gives "/x/cache/pdf".
        val filePath =
            "${AppContextHolder.context.externalCacheDir?.absolutePath ?: ""}/${downloadModel.section.fileType ?: ""}"
        val file = File(filePath)
        if (!file.exists()) file.mkdirs()
        // For example, time 12345 and type "pdf" give "12345_studyhub_file/pdf".
        val notificationID =
            "${time}_studyhub_file/${downloadModel.section.fileType ?: ""}"

        val sectionChildName =
            downloadModel.section.sectionChildName ?: ""
        // Promotes the worker to the foreground before any bytes move, so the download runs with a
        // visible notification.
        setForeground(
            createForegroundInfo(
                "文件读取中...",
                notificationID,
                sectionChildName
            )
        )
        DownloadRepository.downloadModel(
            downloadModel,
            {
                // Failure callback: marks the run as failed so doWork returns Result.failure(),
                // then shows the failure text.
                downloadFailed = true
                setForeground(createForegroundInfo("download failure", notificationID, title = sectionChildName))
                it.printStackTrace()
            },
            { downloadSize, totalSize, progress ->
                val progress1 = (progress * 100).toInt()
                setForeground(
                    createForegroundInfo(
                        "${progress1}%     ${formatFileSize(downloadSize)} / ${formatFileSize(totalSize)}",
                        notificationID, sectionChildName
                    )
                )
                // Publishes the same percentage under the "progress" key so that WorkInfo
                // observers can follow it.
                val data = Data.Builder().putInt("progress", (progress * 100).toInt()).build()
                setProgress(data)
            },
            {
                //下载完成，保存到数据库
                saveToDatabase(it)
                // Runs only after saveToDatabase returns, because the notification shows success
                // only once the rows are stored.
                setForeground(
                    createForegroundInfo(
                        "download success",
                        notificationID, title = sectionChildName
                    )
                )
            })
    }

    private suspend fun saveToDatabase(downloadModel: DownloadModel) {
        // The lock covers the lookups and inserts together. Without it, two workers could both
        // find no course or chapter row and insert duplicates.
        mutex.withLock {
            val database = AppRoomDatabase.getInstance()
            val myCourseRoomDao = database.getCourseDao()
            val chapterRoomDao = database.getMyCourseDao()

            val courseByCourseId =
                myCourseRoomDao.getCourseByCourseId(downloadModel.myCourseModel.courseId)

            val chapterByCourseAndChapterId = chapterRoomDao.getChaptersByCourseIdAndChapterId(
                downloadModel.myCourseModel.courseId,
                downloadModel.chapter.chapterId ?: ""
            )
            // The course row is inserted only when the lookup for its courseId returns nothing.
            if (courseByCourseId.isEmpty()) {
                myCourseRoomDao.insertCourse(downloadModel.myCourseModel)
                Logger.log("插入课程")
            }
            // The chapter is inserted only when none of the returned rows has the same chapterId.
            if (!chapterByCourseAndChapterId.any { it.chapterId == downloadModel.chapter.chapterId }) {
                chapterRoomDao.insertChapter(downloadModel.chapter)
                Logger.log("插入章")
            }
            // Records where the downloaded file ended up, which is null when the model carries no
            // file. The section is then inserted on every successful download.
            downloadModel.section.filePath = downloadModel.file?.absolutePath
            chapterRoomDao.insertChapter(downloadModel.section)
        }
    }

    /**
     * 根据链接下载
     */
    private suspend fun downloadByUrl(
        downloadUrl: String,
        fileType: String,
        title: String,
        time: Long
    ) {
        // Uses the same cache subdirectory and notification ID layout as downloadFile.
        val filePath =
            "${AppContextHolder.context.externalCacheDir?.absolutePath ?: ""}/${fileType}"
        val file = File(filePath)
        if (!file.exists()) file.mkdirs()
        val notificationID = "${time}_studyhub_file/${fileType}"
        setForeground(
            createForegroundInfo(
                "文件读取中...",
                notificationID, title
            )
        )
        DownloadRepository.downloadFileByUrl(
            downloadUrl,
            fileType,
            {
                downloadFailed = true
                setForeground(createForegroundInfo("download failure", notificationID, title = title))
                it.printStackTrace()
            },
            { downloadSize, totalSize, progress ->
                val progress1 = (progress * 100).toInt()
                setForeground(
                    createForegroundInfo(
                        "${progress1}%     ${formatFileSize(downloadSize)} / ${formatFileSize(totalSize)}",
                        notificationID, title
                    )
                )
                val data = Data.Builder().putInt("progress", (progress * 100).toInt()).build()
                setProgress(data)
            },
            {
                // Success here only updates the notification; nothing is written to the database
                // on this path.
                setForeground(
                    createForegroundInfo(
                        "download success",
                        notificationID, title = title
                    )
                )
            })
    }
}
