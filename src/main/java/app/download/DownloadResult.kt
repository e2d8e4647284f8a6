package app.download

/**
 * One step of a download as DownloadRepository emits it: progress, a finished value (data), or
 * an error; empty() is an error without a throwable.
 */
class DownloadResult private constructor(val data: Any?, val error: Throwable?, val isError: Boolean) {
    class Progress(val downloaded: Long, val total: Long, val progress: Float)

    val isProgress: Boolean get() = data is Progress

    companion object {
        fun success(data: Any) = DownloadResult(data, null, false)
        fun progress(downloaded: Long, total: Long, progress: Float) =
            DownloadResult(Progress(downloaded, total, progress), null, false)
        fun error(e: Throwable) = DownloadResult(null, e, true)
        fun empty() = DownloadResult(null, null, true)
    }
}
