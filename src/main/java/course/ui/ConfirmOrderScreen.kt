/*
 * Shows the order confirmation page: a top bar, a scrollable list of course cards and a bottom bar
 * where the user agrees to the course terms and submits. CourseListScreen gets a
 * ConfirmCourseViewModel built from the order id and collects its state. Once the state holds data
 * with a course list, it draws one CourseItem per course and hands the same data to
 * ConfirmOrderScreen. CourseItem maps each course model onto the plain fields of CourseCard.
 * Submitting sends a Confirm intent back to the same view model.
 */
package course.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.compose.AppTopBar
import app.compose.CustomRadioButton
import app.compose.EnabledAlphaBox
import app.compose.rowGap
import logging.Logger
import app.theme.AppColors
import app.time.navigateWithArgs
import toast.ToastUtils
import coil.compose.AsyncImage
import com.prinelio.learning.model.xinwei.ConfirmOrderModel
import com.prinelio.learning.model.xinwei.SelectCourseListModel
import com.prinelio.learning.ui.course.ConfirmCourseViewModel
import com.prinelio.learning.ui.course.ConfirmCourseViewModelFactory

/**
 * Bottom bar for the order page. It emits a divider strip and a row into the caller's Column, so
 * they stack under the course list.
 */
@Composable
fun ConfirmOrderScreen(
    data: ConfirmOrderModel,
    vm: ConfirmCourseViewModel,
    navController: NavController
) {
    // A 1dp strip in the background colour, placed above the white bar to separate it from the
    // list.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(AppColors.background()))
    Row(modifier = Modifier
        .background(Color.White)
        .height(60.dp)
        .padding(9.dp)
    ) {
        // Stores the agreement flag with rememberSaveable so it survives configuration changes. It
        // starts unticked, so the user must tick it before submitting.
        val selected = rememberSaveable { mutableStateOf(false) }
        CustomRadioButton(
            selected = selected.value,
            onClick = { selected.value = !selected.value },
            contentDescription = "同意选课须知"
        )
        rowGap(5.dp)
        Text(
            text = "已阅读并同意",
            color = AppColors.textPrimary(),
            fontSize = 12.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Text(
            text = "选课须知",
            color = AppColors.accent(),
            fontSize = 12.sp,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable {
                    // Opens the "terms" route and passes the order's purchaseCourseNote as the
                    // termText argument, so the terms screen shows text from this order.
                    navController.navigateWithArgs(
                        route = "terms",
                        args = listOf("termText" to data.purchaseCourseNote)
                    )
                }
        )
        // A zero-width gap with weight 1f takes all the leftover width. This pushes the course
        // count and the submit button to the right end of the bar.
        rowGap(0.dp, Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "共",
                color = AppColors.textSecondary(),
                fontSize = 15.sp
            )
            // The count comes from the list size. For three courses the labels read as the prefix,
            // then 3, then the suffix.
            Text(
                text = data.courseList.size.toString(),
                color = AppColors.accent(),
                fontSize = 15.sp
            )
            Text(
                text = "门课程",
                color = AppColors.textSecondary(),
                fontSize = 15.sp
            )
        }
        rowGap(10.dp)
        // Fixed at 90dp wide and the full bar height. The tap handler checks the agreement flag at
        // tap time, not when the bar was composed.
        EnabledAlphaBox(
            modifier = Modifier
                .width(90.dp)
                .fillMaxHeight(),
            onClick = {
                if (selected.value) {
                    // Only reached when the box is ticked. It forwards the order's needInvoice
                    // value, so the view model decides what to do with invoicing.
                    vm.dispatch(ConfirmOrderIntent.Confirm(data.needInvoice))
                } else {
                    // When the box is unticked, a toast is shown and no intent is sent.
                    ToastUtils.showToast("请先阅读并同意选课须知")
                }
            }
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = "提交",
                color = AppColors.textPrimary(),
                fontSize = 15.sp
            )
        }
        rowGap(8.dp)
    }
}

/**
 * viewModel() only uses this factory when no ConfirmCourseViewModel exists yet in the current
 * owner. A screen recreated in the same owner reuses the existing instance and its state.
 */
@Composable
fun CourseListScreen(
    navController: NavController,
    orderId: String,
    vm: ConfirmCourseViewModel = viewModel(
        factory = ConfirmCourseViewModelFactory(orderId)
    ),
) {
    // Each new state emitted by the view model recomposes this screen, so the list appears once
    // data arrives.
    val state by vm.state.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // 顶部栏
        AppTopBar(
            navController = navController,
            title = "确认信息"
        )
        // If data or its courseList is null, neither the list nor the bottom bar is drawn,
        // leaving only the top bar.
        state.data?.courseList?.let { courses ->
            LazyColumn(
                modifier = Modifier
                    .weight(1f),
            ) {
                // Items are created by count and read by index. The course list is indexed
                // directly on each call.
                items(courses.size) { index ->
                    CourseItem(courses[index])    // 使用索引访问元素
                }
            }
            // data cannot be null here because courseList was reached through it in the check
            // above.
            ConfirmOrderScreen(state.data!!, vm, navController)
        }

    }
}

/**
 * Card with a 108dp image on the left. The title sits to its right, aligned with the image top,
 * and three info lines sit to its right, aligned with the image bottom.
 */
@Composable
// 1. 定义卡片组件
fun CourseCard(
    title: String,
    imageUrl: String,
    schoolName: String,
    collegeName: String,
    teacher: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp)
            .padding(bottom = 6.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White)
            .padding(6.dp)
    ) {
        // 使用 ConstraintLayout 进行布局
        ConstraintLayout {
            // Three references tie the image, title and label column together. The title and the
            // labels both anchor to the image.
            val (imageRef, titleRef, labelsRef) = createRefs() // 定义引用

            // 图片
            Row(
                modifier = Modifier.constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }) {
                // A 10dp gap inside the row, so the image starts 10dp in from the card's inner
                // padding.
                rowGap(10.dp)
                AsyncImage(
                    model = imageUrl, // 使用动态加载图片
                    contentDescription = null,
                    modifier = Modifier
                        .size(108.dp)
                        .clip(RoundedCornerShape(6.dp)), // 限制图片大小
                    contentScale = ContentScale.Crop, // 裁剪图片以适应容器
                )
            }
            // The title is cut off after two lines and has no ellipsis.
            Text(
                text = title,
                color = AppColors.textPrimary(),
                fontSize = 15.sp,
                maxLines = 2,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(titleRef) {
                        top.linkTo(imageRef.top)
                        start.linkTo(
                            imageRef.end,
                            margin = 9.dp
                        ) // 标签在图片的右边，margin为水平间距
                        // Wraps the text but caps it at the space between the image end plus 9dp
                        // and the parent end. This keeps a long title from spilling past the card.
                        width = Dimension.preferredWrapContent
                        height = Dimension.preferredWrapContent
                        end.linkTo(parent.end)
                    },
            )

            Column(
                modifier = Modifier.constrainAs(labelsRef) {
                    // Anchoring to the image bottom instead of the title keeps the label block at
                    // the same height, whether the title takes one line or two.
                    bottom.linkTo(imageRef.bottom) // 标签底部与图片底部对齐
                    start.linkTo(
                        imageRef.end,
                        margin = 9.dp
                    ) // 标签在图片的右边，margin为水平间距
                    // Same width rule as the title. Each label line ends with an ellipsis when it
                    // is longer than the remaining width.
                    width = Dimension.preferredWrapContent
                    end.linkTo(parent.end)
                }
            ) {
                // 学校
                Text(
                    text = "学校：$schoolName", // 动态更新
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fillMaxWidth()
                )

                // 学院
                Text(
                    text = "学院：$collegeName", // 动态更新
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fillMaxWidth()
                )

                // 教师
                Text(
                    text = "教师：$teacher", // 动态更新
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Turns a course model into CourseCard arguments. The teachers field is passed as one string.
 */
@Composable
fun CourseItem(
    item: SelectCourseListModel.Site.Course
) {
    // 获取图片 URL
    val imageUrl = item.imgurl
    // Runs on every composition of this item, so the URL is logged again each time the card
    // recomposes.
    Logger.error("图片：\n $imageUrl")

    CourseCard(
        title = item.name,
        imageUrl = imageUrl,
        schoolName = item.schoolName,
        collegeName = item.collegeName,
        teacher = item.teachers
    )
}
