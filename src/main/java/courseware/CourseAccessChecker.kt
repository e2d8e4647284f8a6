/*
 * Asks the server whether a courseware is effective and returns true only when a successful
 * response carries resultData equal to true. A loading dialog is shown on the main thread before
 * the request and hidden on every path before returning. Business errors, server errors and
 * exceptions are each logged and shown as a toast, and the function then yields false. Only the
 * sold-out toast for a false result depends on isShowToast.
 */
@file:JvmName("CourseAccessChecker")

package courseware

import app.common.GsonProvider
import app.data.AppServices.ApiProvider
import logging.Logger
import app.time.UiDialogs
import toast.ToastUtils
import com.prinelio.learning.R
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 课程权限校验
 */
suspend fun checkEffectiveCourse(coursewareId: String, isShowToast: Boolean = true): Boolean =
    withContext(Dispatchers.IO) {
        withContext(Dispatchers.Main) {
            UiDialogs.showLoading(show = true)
        }
        when (
            val result =
                ApiProvider.api.isEffectiveCourse(coursewareId)
        ) {
            is NetworkResult.Success -> {
                if (result.responseBody.isSuccess()) {
                    // A null resultData skips this toast, and the check below still returns false
                    // for it.
                    if (result.responseBody.resultData == false && isShowToast) {
                        ToastUtils.showToast(R.string.dc_sold_out_tips)
                    }
                    withContext(Dispatchers.Main) {
                        UiDialogs.showLoading(show = false)
                    }
                    // Returns from the outer IO block, so the shared hide-and-return-false tail at
                    // the end runs only for failure paths.
                    return@withContext result.responseBody.resultData == true
                } else {
                    val exception = result.responseBody.getBusinessException()
                    val msg = result.responseBody.getMessage("")
                    Logger.e(exception, msg)
                    // Business failures are toasted whatever isShowToast says.
                    ToastUtils.showToast(msg)
                }
            }

            is NetworkResult.Failure.ServerError -> {
                var msg: String = ""
                if (result.response.errorBody() != null) {
                    try {
                        // If the error body cannot be parsed as MixResult, msg stays empty.
                        msg =
                            GsonProvider.gson
                                .fromJson(
                                    result.response.errorBody()?.string(),
                                    MixResult::class.java,
                                )
                                .getMessage("")
                    } catch (e: Throwable) {
                        // ignore parse error, fall back to empty msg
                    }
                } else if (result.response.body() != null) {
                    // Used only when there is no error body.
                    msg = (result.response.body() as IResult<*>?)?.getMessage("") ?: ""
                } else {
                    msg = result.exception.convertErrorMessage("")
                }
                Logger.e(result.exception, msg)
                ToastUtils.showToast(msg)
            }

            is NetworkResult.Failure.Exception -> result.exception.let {
                val msg = it.convertErrorMessage("")
                Logger.e(it, msg)
                ToastUtils.showToast(msg)
            }
        }
        // Every failure branch falls through to here, so the dialog is closed before false is
        // returned.
        withContext(Dispatchers.Main) { UiDialogs.showLoading(show = false) }
        false
    }
