/*
 * Loads courseware note lists for the view. handleIntent sends each intent to one loader, which
 * calls the teaching API and turns the result into NoteDetailViewState.Note on success or
 * NoteDetailViewState.Idle on any failure. The my-note and common-note loaders page through
 * results and share one page counter, so a load-more after switching lists continues from
 * whichever list loaded last. The note-or-discussion loader fetches one unpaged list and leaves
 * the counter alone.
 */
package com.prinelio.learning.ui.digitalCourseware.note

import app.common.GsonProvider
import app.data.AppServices
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.params.NoteParam
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import note.CoursewareNoteIntent
import note.NoteDetailViewState

/**
 * 数字课件
 *
 * 笔记列表
 *
 */
class NoteVM : BaseViewModel<NoteDetailViewState, CoursewareNoteIntent>() {

	/**
	 * Last page a paged loader loaded successfully. It starts at 1, so the first non-refresh load
	 * asks for page 2.
	 */
	private var currentPage = 1

	/**
	 * Each loader branch ends in exactly one updateState call.
	 */
	override suspend fun handleIntent(intent: CoursewareNoteIntent) {
		when (intent) {
			is CoursewareNoteIntent.Note -> loadNoteOrDiscussList(intent)
			is CoursewareNoteIntent.CommonNote -> loadCommonNoteList(intent)
			is CoursewareNoteIntent.MyNote -> loadMyNoteList(intent)
		}
	}

	private suspend fun loadMyNoteList(intent: CoursewareNoteIntent.MyNote) {
		// The requested page is kept only when the request succeeds, so the next load-more after
		// a failed one asks for the same page again.
		val page = if (intent.refresh) 1 else currentPage + 1
		when (val result = AppServices.ApiProvider.mixTeachingApi.myNoteList(
			NoteParam(intent.coursewareId, page)
		)) {
			is NetworkResult.Success -> {
				// isSuccess on the body decides business success. An HTTP success whose body fails
				// is handled like a failure and sets Idle.
				if (result.responseBody.isSuccess()) {
					currentPage = page
					result.responseBody.resultData.also {
						val data = it?.list
						// moreData compares the total page count with the page just stored: pages
						// 3 gives true after page 2 and false after page 3. A null result or null
						// pages counts as 0, so there is no more data, and a null list becomes
						// empty.
						updateState(
							NoteDetailViewState.Note(
								refresh = intent.refresh,
								moreData = (it?.pages?.toInt() ?: 0) > currentPage,
								noteList = data ?: ArrayList()
							)
						)
					}
				} else {
					NetworkResult.Failure.Exception<Nothing>(result.responseBody.getBusinessException())
					result.responseBody.getMessage("未知异常")
					updateState(NoteDetailViewState.Idle)
				}
			}

			is NetworkResult.Failure.ServerError -> {
				// The message is sought in order: the error body parsed as MixResult, then a
				// non-null body, then the exception. runCatching keeps a malformed error body from
				// throwing out of the loader.
				if (result.response.errorBody() != null) {
					runCatching {
						GsonProvider.gson.fromJson(
							result.response.errorBody()?.string(),
							MixResult::class.java
						).getMessage("未知异常")
					}
				} else if (result.response.body() != null) {
					result.response.body()?.getMessage("未知异常")
				} else {
					result.exception.convertErrorMessage("未知异常")
				}
				updateState(NoteDetailViewState.Idle)
			}

			is NetworkResult.Failure.Exception -> {
				result.exception.convertErrorMessage("未知异常")
				updateState(NoteDetailViewState.Idle)
			}
		}
	}

	private suspend fun loadCommonNoteList(intent: CoursewareNoteIntent.CommonNote) {
		// Uses the common-note endpoint with the same page rule and the same currentPage as
		// loadMyNoteList.
		val page = if (intent.refresh) 1 else currentPage + 1
		when (val result = AppServices.ApiProvider.mixTeachingApi.noteCommonList(
			NoteParam(intent.coursewareId, page)
		)) {
			is NetworkResult.Success -> {
				if (result.responseBody.isSuccess()) {
					currentPage = page
					result.responseBody.resultData.also {
						val data = it?.list
						updateState(
							NoteDetailViewState.Note(
								refresh = intent.refresh,
								moreData = (it?.pages?.toInt() ?: 0) > currentPage,
								noteList = data ?: ArrayList()
							)
						)
					}
				} else {
					NetworkResult.Failure.Exception<Nothing>(result.responseBody.getBusinessException())
					result.responseBody.getMessage("未知异常")
					updateState(NoteDetailViewState.Idle)
				}
			}

			is NetworkResult.Failure.ServerError -> {
				if (result.response.errorBody() != null) {
					runCatching {
						GsonProvider.gson.fromJson(
							result.response.errorBody()?.string(),
							MixResult::class.java
						).getMessage("未知异常")
					}
				} else if (result.response.body() != null) {
					result.response.body()?.getMessage("未知异常")
				} else {
					result.exception.convertErrorMessage("未知异常")
				}
				updateState(NoteDetailViewState.Idle)
			}

			is NetworkResult.Failure.Exception -> {
				result.exception.convertErrorMessage("未知异常")
				updateState(NoteDetailViewState.Idle)
			}
		}
	}

	private suspend fun loadNoteOrDiscussList(intent: CoursewareNoteIntent.Note) {
		when (val result = AppServices.ApiProvider.mixTeachingApi.getNoteOrDiscussList(
			intent.groupId, intent.courseCode
		)) {
			is NetworkResult.Success -> {
				if (result.responseBody.isSuccess()) {
					result.responseBody.resultData.also {
						// The whole list arrives in one call, so it is always shown as a refresh
						// with no further pages.
						updateState(
							NoteDetailViewState.Note(
								refresh = true,
								moreData = false,
								noteList = it?.noteList ?: ArrayList()
							)
						)
					}
				} else {
					NetworkResult.Failure.Exception<Nothing>(result.responseBody.getBusinessException())
					result.responseBody.getMessage("未知异常")
					updateState(NoteDetailViewState.Idle)
				}
			}

			is NetworkResult.Failure.ServerError -> {
				// Uses the same fallback order for the error message as the paged loaders.
				if (result.response.errorBody() != null) {
					runCatching {
						GsonProvider.gson.fromJson(
							result.response.errorBody()?.string(),
							MixResult::class.java
						).getMessage("未知异常")
					}
				} else if (result.response.body() != null) {
					result.response.body()?.getMessage("未知异常")
				} else {
					result.exception.convertErrorMessage("未知异常")
				}
				updateState(NoteDetailViewState.Idle)
			}

			is NetworkResult.Failure.Exception -> {
				result.exception.convertErrorMessage("未知异常")
				updateState(NoteDetailViewState.Idle)
			}
		}
	}

}
