/*
 * Starts the download of a single document for the learning screen and reports the queued work IDs
 * as UuidAction state. All course, chapter, section and item details arrive through the
 * constructor. The URL, the file type and whether to record the download come with each
 * DownloadFiles action. Downloads tied to a course are queued with full course and chapter
 * records; otherwise the file is queued by URL alone.
 */
package com.prinelio.learning.ui.learn.learning.doc

import androidx.lifecycle.viewModelScope
import com.prinelio.learning.model.ChapterModel
import com.prinelio.learning.model.DownloadModel
import com.prinelio.learning.model.MyCourseModel
import com.prinelio.learning.ui.downloadManager.downloadUtils.worker.DownloadWorker
import com.wosika.kale.base.BaseViewModel
import app.download2.DownloadAction
import app.download2.UuidAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class LearnDocVM(
    val courseId:String,
    val courseImageUrl:String,
    val courseName:String,
    val teachingClassId:String,
    val teachingLearningCode:String,

    val chapterId:String,
    val chapterName:String,
    val chapterSeq:Int,

    val sectionId:String,
    val sectionName:String,

    val itemId:String,
    val itemName:String,
    val fileSize:Long,

    val note:String?

) : BaseViewModel<UuidAction, DownloadAction>() {

    /**
     * 意图处理
     */
    override suspend fun handleIntent(intent: DownloadAction) {
        // Only DownloadFiles triggers work; other actions are ignored.
        when (intent) {
            is DownloadAction.DownloadFiles -> {
                startDownload(intent)
            }

            else -> {

            }
        }
    }

    /**
     * 执行下载操作
     */
    private fun startDownload(intent: DownloadAction.DownloadFiles){
        viewModelScope.launch(Dispatchers.IO){
            val uuids = ArrayList<UUID>()
            // Course records are built only when the action asks for a database insert and a
            // course id is present. An empty course id falls back to the plain download even when
            // insertDB is set.
            if (intent.insertDB && courseId.isNotEmpty()){

                // A one-element list holding a course record, a chapter row of type 0 with its
                // sequence, and a file row of type 1 under that chapter.
                val downloadModel: MutableList<DownloadModel> = mutableListOf<DownloadModel>(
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
                            chapterId = chapterId,
                            chapterName = chapterName,
                            type = 0,
                            sequence = chapterSeq
                        ),
                        ChapterModel(
                            chapterCourseId = courseId,
                            parentId = chapterId,
                            chapterId = chapterId,
                            sectionId = sectionId,
                            sectionChildId = itemId,
                            sectionName = sectionName,
                            sectionChildName = itemName,
                            fileType = intent.fileType,
                            downloadUrl = intent.url,
                            size = fileSize,
                            type = 1,
                            note = note
                        )
                    )
                )

                uuids.addAll(DownloadWorker.enqueueDownloads(downloadModel))
            }else{
                // The plain path passes only the URL, the file type and a fixed label, so no
                // course or chapter data goes with it.
                uuids.addAll(DownloadWorker.enqueueDownload(intent.url,intent.fileType,"资料下载"))
            }

            // The UUID list is published on both paths, holding whatever the enqueue call
            // returned.
            updateState(UuidAction.UUIDs(uuids))
        }
    }

}
