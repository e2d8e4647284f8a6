/*
 * Downloads a file into the app's external cache, or reuses it if it is already there, and reports
 * the outcome through suspend callbacks. Each public entry point builds a flow that checks for the
 * cached file, downloads it through the API if missing, and emits progress, success or error
 * results. The flow runs on the IO dispatcher, and the caller then routes each result to onError,
 * onProcess or onSuccess. The shared writer deletes any partial file on failure, so an existing
 * file at the cache path can be treated as a finished download.
 */
package app.download

import com.prinelio.learning.model.DownloadModel
import app.common2.AppContextHolder
import app.data.AppServices
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.time.StringUtils

/**
 * Holds no state; both entry points compute the same kind of cache path and share
 * writeWithProgress.
 */
object DownloadRepository {

    /**
     * 根据DownloadModel触发下载, 是downloadModel的自定义入口
     */
    @JvmOverloads
    suspend fun downloadModel(
        downloadModel: DownloadModel,
        onError: suspend (e: Throwable) -> Unit = {},
        onProcess: suspend (downloaded: Long, total: Long, progress: Float) -> Unit = { _, _, _ -> },
        onSuccess: suspend (downloadModel: DownloadModel) -> Unit = {}
    ) {
        // Because of flowOn, only this block runs on Dispatchers.IO, while the collect below and
        // every callback run in the caller's coroutine context.
        flow {
            try {
                // For a fileType of pdf, the path is cacheDir + "/pdf/" + hash(downloadUrl) +
                // ".pdf", so the same URL always maps to the same file.
                val path = (AppContextHolder.context.externalCacheDir?.absolutePath ?: "") +
                        "/${downloadModel.section.fileType ?: ""}/" + downloadModel.section.downloadUrl?.let { StringUtils.hash(it) } +
                        ".${downloadModel.section.fileType ?: ""}"
                // 检查文件是否已存在
                val file = File(path)
                // A cache hit returns at once, with no network call and no progress events.
                if (file.exists()) {
                    downloadModel.file = file
                    emit(DownloadResult.success(downloadModel))
                    return@flow
                }
                // 开始下载, 讲downloadModel转换成DownloadResult
                val responseBody =
                    AppServices.ApiProvider.api.downloadFile(downloadModel.section.downloadUrl ?: "")
                // Progress results are emitted from inside this call, so they reach the collector
                // before the success result.
                writeWithProgress(responseBody, file)
                downloadModel.file = file
                emit(DownloadResult.success(downloadModel))
            } catch (e: Exception) {
                // Exceptions from the path, network or write steps become an error result here
                // instead of propagating to the caller.
                emit(DownloadResult.error(e))
            }
        }.flowOn(Dispatchers.IO) // 将下载操作放在IO线程
            .collect { downloadResult ->
                if (downloadResult.isError) {
                    // 错误回调
                    downloadResult.error?.let { throwable -> onError(throwable) }
                } else if (downloadResult.isProgress) {
                    // 进度回调
                    val progress = downloadResult.data as DownloadResult.Progress
                    // Called once for each chunk that writeWithProgress writes.
                    onProcess(
                        progress.downloaded,
                        progress.total,
                        progress.progress
                    )
                } else {
                    // 下载完成回调
                    onSuccess(downloadResult.data as DownloadModel)
                }
            }
    }

    /**
     * 根据下载链接触发下载
     */
    @JvmOverloads
    suspend fun downloadFileByUrl(
        downloadUrl: String, fileType: String,
        onError: suspend (e: Throwable) -> Unit = {},
        onProcess: suspend (downloaded: Long, total: Long, progress: Float) -> Unit = { _, _, _ -> },
        onSuccess: suspend (file: File) -> Unit = {}
    ) {
        flow {
            try {
                // An empty URL ends the flow with an empty result, touching neither the cache nor
                // the network.
                if (downloadUrl.isEmpty()) {
                    emit(DownloadResult.empty())
                    return@flow
                }
                // Follows the same naming scheme as downloadModel, but the fileType and URL are
                // given directly.
                val path = (AppContextHolder.context.externalCacheDir?.absolutePath ?: "") +
                        "/${fileType}/" + StringUtils.hash(downloadUrl) +
                        ".${fileType}"
                // 检查文件是否已存在
                val file = File(path)
                if (file.exists()) {
                    emit(DownloadResult.success(file))
                    return@flow
                }
                // 开始下载, 讲downloadModel转换成DownloadResult
                val responseBody = AppServices.ApiProvider.api.downloadFile(downloadUrl)
                writeWithProgress(responseBody, file)
                emit(DownloadResult.success(file))
            } catch (e: Exception) {
                emit(DownloadResult.error(e))
            }
        }.flowOn(Dispatchers.IO) // 将下载操作放在IO线程
            .collect { downloadResult ->
                if (downloadResult.isError) {
                    // Reached both for cache and write failures and for API failures.
                    downloadResult.error?.let { throwable -> onError(throwable) }
                } else if (downloadResult.isProgress) {
                    // 进度回调
                    val progress = downloadResult.data as DownloadResult.Progress
                    onProcess(
                        progress.downloaded,
                        progress.total,
                        progress.progress
                    )
                } else {
                    // 下载完成回调
                    onSuccess(downloadResult.data as File)
                }
            }
    }

    /**
     * Writes [responseBody] to [file], one progress event for each chunk of up to 8 KiB read. A
     * failed write deletes the partial file, so the cache check does not take it for a finished one.
     */
    private suspend fun FlowCollector<DownloadResult>.writeWithProgress(responseBody: ResponseBody, file: File) {
        // OkHttp reports -1 when the length is unknown, and then the progress values below come
        // out negative.
        val contentLength = responseBody.contentLength()
        val buffer = ByteArray(8 * 1024)
        var bytesRead: Int
        var downloaded = 0
        try {
            // use closes both streams before the catch block runs, including when a read or write
            // throws.
            BufferedInputStream(responseBody.byteStream(), DEFAULT_BUFFER_SIZE).use { input ->
                FileOutputStream(file).use { outputStream ->
                    // read returns -1 at end of stream.
                    while (input.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        downloaded += bytesRead
                        // For example, after 4096 of 16384 bytes, this emits a progress of 0.25.
                        emit(
                            DownloadResult.progress(
                                downloaded = downloaded.toLong(),
                                total = contentLength,
                                progress = downloaded.toFloat() / contentLength
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is rethrown after deletion, so the caller's catch still turns it into
            // an error result.
            file.delete()
            throw e
        }
    }
}
