/*
 * Loads every locally stored course together with its sections for the download manager screen.
 * Courses are reduced to one per courseId, and each is paired with the rows from
 * getSectionsByCourseId. All pairs are posted as one DownloadData state. The load runs in
 * viewModelScope on the IO dispatcher, so it is cancelled along with the ViewModel.
 */
package com.prinelio.learning.ui.downloadManager

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.prinelio.learning.model.CourseWithChapterModel
import com.prinelio.learning.room.AppRoomDatabase
import com.wosika.kale.base.BaseViewModel
import course.DownloadManagerIntent
import course.DownloadManagerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadManagerVM : BaseViewModel<DownloadManagerState, DownloadManagerIntent>() {

    override suspend fun handleIntent(intent: DownloadManagerIntent) {
        when (intent) {
            is DownloadManagerIntent.CourseDetailDefault -> {
                loadDownloads()
            }
            else -> {}
        }
    }

    /**
     * This only launches the work and returns, so handleIntent does not wait for the result.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun loadDownloads() {
        viewModelScope.launch(Dispatchers.IO) {
            val database = AppRoomDatabase.getInstance()
            // The first course for each courseId is kept, and the query order is preserved.
            val courses = database.getCourseDao().getAllCourse().distinctBy {
                it.courseId
            }
            val myCourseDao = database.getMyCourseDao()
            val coursesWithChapters = ArrayList<CourseWithChapterModel>()
            courses.forEach {
                // One query runs per course, and a course without sections gets an empty
                // chapterModels list.
                val chaptersList = myCourseDao.getSectionsByCourseId(it.courseId)
                coursesWithChapters.add(CourseWithChapterModel(
                    courseModel = it,
                    chapterModels = chaptersList.toList()
                ))
            }
            // An empty course table yields DownloadData with an empty list.
            postState(DownloadManagerState.DownloadData(
                myCourseModels = coursesWithChapters
            ))
        }
    }
}
