/*
 * Drives the course selection screen. Reset loads every site's courses as one flat list. Add
 * creates an order from the selected teaching class ids and opens its confirm screen. Delete asks
 * for confirmation before RemoveCoursesWorker removes the selection and calls back into
 * loadCourses. Every state passes through renderState, which also toggles the global loading
 * dialog.
 */
package com.prinelio.learning.ui.course

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.prinelio.learning.App
import com.prinelio.learning.model.xinwei.SelectCourseListModel
import com.prinelio.learning.mvi.BaseViewModel
import app.common2.ActivityStack
import course.ui.SelectCourseAction
import course.ui.SelectCourseViewState
import app.time.UiDialogs
import kotlinx.coroutines.launch
import logging.Logger
import app.mvi.UiEvent
import app.data.AppServices
import kotlinx.coroutines.Dispatchers
import toast.ToastUtils
import java.net.URLEncoder

class SelectCourseViewModel : BaseViewModel<SelectCourseAction,SelectCourseViewState,UiEvent>() {

    /**
     * Each rendered state also shows or hides the loading dialog, so isLoading must be set back to
     * false on every exit path.
     */
    override fun renderState(viewState: SelectCourseViewState) {
        super.renderState(viewState)
        UiDialogs.showLoading(viewState.isLoading)
    }

    override suspend fun handleAction(action: SelectCourseAction) {

        when(action) {
            SelectCourseAction.ResetAction-> {
                loadCourses()
            }
            is  SelectCourseAction.Add -> {
                // Add is ignored when App.navController is null, with no toast or state change.
                App.navController?.let {
                    confirmOrder(it,action.selectList)
                }
            }
            is SelectCourseAction.Delete->{
                confirmRemove(action.selectList)
            }


        }

    }


    suspend fun loadCourses(){
        Logger.ErrorReporter.debug("加载数据")
        renderState(state.value.copy(isLoading = true, error = null))
        val courses = try {
            Logger.ErrorReporter.debug("加载数据")
            val data = AppServices.ApiProvider.api.fetchSelectCourses()
            // flatten the courses of every site into one list
            val list = mutableListOf<SelectCourseListModel.Site.Course>()
            data.siteList.forEach {
                it.courseList.forEach {
                    list+=it
                }
            }
            list
        }catch (e:Throwable){
            Logger.ErrorReporter.error(e,"加载数据失败")
            renderState(state.value.copy(isLoading = false, error = e))
            return
        }
        renderState(state.value.copy(isLoading = false, error = null, data = courses))

    }

    private suspend fun confirmRemove(selectList: List<SelectCourseListModel.Site.Course>){
        if ( selectList.isEmpty()){
            ToastUtils.show("请选择要删除的课程")
            return
        }
        // This needs a current activity. The deletion runs only after the user confirms, in
        // viewModelScope on the IO dispatcher.
        UiDialogs.showYesNoDialog(ActivityStack.currentActivity!!, "确定要删除么？"){
            viewModelScope.launch(Dispatchers.IO) {
                RemoveCoursesWorker(this@SelectCourseViewModel,selectList).execute()
            }
        }
    }

    private suspend fun confirmOrder(navController: NavController,selectList:List< SelectCourseListModel.Site.Course>){
        if ( selectList.isEmpty()){
            ToastUtils.show("请选择要加入的课程")
            return
        }

        // Orders send teachingClassid, whereas removal sends id. For values 7 and 9 the string is
        // ["7", "9"] before URL encoding.
        val jsonString = selectList.map {
            "\"${it.teachingClassid}\""
        }.toList()
        Logger.ErrorReporter.debug("转换后的数据 $jsonString")

        val encodedJson = URLEncoder.encode(jsonString.toString(), "UTF-8")
        renderState(state.value.copy(isLoading = true, error = null))

        try {

            val data = AppServices.ApiProvider.api.confirmOrderCourse(encodedJson)
            if (data.isSuccess()){
                // A success reply without an orderId is treated as a failure by the throw below.
                // Navigation is posted to the main dispatcher, and loading is cleared without
                // waiting for it.
                data.data.orderId?.let { orderId->
                    viewModelScope.launch(Dispatchers.Main) {
                        NavigateToConfirmCourse(navController, orderId).navigate()

                    }
                    renderState(state.value.copy(isLoading = false, error = null))
                } ?: throw Exception("访问不成功")

            }else{
                // The server message is toasted here, then the throw routes to the catch that
                // records the error.
                data.message?.let {
                    ToastUtils.show(it)
                }
                throw Exception("访问不成功")
            }
        }catch (e:Throwable){
            Logger.ErrorReporter.warn(e,"加入学习中心网络请求失败")
            renderState(state.value.copy(error = e, isLoading = false))
        }


    }

    override fun createInitialState(): SelectCourseViewState {
        // The state starts as loading until loadCourses renders a result.
        return SelectCourseViewState(isLoading = true)
    }
}
