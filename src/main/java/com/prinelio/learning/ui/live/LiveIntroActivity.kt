/*
 * Shows a live course's detail page: a scroll view holding a list with an HTML description, a
 * banner header and schedule rows, plus a bottom bar whose buttons follow the course's sign-up,
 * live and finished flags. Loading goes through the state layout's refresh callback, which sends
 * LoadData and LoadViewingTime to the view model. render then binds the list and bottom bar, opens
 * payment, or stores preview limits from the states that come back. Scrolling sets the title bar's
 * alpha and the selected tab, and tapping a tab scrolls to its section. The fields liveDetail,
 * canPreview, freeWatchTip and priceText are filled during render and binding and read later by
 * click handlers, so a tap before the first LoadSuccess sees null or default values.
 */
package com.prinelio.learning.ui.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.observeEvent
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActLiveIntroBinding
import com.prinelio.learning.databinding.ItemLiveIntroCatalogBinding
import com.prinelio.learning.databinding.ItemLiveIntroDetailBinding
import com.prinelio.learning.databinding.ItemLiveIntroHeaderBinding
import com.prinelio.learning.databinding.ItemTeacherIntroBinding
import com.prinelio.learning.model.LiveDetailModel
import com.prinelio.learning.model.params.CreateOrderParam
import com.prinelio.learning.model.params.SubOrder
import com.prinelio.learning.popup.LiveTrialPop
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import app.profile.startLoginActivityContent
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import com.prinelio.learning.ui.order.PayWebActivity
import com.wosika.kale.base.BaseActivity
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import app.calravex.LiveEntryManager
import app.calravex.UserSession
import app.event.AppEvent
import app.time.HtmlTextHelper
import app.time.dpToPx
import app.common.ImageLoader
import app.live.action.LiveIntroState
import app.live.action.LiveDetailItem
import app.live.action.OrderEvent
import logging.Logger
import me.jessyan.autosize.utils.AutoSizeUtils
import app.theme.AppColors
import app.common2.ActivityLauncher
import app.common2.DateUtils
import app.common2.SlideAnimations
import app.common2.initBack
import app.common2.setTitleText
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The state type parameter is what the view model pushes into render. The event type parameter is
 * what this screen sends back through viewModel.dispatch.
 */
class LiveIntroActivity : BaseActivity<LiveIntroState, OrderEvent>() {

    private val binding by lazy { ActLiveIntroBinding.inflate(layoutInflater) }

    companion object {

        fun start(context: Context, id: String, lessonId: String) {
            val intent = Intent(context, LiveIntroActivity::class.java)
            ActivityLauncher.putExtras(intent, "id" to id, "lessonId" to lessonId)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Scroll distance in pixels over which the title bar and tab strip fade from transparent to
     * opaque. Past it, updateTitleAlpha pins them fully opaque.
     */
    private val scrollThreshold = dpToPx(265)

    /**
     * Tab index i is tied to RecyclerView child i + 1, both in initTab's scroll-to and in
     * updateTabSelection. Reordering this list or the list items moves the sections the tabs point
     * at.
     */
    private val tabTitles = listOf(R.string.course_detail, R.string.class_schedule)

    // 延迟初始化核心状态（仅在需要时创建）
    private val liveId by lazy { intent.getStringExtra("id")!! }
    /**
     * Replaced on each RecordViewingTime state, with null read as true. When it is false and the
     * user has neither signed up nor paid, the play path skips entering the channel and shows a
     * purchase or sign-up prompt instead.
     */
    private var canPreview: Boolean = true
    private var liveDetail: LiveDetailModel? = null
    /**
     * Replaced by timeOutHint on each RecordViewingTime state, which may set it to null. It is
     * passed as-is to the trial popups.
     */
    private var freeWatchTip: String? = "您已免费观看5分钟，请购买后继续观看"

    // ViewModel（懒加载）
    override val viewModel: LiveIntroViewModel by lazy {
        // The factory is built with liveId, so the first use of viewModel reads the "id" extra,
        // and the non-null assertion throws if the extra is absent.
        ViewModelProvider(this, LiveIntroViewModel.Factory(liveId)).get(LiveIntroViewModel::class.java)
    }

    /**
     * Starts true, so the first onResume after creation skips `binding.stateLayout.refresh()`.
     * Every later resume calls it.
     */
    var isFirstResume = true
    /**
     * Registers the three row types and sends each bind to its helper by layout id. Also hooks the
     * scroll listener that drives the title bar and tab selection.
     */
    private fun setupRecyclerView() = binding.rv.run {
        linear().setup {
            addType<LiveDetailItem.Header>(R.layout.item_live_intro_header)
            addType<LiveDetailItem.Detail>(R.layout.item_live_intro_detail)
            addType<LiveDetailItem.Catalog>(R.layout.item_live_intro_catalog)
            onClick(R.id.rlDirectory) {
                expandOrCollapse(true)
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_live_intro_header -> bindHeaderItem()
                    R.layout.item_live_intro_detail -> bindDetailItem()
                    R.layout.item_live_intro_catalog -> bindCatalogItem()
                }
            }
        }
        // Starts the bar fully transparent, which matches what updateTitleAlpha(0) would set
        // before any scroll event arrives.
        binding.appBar.background.alpha = 0
        // 滚动时联动标题栏透明度与 Tab 选中项
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateTitleAlpha(scrollY)
            updateTabSelection(scrollY)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun BindingAdapter.BindingViewHolder.bindCatalogItem() {
        val binding = ItemLiveIntroCatalogBinding.bind(itemView)
        val item = getModel<LiveDetailItem.Catalog>()
        // modelPosition counts only model rows, not headers, so just the first schedule row shows
        // the section heading.
        if (modelPosition == 0){
            binding.rlHead.visibility = View.VISIBLE
        }else{
            binding.rlHead.visibility = View.GONE
        }
        val currentItem =item.data
        binding.tvNumber.text = currentItem.orderNum.toString()
        binding.tvTitle.text = currentItem.name
        // Null date or time parts become empty strings, so a row with neither still shows the
        // separating space.
        binding.tvTime.text = "${currentItem.startDate ?: ""} ${currentItem.timeQuantum ?: ""}"
        binding.tvDes.text = getString(R.string.chapter_des) +(currentItem.introduce ?: "")
    }

    private fun BindingAdapter.BindingViewHolder.bindDetailItem() {
        val item = getModel<LiveDetailItem.Detail>()
        val binding = ItemLiveIntroDetailBinding.bind(itemView)
        // The rendered HTML is set as the text, and the view is hidden when the source string is
        // empty.
        val html = HtmlTextHelper.renderHtml(binding.tvDetail, item.data)
        binding.tvDetail.text = html
        binding.tvDetail.visibility = if (item.data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun BindingAdapter.BindingViewHolder.bindHeaderItem() {
        val item = getModel<LiveDetailItem.Header>()
        val headerBinding = ItemLiveIntroHeaderBinding.bind(itemView)
        // An empty image list becomes a one-entry list, so the banner always gets one page to
        // show.
        val imageList = item.bannerImgList.ifEmpty { listOf("") }
        Logger.log("图片地址${imageList}")

        // The banner adapter, indicator and lifecycle observer are set again on every bind of this
        // header.
        headerBinding.banner.apply {
            setAdapter(LiveIntroBannerAdapter(imageList))
            setIndicator(RectangleIndicator(this@LiveIntroActivity))
            setIndicatorHeight(AutoSizeUtils.dp2px(this@LiveIntroActivity, 3.5f))
            setIndicatorSelectedWidth(AutoSizeUtils.dp2px(this@LiveIntroActivity, 12f))
            setIndicatorNormalWidth(AutoSizeUtils.dp2px(this@LiveIntroActivity, 3.5f))
            setIndicatorSpace(AutoSizeUtils.dp2px(this@LiveIntroActivity, 5f))
            setIndicatorNormalColor(AppColors.indicatorNormal.toArgb())
            setIndicatorSelectedColor(AppColors.indicatorSelected.toArgb())
            setIndicatorMargins(IndicatorConfig.Margins(AutoSizeUtils.dp2px(this@LiveIntroActivity, 6f)))
            addBannerLifecycleObserver(this@LiveIntroActivity)
        }

        headerBinding.run {
            tvCourseName.text = item.courseName
            tvCourseType.text = item.courseType
            tvJoinCount.text = getString(R.string.live_join_count, item.joinCount)
            tvStartTime.text = getString(R.string.live_start_time, item.startTime)
            tvEndTime.text = getString(R.string.live_end_time, item.endTime)
            tvClassSectionNum.visibility =
                if (item.classHour != null) View.VISIBLE else View.GONE
            tvClassSectionNum.text = getString(R.string.class_hour, item.classHour)

            // Clearing first keeps a rebind from stacking a second copy of the teacher rows.
            llTeacher.removeAllViews()
            item.teacherList.forEach { teacher ->
                // 为每个老师创建 ItemView
                val teacherBinding = ItemTeacherIntroBinding.inflate(layoutInflater, llTeacher, false)
                llTeacher.addView(teacherBinding.root)

                ImageLoader.loadHeadImage(teacherBinding.ivHead,UserSession.getAvatarUrl(teacher.teacherId))
                // 老师姓名最多显示 6 个字
                teacherBinding.tvName.text = if (teacher.realTeacherName.length > 6) teacher.realTeacherName.substring(0, 6) else teacher.realTeacherName
            }

            tvPrice.visibility = if (item.cost != null) View.VISIBLE else View.GONE

            // Cost is shown as a price only when it is present and non-zero. For example, 0.00
            // converts to 0f and shows the free text, and so does a null cost. The result is also
            // kept in priceText for the trial popup in showSignUpOrPay.
            priceText = if (item.cost != null && item.cost!!.toFloat() != 0f)
                getString(R.string.price, item.cost.toString()) else getString(R.string.free)
            tvPrice.text = priceText

            // The struck-through original price appears only when both prices exist.
            tvOriginalPrice.visibility = if (item.primeCost != null && item.cost != null)
                View.VISIBLE else View.GONE

            tvOriginalPrice.text = if (item.primeCost == null) getString(R.string.free)
            else getString(R.string.price, item.primeCost.toString())

            // Assigning flags replaces every other paint flag, including anti-aliasing, so
            // anti-aliasing is turned back on right after.
            tvOriginalPrice.paint.run {
                flags = Paint.STRIKE_THRU_TEXT_FLAG
                isAntiAlias = true
            }
        }
    }

    /**
     * Set only by bindHeaderItem, so it stays null until the header row has been bound.
     */
    private var priceText: String? = null


    /**
     * A global retry event reruns the same refresh callback. With pull-to-refresh and load-more
     * both off, data reloads only through refresh() calls, here and in onResume, and through the
     * first load started by showLoading.
     */
    private fun setupEventsAndRefresh() {
        observeEvent<AppEvent.EventRetryLoad> {
            binding.stateLayout.refresh()
        }
        binding.stateLayout.setEnableLoadMore(false)
        binding.stateLayout.setEnableRefresh(false)
        binding.stateLayout.onRefresh {
            viewModel.dispatch(OrderEvent.LoadData)
            viewModel.dispatch(OrderEvent.LoadViewingTime)

        }.showLoading()
    }


    /**
     * LoadSuccess binds the detail first so that liveDetail is stored before the list and bottom
     * bar are bound, then shows the content. Idle is shown as the error state.
     */
    override fun render(viewState: LiveIntroState) {
        when (viewState) {
            is LiveIntroState.LoadSuccess -> {
                bindLiveDetail(viewState)
                bindListData(viewState)
                bindBottomActions(viewState.data)
                // 3. 处理内容显示结果
                binding.stateLayout.showContent()
            }

            is LiveIntroState.Idle -> {
                // 1. 处理初始状态
                binding.stateLayout.showError()
            }

            is LiveIntroState.CreateOrder -> {
                // A CreateOrder state comes back after an OrderEvent.CreateOrder dispatch, and its
                // null order ids are passed on as empty strings.
                PayWebActivity.start(this, viewState.createOrderModel.shopOrderId ?: "", viewState.createOrderModel.merchantOrderId ?: "",1)
            }

            is LiveIntroState.RecordViewingTime -> {
                canPreview = viewState.canViewing ?: true
                freeWatchTip =viewState.timeOutHint
            }
            is LiveIntroState.QueryWaitPayOrder -> {
                // With no pending order id, a new single-item order is built and dispatched, and
                // its result returns as a CreateOrder state. Otherwise payment opens on the
                // existing order.
                if (viewState.shopOrderId==null || viewState.shopOrderId.isEmpty()){
                    val subOrders = ArrayList<SubOrder>()
                    // Prices are converted to whole cents by multiplying by 100 and truncating
                    // with toLong. For example, 19.99 gives 1999 and 19.995 also gives 1999, while
                    // a null price gives 0.
                    subOrders.add(
                        SubOrder(
                            amount = viewState.liveDetailModel.cost?.multiply(BigDecimal(100))?.toLong() ?: 0L,
                            body = viewState.liveDetailModel.name ?: "",
                            shopId = viewState.liveDetailModel.teachingClassId ?: "",
                            shopPic = viewState.liveDetailModel.coverImgLink ?: "",
                            shopType = 1,
                            subject = viewState.liveDetailModel.name ?: "",
                            originalPrice = viewState.liveDetailModel.primeCost?.multiply(BigDecimal(100))?.toLong() ?: 0L,
                            discountedPrice = viewState.liveDetailModel.cost?.multiply(BigDecimal(100))?.toLong() ?: 0L
                        )
                    )
                    viewModel.dispatch(OrderEvent.CreateOrder(
                        CreateOrderParam(body = viewState.liveDetailModel.name ?: "", subOrder = subOrders, subject = viewState.liveDetailModel.name ?:"")
                    ))
                }else{
                    PayWebActivity.start(
                        this@LiveIntroActivity,
                        viewState.shopOrderId ,
                        "",
                        1
                    )
                }

            }
        }
    }

    private fun bindLiveDetail(viewState: LiveIntroState.LoadSuccess) {
        // With no detail the method returns before touching the bottom bar, so it keeps its
        // earlier state.
        val detail = viewState.data ?: return
        liveDetail = detail
        // The label reads "buy now" only when isFree is explicitly false. A null detail or a free
        // course gets "sign up now".
        binding.btnSignup.text = getString(if (liveDetail?.isFree == false) R.string.buy_now else R.string.sign_up_now)
        val isSignUp = detail.isSignUp
        val isOver = detail.isOver
        val isLiving = detail.isLiving

        binding.apply {
            llBottom2.visibility = View.GONE
            llBottom1.visibility = View.VISIBLE
            // apply is inline, so this return leaves bindLiveDetail itself. That means finished
            // courses get none of the click listeners set further down.
            if (isOver) {
                btnLiveOver.visibility = View.VISIBLE
                btnLivePlan.visibility = View.GONE
                return
            } else {

                // Signed up but not yet live gives a filled button with white text. Any other case
                // gives a white button with colored text.
                val isSignUpNonLive = isSignUp && !isLiving

                val shapeDrawableBuilder = btnLivePlan.shapeDrawableBuilder
                shapeDrawableBuilder.setSolidColor(
                    ContextCompat.getColor(this@LiveIntroActivity,
                        if (isSignUpNonLive) R.color.color_3d5cff else R.color.white
                    )
                )

                btnLivePlan.setTextColor(
                    ContextCompat.getColor(this@LiveIntroActivity, if (isSignUpNonLive) R.color.white else R.color.color_3d5cff)
                )
                // The builder's background is applied only after the solid color is chosen, so the
                // button picks up the new color.
                shapeDrawableBuilder.intoBackground()

                // "Go to live" needs both signed up and live. The sign-up button hides once signed
                // up, and btnStudy is always hidden here.
                btnGotoLive.visibility = if (isSignUp && isLiving) View.VISIBLE else View.GONE
                btnStudy.visibility = View.GONE
                btnSignup.visibility = if (isSignUp) View.GONE else View.VISIBLE
            }

            // 设置点击事件
            btnLivePlan.setOnClickListener { onLivePlanClick(it) }
            tvLivePlan.setOnClickListener { onLivePlanButtonClick(it) }
            btnStudy.setOnClickListener { onTeachingClick(viewState, it) }
            tvStudy.setOnClickListener { onStudyClick(viewState, it) }
            btnSignup.setOnClickListener { onBuyClick(it) }
        }
    }

    private fun initTab() {
        val tab = binding.tab
        tabTitles.forEach {
            val textView = TextView(tab.context).apply {
                text = getString(it)
                gravity = Gravity.CENTER
            }

            tab.addView(textView)
        }
        // Only taps made by the user scroll the page, so the tab changes made by
        // updateTabSelection during scrolling do not feed back into a scroll.
        tab.configTabLayoutConfig {
            // 用户点击 Tab 时滚动到对应内容
            onSelectIndexChange = { _, selectIndexList, _, fromUser ->
                if (fromUser){
                    // getChildAt can return null before the list has laid out that child. The
                    // exception is then swallowed, and the tap just does nothing.
                    runCatching {
                        val inset = selectIndexList[0]
                        // Scrolls so that the matching child's top sits right under the tab strip,
                        // then syncs the tab state to the new position.
                        binding.scrollView.scrollTo(0,binding.rv.getChildAt(inset + 1).top - binding.llTab.bottom)
                        updateTabSelection(binding.scrollView.scrollY)
                    }
                }
            }
        }
    }



    private fun bindBottomActions(liveDetail: LiveDetailModel?) {
        // The live card shows only when isLiving is exactly true. All three listeners below go to
        // the play path of handleLiveAction.
        setLiveCardVisible(liveDetail?.isLiving == true)
        // 设置点击事件
        binding.apply {
            cardLive.setOnClickListener { onPreviewClick(it) }
            tvGotoLive.setOnClickListener { onTrialClick(it) }
            btnGotoLive.setOnClickListener { onPayClick(it) }
        }

    }

    private fun bindListData(viewState: LiveIntroState.LoadSuccess) {
        val adapter = binding.rv.bindingAdapter
        // Headers are cleared before the two new ones are added, so repeated LoadSuccess states do
        // not pile up headers.
        adapter.clearHeader()
        viewState.data?.let { d ->
            adapter.addHeader(LiveDetailItem.Detail(data = d.introduce ?: ""))
            adapter.addHeader(
                LiveDetailItem.Header(
                    bannerImgList = listOf(d.coverImgLink ?: ""),
                    courseName =  d.name?:"",
                    courseType = getString(R.string.live),
                    joinCount = d.userCount ?: "0",
                    startTime = LocalDateTime.parse(d.courseStartDate, DateUtils.LENIENT_DATE_TIME_FORMATTER).format(DateTimeFormatter.ofPattern(DateUtils.DATE_PATTERN)),
                    endTime = LocalDateTime.parse(d.courseEndDate, DateUtils.LENIENT_DATE_TIME_FORMATTER).format(DateTimeFormatter.ofPattern(DateUtils.DATE_PATTERN)),
                    classHour =  d.classSectionNum,
                    teacherList =  d.teachingClassTeacherVoList ?: emptyList(),
                    primeCost = d.primeCost,
                    cost =d.cost,
                )
            )
        }
        // A null schedule list leaves the earlier rows in place, while a non-null one replaces
        // them all.
        viewState.list?.let { scheduleList ->
            binding.rv.bindingAdapter.models = scheduleList.map { LiveDetailItem.Catalog(it) }
        }
    }

    /**
     * 处理课程直播相关操作（报名/播放支付）
     * @param isPlay 播放操作
     */
    private fun handleLiveAction(isPlay: Boolean) {
        // Every action here needs a logged-in user. Without one, the login screen opens and
        // nothing else happens.
        if (!UserSession.isLoggedIn()) {
            startLoginActivityContent(this)
            return
        }

        val detail = liveDetail
            // channelId is assigned only inside the entry branch, which returns, so the sign-up
            // and order paths below always see its initial value.
            var channelId = ""

        if (isPlay) {
            // The channel opens when preview time remains, or the user has signed up, or has paid.
            // isPreview is true unless signed up or paid. For example, canPreview true with
            // neither gives a preview entry.
            if (canPreview||detail?.isSignUp==true||detail?.paid()==true){

                channelId = detail?.channelId ?: ""
                LiveEntryManager.enterLiveChannel(
                    this,
                    channelId = channelId,
                    isPreview = detail?.isSignUp!=true&&detail?.paid()!=true,
                    classId = liveId,
                    liveIntroModel = detail,
                    courseId = detail?.id ?: "",
                )
                return
            }
        }

        val realCost = detail?.cost

        // Free courses always go to the sign-up dialog. When play was blocked because preview
        // ended, the dialog title is the preview-ended tip instead of the course name.
        if (detail?.isFree == true) {

            val appLivePostId = liveId
            val appProductId = detail.id ?: ""
            val appProductTitle = when {
                isPlay && !canPreview -> getString(R.string.live_preview_end_tips)
                else -> detail.name ?: channelId
            }

            LiveEntryManager.showSignUpDialog(this, appLivePostId, appProductId, appProductTitle)
        } else {
            val teachingClassId = detail?.teachingClassId
            val primeCost = detail?.primeCost
            // For paid courses, the play path shows the trial popup with the stored tip. The buy
            // path builds a one-item order in cents, using the same truncation as in render.
            if (isPlay) {
                LiveEntryManager.showTrialPopup(this, realCost, primeCost, detail?.name,teachingClassId = teachingClassId,detail?.coverImgLink,freeWatchTip,detail?.id ?: "")
            }else{
                val subOrders = ArrayList<SubOrder>()
                val productTitle = detail?.name ?: ""
                subOrders.add(
                    SubOrder(
                        amount = realCost!!.multiply(BigDecimal(100)).toLong(),
                        body = productTitle,
                        shopId = teachingClassId ?: "",
                        shopPic = detail?.coverImgLink ?: "",
                        shopType = 1,
                        subject = productTitle,
                        originalPrice = primeCost?.multiply(BigDecimal(100))?.toLong() ?: 0,
                        discountedPrice = realCost.multiply(BigDecimal(100)).toLong()
                    )
                )
                // The teaching class id is the seller id, falling back to channelId when it is
                // null.
                val sellerId = teachingClassId?:channelId
                LiveEntryManager.createOrderForClass(this, sellerId,CreateOrderParam(body = productTitle, subOrder = subOrders, subject = productTitle))
            }
        }
    }




    /**
     * 根据Tab位置获取子View的偏移量（基于RecyclerView顶部）
     */
    private fun getChildOffset(i: Int) = (binding.rv.getChildAt(i)?.top ?: 0) + binding.rv.top - binding.llTab.bottom

    /**
     * Below the threshold, alpha grows linearly. For example, with a threshold of 600 px and
     * scrollY 300, the tab strip gets 0.5 and the bar gets 127, which is above 100, so the icon
     * and title turn dark. They switch colors at about 39% of the threshold.
     */
    private fun updateTitleAlpha(scrollY: Int) {
        if (scrollY < scrollThreshold) {
            binding.llTab.alpha = scrollY.toFloat() / scrollThreshold
            val alpha = (scrollY / scrollThreshold.toFloat() * 255).toInt() // 透明度 0-255

            binding.appBar.background.alpha = alpha // 设置背景透明度
            val color = ContextCompat.getColor(this, if (alpha > 100) R.color.color333333 else R.color.white)
            binding.ivBack.imageTintList = ColorStateList.valueOf(color)
            binding.tvTitle.setTextColor(color)
        } else {
            binding.llTab.alpha = 1f
            binding.appBar.background.alpha = 255 // 设置背景透明度
            val color = ContextCompat.getColor(this, R.color.color333333)
            binding.ivBack.imageTintList = ColorStateList.valueOf(color)
            binding.tvTitle.setTextColor(color)
        }
    }

    /**
     * The content view is set before any view setup. The refresh wiring that dispatches to the
     * view model is in place before the list and tabs are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleText(getString(R.string.live_course_detail))
        setupEventsAndRefresh()
        setupRecyclerView()
        initTab()
        Glide.with(binding.ivLineAnim)
            .load(R.drawable.live_tips)
            .into(binding.ivLineAnim)
        // A change in login state reloads only the viewing-time data, which refreshes canPreview
        // and freeWatchTip.
        observeEvent<AppEvent.EventUserStateChange> {
            viewModel.dispatch(OrderEvent.LoadViewingTime)
        }
    }
    /**
     * Shows or hides the live card, assigning a slide-in or slide-out animation to it.
     */
    private fun setLiveCardVisible(visible: Boolean) {
        if (visible) {
            binding.cardLive.animation =  SlideAnimations.slideInFromRight()
            binding.cardLive.visibility = View.VISIBLE
        } else {
            binding.cardLive.visibility = View.GONE
            binding.cardLive.animation = SlideAnimations.slideOutToRight()
        }
    }


    /**
     * With the flag kept in isFirstResume, any return to this screen after the first display
     * reloads both data requests.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstResume){
            binding.stateLayout.refresh()
        }
        isFirstResume=false
    }
    /**
     * 显示报名或支付弹窗
     * @param liveDetail 直播详情
     * @param isPay 是否直接查询待支付订单
     */
    private fun showSignUpOrPay(liveDetail: LiveDetailModel, isPay: Boolean = false, isPlay: Boolean) {
        if (!UserSession.isLoggedIn()) {
            startLoginActivityContent(this)
            return
        }
        if (liveDetail.isFree) {
            val dialog = YesOrNoDialog(this)
            // Only the extra area and the buttons are shown. The close control and title are
            // turned off.
            dialog.closeVisible = false
            dialog.extraVisible = true
            dialog.titleVisible = false
            dialog.buttonsVisible = true
            dialog.message = liveDetail.name?:""
            dialog.cancelText = getString(R.string.cancel)
            dialog.confirmText = getString(R.string.sign_up)
            dialog.confirmCallback = {
                viewModel.dispatch(OrderEvent.SignUp)
                dialog.dismiss()
            }
            dialog.showPopupWindow()
        } else {
            liveDetail.let {
                if (isPay){
                    viewModel.dispatch(OrderEvent.QueryWaitPayOrder(it))
                }else{
                    LiveTrialPop(this,freeWatchTip,priceText ?: "") {
                        viewModel.dispatch(OrderEvent.QueryWaitPayOrder(it))
                    }.showPopupWindow()
                }
            }

        }
    }



    /**
     * 更新Tab选中状态
     * @param scrollY 滚动位置
     */
    private fun updateTabSelection(scrollY: Int) {
        // Walks the tabs from last to first and selects the first one whose section offset (child
        // top plus list top minus tab-strip bottom) is at or above scrollY. For example, past
        // child 2's offset selects tab 1. Above child 1's offset, no tab is changed.
        try {
            for (i in tabTitles.lastIndex downTo 0) {
                if (scrollY >= getChildOffset(i + 1)) {
                    binding.tab.setCurrentItem(i, true)
                    break
                }
            }
        } catch (e: Throwable) {
            // A missing child or a layout error only prints the stack trace, and the tab keeps its
            // current selection.
            e.printStackTrace()
        }
    }

    // ================== 按钮点击事件处理 ==================

    private fun onLivePlanClick(view: View) {
        // Opens the plan screen for this live id after the login check. The text button below does
        // the same.
        if (!UserSession.isLoggedIn()){startLoginActivityContent(this)}else{
            LivePlanActivity.start(this, liveId)
        }
    }

    private fun onLivePlanButtonClick(view: View) {
        if (!UserSession.isLoggedIn()){startLoginActivityContent(this)}else{
            LivePlanActivity.start(this, liveId)
        }
    }

    /**
     * Logs both ids, then opens learning with them, passing null values as empty strings.
     */
    private fun onTeachingClick(viewState: LiveIntroState.LoadSuccess, view: View) {
        Logger.log("teachingClassId"+viewState.data?.teachingClassId)
        Logger.log("learningCode"+viewState.data?.learningCode)
        TeachingActivity.openLearning(this, viewState.data?.teachingClassId ?: "", viewState.data?.learningCode ?: "")
    }

    /**
     * Same call as onTeachingClick without the logging.
     */
    private fun onStudyClick(viewState: LiveIntroState.LoadSuccess, view: View) {
        TeachingActivity.openLearning(this, viewState.data?.teachingClassId ?: "", viewState.data?.learningCode ?: "")
    }

    /**
     * The only entry to the order path of handleLiveAction. Every other button here uses the play
     * path.
     */
    private fun onBuyClick(view: View) {
        handleLiveAction(false)
    }

    /**
     * Reached from the "go to live" button once signed up and live.
     */
    private fun onPayClick(view: View) {
        handleLiveAction(true)
    }

    /**
     * Reached from the live card, which bindBottomActions shows only while the course is live.
     */
    private fun onPreviewClick(view: View) {
            handleLiveAction(true)
    }

    /**
     * Reached from the text link inside the live card.
     */
    private fun onTrialClick(view: View) {
        handleLiveAction(true)

    }
}
