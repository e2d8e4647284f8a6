/*
 * Builds the search results screen: SearchContent stacks a gradient header showing the search
 * keyword above a course list fed by a SearchViewModel created for that keyword. The view model
 * supplies a state object and a paged stream of items, and both are collected as Compose state, so
 * the list recomposes when either changes. When the list reports a new project and major
 * selection, the view model is updated first and the paged items are then refreshed. The header
 * has no text input, and both of its tappable areas pop the navigation back stack.
 */
package app.project.action

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.CourseList
import app.theme.AppColors
import com.prinelio.learning.R
import com.prinelio.learning.ui.search.SearchViewModel
import com.prinelio.learning.ui.search.SearchViewModelFactory
import course.ui.CourseViewState

@Composable
fun SearchBar(navHostController: NavHostController, keyword: String) {
    val state = remember { mutableStateOf("") }
    val colors = listOf(AppColors.gradientStart(), AppColors.gradientEnd())
    // The background comes before the paddings and statusBarsPadding, so the gradient also fills
    // the status bar area and the padded edges while the row's content sits below the status bar.
    Row(
        modifier = Modifier
            .background(Brush.verticalGradient(colors))
            .fillMaxWidth()
            .padding(horizontal = 7.dp)
            .padding(bottom = 10.dp)
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // Weight 1f gives this pill all the width the Cancel text leaves over. Clickable is
        // applied before height, background and padding, so the whole 34dp pill, padding included,
        // responds to taps, and its faint translucent white tint spans the padded area.
        Row(
            modifier = Modifier
                .clickable {
                    navHostController.popBackStack()
                }
                .height(34.dp)
                .weight(1f)
                .background(Color(0x10ffffff), shape = RoundedCornerShape(6.dp))
                .padding(horizontal = 11.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.ic_nav_search),
                modifier = Modifier
                    .size(14.dp),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = keyword,
                color = Color.White,
                fontSize = 14.sp,
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.clickable {
                navHostController.popBackStack()
            },
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}

/**
 * viewModel returns the instance the current owner already holds if there is one, so the factory,
 * and with it the keyword, only takes effect when the view model is first created.
 */
@Composable
fun SearchContent(
    navHostController: NavHostController,
    keyword: String,
    vm: SearchViewModel = viewModel(factory = SearchViewModelFactory(keyword)),
) {
    val state: CourseViewState by vm.state.collectAsState()
    val paging = vm.pagingFlow.collectAsLazyPagingItems()
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        SearchBar(navHostController, keyword)
        // The view model records the new selection before refresh is called, so the reload of the
        // paged items starts only after the change is stored.
        CourseList(state, paging, false) { projectId, majorId ->
            vm.updateSelection(projectId, majorId)
            paging.refresh()
        }
    }
}
