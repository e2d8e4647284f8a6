/*
 * Builds the home page in Compose: a header above a pull-to-refresh area, whose content goes
 * through StateContent and ends in a two-column lazy grid. HomeScreen and HomeGrid each collect
 * the same HomeViewModel state flow. User actions flow back as HomeLoadAction dispatches: true for
 * a swipe refresh, false for a retry or a reload after courseware. The grid shows sections in a
 * fixed code order: carousel banner, live list, digital courseware, each "courseRecommend"
 * template in template order, then evaluations. Banner, headers and live cards span both columns,
 * while other cards take one column each.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.CourseCard
import app.compose.HomeHeader
import app.compose.StateContent
import courseware.CourseCard as DigitalCourseCard
import app.learning.event.EventCard
import app.calravex.UserSession
import app.time.GlobalStateProvider.navControllerLocal as LocalNavController
import app.theme.AppColors
import app.theme.Dimens
import com.prinelio.learning.R
import com.prinelio.learning.model.xinwei.Carousel
import com.prinelio.learning.model.xinwei.HomeModel
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.digitalCourseware.list.DigitalListActivity
import app.profile.startLoginActivityContent
import com.prinelio.learning.ui.home.HomeBannerAdapter
import com.prinelio.learning.ui.home.HomeViewModel
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.prinelio.learning.ui.rating.RatingCenterActivity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import app.refresh.rememberRefreshState
import app.refresh.Refresh
import me.jessyan.autosize.utils.AutoSizeUtils
import logging.Logger
import app.live.action.LiveInfoCard

/**
 * Used for GridCells.Fixed and for every full-row span. The left/right padding below alternates on
 * index % 2, so it assumes two columns.
 */
const val GRID_COLUMNS = 2

//banner UI
@Composable
fun BannerSection(data: HomeModel) {
    // Captured during composition because the factory lambda below runs outside a composable scope
    // and cannot read LocalLifecycleOwner itself.
    val owner = LocalLifecycleOwner.current
    // Only the first template of type "carousel" is used. If there is none, or its data or
    // carouselList is null, nothing is drawn, but the grid item still exists with zero height.
    val carouselList = data.templateList.firstOrNull { it.type == "carousel" }?.data?.carouselList
    carouselList?.let { carouselList ->
        Logger.ErrorReporter.log("添加bannerView")
        // The factory creates the Banner once per view. Update runs on later recompositions and
        // pushes the current list into the existing adapter instead of rebuilding the view.
        AndroidView(
            factory = { context ->
                Banner<Carousel, HomeBannerAdapter>(context).apply {
                    // Update casts the adapter back to HomeBannerAdapter, so this adapter type
                    // must stay in step with that cast.
                    setAdapter(HomeBannerAdapter(carouselList))
                    setIndicator(RectangleIndicator(context))
                    // The banner library takes pixel values, so each dp size is converted through
                    // AutoSizeUtils. Dots are 3.5dp square, and the selected one stretches to 12dp
                    // wide.
                    setIndicatorHeight(AutoSizeUtils.dp2px(context, 3.5f))
                    setIndicatorSelectedWidth(AutoSizeUtils.dp2px(context, 12f))
                    setIndicatorNormalWidth(AutoSizeUtils.dp2px(context, 3.5f))
                    setIndicatorSpace(AutoSizeUtils.dp2px(context, 5f))
                    setIndicatorNormalColor(AppColors.indicatorNormalColor.toArgb())
                    setIndicatorSelectedColor(AppColors.indicatorSelectedColor.toArgb())
                    setIndicatorMargins(
                        IndicatorConfig.Margins(AutoSizeUtils.dp2px(context, 6f))
                    )
                    // Hands the banner the host lifecycle so it can react to lifecycle events
                    // rather than running independently of the screen.
                    addBannerLifecycleObserver(owner)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp),
            update = { bannerView ->
                val adapter = bannerView.adapter as HomeBannerAdapter
                adapter.setDatas(carouselList)
            }
        )
    }
}

//首页核心内容
@Composable
fun HomeGrid(viewModel: HomeViewModel) {
    // The Android context is needed for the Activity starters. The nav controller handles
    // in-Compose routes.
    val context = LocalContext.current
    val navController = LocalNavController.current

    // Collected again here, so the grid recomposes on state changes independently of HomeScreen.
    val state by viewModel.state.collectAsState()

    // 通过 GridItemSpan 控制占位，Banner 与分区标题跨满两列
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COLUMNS),
        modifier = Modifier.fillMaxSize(),
    ) {
        // While data is null the grid adds no items at all. Live, courseware and evaluation
        // sections also each need their own list to be non-null.
        state.data?.let { homeDate ->
            // --- Banner（跨满两列，只产出一个 item） ---
            item(span = { GridItemSpan(GRID_COLUMNS) }) {
                BannerSection(homeDate)
            }
            // 直播
            state.liveList?.let { liveList ->
                item(span = { GridItemSpan(GRID_COLUMNS) }) {
                    // This header is emitted whenever liveList is non-null, even if it is empty.
                    // It uses the default ic_hot icon.
                    SectionHeader("热门直播", true) {
                        navController.navigate("LiveList")
                    }
                }
                // Each live card spans both columns, giving one card per row.
                items(
                    count = liveList.size,
                    span = { _ -> GridItemSpan(GRID_COLUMNS) }
                ) { index ->
                    val item = liveList[index]
                    LiveInfoCard(item) {
                        // Logged-out users always go to login. Logged-in users go to the sign-up
                        // check if the stream is live, or to the intro page otherwise, with null
                        // ids passed as empty strings.
                        if (UserSession.isLoggedIn()){
                            if (item.isLiving()){
                                viewModel.checkLiveSignUp(item)
                            }else{
                                LiveIntroActivity.start(context,  item.id ?: "", item.lessonId ?: "")
                            }
                        }else{
                            startLoginActivityContent(context)
                        }
                    }
                }
            }

            //数字课件
            state.digitalCourseList?.let { digitalList ->
                if (digitalList.isNotEmpty()) {
                    // 课件列表标题
                    item(span = { GridItemSpan(GRID_COLUMNS) }) {
                        // This header is added only for a non-empty list. The items call below
                        // still runs, but an empty list adds nothing.
                        SectionHeader(
                            title = stringResource(id = R.string.digital_courseware),
                            isShowMore = true,
                            imageRes = R.drawable.ic_digtal_course
                        ) {
                            DigitalListActivity.start(context)
                        }
                    }
                }
                // 课件列表
                items(
                    digitalList.size
                ) { index ->
                    val item = digitalList[index]
                    // The full-width header before this section forces a new row, so index 0 is
                    // always in the left column. Left cards get screenPadding on the outside and
                    // 6dp inside, and right cards get the mirror image, leaving a 12dp gutter.
                    val isLeftColumn: Boolean = index % 2 == 0
                    Box(
                        modifier = Modifier
                            .padding(
                                start = if (isLeftColumn) Dimens.screenPadding else 6.dp,
                                end = if (isLeftColumn) 6.dp else Dimens.screenPadding,
                                top = 0.dp,
                                bottom = Dimens.screenPadding
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Opens the catalog screen. Only a callback value of exactly false
                        // triggers a reload; true or null leave the list as is.
                        DigitalCourseCard(item) {
                            CoursewareCatalogActivity.start(
                                context = context,
                                id = item.id ?: "",
                                callback = { data ->
                                    // 数据刷新
                                    if (data == false) {
                                        // false means this is not a swipe refresh, the same flag
                                        // the retry path uses.
                                        viewModel.dispatch(HomeAction.HomeLoadAction(false))
                                    }
                                }
                            )
                        }
                    }
                }

            }

            // 课程推荐
            homeDate.templateList.forEach { template ->
                if (template.type == "courseRecommend") {
                    // Templates whose data is null, or whose id or title is null, add neither a
                    // header nor cards.
                    template.data?.let { data ->
                        if (data.id != null && data.title != null) {
                            // The route embeds id and title directly as path segments.
                            item(span = { GridItemSpan(GRID_COLUMNS) }) {
                                SectionHeader(
                                    title = data.title!!,
                                    isShowMore = data.showMore,
                                    clickMore = {
                                        //推荐课程跳转
                                        navController.navigate("recommendCourse/${data.id}/${data.title}")
                                    })
                            }
                            // Cards are laid out two per row using the same alternating padding
                            // rule as courseware.
                            val courses = data.courseRecommendList
                            items(
                                courses.size
                            ) { idx ->
                                val item = courses[idx]
                                // idx restarts at 0 for each template, and its header begins a new
                                // row, so each template's first card is on the left.
                                val isLeftColumn: Boolean = idx % 2 == 0
                                Box(
                                    modifier = Modifier
                                        .padding(
                                            start = if (isLeftColumn) Dimens.screenPadding else 6.dp,
                                            end = if (isLeftColumn) 6.dp else Dimens.screenPadding,
                                            top = 0.dp,
                                            bottom = Dimens.screenPadding
                                        ),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    CourseCard(item)
                                }
                            }
                        }
                    }
                }
            }
            // 测评推荐列表
            state.kcpList?.let { kcpCenters ->
                item(span = { GridItemSpan(GRID_COLUMNS) }) {
                    // As with live, the header appears whenever kcpList is non-null, even if it is
                    // empty.
                    SectionHeader("测评推荐", true) {
                        RatingCenterActivity.start(context)
                    }
                }
                items(
                    count = kcpCenters.size
                ) { index ->
                    val item = kcpCenters[index]
                    // Same left/right gutter rule: index 0 is left, index 1 is right.
                    val isLeftColumn = index % 2 == 0
                    Box(
                        modifier = Modifier
                            .padding(
                                start = if (isLeftColumn) Dimens.screenPadding else 6.dp,
                                end = if (isLeftColumn) 6.dp else Dimens.screenPadding,
                                top = 0.dp,
                                bottom = Dimens.screenPadding
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        EventCard(item)
                    }
                }
            }

        }

    }
}

///首页主要框架
@Composable
fun HomeScreen(viewModel: HomeViewModel = viewModel()) {
    // Both logs run on every recomposition of HomeScreen, not only on first display.
    Logger.ErrorReporter.log("homepage init")
    Logger.ErrorReporter.log("homepage collectAsState")
    // Kept as a State and read via value inside the lambdas below, so each lambda re-reads the
    // current state.
    val viewState = viewModel.state.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits outside Refresh, so it stays fixed while the content below is pulled.
        HomeHeader(LocalNavController.current)
        // The refresh indicator is derived from isSwipeRefresh in the view state.
        val refreshState = rememberRefreshState(viewState.value.isSwipeRefresh)
        // A pull dispatches a load with true, letting the view model tell a swipe refresh apart
        // from a retry.
        Refresh(
            state = refreshState,
            onRefresh = { viewModel.dispatch(HomeAction.HomeLoadAction(true)) },
        ) {
            // StateContent picks what to show from layoutState. Retry reloads with false, and only
            // the content slot shows the grid.
            StateContent(layoutState = viewState.value.layoutState, onRetry = {
                viewModel.dispatch(HomeAction.HomeLoadAction(false))
            }) {
                HomeGrid(viewModel=viewModel)
            }
        }
    }
}

///分区标题
@Composable
fun SectionHeader(title: String, isShowMore: Boolean, imageRes:Int=R.drawable.ic_hot,clickMore: () -> Unit) {
    // Fixed 50dp row with screen-edge horizontal padding, matching the outer padding of the cards.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = Dimens.screenPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon with no content description. It defaults to ic_hot unless imageRes is
        // given.
        Image(painter = painterResource(id = imageRes), contentDescription = null)
        Spacer(modifier = Modifier.width(5.dp))
        Text(text = title, fontSize = 14.sp)
        // The weighted spacer takes all remaining width, pushing the "more" button to the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // When isShowMore is false, clickMore is never attached, so a header can pass a lambda
        // that never runs.
        if (isShowMore) {
            TextButton(
                onClick = clickMore
            ) {
                Text(text = "更多")
            }
        }

    }
}
