/*
 * Shows one digital courseware's catalog screen: an introduction tab and a directory tab in a
 * ViewPager2, a header whose title bar fades in as the app bar collapses, and price, buy, join and
 * study actions at the bottom. The screen asks for data through loadCourseware, which dispatches
 * CatalogIntent to the view model, and gets its answers through render. There, CatalogViewState
 * rebinds progress, the study button and the cart state, Data sets binding.model, and CreateOrder
 * opens the payment page. bindPrice and bindCartState write the shared fields (added,
 * purchaseFlag, price, originalPrice, orderNo, merchantOrderId), which updateActionVisibility and
 * the buy click read. App-wide login-change and page-loaded events also trigger a reload.
 */
package com.prinelio.learning.ui.digitalCourseware

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityCoursewareCatalogBinding
import com.prinelio.learning.model.params.CreateOrderParam
import com.prinelio.learning.model.params.SubOrder
import com.prinelio.learning.ui.digitalCourseware.directory.CourseDirectoryFragment
import com.prinelio.learning.ui.digitalCourseware.doc.DocActivity
import app.profile.startLoginActivityContent
import com.prinelio.learning.ui.order.PayWebActivity
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.google.android.material.appbar.AppBarLayout
import com.wosika.kale.base.BaseActivity

import courseware.CatalogAction
import courseware.CatalogState
import courseware.checkEffectiveCourse

import app.event.AppEvent
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.WindowInsetsUtils
import app.common2.setTitleText
import app.calravex.UserSession
import toast.ToastUtils
import app.time.AppBarStateListener
import app.time.dpToPx

import java.math.BigDecimal

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every view state from the view model arrives in render, and every user request goes out as a
 * CatalogAction through viewModel.dispatch.
 */
class CoursewareCatalogActivity : BaseActivity<CatalogState, CatalogAction>() {
    /**
     * Scoped to this activity through ViewModelProvider, so it keeps its state across
     * configuration changes; lazy, so it is created on first use.
     */
    override val viewModel: CoursewareCatalogVM by lazy {
        ViewModelProvider(this).get(CoursewareCatalogVM::class.java)
    }
    /**
     * Inflated on first use, which is setContentView in onCreate; every later binding access
     * reuses this instance.
     */
    private val binding by lazy { ActivityCoursewareCatalogBinding.inflate(layoutInflater) }

    /**
     * Empty when the extra is missing; it is passed on unchanged to DocActivity.
     */
    val learningCode by lazy {
        intent.getStringExtra("learningCode") ?: ""
    }

    /**
     * Empty when the extra is missing; the study path that has no saved section refuses to open
     * the reader when this is empty.
     */
    val coursewareId by lazy { intent.getStringExtra("coursewareId") ?: "" }
    /**
     * The order matters: the pager and the tabs show index 0 as the introduction and index 1 as
     * the directory, and bindStudyButton casts fragments[1] to CourseDirectoryFragment.
     */
    private val fragments by lazy {
        mutableListOf<Fragment>(
            CourseIntroduceFragment(),
            CourseDirectoryFragment()
        )
    }

    /**
     * Both values stay 0 until the app bar has been measured, and a collapseDistance of 0 turns
     * off the title bar fading in onOffsetChanged.
     */
    private var toolbarHeight = 0
    private var collapseDistance = 0
    /**
     * Set by bindPrice; any value other than the exact string "false" counts as purchased and
     * shows the study area instead of the buy button.
     */
    var purchaseFlag = "false"

    private fun bindClickListeners() {
        binding.studyButton.setOnClickListener {
            if (!UserSession.isLoggedIn()) {
                startLoginActivityContent(this@CoursewareCatalogActivity)
                return@setOnClickListener
            }

        }

        binding.joinButton.setOnClickListener {
            if (!UserSession.isLoggedIn()) {
                startLoginActivityContent(this@CoursewareCatalogActivity)
                return@setOnClickListener
            }
        }

        // Buy flow: after a login check, the course check runs in a coroutine, then the code
        // either creates a new order or reuses the pending one.
        binding.buyNowButton.setOnClickListener {
            //校验是否登录，未登录跳转登录页面
            if (!UserSession.isLoggedIn()) {
                startLoginActivityContent(this@CoursewareCatalogActivity)
                return@setOnClickListener
            }

            launch {

                val isHasBuy = checkEffectiveCourse(coursewareId)

                // Only a true result goes on; otherwise the click does nothing further.
                if (isHasBuy) {

                    // With no stored shop order number a new order is built and sent; with one,
                    // the same order is paid again on the web page.
                    if (orderNo.isNullOrEmpty()) {
                        // One sub-order for this courseware; toLong drops any fraction and a null
                        // price becomes 0, for example a price of 1990 is sent as 1990.
                        val subOrders: MutableList<SubOrder> = ArrayList<SubOrder>()
                        subOrders.add(
                            SubOrder(
                                price?.toLong() ?: 0,
                                binding.model?.coursewareName ?: "",
                                coursewareId,
                                binding.model?.appUrl ?: "",
                                2,
                                binding.model?.coursewareName ?: "",
                                originalPrice?.toLong() ?: 0,
                                price?.toLong() ?: 0
                            )
                        )
                        val createParam = CreateOrderParam(
                            binding.model?.coursewareName ?: "",
                            subOrder = subOrders,
                            subject = binding.model?.coursewareName ?: ""
                        )
                        // The created order comes back as CatalogState.CreateOrder, and render
                        // then opens PayWebActivity with its ids.
                        viewModel.dispatch(CatalogAction.CreateOrder(createParam))
                    } else {
                        PayWebActivity.start(
                            this@CoursewareCatalogActivity,
                            orderNo ?: "",
                            merchantOrderId ?: "",
                            2
                        )
                    }
                }
            }
        }
    }

    private fun setupRefresh() {
        // A pull to refresh reloads through the view model; the loading state stays until render
        // calls showContent.
        binding.refreshLayout.onRefresh {
            loadCourseware()
        }.showLoading()
    }


    /**
     * 底部按钮 （学习或跳转）
     */
    private fun bindStudyButton(isAdded: Boolean, isStudied: Boolean, sectionId: String,isAutoClick:Boolean) {
        // This replaces any earlier listener on the study button each time a CatalogViewState is
        // rendered, so the click always uses the latest values.
        binding.studyButton.setOnClickListener {
            // isStudied can only be true when the course is in the list, so in practice this adds
            // the course when it is not in the study list and the click is not automatic; every
            // other case goes to the reader.
            if (!isStudied && isAutoClick==false && isAdded == false) {

                viewModel.dispatch(CatalogAction.AddStudyList(coursewareId, true))

            } else {

                launch {

                    val isHasBuy = checkEffectiveCourse(coursewareId)

                    if (isHasBuy) {

                        // A saved section from the progress data resumes the reader at that
                        // section.
                        if (sectionId.isNotEmpty()) {
                            val ids = sectionId
                            DocActivity.start(
                                this@CoursewareCatalogActivity,
                                coursewareId,
                                ids,
                                learningCode
                            )
                        } else {
                            // With no saved section, the reader opens at the first valid ids from
                            // the directory tab, using the second part of the pair.
                            val ids =
                                (fragments[1] as CourseDirectoryFragment).findFirstValidIds().second

                            if (coursewareId.isEmpty() || ids.isEmpty()) {
                                ToastUtils.show("暂未上传内容")
                                return@launch
                            }

                            DocActivity.start(this@CoursewareCatalogActivity, coursewareId, ids, learningCode)
                        }
                    }
                }
            }
        }

        // Clicks the button right after binding, so a screen started with toStudy goes straight on
        // to study.
        if (isAutoClick) binding.studyButton.performClick()
    }

    private fun setupAppBarListener() {
        // The layout listener waits for a non-zero app bar height, then removes itself, so the
        // sizes are measured once.
        binding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    if (binding.appBarLayout.height > 0) {
                        val appBarLayoutHeight = binding.appBarLayout.height
                        toolbarHeight = binding.titleFrame.height
                        // Scroll distance before fading starts: for example, an app bar of 600,
                        // tabs of 48 and a title of 80 give 600 - 48 - 160 = 392.
                        collapseDistance =
                            appBarLayoutHeight - binding.tabLayout.height - toolbarHeight * 2
                        binding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateListener() {
            // AppBarLayout reports i as 0 when fully expanded and as a growing negative value
            // while it collapses, so abs(i) is the distance scrolled.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                super.onOffsetChanged(appBarLayout, i)
                // 计算当前滑动的距离与折叠距离的差值
                val difference: Float =
                    abs(i) - collapseDistance * 1f
                // 如果差值小于 0 则不处理，否则进行渐变
                val state = difference < 0
                if (collapseDistance != 0 && state.not()) {
                    val mul = 255
                    // 获取 alpha 的值
                    val alpha: Int = (difference / toolbarHeight * mul).toInt()
                    // 设置 alpha 值
                    binding.titleFrame.setBackgroundColor(
                        Color.argb(alpha, mul, mul, mul)
                    )

                    // Up to an alpha of 100 out of 255 the bar still counts as transparent, so
                    // white icons and text and light status bar icons are kept.
                    val isTop = alpha <= 100
                    val color = resources.getColor(if (isTop) R.color.white else R.color.color333333)
                    binding.backImage.imageTintList = ColorStateList.valueOf(color)
                    binding.titleText.setTextColor(color)

                    WindowInsetsUtils.setLightStatusBars(this@CoursewareCatalogActivity, !isTop)
                }
            }

            // At the two ends the background is set to fully opaque or fully transparent white, so
            // the bar does not stay part-faded when offset updates stop short of either end.
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state === State.COLLAPSED) {
                    binding.titleFrame.setBackgroundColor(
                        Color.argb(
                            255, 255, 255, 255
                        )
                    )
                    WindowInsetsUtils.setLightStatusBars(this@CoursewareCatalogActivity, true)
                } else if (state == State.EXPANDED) {
                    binding.titleFrame.setBackgroundColor(
                        Color.argb(
                            0, 255, 255, 255
                        )
                    )
                    WindowInsetsUtils.setLightStatusBars(this@CoursewareCatalogActivity, false)
                }
            }
        })
    }

    private fun setupViewPager() {
        // 隐藏 OverScroll
        binding.pager.offscreenPageLimit = 2
        binding.pager.disableOverScroll()
        // The adapter reads pages and their count from the same fragments list that the study
        // button uses.
        binding.pager.bindActivityAdapter(this, { fragments[it] }, { fragments.count() })
    }

    private fun updateActionVisibility() {
        // The study area replaces the buy button when the course is in the list, when the price
        // text shows the free string, when no price is shown, or when it is marked as purchased.
        if (added || binding.priceText.text == getString(R.string.free) || binding.priceText.isVisible.not() || purchaseFlag != "false") {
            binding.buyNowButton.isGone = true
            binding.studyLayout.isGone = false
        } else {
            binding.buyNowButton.isGone = false
            binding.studyLayout.isGone = true
        }
    }

    private fun initTab() {
        binding.tabLayout.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.introduce)
        })
        binding.tabLayout.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.directory)
        })
        // The tabs are added in the same order as the fragments, so each tab index maps to its
        // page.
        binding.tabLayout.setupViewPager(ViewPager2Delegate(binding.pager, binding.tabLayout, false))
    }
    /**
     * No request is sent when the course is already in the study list.
     */
    fun addToCart(id: String) {
        if (added.not()) {
            viewModel.dispatch(CatalogAction.AddStudyList(id))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: CatalogState) {
        when (viewState) {
            is CatalogState.CatalogViewState -> {
                binding.refreshLayout.showContent()
                val progressModel = viewState.progressModel

                val value = progressModel?.progress ?: 0f
                // Counts as learned only with progress data, list membership and progress above 0;
                // for example, progress 0 still gives "start learning".
                val isLearn =
                    progressModel != null && viewState.isContainStudyList && value > 0

                // 0 and 8 are the values of View.VISIBLE and View.GONE.
                val isShowProgress = if (UserSession.isLoggedIn() && viewState.isContainStudyList) {
                    0
                } else {
                    8
                }

                binding.text3.visibility = isShowProgress
                binding.text4.visibility = isShowProgress
                binding.progressBar.visibility = isShowProgress
                binding.lastNodeText.visibility = isShowProgress

                if (UserSession.isLoggedIn() && viewState.isContainStudyList) {
                    binding.progressText.visibility = View.VISIBLE
                } else {
                    binding.progressText.visibility = View.GONE
                }

                binding.progressBar.progress = value
                // Shows the raw progress value, or "0" when there is no progress data.
                binding.progressText.setText("${progressModel?.progress ?: "0"}%")
                binding.lastNodeText.text =  if (value != 0f) progressModel?.lastLearnNode else "暂未学习"
                val sectionId = progressModel?.sectionId ?: ""

                if (!isLearn) {
                    binding.studyButton.setText("开始学习")
                } else  {
                    binding.studyButton.setText("继续学习")
                }
                // Rebinds the study click with this state's list membership, learned flag, saved
                // section and auto-study flag.
                bindStudyButton(viewState.isContainStudyList,isLearn,sectionId,viewState.toStudy)
                // Updates added and the join button; the read count, however, is bound again
                // inside it.
                bindCartState(viewState)
            }

            is CatalogState.Idle -> {
                binding.refreshLayout.showContent()
            }

            is CatalogState.CreateOrder -> {
                // Type 2 matches the value used when an existing order is paid from the buy
                // button.
                PayWebActivity.start(
                    this@CoursewareCatalogActivity,
                    viewState.createOrderModel.shopOrderId ?: "",
                    viewState.createOrderModel.merchantOrderId ?: ""
                    ,2
                )
            }

            is CatalogState.Data -> {
                // The read count is shown only while the course is not in the study list.
                bindReadCount(viewState.model?.inventedRedNum,!added)
                binding.model = viewState.model
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The order matters: the listeners and pager are set up before setupRefresh puts the
        // screen into its loading state.
        setBackButton()
        setTitleText("数字课件")
        setupAppBarListener()
        initTab()
        setupViewPager()
        bindClickListeners()
        setupRefresh()

        //全局用户登录状态事件
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<AppEvent.EventUserStateChange>(
                this@CoursewareCatalogActivity,
                AppEvent.EventUserStateChange::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Only a login triggers a reload; a logout event is ignored.
                if (it.isLogin) loadCourseware()
            }

        //全局刷新数据
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<AppEvent.EventPageLoaded>(
                this@CoursewareCatalogActivity,
                AppEvent.EventPageLoaded::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Any page-loaded event reloads this courseware.
                loadCourseware()
            }

    }

    /**
     * 绑定价格
     */
    fun bindPrice(
        originalPrice: BigDecimal?,
        price: BigDecimal?,
        purchase: String?,
        shopOrderId: String?,
        merchantOrderId: String?
    ) {

        // These fields are kept for the buy click and for updateActionVisibility.
        this.purchaseFlag = purchase ?: "false"
        this.orderNo = shopOrderId
        this.price = price
        this.originalPrice = originalPrice
        this.merchantOrderId = merchantOrderId

        // The struck-through original price appears only when both prices are known.
        binding.originalPriceText.isVisible = originalPrice != null && price != null
        binding.priceText.isVisible = price != null
        // Prices are in hundredths: 1990 shows as 19.90. A null price, or one whose integer part
        // is 0, shows the free string.
        binding.priceText.text = if (price == null || price.toInt() == 0) {
            getString(R.string.free)
        } else {
            getString(R.string.price, "${price.divide(100.toBigDecimal()).setScale(2)}")
        }
        binding.originalPriceText.text = if (originalPrice == null) {
            getString(R.string.free)
        } else {
            getString(R.string.price, "${originalPrice.divide(100.toBigDecimal()).setScale(2)}")
        }
        // Assigning the flags replaces all paint flags with strike-through alone, so anti-aliasing
        // has to be turned back on afterwards.
        binding.originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.originalPriceText.paint.isAntiAlias = true
        // Recomputes buy or study visibility from the new price and purchase flag.
        updateActionVisibility()
    }

    /***
     * 绑定阅读数
     */
    private fun bindReadCount(readNum: String?, isAdded: Boolean) {

        // Hidden when there is no count, when the count is "0", or when isAdded is false; callers
        // pass !added.
        binding.readCountFrame.isVisible =
            readNum != null && readNum != "0" && isAdded

        var count = readNum ?: "0"

        val spanBuilder =
            SpannableStringBuilder().apply {
                append(getString(R.string.have_read))
                val readColor =
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@CoursewareCatalogActivity,
                            R.color.color_ff6905
                        )
                    )
                // The span starts after the label, so only the count is colored.
                val start = length
                append(count)
                setSpan(readColor, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(getString(R.string.times))
            }

        binding.readCountText.setText(SpannedString(spanBuilder))
    }

    /**
     * Written only by bindCartState; read by addToCart, updateActionVisibility and the Data branch
     * of render.
     */
    var added = false

    /**
     * Stored as received, in hundredths; bindPrice divides it by 100 for display, and the buy
     * click sends it whole.
     */
    var price: BigDecimal? = null
    private var originalPrice: BigDecimal? = null
    private var merchantOrderId: String? = null
    private var orderNo: String? = null
    private fun bindCartState(viewState: CatalogState.CatalogViewState) {
        added = viewState.isContainStudyList

        bindReadCount(binding.model?.inventedRedNum,!added)

        // In the list, the button is white with a blue stroke and blue text; otherwise it is solid
        // blue with white text and no stroke. intoBackground then applies the built shape.
        binding.joinButton.shapeDrawableBuilder.apply {

            if (added) {
                binding.joinButton.setText(R.string.learn_has_been_added)
                setStrokeWidth(dpToPx(1))
                setStrokeColor(ContextCompat.getColor(this@CoursewareCatalogActivity, R.color.color_3d5cff))
                setSolidGradientColors(ContextCompat.getColor(this@CoursewareCatalogActivity, R.color.white), ContextCompat.getColor(this@CoursewareCatalogActivity, R.color.white))
                binding.joinButton.setTextColor(ContextCompat.getColor(this@CoursewareCatalogActivity, R.color.color_3d5cff))
            } else {
                setStrokeWidth(dpToPx(0))
                setSolidGradientColors(ContextCompat.getColor(this@CoursewareCatalogActivity, R.color.color_3d5cff), ContextCompat.getColor(this@CoursewareCatalogActivity, R.color.color_3d5cff))
                binding.joinButton.setTextColor(ContextCompat.getColor(this@CoursewareCatalogActivity, R.color.white))
                binding.joinButton.setText(R.string.add_study_list)
            }
            intoBackground()
        }

        // Captures this state's id, so a tap adds the course shown by the latest state.
        binding.joinButton.setOnClickListener { addToCart(viewState.id) }
    }

    private fun loadCourseware() {
        // The auto-study flag from start holds for the first load only, so coming back from the
        // reader does not open it again.
        viewModel.dispatch(CatalogAction.CatalogIntent(coursewareId, intent.getBooleanExtra("toStudy", false)))
        intent.removeExtra("toStudy")
    }

    companion object {

        /**
         * learningCode defaults to "xinwei_dc". The id, learningCode and toStudy go into the intent;
         * toStudy makes the screen go on to study once loaded.
         */
        fun start(
            context: Context,
            id: String,
            learningCode: String = "xinwei_dc",
            toStudy: Boolean = false,
            callback: (Boolean) -> Unit = {}
        ) {
            val intent = Intent(context, CoursewareCatalogActivity::class.java)
            // These keys match the ones read by the lazy fields and by loadCourseware.
            ActivityLauncher.putExtras(
                intent,
                "coursewareId" to id,
                "learningCode" to learningCode,
                "toStudy" to toStudy
            )
            // 非 Activity 的 Context 启动需要新任务栈
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The callback parameter is not used here.
            context.startActivity(intent)
        }
    }
}
