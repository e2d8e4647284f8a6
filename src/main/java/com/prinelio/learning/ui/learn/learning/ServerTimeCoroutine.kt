/*
 * Decides whether a tapped item may be played, judging by the server's clock rather than the
 * device's. run ignores the item already selected in the fragment. Otherwise it fetches the server
 * time, converts it to a local date in the system zone and asks the fragment for a locked chapter
 * at that date. A found chapter, or else the passed not-started chapter, produces a toast with its
 * opening time. Otherwise the hosting LearnActivity, if there is one, plays the item. run switches
 * to the main dispatcher itself for this UI work.
 */
package com.prinelio.learning.ui.learn.learning

import com.prinelio.learning.R
import com.prinelio.learning.model.teaching.Chapter
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.network.call.NetworkResult
import logging.Logger
import app.data.AppServices
import toast.ToastUtils
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 服务器在线一点获取服务器当前的时间并比较是否开启
 */
private class ServerTimeCoroutine(
    private val fragment: LearnCatalogFragment,
    private val model: Item,
    private val isNoStartChapter: Chapter?,
) {

    suspend fun run() {

        // When the item is already the selected one, run returns before any network call.
        if (fragment.selectedItemId == model.id) {
            return
        }

        val response = AppServices.ApiProvider.teachingApi.fetchSeverTime()

        when (response) {
            is NetworkResult.Success -> {
                // 获取服务器上的时间
                val time = response.responseBody["time"]
                Logger.reporter.info("时间 $time")
                // A missing or empty time field ends run without any toast.
                if (!time.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        try {
                            // The time is read as epoch milliseconds. A non-numeric value throws
                            // here, and the catch below only prints the trace, so the user sees
                            // nothing.
                            val instant = Instant.ofEpochMilli(time.toLong())
                            val nowTime = instant.atZone(ZoneId.systemDefault()).toLocalDate()
                            Logger.reporter.info(
                                instant.atZone(ZoneId.systemDefault()).toLocalDateTime().toString()
                            )

                            val canJoinChapter = fragment.findLockedChapter(model, nowTime)

                            if (canJoinChapter != null) {
                                // 提示找到的章节的开放时间
                                ToastUtils.showToast(
                                    fragment.getString(R.string.opening_time) + canJoinChapter.getOpenTimeStr(),
                                )
                            } else if (isNoStartChapter != null) {
                                // 章节未开始，显示其开放时间
                                ToastUtils.showToast(
                                    fragment.getString(R.string.opening_time) + isNoStartChapter.getOpenTimeStr(),
                                )
                            } else {
                                (fragment.activity as? LearnActivity)?.playItem(model)
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            is NetworkResult.Failure.ServerError -> {
                // Both failure kinds show the same error toast, and no retry is made.
                ToastUtils.showToast(R.string.get_server_time_error)
            }

            is NetworkResult.Failure.Exception -> {
                ToastUtils.showToast(R.string.get_server_time_error)
            }
        }
    }
}
