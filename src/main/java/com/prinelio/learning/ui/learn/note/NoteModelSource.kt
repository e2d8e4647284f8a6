/*
 * A Paging source for one NoteType of a course. It loads pages through fetchNote with integer keys
 * starting at 1 and ten notes per request. Any outcome other than a non-empty page ends the load
 * with a PagingError.
 */
package com.prinelio.learning.ui.learn.note

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.compose.PagingError
import app.data.AppServices
import app.note.detail.NoteType
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.model.teaching.NoteModel

class NoteModelSource(
    val courseId: String,
    val type: NoteType
) : PagingSource<Int, NoteModel>() {

    /**
     * Returning null means every refresh starts from page 1, through the fallback in load.
     */
    override fun getRefreshKey(state: PagingState<Int, NoteModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NoteModel> {
        return try {
            val current = params.key ?: 1
            val result = AppServices.ApiProvider.teachingApi
                .fetchNote(courseId , type.apiValue, current, 10)
            // A result that is not a Success, and a Success with null data, both become an empty
            // list, so they are reported as NoMore. Keys for page 1 are prev null and next 2; for
            // page 3 they are prev 2 and next 4.
            val notes = (result as? NetworkResult.Success)?.responseBody?.data?.dataList.orEmpty()
            // An empty page ends the list.
            if (notes.isEmpty()) LoadResult.Error(PagingError(PagingError.Companion.ErrorType.NoMore))
            else LoadResult.Page(notes, if (current == 1) null else current - 1, current + 1)
        } catch (e: Throwable) {
            // A thrown exception becomes the generic Error type, not NoMore.
            LoadResult.Error(PagingError(PagingError.Companion.ErrorType.Error))
        }
    }
}
