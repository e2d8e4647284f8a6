/*
 * Renders the course screen: it collects the view model's state and paged course items, keeps the
 * chosen project and major ids in saveable state, and draws a header above the course list. The
 * list's refresh callback stores the new ids, passes them to the view model, and then reloads the
 * paged items.
 */
package course.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.CourseList
import app.compose.HomeHeader
import app.time.GlobalStateProvider
import com.prinelio.learning.ui.course.CourseViewModel
import logging.Logger

@Composable
fun CoursePage(model: CourseViewModel = viewModel()) {
    Logger.ErrorReporter.log("CoursePage init")
    // Each new state emission triggers recomposition, which re-reads the value handed to the list.
    val state = model.state.collectAsState()
    Logger.ErrorReporter.log("CoursePage collectAsState" )
    val items = model.pagingFlow.collectAsLazyPagingItems()
    Logger.ErrorReporter.log("CoursePage lazyCourseItems")
    // Saveable state keeps the selected ids across configuration changes, and the factory object
    // serves as the initializer.
    val currentProjectId = rememberSaveable(init = ProjectIdStateFactory)
    val currentMajorId = rememberSaveable(init = MajorIdStateFactory)
    Logger.ErrorReporter.log("CoursePage 初始化" )
    Column(modifier = Modifier.fillMaxSize()) {
        HomeHeader(GlobalStateProvider.navControllerLocal.current)
        CourseList(
            state.unwrapViewState(),
            items,
            onRefresh = { projectId, majorId ->
                currentProjectId.value = projectId
                currentMajorId.value = majorId
                Logger.ErrorReporter.log("当前选择的projectId:$projectId")
                Logger.ErrorReporter.log("当前选择的majorId:$majorId")
                model.setProjectAndMajor(projectId, majorId)
                items.refresh()
            })
    }
}

private fun State<CourseViewState>.unwrapViewState(): CourseViewState =
    value
