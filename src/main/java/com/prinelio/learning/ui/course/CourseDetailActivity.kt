/*
 * Shows one course's detail page and drives enrolment, purchase and study from a single action
 * button. A CourseDetailVM, built for the course id from the launch intent, emits states that
 * render() turns into header text, pager tabs, button status, order creation or the payment page.
 * The Success state must arrive before TeachingClassListState, the pager callbacks or any button
 * click, because all of them read courseDetailModel. The class list, the chosen class and the
 * current button status are shared between render(), the click handlers and ChooseTeacherHandler.
 * A collapsing app bar fades the title bar in as the header scrolls away, and it switches the text
 * and status-bar colours at a set alpha.
 */
package com.prinelio.learning.ui.course

import app.calravex.UserSession
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActCourseDetialBinding
import com.prinelio.learning.model.params.CreateOrderParam
import com.prinelio.learning.model.params.SubOrder
import com.prinelio.learning.model.xinwei.CourseDetailModel
import com.prinelio.learning.model.xinwei.SchoolDetailModel
import com.prinelio.learning.popup.ChooseTeacherPop
import com.prinelio.learning.ui.course.detail.CourseCatalogFragment
import com.prinelio.learning.ui.course.detail.CourseIntroFragment
import com.prinelio.learning.ui.course.detail.CourseRatingFragment
import com.prinelio.learning.ui.dialog.showSelectCourseDialog
import app.profile.startLoginActivityContent
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import com.prinelio.learning.ui.order.PayWebActivity
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.google.android.material.appbar.AppBarLayout
import com.wosika.kale.base.BaseActivity
import app.time.AppBarStateListener
import app.common2.DateUtils
import course.ui.CourseButtonState as ButtonStatus
import course.ui.CourseIntent as CourseDetailIntent
import course.ui.CourseState as CourseDetailState
import app.event.AppEvent
import app.common2.ActivityLauncher.putExtras
import app.common2.initBack as setBackButton
import app.common2.WindowInsetsUtils
import app.common2.setTitleRes
import kotlinx.coroutines.Dispatchers
import logging.Logger
import toast.ToastUtils
import toolbar.ToolbarAdjustable
import toolbar.adjustCollapsingToolbar
import java.math.BigDecimal
import java.util.Date
import kotlin.math.abs

class CourseDetailActivity : BaseActivity<CourseDetailState, CourseDetailIntent>() {

  /**
   * Height of the title container in pixels, measured once the first layout pass gives the app bar
   * a nonzero height; until then it stays 0.
   */
  private var toolbarHeight = 0
  /**
   * Scroll offset in pixels after which the title bar starts to fade in; 0 means not measured yet,
   * and the offset listener does nothing while it is 0.
   */
  private var collapseDistance = 0
  /**
   * Set only by updateButtonStatus; updateButton() with no argument and isLearnable() throw if
   * they run before it.
   */
  private lateinit var currentButtonStatus: ButtonStatus

  /**
   * Note shown in the purchase confirmation dialog; copied from each Success state.
   */
  private var purchaseCourseNote : String? = null
  /**
   * Assigned on Success; the class-list branch, the pager fragments and ChooseTeacherHandler all
   * read it, so they need a Success state first.
   */
  private lateinit var courseDetailModel : CourseDetailModel

  /**
   * First paid class, or the class whose id matches the launch intent; a choice in the popup
   * overwrites it.
   */
  private var selectedTeachingClass: SchoolDetailModel.TeachingClass? = null

  /**
   * Kept so that each rebuild of the pager can unregister the old callback instead of stacking
   * another one.
   */
  private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

  /**
   * Created on first use; its confirm callback receives the picked class and a flag that selects
   * between creating an order and showing the purchase dialog.
   */
  private val chooseTeacherPop by lazy {
    ChooseTeacherPop(this, confirm = ChooseTeacherHandler(this))
  }

  companion object {
    /**
     * teachingClassId is optional and is used to preselect a class once the class list loads.
     */
    fun start(context: Context, courseId: String, teachingClassId: String? = null) {
      val intent = Intent(context, CourseDetailActivity::class.java)
      putExtras(
          intent,
          "courseId" to courseId,
          "teachingClassId" to teachingClassId
      )
      // Starting an activity from a non-Activity context such as the application needs
      // FLAG_ACTIVITY_NEW_TASK.
      if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      context.startActivity(intent)
    }
  }

  /**
   * The factory passes courseId, so the lazy courseId is read from the intent the first time the
   * view model is accessed.
   */
  override val viewModel: CourseDetailVM by lazy {
    ViewModelProvider(
      this,
      CourseDetailVM.Factory(courseId)
    )[CourseDetailVM::class.java]
  }

  private val bind: ActCourseDetialBinding by lazy {
    ActCourseDetialBinding.inflate(layoutInflater)
  }

  /**
   * Falls back to an empty string when the extra is missing, so the view model is still built.
   */
  val courseId by lazy {
    intent.getStringExtra("courseId") ?: ""
  }

  val teachingClassId by lazy {
    intent.getStringExtra("teachingClassId")
  }

  /**
   * Tab order; the pager positions, the fragment factory and the page callback all index this
   * list, so the three must stay in step.
   */
  private val tabIds = listOf(
      R.string.introduction,
      R.string.directory,
      R.string.evaluation
  )

  /**
   * Filled only by a refresh of the class list; the purchase flows index element 0 and branch on
   * whether exactly one class is present.
   */
  private val teachingClasses = mutableListOf<SchoolDetailModel.TeachingClass>()

  private var schoolId: String = ""
  private var collegeId: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The two event observers that follow only react while the activity is at least STARTED, and
    // they run on the main dispatcher.
    setContentView(bind.root)

    //监听用户状态变化
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
      this,
      AppEvent.EventUserStateChange::class.java.name,
      Lifecycle.State.STARTED,
      Dispatchers.Main.immediate,
      false
    ) { event: AppEvent.EventUserStateChange ->
      if (event.isLogin) {
        // A login change only switches the layout to its loading view here; it does not itself
        // send a reload intent.
        bind.stateLayout.showLoading()
      }
    }

    // 收到事件后重新加载课程详情
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
      this,
      AppEvent.EventBackPressed::class.java.name,
      Lifecycle.State.STARTED,
      Dispatchers.Main.immediate,
      false
    ) { _: AppEvent.EventBackPressed ->
      viewModel.dispatch(CourseDetailIntent.LoadCourses)
    }

    // setupStateLayout shows the loading view last, so the page starts in the loading state until
    // the view model renders.
    setupAppBar()
    setupStateLayout()
    bindClickListeners()
  }

  /**
   * Each state is handled on its own; Success must come before the class-list and button states,
   * since those read courseDetailModel.
   */
  override fun render(viewState: CourseDetailState) {
    when (viewState) {
      CourseDetailState.Loading -> {
        bind.stateLayout.showError()
      }
      is CourseDetailState.Success -> {
        // Stored before any view is filled in, because setupViewPager's fragment factory reads it.
        this.courseDetailModel = viewState.courseDetail
        viewState.courseDetail.course.also {
          // Each optional field hides its view when missing, so an absent value leaves no empty
          // label behind.
          bind.courseModeNameText.visibility = if (!it.teachModeName.isNullOrEmpty()) {
            View.VISIBLE
          } else {
            View.GONE
          }
          bind.courseModeNameText.text = it.teachModeName
          bind.bannerImage.load(it.imgUrl)
          bind.courseTitleText.text = it.name
          bind.studyNumText.text = getString(R.string.study_num, it.studyNum)
          bind.classSectionNumText.visibility = if (it.classSectionNum != null) {
            View.VISIBLE
          } else {
            View.GONE
          }

          bind.classSectionNumView.visibility = if (it.classSectionNum != null) {
            View.VISIBLE
          } else {
            View.GONE
          }

          // The text is still set when the count is null; the view is simply hidden in that case.
          bind.classSectionNumText.text = getString(R.string.class_section_num, it.classSectionNum)
          val cost = it.cost
          val primeCost = it.primeCost

          // The struck-through original price needs both prices; otherwise only the current price
          // or the free label is shown.
          bind.originalPriceText.visibility = if (primeCost != null && cost != null) {
            View.VISIBLE
          } else {
            View.GONE
          }

          // INVISIBLE instead of GONE keeps the price's space in the layout when there is no cost.
          bind.priceText.visibility = if (cost != null) {
            View.VISIBLE
          } else {
            View.INVISIBLE
          }

          // Prices are stored in hundredths and are divided by 100 for display. For example, a
          // cost of 1990 becomes 19.90, while 0 shows the free label.
          bind.priceText.text = if (cost != null && cost.toInt() != 0) {
            getString(
              R.string.price,
              cost.divide(BigDecimal(100)).setScale(2).toString()
            )
          } else {
            getString(R.string.free)
          }

          bind.originalPriceText.text = if (primeCost != null && primeCost.toInt() != 0) {
            getString(
              R.string.price,
              primeCost.divide(BigDecimal(100)).setScale(2).toString()
            )
          } else {
            getString(R.string.free)
          }

          // Assigning flags replaces every paint flag, including anti-aliasing, so isAntiAlias has
          // to be set again after it.
          bind.originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
          bind.originalPriceText.paint.isAntiAlias = true // 抗锯齿

          // These are epoch milliseconds: they go through Date(Long) and are compared with
          // currentTimeMillis below.
          val courseStartDate =  it.courseStartDate
          val courseEndDate = it.courseEndDate


          bind.timeText.visibility = if (courseStartDate != null && courseEndDate != null) {
            View.VISIBLE
          } else {
            View.GONE
          }

          bind.timeText.text = getString(
            R.string.start_time_end_time,
            DateUtils.formatDate(courseStartDate?.let(::Date)),
            DateUtils.formatDate(courseEndDate?.let(::Date))
          )

          bind.stateText.visibility =
            if (courseStartDate == null || courseEndDate == null) View.GONE else View.VISIBLE
          val now = System.currentTimeMillis()

          // updateButton later compares this text with the end and not-started strings, so it must
          // be set before the button status is applied.
          bind.stateText.text = when {
            courseStartDate == null || courseEndDate == null -> ""
              now < courseStartDate -> getString(R.string.no_start)
              now > courseEndDate -> getString(R.string.end)
              else -> getString(R.string.in_progress)
          }

          this.purchaseCourseNote = viewState.courseDetail.purchaseCourseNote

          // This runs on every Success, so the pager and the tabs are rebuilt each time the course
          // reloads.
          setupViewPager()
          initTab()
        }
        // Calls to showContent come after all fields are bound, so the content never appears
        // half-filled.
        bind.stateLayout.showContent()
      }

      is CourseDetailState.CreateOrderSuccess -> {
        // Both order ids fall back to empty strings if the created order lacks them.
        PayWebActivity.start(
          this,
          viewState.order.shopOrderId ?: "",
          viewState.order.merchantOrderId ?: "",
          0
        )
      }

      is CourseDetailState.WaitPayOrderState -> {
        // An empty shopOrderId means the query found no unpaid order, so a new one is built from
        // the course. Otherwise the existing order is paid through the web page.
        if (viewState.shopOrderId.isNullOrEmpty()) {
          // 没有待支付订单时新建订单
          val cost = viewState.course.cost
          val primeCost = viewState.course.primeCost
          // SubOrder takes cost, name, class id, image, 0, name, prime cost and cost again. The
          // prices are the raw stored values, before the division by 100 used for display, and a
          // missing price becomes 0.
          val param = CreateOrderParam(
            viewState.course.name,
            subOrder = arrayListOf(
              SubOrder(
                cost?.toLong() ?: 0,
                viewState.course.name,
                viewState.teachingClassId,
                viewState.course.imgUrl, 0, viewState.course.name,
                primeCost?.toLong() ?: 0, viewState.course.cost?.toLong() ?: 0
              )
            ),
            subject = viewState.course.name
          )
          viewModel.dispatch(CourseDetailIntent.CreateOrder(param))
        } else {
          PayWebActivity.start(this, viewState.shopOrderId, viewState.merchantOrderId ?: "", 0)
        }
      }

      is CourseDetailState.TeachingClassListState -> {
        // Only a refresh replaces the shared list and recomputes the button; other emissions are
        // treated as extra pages and appended to the popup.
        if (viewState.refreshStatus) {
          teachingClasses.clear()
          teachingClasses.addAll(viewState.teachingClasses)
          // The first paid class wins, or else the class whose id came in the launch intent; if
          // neither exists, the open check falls back to the course itself.
          selectedTeachingClass = viewState.teachingClasses.firstOrNull {
            it.isPaid() || teachingClassId == it.teachingClassId
          }
          val isOpen: Boolean?
          val errorMessage: Int?
          if (selectedTeachingClass != null) {
            isOpen = selectedTeachingClass?.isOpen()
            errorMessage = selectedTeachingClass?.getNoOpenMessage()
          } else {
            isOpen = courseDetailModel.course.isOpen()
            errorMessage = courseDetailModel.course.getNoOpenMessage()
          }
          updateButtonStatus(courseDetailModel, selectedTeachingClass, isOpen, errorMessage)
          // Returning here keeps a refresh from also appending the same classes to the popup.
          return
        }
        chooseTeacherPop.appendTeachingClasses(viewState.teachingClasses)
      }

      is CourseDetailState.SelectCourseState -> {
        // With exactly one class the order is created at once. With several, the popup opens in
        // order mode, so picking a class creates the order through ChooseTeacherHandler.
        if (teachingClasses.size == 1) {
          val cost = viewState.course.cost
          val primeCost = viewState.course.primeCost
          val param = CreateOrderParam(
            viewState.course.name,
            subOrder = arrayListOf(
              SubOrder(
                cost?.toLong() ?: 0,
                viewState.course.name,
                viewState.teachingClassId,
                viewState.course.imgUrl, 0, viewState.course.name,
                primeCost?.toLong() ?: 0, viewState.course.cost?.toLong() ?: 0
              )
            ),
            subject = viewState.course.name
          )
          viewModel.dispatch(CourseDetailIntent.CreateOrder(param))
        } else {
          chooseTeacherPop.replaceTeachingClasses(teachingClasses, true)
          chooseTeacherPop.showPopupWindow()
        }
      }
      else -> {}
    }
  }

  /**
   * Posting a rating needs a logged-in user and is forwarded to the rating fragment when that page
   * is current.
   */
  fun bindClickListeners() {
    bind.postRatingButton.setOnClickListener {
      if (!UserSession.isLoggedIn()) {
        startLoginActivityContent(this@CourseDetailActivity)
        return@setOnClickListener
      }
      runCatching {
        val fm = supportFragmentManager
        // This relies on the adapter tagging its fragments as "f" plus the item id, the tag
        // FragmentStateAdapter uses. Any failure is caught and logged.
        val currentFragment = fm.findFragmentByTag("f" + bind.viewPager.adapter?.getItemId(bind.viewPager.currentItem))
        if (currentFragment is CourseRatingFragment) {
          currentFragment.postRating()
        }
      }.onFailure {
        Logger.ErrorReporter.error(it, "点击发表评论，调用fragment失败")
      }
    }
  }

  /**
   * Fades the title bar in over one title-bar height after the header has scrolled
   * collapseDistance pixels.
   */
  fun setupAppBar() {
    setBackButton()
    setTitleRes(R.string.course_detail)

    // 等待AppBarLayout布局完成后再计算
    bind.appBar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Before the first layout pass the heights are 0, so the calculation waits until the app
        // bar has a real size.
        if (bind.appBar.height > 0) { // 确保布局完成
          val appBarHeight = bind.appBar.height
          toolbarHeight = bind.titleContainer.height
          // 计算可折叠距离：AppBar高度 - Tab高度 - 两倍标题栏高度
          collapseDistance = appBarHeight - bind.tabLayout.height - toolbarHeight * 2
          // 移除监听器，避免重复调用
          bind.appBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
      }
    })

    bind.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
      override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        super.onOffsetChanged(appBarLayout, verticalOffset)
        // 超出可折叠距离的滚动量
        val scrollDistance = abs(verticalOffset) - collapseDistance * 1.0f
        val isAboveCollapse = scrollDistance >= 0.0f
        if (collapseDistance != 0 && isAboveCollapse) {
          // 按超出的距离计算标题栏背景透明度
          val alpha = (scrollDistance / toolbarHeight * 255.0f).toInt()
          bind.titleContainer.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
          val shouldUseWhiteText = alpha <= 100
          val textColor = if (shouldUseWhiteText) {
            resources.getColor(R.color.white)
          } else {
            resources.getColor(R.color.color333333)
          }
          bind.backImage.imageTintList = ColorStateList.valueOf(textColor)
          bind.titleText.setTextColor(textColor)

          WindowInsetsUtils.setLightStatusBars(this@CourseDetailActivity, !shouldUseWhiteText)
        }
      }

      // The fully expanded and fully collapsed states pin the background to transparent or opaque,
      // covering ends the offset listener may not reach.
      override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.State) {
        when (state) {
          AppBarStateListener.State.EXPANDED -> {
            // 程序顶部展开
            bind.titleContainer.setBackgroundColor(Color.argb(0, 255, 255, 255)) // 透明
          }

          AppBarStateListener.State.COLLAPSED -> {
            // 程序完全折叠
            bind.titleContainer.setBackgroundColor(Color.argb(255, 255, 255, 255)) // 完全不透明
          }

          else -> {
          }
        }
      }
    })
  }

  /**
   * Pulling to refresh, or retrying from the error view, sends LoadCourses again.
   */
  fun setupStateLayout() {
    bind.stateLayout.onRefresh {
      viewModel.dispatch(CourseDetailIntent.LoadCourses)
    }.showLoading()
  }

  fun setupViewPager() {
    // For three tabs this keeps the two pages on either side alive, so every fragment stays in
    // memory.
    bind.viewPager.offscreenPageLimit = tabIds.size - 1
    bind.viewPager.disableOverScroll()
    // Each fragment is built from courseDetailModel at creation time, with empty defaults for a
    // missing introduction or lesson list.
    bind.viewPager.bindActivityAdapter(this, {
      when (tabIds[it]) {
        R.string.introduction -> {
          CourseIntroFragment().let { fra ->
            fra.setIntroduce(courseDetailModel.course.introduce?: "")
            fra
          }
        }

        R.string.directory -> {
          CourseCatalogFragment().let { fra ->
            fra.setLessonRecordList(courseDetailModel.course.lessonRecordList?: emptyList())
            fra
          }
        }

        else -> {
          CourseRatingFragment().let { fra ->
            fra.setCourseTitle(courseDetailModel.course.name)
            fra
          }
        }
      }
    }, { tabIds.size })

    // setupViewPager runs on every Success, so the previous callback is unregistered before a new
    // one is added.
    pageChangeCallback?.let { bind.viewPager.unregisterOnPageChangeCallback(it) }
    bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // On the rating tab the rating button replaces the buy bar; every other tab shows the buy
        // bar.
        bind.postRatingButton.visibility =
          if (tabIds[position] == R.string.evaluation) View.VISIBLE else View.GONE
        bind.buyLayout.visibility =
          if (tabIds[position] == R.string.evaluation) View.GONE else View.VISIBLE

        // 根据当前页面调整折叠工具栏
        updateToolbarForPage(position)
      }
    }.also { pageChangeCallback = it })
  }

  fun initTab() {

    // Old tab views are cleared first, so a repeated Success render does not add duplicate tabs.
    bind.tabLayout.removeAllViews()

    tabIds.forEach { tabId ->
      val tabView = TextView(this).apply {
        setText(tabId)
        gravity = Gravity.CENTER
      }
      bind.tabLayout.addView(tabView)
    }

    // The delegate keeps the tab selection and the pager page in step in both directions.
    bind.tabLayout.setupViewPager(ViewPager2Delegate(bind.viewPager, bind.tabLayout))
  }

  /**
   * 根据页面对应的 Fragment 调整折叠工具栏
   */
  private fun updateToolbarForPage(position: Int) {
    runCatching {
      val fm = supportFragmentManager
      val currentFragment = fm.findFragmentByTag("f" + bind.viewPager.adapter?.getItemId(position))

      if (currentFragment is ToolbarAdjustable) {
        // Only fragments that implement ToolbarAdjustable change the collapsing toolbar; other
        // pages leave it as it is.
        adjustCollapsingToolbar(bind.collapsingToolbar, currentFragment, 3)
      }
    }.onFailure {
      Logger.ErrorReporter.error(it, "动态调整报错")
    }
  }

  /**
   * Public entry point that reapplies the toolbar adjustment for the page now shown.
   */
  fun refreshToolbarForCurrentPage() {
    updateToolbarForPage(bind.viewPager.currentItem)
  }

  fun updateButtonStatus(
    data: CourseDetailModel,
    teachingClass: SchoolDetailModel.TeachingClass?,
    isOpen: Boolean? = null,
    errorMessage: Int? = null
  ) {
    // Decision order: a paid class on a test course gives ToTest. A course that already has a
    // class id gives ToStudy. No class or an unpaid class gives UnAdd. A paid class on a course
    // without a class id gives ToStudy with a blank id, and a click then shows course_no_exist.
    val realButtonStatus: ButtonStatus =
      if (teachingClass != null && teachingClass.isPaid() && data.course.isTest()) {
        ButtonStatus.ToTest()
      } else {
        if (!data.course.teachingClassId.isNullOrBlank()) {
          ButtonStatus.ToStudy(
            teachingClassId = data.course.teachingClassId,
            isOpen = isOpen ?: false,
            noOpenRes = errorMessage ?: R.string.no_open_course_tips,
            learningCode = data.course.learningCode
          )
        } else {
          if (teachingClass == null || teachingClass.isPaid().not()) {
            ButtonStatus.UnAdd(teachingClass = teachingClass, course = data.course)
          } else {
            ButtonStatus.ToStudy(
              teachingClassId = data.course.teachingClassId,
              isOpen = isOpen ?: false,
              noOpenRes = errorMessage ?: R.string.no_open_course_tips,
              learningCode = data.course.learningCode
            )
          }
        }
      }

    currentButtonStatus = realButtonStatus
    // Rating is allowed only once the user can study or take a test; otherwise the rating button
    // is dimmed to 0.6.
    val isLearnable = realButtonStatus is ButtonStatus.ToTest || realButtonStatus is ButtonStatus.ToStudy

    bind.postRatingButton.isEnabled = isLearnable
    bind.postRatingButton.alpha = if (isLearnable) 1.0f else 0.6f
    updateButton(realButtonStatus)
  }

  fun updateButton(realButtonStatus: ButtonStatus? = null) {
    // When called without an argument this falls back to the last stored status.
    val realStatus = realButtonStatus ?: currentButtonStatus
    bind.actionButton.setText(realStatus.stringRes)

    // These checks compare the state label set by render(), so they depend on the Success branch
    // having run first.
    val isEnd = bind.stateText.text == getString(R.string.end)
    val isWaitOpen = bind.stateText.text == getString(R.string.no_start)
    val isFreeCourse = realButtonStatus is ButtonStatus.UnAdd

    // 设置按钮启用状态：默认为true，除非需要禁用
    var isEnabled = true
    // An ended course is blocked for an unadded status, and a not-yet-started course is blocked
    // for every other status.
    if ((isEnd && isFreeCourse) || (isWaitOpen && !isFreeCourse)) {
      isEnabled = false
    }
    bind.actionButton.isEnabled = isEnabled
    bind.actionButton.alpha = if ((isEnd && isFreeCourse) || (isWaitOpen && !isFreeCourse)) 0.6f else 1f

    // The listener captures the status chosen now; a later status change installs a new listener.
    bind.actionButton.setOnClickListener {
      onButtonClick(it, realButtonStatus = realStatus)
    }
  }

  private fun onButtonClick(view: View? = null, realButtonStatus: ButtonStatus) {
    when (realButtonStatus) {
      is ButtonStatus.Added -> {
        // 按钮禁用，不处理点击事件
        return
      }
      is ButtonStatus.ToStudy -> {
        // A closed course shows its reason instead of opening the study screen.
        if (!realButtonStatus.isOpen) {
          ToastUtils.show(realButtonStatus.noOpenRes)
          return
        }
        val teachingClassId = realButtonStatus.teachingClassId
        if (teachingClassId.isNullOrBlank()) {
          ToastUtils.show(R.string.course_no_exist)
          return
        }
        TeachingActivity.openLearning(this@CourseDetailActivity, teachingClassId, realButtonStatus.learningCode!!)
      }
      is ButtonStatus.ToTest -> {
        // 考试功能暂未开放，直接提示用户
        ToastUtils.showText("暂不支持考试\n请在PC端完成")
      }
      is ButtonStatus.UnAdd -> {
        // Users who are not logged in are sent to login for every add or purchase action.
        if (UserSession.isLoggedIn()) {
          val course = realButtonStatus.course
          if (!realButtonStatus.isFreeCourse) {
            // 非免费课程先查询待支付订单
            if (teachingClasses.size > 0) {
              val teachingClass = teachingClasses[0]
              this.viewModel.dispatch(CourseDetailIntent.QueryWaitPayOrder(teachingClass.teachingClassId, teachingClass.merchantOrderId, course))
            }
          } else {
            // Free courses ask for confirmation before SelectCourse is sent. With more than one
            // class the popup opens in dialog mode, which leads back here through
            // ChooseTeacherHandler.
            if (teachingClasses.size == 1) {
              showTeachingClassPicker(teachingClasses[0].teachingClassId)
            } else {
              chooseTeacherPop.replaceTeachingClasses(teachingClasses, false)
              chooseTeacherPop.showPopupWindow()
            }
          }
        } else {
          startLoginActivityContent(this@CourseDetailActivity)
        }
      }
    }
  }

  /**
   * Implements the popup's (class, flag) callback and holds a reference to the activity so it can
   * update that activity's selection and dispatch intents.
   */
  class ChooseTeacherHandler(private val activity: CourseDetailActivity) :(SchoolDetailModel.TeachingClass, Boolean) -> Unit {
    override fun invoke(p1: SchoolDetailModel.TeachingClass, p2: Boolean) {
      onTeacherChosen(p1,p2)
    }

    fun onTeacherChosen(teacher : SchoolDetailModel.TeachingClass, isCK : Boolean) {
      activity.selectedTeachingClass = teacher
      activity.schoolId = teacher.schoolId
      activity.collegeId = teacher.collegeId
      // A true flag builds the order directly from the course prices, in the same layout as the
      // render branches. A false flag shows the purchase-note dialog first.
      if (isCK) {
        val cost = activity.courseDetailModel.course.cost
        val primeCost = activity.courseDetailModel.course.primeCost
        val param = CreateOrderParam(
          activity.courseDetailModel.course.name,
          subOrder = arrayListOf(
            SubOrder(
              cost?.toLong() ?: 0,
              activity.courseDetailModel.course.name,
              teacher.teachingClassId,
              activity.courseDetailModel.course.imgUrl, 0,activity.courseDetailModel.course.name,
              primeCost?.toLong() ?: 0, activity.courseDetailModel.course.cost?.toLong() ?: 0
            )
          ),
          subject = activity.courseDetailModel.course.name
        )
        activity.viewModel.dispatch(CourseDetailIntent.CreateOrder(param))
      } else {
        activity.showTeachingClassPicker(teacher.teachingClassId)
      }
    }
  }

  private fun showTeachingClassPicker(teachingClassId: String) {
    // Confirming the dialog sends SelectCourse, and the SelectCourseState it produces then creates
    // the order or reopens the popup in order mode.
    showSelectCourseDialog(purchaseCourseNote?:"") {
      viewModel.dispatch(CourseDetailIntent.SelectCourse(teachingClassId))
    }
  }

  /**
   * Throws if called before updateButtonStatus has set currentButtonStatus.
   */
  fun isLearnable(): Boolean {
    return currentButtonStatus is ButtonStatus.ToTest || currentButtonStatus is ButtonStatus.ToStudy
  }
}
