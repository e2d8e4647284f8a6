/*
 * Builds a flat list of documents for one course from the local Room database. It reads the
 * course's chapters, removes duplicates by chapterId, and places each chapter's sections right
 * after it in chapter order. The work runs on the IO dispatcher and ends by posting a single
 * ChapterListLoaded state.
 */
package com.prinelio.learning.ui.downloadManager

import androidx.lifecycle.viewModelScope
import com.prinelio.learning.model.ChapterModel
import com.prinelio.learning.room.AppRoomDatabase
import com.wosika.kale.base.BaseViewModel
import course.ChapterListState
import course.ChapterListIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentManagerVM : BaseViewModel<ChapterListState, ChapterListIntent>() {

    override suspend fun handleIntent(intent: ChapterListIntent) {
        when (intent) {
            is ChapterListIntent.ChaptersByCourse -> {
                loadDocuments(intent)
            }

            else -> {}
        }
    }

    /**
     * The call only launches a coroutine and returns, so handleIntent finishes before any state is
     * posted.
     */
    private fun loadDocuments(intent: ChapterListIntent.ChaptersByCourse) {
        viewModelScope.launch(Dispatchers.IO) {
            val myCourseDao = AppRoomDatabase.getInstance().getMyCourseDao()
            // distinctBy keeps the first row for each chapterId, and all rows with a null
            // chapterId collapse into one entry.
            val chapters = myCourseDao.getChaptersByCourseId(intent.courseId)
                .distinctBy {
                    it.chapterId
                }
            val documentList = ArrayList<ChapterModel>()
            chapters.forEach {
                documentList.add(it)
                // Each chapter triggers one section query, so N chapters cost N+1 DAO calls.
                documentList.addAll(
                    myCourseDao.getSectionsByCourseIdAndChapterId(
                        intent.courseId, it.chapterId ?: ""
                    )
                )
            }
            // A course with no chapters posts an empty list.
            postState(
                ChapterListState.ChapterListLoaded(
                    documentList
                )
            )
        }
    }
}
