/*
 * Turns download requests and already-downloaded checks for one chapter, section and item of a
 * course into background work, and reports the results back as selection state. handleIntent sends
 * each event to a coroutine on the IO dispatcher. downloadItems queues files with DownloadWorker
 * and publishes the returned work UUIDs. checkDownloaded matches the caller's list against rows
 * stored in the Room database, then publishes the marked list plus the matched indices. The course
 * fields and the chapter, section and item passed at construction are fixed for the view model's
 * lifetime and are stamped onto every record it builds.
 */
package com.prinelio.learning.ui.learn.learning.data

import androidx.lifecycle.viewModelScope
import com.prinelio.learning.model.ChapterModel
import com.prinelio.learning.model.DownloadModel
import com.prinelio.learning.model.MyCourseModel
import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.model.teaching.Section
import com.prinelio.learning.room.AppRoomDatabase
import com.prinelio.learning.ui.downloadManager.downloadUtils.worker.DownloadWorker
import com.wosika.kale.base.BaseViewModel
import app.download.event.DownloadEvent
import app.download.event.DownloadSelectionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The course identifiers, chapter and section are reused for every download record. The item only
 * supplies the note; per-file data comes from each event entry.
 */
class DataVM(
    val courseId:String,
    val courseImageUrl:String,
    val courseName:String,
    val teachingClassId:String,
    val teachingLearningCode:String,


    val chapter: Chapter,
    val section: Section,
    val item: Item
) : BaseViewModel<DownloadSelectionEvent, DownloadEvent>() {

    /**
     * 意图处理
     */
    override suspend fun handleIntent(intent: DownloadEvent) {
        // Only the two download events are acted on; any other DownloadEvent is ignored without a
        // state update.
        when (intent) {
            is DownloadEvent.DownloadFiles -> {
                downloadItems(intent)
            }
            is DownloadEvent.DownloadDataInsertList -> {
                checkDownloaded(intent)
            }
            else ->{
            }
        }

    }

    /**
     * 下载文件
     */
    private fun downloadItems(intent: DownloadEvent.DownloadFiles) {
        viewModelScope.launch(Dispatchers.IO) {
            val workRequest = ArrayList<UUID>()

            // Each entry in intent.downloadModels becomes one DownloadModel holding three records:
            // the course, a chapter row with type 0 and the chapter's sequence, and a file row
            // with type 1. The file row's parentId and chapterId both carry the chapter id. The
            // returned UUIDs identify the queued work.
            workRequest.addAll(DownloadWorker.enqueueDownloads(
                intent.downloadModels.map {
                    DownloadModel(
                        MyCourseModel(
                            courseId = courseId,
                            courseImageUrl = courseImageUrl,
                            courseName = courseName,
                            teachingClassId = teachingClassId,
                            teachingLearningCode = teachingLearningCode
                        ),
                        ChapterModel(
                            chapterCourseId = courseId,
                            chapterId = chapter.id,
                            chapterName = chapter.title,
                            type = 0,
                            sequence = chapter.sequence
                        ),
                        ChapterModel(
                            chapterCourseId = courseId,
                            parentId = chapter.id,
                            chapterId = chapter.id,
                            sectionId = section.id,
                            sectionChildId = it.id,
                            sectionName = section.title,
                            sectionChildName = it.name,
                            fileType = it.type,
                            downloadUrl = it.url,
                            size = it.size,
                            type = 1,
                            note = item.note
                        )
                    )

                }.toMutableList()
            ))

            updateState(
                DownloadSelectionEvent.UUIDs(
                    uuids = workRequest,
                )
            )
        }
    }

    /**
     *  检查数据库中已有的下载文件
     */
    private fun checkDownloaded(intent: DownloadEvent.DownloadDataInsertList){
        viewModelScope.launch(Dispatchers.IO) {
            val checkedList = ArrayList<Int>()
            // A null chapter id is queried as an empty string rather than skipped.
            val checkList = AppRoomDatabase.getInstance().getMyCourseDao().getSectionsByCourseIdAndChapterId(
                courseId,
                chapter.id ?: ""
            )
            for (path in checkList){
                intent.dataModels.apply {
                    forEachIndexed { index, dataModel ->
                        if (path.downloadUrl == dataModel.url){
                            dataModel.filePath = path.filePath
                            dataModel.isCheck = true
                            // Matching is by URL equality. An index is added once per matching
                            // stored row, in stored-row order, so stored URLs C then A checked
                            // against models [A, B, C] give checked [2, 0].
                            checkedList.add(index)
                        }
                    }
                }
            }
            // The list sent back is the caller's own list, mutated in place with file paths and
            // check marks.
            updateState(
                DownloadSelectionEvent.DownloadDataInsertList(
                    dataModels = intent.dataModels,
                    checked = checkedList
                )
            )
        }
    }

}
