/*
 * Runs the course detail screen by turning each CourseIntent into network calls and posting
 * CourseState results for the UI. handleIntent is the single entry point. LoadCourses starts three
 * independent coroutines (course detail, registration status, cart count), and a successful detail
 * load then fetches the first page of teaching classes. Every other intent is awaited inside the
 * handling coroutine. pageIndex is shared state across teaching-class requests, registerUser is
 * filled in asynchronously, and the shared loading dialog is shown before each user action and
 * hidden on both success and error paths.
 */
package com.prinelio.learning.ui.course

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.compose.badgeCount as cartBadgeCount
import com.prinelio.learning.R
import com.prinelio.learning.model.base.IResult
import com.prinelio.learning.model.base.MixResult
import com.prinelio.learning.model.base.Result
import com.prinelio.learning.network.Api
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.network.conver.convertErrorMessage
import com.wosika.kale.base.BaseViewModel
import course.ui.CourseIntent
import course.ui.CourseState
import app.time.UiDialogs
import app.common.GsonProvider.networkGson
import kotlinx.coroutines.launch
import logging.Logger
import app.data.AppServices
import app.calravex.UserSession
import toast.ToastUtils

/**
 * courseId is fixed for the life of the instance and is sent with both the course detail request
 * and every teaching-class page request.
 */
class CourseDetailVM(
    private val courseId: String,
) : BaseViewModel<CourseState, CourseIntent>() {

    // 分页参数
    private var pageIndex: Int = 0

    /**
     * Passes courseId into the constructor; the unchecked cast holds only when the requested
     * modelClass is CourseDetailVM.
     */
    class Factory(private val courseId: String) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CourseDetailVM(courseId) as T
        }
    }

    /**
     * Asks the server whether the class already has an unpaid order. If it does, the state carries
     * the server's shopOrderId together with the merchantOrderId and course taken from the intent;
     * otherwise the screen moves on to course selection.
     */
    private suspend fun checkWaitPayOrder(intent: CourseIntent.QueryWaitPayOrder) {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.teachingApi.queryWaitPayOrder0rByClassId(
            intent.classId
        )
        // Both the transport result and the response body's own success flag must pass; anything
        // else falls through to the error mapping below.
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            val model = result.responseBody.resultData
            // A null resultData is handled the same way as a response saying no pending order
            // exists.
            if (model != null && model.isExist) {
                postState(
                    CourseState.WaitPayOrderState(
                        intent.classId,
                        model.shopOrderId,
                        intent.merchantOrderId,
                        intent.course
                    )
                )
            } else {
                postState(
                    CourseState.SelectCourseState(
                        intent.classId, intent.course
                    )
                )
            }
            // The dialog is hidden here only on full success; failure paths hide it in the
            // errorMessage block at the end.
            UiDialogs.showLoading(false)
        }
        // 业务失败或请求异常时提示错误信息
        val errorMessage: String? = when (result) {
            is NetworkResult.Success -> if (result.responseBody.isSuccess()) null
            else result.responseBody.getMessage("未知异常")

            is NetworkResult.Failure.ServerError -> {
                var message: String? = null
                if (result.response.errorBody() != null) {
                    message = try {
                        // The error body is read as a string and parsed as MixResult. Any parse
                        // failure, including a null string, is caught and becomes the fallback
                        // message.
                        val errorResult: MixResult<*> = networkGson.fromJson(
                            result.response.errorBody()?.string(), MixResult::class.java
                        )
                        errorResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    // With no error body, a non-null response body is cast to IResult for its
                    // message; failing that, the message comes from the exception.
                    message = (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    message = result.exception.convertErrorMessage("未知异常")
                }
                message ?: "未知异常"
            }

            is NetworkResult.Failure.Exception -> result.exception.convertErrorMessage("未知异常")
            else -> null
        }
        // errorMessage is null both for a business success and for NetworkResult variants the when
        // does not list, so neither shows a toast.
        if (errorMessage != null) {
            UiDialogs.showLoading(false)
            ToastUtils.show(errorMessage)
        }
    }

    /**
     * Follows the same success and error flow as checkWaitPayOrder, but the error body is parsed
     * as Result rather than MixResult.
     */
    private suspend fun selectCourse(teachingClassId: String) {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.api.selectCourse(
            Api.getSelectCourseUrl(
                teachingClassId
            )
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            ToastUtils.showRes(R.string.select_course_success)
            UiDialogs.showLoading(false)
            // Sends LoadCourses after a successful selection so the detail, registration status
            // and cart count are fetched again.
            sendIntent(CourseIntent.LoadCourses)
        }
        // 业务失败或请求异常时提示错误信息
        val errorMessage: String? = when (result) {
            is NetworkResult.Success -> if (result.responseBody.isSuccess()) null
            else result.responseBody.getMessage("未知异常")

            is NetworkResult.Failure.ServerError -> {
                var message: String? = null
                if (result.response.errorBody() != null) {
                    message = try {
                        val errorResult: Result<*> = networkGson.fromJson(
                            result.response.errorBody()?.string(), Result::class.java
                        )
                        errorResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    message = (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    message = result.exception.convertErrorMessage("未知异常")
                }
                message ?: "未知异常"
            }

            is NetworkResult.Failure.Exception -> result.exception.convertErrorMessage("未知异常")
            else -> null
        }
        if (errorMessage != null) {
            UiDialogs.showLoading(false)
            ToastUtils.show(errorMessage)
        }
    }

    /**
     * Counts as success only when isSuccess() is true and message is blank. A non-blank message on
     * a successful response is thrown so that it reaches the failure toast, and exceptions from
     * the call itself also end up in onFailure.
     */
    private suspend fun addCourseToCart(
        teachingClassId: String
    ) {
        UiDialogs.showLoading(true)
        runCatching {
            val courseAddCardResult =
                AppServices.ApiProvider.api.courseAddCard(teachingClassId)
            if (courseAddCardResult.isSuccess()) {
                if (courseAddCardResult.message.isNullOrBlank()) {
                    courseAddCardResult
                } else {
                    throw Exception(courseAddCardResult.message)
                }
            } else {
                throw Exception(courseAddCardResult.message)
            }
        }.onSuccess {
            ToastUtils.show("添加至选课中心成功")

            sendIntent(CourseIntent.LoadCourses)

            // 刷新购物车数量
            val badgeCount = cartBadgeCount
            // Bumps the shared cart badge locally instead of fetching it again, for example from 3
            // to 4.
            badgeCount.value = badgeCount.value + 1
        }.onFailure {
            ToastUtils.show(it.message ?: "添加至选课中心失败")
        }
        // Runs after either outcome, so the dialog never stays open here.
        UiDialogs.showLoading(false)
    }

    /**
     * On success, CreateOrderSuccess carries the returned order data. Errors are mapped the same
     * way as in checkWaitPayOrder.
     */
    private suspend fun createOrder(createOrder: CourseIntent.CreateOrder) {
        UiDialogs.showLoading(true)
        val result = AppServices.ApiProvider.teachingApi.createOrder(
            createOrder.createOrderParam
        )
        if (result is NetworkResult.Success && result.responseBody.isSuccess()) {
            postState(
                CourseState.CreateOrderSuccess(
                    result.responseBody.resultData!!
                )
            )
        }
        // 业务失败或请求异常时提示错误信息
        val errorMessage: String? = when (result) {
            is NetworkResult.Success -> if (result.responseBody.isSuccess()) null
            else result.responseBody.getMessage("未知异常")

            is NetworkResult.Failure.ServerError -> {
                var message: String? = null
                if (result.response.errorBody() != null) {
                    message = try {
                        val errorResult: MixResult<*> = networkGson.fromJson(
                            result.response.errorBody()?.string(), MixResult::class.java
                        )
                        errorResult.getMessage("未知异常")
                    } catch (e: Throwable) {
                        "未知异常"
                    }
                } else if (result.response.body() != null) {
                    message = (result.response.body() as IResult<*>?)?.getMessage("未知异常")
                } else {
                    message = result.exception.convertErrorMessage("未知异常")
                }
                message ?: "未知异常"
            }

            is NetworkResult.Failure.Exception -> result.exception.convertErrorMessage("未知异常")
            else -> null
        }
        if (errorMessage != null) {
            ToastUtils.show(errorMessage)
        }
        // Hides the dialog unconditionally after the result and any toast are handled.
        UiDialogs.showLoading(false)
    }

    private suspend fun loadTeachingClasses(
        isRefresh: Boolean,
        schoolId: String,
        collegeId: String
    ) {

        // A refresh restarts at page 0, and a load-more moves the index forward before the
        // request. For example, with pageIndex 2, a load-more asks for page 3 and a failure brings
        // it back to 2.
        if (isRefresh) {
            pageIndex = 0
        } else {
            pageIndex++
        }

        runCatching {
            AppServices.ApiProvider.api.courseDetailTeacherDetail(
                courseId,
                collegeId,
                schoolId, pageIndex
            ).data.teachingClassList ?: listOf()
        }.onSuccess { classes ->
            postState(CourseState.TeachingClassListState(classes, isRefresh, classes.isEmpty()))
        }.onFailure {
            // 加载更多失败时回滚页码
            if (!isRefresh) {
                // On a failed refresh no state is posted and pageIndex stays 0.
                pageIndex--
            }
        }

    }

    /**
     * Errors are swallowed by runCatching, and a non-success response leaves registerUser
     * unchanged. A success with null resultData sets it to false.
     */
    private suspend fun loadUserRegisterState() {
        runCatching {
            val result = AppServices.ApiProvider.loginApi.getUserInfo2()
            result.let {
                if (it.isSuccess()) {
                    registerUser = it.resultData?.isRegisterUser() ?: false
                }
            }
        }
    }

    /**
     * Public and nullable: null means the user info has not loaded yet, while true or false comes
     * from the last successful fetch.
     */
    var registerUser: Boolean? = null

    /**
     * Only a NetworkResult.Success is acted on; every failure is silently ignored.
     */
    private suspend fun loadCartCount() {
        val result = AppServices.ApiProvider.api.personalCenter()
        if (result is NetworkResult.Success) {
            val personalCenterModel = result.responseBody
            if (personalCenterModel.loginUserModel != null) {
                postState(CourseState.Cart(personalCenterModel.loginUserModel.cartCount))
            } else {
                // A response with no loginUserModel while the local session still reports a login
                // triggers navigateAfterLogout.
                if (UserSession.isLoggedIn()) {
                    UserSession.navigateAfterLogout()
                }
            }
        }
    }

    private suspend fun loadCourseDetail() {
        kotlin.runCatching {
            val detail = AppServices.ApiProvider.api.fetchCourseDetail(courseId)
            // The check uses != true so that a null success flag counts as a failure, just like
            // false.
            if (detail.success != true) {
                throw Exception(detail.message ?: "加载失败")
            }
            detail
        }.onSuccess {
            postState(CourseState.Success(it))
            // Teaching classes load only after the detail succeeds, starting from page 0 with
            // empty school and college ids.
            loadTeachingClasses(true, "", "")
        }.onFailure {
            Logger.ErrorReporter.report(it, "加载课程详情错误")
            // The failure is reported to the error reporter and the screen is put back into the
            // Loading state.
            postState(CourseState.Loading)
        }
    }

    override suspend fun handleIntent(intent: CourseIntent) {

        // LoadCourses launches three separate coroutines in viewModelScope, so this method returns
        // without waiting and their results can arrive in any order.
        if (intent == CourseIntent.LoadCourses) {
            viewModelScope.launch {
                loadCourseDetail()
            }
            viewModelScope.launch {
                loadUserRegisterState()
            }
            viewModelScope.launch {
                loadCartCount()
            }

        } else {
            // Each of the intents below is awaited in the current coroutine before handleIntent
            // returns.
            if (intent is CourseIntent.AddCourse) {
                addCourseToCart(intent.teachingClassId)
            }
            if (intent is CourseIntent.CreateOrder) {
                createOrder(intent)
            }

            if (intent is CourseIntent.SelectCourse) {
                selectCourse(intent.teachingClassId)
            }

            if (intent is CourseIntent.QueryWaitPayOrder) {
                checkWaitPayOrder(intent)
            }

            if (intent is CourseIntent.CourseListQuery) {
                loadTeachingClasses(
                    intent.isRefresh,
                    intent.schoolId,
                    intent.collegeId
                )
            }
        }
    }
}
