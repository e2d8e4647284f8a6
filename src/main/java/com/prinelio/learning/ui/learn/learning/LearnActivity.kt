/*
 * Runs the course study screen: a video player above a three-tab pager holding an intro, a catalog
 * and a more page. The view model sends CourseViewState values to render, which builds the tabs on
 * a full load, plays a selected node or shows check-in and error dialogs. The player's progress
 * listener feeds back into the view model by saving the position, and pauses at timed question
 * groups to open TeachingActivity. An app-wide event then marks the question done and resumes
 * playback. Lifecycle callbacks save the position and restore the playing state.
 */
package com.prinelio.learning.ui.learn.learning

import app.common2.initBack
import app.common2.setTitleRes
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import app.statelayout.Status
import com.prinelio.learning.databinding.ActicityLearnBinding
import com.prinelio.learning.model.teaching.CourseIntroModel
import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.model.teaching.QuestionGroup
import com.prinelio.learning.player.CustomPlayer
import com.prinelio.learning.popup.LearnAddButtonWindow
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.wosika.kale.base.BaseActivity

import me.jessyan.autosize.AutoSizeCompat

import logging.Logger

import app.event.AppEvent
import app.course.state.CourseIntroStore
import app.course.state.CourseViewState
import app.course.state.PlayerEvent
import app.ui.dialog.showCheckInDialog as showSignDialog
import app.common2.ActivityLauncher.putExtras as fillExtras
import app.common2.hideBottomUIMenu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import razerdp.basepopup.BasePopupWindow

import com.prinelio.learning.R

class LearnActivity : BaseActivity<CourseViewState, PlayerEvent>() {

    /**
     * Set the first time checkSign shows the check-in dialog, so later calls with the same model
     * do not show it again.
     */
    private var signChecked = false

    private var reachedEnd = false

    //是否播放 暂停了
    private var wasPlaying = true

    //当前播放的某种题型的item
    private var currentQuestion: QuestionGroup? = null

    private var downloadUrl: String? = null

    //当前的进度
    private var playPosition = 0L

    // 进度条与触摸是否可用
    private var canDrag = true

    /**
     * Created on first use, and shown above the add button by initAddButton, which turns the
     * button 45 degrees; dismissing the popup turns it back to 0.
     */
    private val addButtonWindow by lazy {
        LearnAddButtonWindow(this).apply {
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    bind.btnAdd.animate().rotation(0f)
                }
            })
        }
    }

    private val bind by lazy { ActicityLearnBinding.inflate(layoutInflater) }

    /**
     * Falls back to an empty string when the intent has no "teachingClassId" extra, so the view
     * model factory always gets a non-null id.
     */
    val teachingClassId: String by lazy {
        intent.getStringExtra("teachingClassId") ?: ""
    }

    val itemId: String? by lazy {
        intent.getStringExtra("itemId")
    }

    val courseId: String?
        get() = viewModel.courseId

    /** The loaded course's name, or "" before it loads. */
    fun getLearnTitle(): String = CourseIntroStore.courseIntro?.title.orEmpty()

    private fun initTitleBar() {
        initBack()
        setTitleRes(R.string.course_study)
    }

    /**
     * Lazy, so the intent extras are read only when the view model is first needed, after the
     * activity has its intent.
     */
    override val viewModel: LearnVM by lazy {
        ViewModelProvider(this, LearnVM.Factory(teachingClassId))[LearnVM::class.java]
    }

    //tab list
    private val tabs = mutableListOf(R.string.intro, R.string.directory, R.string.more)
    private var catalogFragment: LearnCatalogFragment? = null

    /**
     * Builds the pager pages from the loaded course; an offscreen limit of tabs.size - 1 (2 for
     * three tabs) keeps every page alive once created.
     */
    private fun initPager(data: CourseIntroModel) {
        with(bind.vp.apply {
            offscreenPageLimit = tabs.size - 1

        }) { //预加载页面数
            disableOverScroll()
            bindActivityAdapter(this@LearnActivity, { position ->
                when (tabs[position]) {
                    R.string.intro -> LearnIntroFragment().apply {
                        setIntroduce(ArrayList(data.courseIntroList ?: emptyList()))
                    }

                    R.string.directory -> LearnCatalogFragment().apply {
                        // Keeps a reference to the catalog page so UpdateCatalog states can move
                        // its selection; it stays null until the pager creates that page.
                        catalogFragment = this
                        // Pulling to refresh the catalog rebinds it from the same loaded data and
                        // the itemId passed in at start.
                        setRefreshListener {
                            bindCourseIntro(data, this@LearnActivity.itemId)
                        }
                    }

                    else -> LearnMoreFragment() //更多
                }
            }, { tabs.size })
        }
    }

    private val orientationUtils by lazy { OrientationUtils(this, bind.player) }

    //添加Tab
    private fun initTab() {
        bind.dslTab.apply {
            removeAllViews()
            tabs.forEach {
                addView(TextView(this@LearnActivity).apply {
                    setText(it)
                    gravity = Gravity.CENTER
                })
            }
            setupViewPager(
                ViewPager2Delegate(
                    bind.vp,
                    bind.dslTab
                )
            )
        }
        //tab布局
        bind.vp.setCurrentItem(1, false) //跳过intro
    }


    /**
     * Replaces the popup's listener on every Success state; the note entry opens the teaching
     * screen in "addNote" mode with an empty course id if none is loaded.
     */
    private fun initAddMenu(data: CourseIntroModel) {
        addButtonWindow.listener = { position ->
            when (position) {
                R.id.ivAddNote -> TeachingActivity.startTeaching(
                    this,
                    "addNote",
                    courseId ?: "",
                    downloadUrl,
                )

                R.id.ivSign -> viewModel.dispatch(PlayerEvent.PlayerStop)
            }
        }
    }

    override fun render(viewState: CourseViewState) {
        when (viewState) {
            is CourseViewState.Success -> {
                // A full load rebuilds the pager and tabs, while a sign-status-only refresh leaves
                // the pages alone and just shows the check-in dialog.
                if (!viewState.isOnlyRefreshSignStatus) {
                    initPager(viewState.data) //设置Tab 翻页
                    initTab()
                } else {
                    showSignDialog(
                        viewState.data.continuousSignCount,
                        viewState.data.totalSignCount,
                        viewState.data.isNeedSign
                    ) {
                        viewModel.dispatch(PlayerEvent.PlayerIdle)
                    }
                }
                initAddMenu(viewState.data)

                // Only switches the state layout when it is not already showing content, which
                // avoids repeated showContent calls on later Success states.
                if (bind.stateLayout.status != Status.CONTENT)
                    bind.stateLayout.showContent()
            }

            is CourseViewState.VideoNode -> playNode(viewState)


            //请求失败
            is CourseViewState.Error -> {
                bind.stateLayout.showError(viewState.error)
            }
            is CourseViewState.IsShowTips -> {
                bind.ivTips.visibility = if (!viewState.isShowTips) View.GONE else View.VISIBLE
            }


            CourseViewState.IdleState -> {}

            is CourseViewState.UpdateCatalog -> {
                catalogFragment?.setSelectedItemId(viewState.selectItemId)
            }

            is CourseViewState.SignInStatus -> showSignDialog(
                viewState.checkSign?.getContinuousSignCount() ?: 0,
                viewState.checkSign?.getTotalSignCount() ?: 0,
                !(viewState.checkSign?.todaySign ?: false)
            ) {
                viewModel.dispatch(PlayerEvent.PlayerIdle)
            }

            //视频播放失败
            is CourseViewState.PauseVideoAndTipsError -> {
                bind.player.onVideoPause()
                YesOrNoDialog(this).apply {
                    confirmCallback = {
                        dismiss()
                        viewModel.dispatch(PlayerEvent.SelectVideo(viewModel.currentItemId ?: ""))
                    }
                    titleVisible = false
                    closeVisible = false
                    buttonsVisible = false
                    setBackPressEnable(false)
                    setOutSideDismiss(false)
                    message = viewState.errorMessage ?: ""
                }.run { showPopupWindow() }
            }
        }
    }

    /**
     * The resume position is set before setUp so playback starts from the node's saved position;
     * nothing plays if the node or its URL is null.
     */
    private fun playNode(viewState: CourseViewState.VideoNode) {
        viewState.node?.run {
            bind.player.setSeekOnStart(getLastVideoPosition())
            getVideoUrl()?.run {
                bind.player.setUp(this, false, null)
                bind.player.startPlayLogic()
                // Dragging and touch gestures are allowed only for nodes that are already
                // complete, so an unfinished video cannot be skipped through.
                canDrag = isComplete()
                applyDragEnable()
            }
        }
    }

    /**
     * Saves the position of the video being left before asking the view model to select the new
     * item.
     */
    fun playItem(model: Item) {
        viewModel.dispatch(PlayerEvent.SaveVideoPosition(playPosition))
        viewModel.dispatch(PlayerEvent.SelectVideo(model.id ?: ""))
    }

    private fun checkSign(model: CourseIntroModel) {
        if (!signChecked && model.isNeedSign && !model.isClose) {
            signChecked = true
            showSignDialog(
                model.continuousSignCount,
                model.totalSignCount,
                model.isNeedSign
            ) {
                viewModel.dispatch(PlayerEvent.PlayerIdle)
            }
        }
    }

    /**
     * In portrait, the global density is adapted on every resources lookup; in landscape the
     * unmodified resources are returned.
     */
    override fun getResources(): Resources {
        if (super.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    /**
     * The player, add button, events and tips are set up before any state arrives, so render can
     * rely on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        initTitleBar()
        initPlayer()
        initAddButton()
        initEvents()
        initTips()
    }

    private fun initEvents() {
        // Observes only while the activity is at least STARTED and delivers on the main thread
        // without redispatching.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            AppEvent.ReachedEnd::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: AppEvent.ReachedEnd ->
            reachedEnd = true
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            AppEvent.EventNetworkRetry::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: AppEvent.EventNetworkRetry ->
            Logger.log("收到视频弹题通过通知")
            // Marks the question as done so the progress listener later shows the redo control at
            // that time instead of pausing again.
            currentQuestion?.hasDo = true

            //答完题过3秒，继续播
            (bind.player.currentPlayer.playPosition + 3000L).run {
                GSYVideoManager.instance().seekTo(this)
                viewModel.dispatch(PlayerEvent.SaveVideoPosition(this))
                bind.player.currentPlayer.onVideoResume()
            }
        }
        // Shows the loading view at once; a retry from the error view dispatches Load again.
        bind.stateLayout.onRefresh {
            viewModel.dispatch(PlayerEvent.Load())
        }.showLoading()
    }


    /**
     * 视频播放器基本配置
     */
    private fun initPlayer() {

        bind.player.setNeedShowWifiTip(false)
        bind.player.titleTextView.visibility = View.GONE
        bind.player.backButton.visibility = View.GONE
        bind.player.setShowFullAnimation(false)

        /***
         * 监听错题重做
         */
        bind.player.setRedoClickListener {
            Logger.log("点击重做插题")
            bind.player.setRedoVisible(false)
            showQuestion()
        }

        // Resets to portrait handling, then rotates in response to the click and enters window
        // fullscreen.
        bind.player.fullscreenButton.setOnClickListener {
            orientationUtils.backToProtVideo()
            orientationUtils.resolveByClick()
            bind.player.startWindowFullscreen(this, true, true)
        }
        bind.player.setGSYStateUiListener {
            when (it) {
                GSYVideoView.CURRENT_STATE_NORMAL -> Logger.log("setGSYStateUiListener 正常")
                GSYVideoView.CURRENT_STATE_PREPAREING -> {
                    hideBottomUIMenu(true)
                    Logger.log("setGSYStateUiListener 准备中")
                }

                GSYVideoView.CURRENT_STATE_PLAYING -> {
                    Logger.log("setGSYStateUiListener 播放中")
                    hideBottomUIMenu(true)
                }

                GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START -> Logger.log("setGSYStateUiListener 开始缓冲") //开始缓冲
                GSYVideoView.CURRENT_STATE_PAUSE -> Logger.log("setGSYStateUiListener 暂停") //暂停
                // Saves the last reported position when a video ends and hides the system
                // navigation again after 100 ms.
                GSYVideoView.CURRENT_STATE_AUTO_COMPLETE -> {
                    Logger.log("setGSYStateUiListener 播放结束 $playPosition")
                    viewModel.dispatch(PlayerEvent.SaveVideoPosition(playPosition))
                    bind.player.postDelayed({
                        hideBottomUIMenu(true)
                    }, 100)
                }

                GSYVideoView.CURRENT_STATE_ERROR -> Logger.log("setGSYStateUiListener 错误状态") //错误状态
            }
        }

        /** 当前播放的进度 */
        bind.player.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            viewModel.countDownTime = viewModel.countDownTime + 1
            // Counts progress callbacks and uploads the position on the callback where the count
            // equals 60, not on every tick.
            if (viewModel.countDownTime == 60) {
                viewModel.dispatch(PlayerEvent.SaveVideoPosition(playPosition)) //进度上传
            }
            Logger.log("setGSYVideoProgressListener progress $progress, " + "/n" +
                "secProgress  $secProgress /n" + "currentPosition  $currentPosition /n" + "duration  $duration /n" + "duration  $duration /n当前播放倒计时 ${viewModel.countDownTime}")

            // Broadcasts each progress update as a StudyVideo event carrying the current position
            // in milliseconds.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvent.StudyVideo::class.java.name, AppEvent.StudyVideo(currentPosition), 0L)
            playPosition = currentPosition

            // Looks for a question group whose showTime equals the current second; for example,
            // currentPosition 42500 gives 42, matching showTime 42.
            val source = viewModel.currentNode?.getQuestionGroupList()
            if (!source.isNullOrEmpty()) {
                source.forEach { item ->
                    //当前播放到的时间 转为秒 等于插题的showtime
                    if (item.showTime == (currentPosition / 1000).toInt()) {
                        currentQuestion = item
                        // An answered question shows the redo control on both the current player
                        // and the embedded player for 6000 ms (2 × 3000), then hides it.
                        if (item.hasDo) { //已做过了 显示对错
                            launch {
                                (bind.player.currentPlayer as CustomPlayer).setRedoVisible(true)
                                bind.player.setRedoVisible(true)
                                delay(2 * 3000L)
                                (bind.player.currentPlayer as CustomPlayer).setRedoVisible(false)
                                bind.player.setRedoVisible(false)
                            }
                        } else { //没做过 暂停播放，弹窗口
                            // An unanswered question pauses playback, leaves fullscreen, steps
                            // back 3000 ms (42500 becomes 39500) and saves that position before
                            // opening the question.
                            bind.player.currentPlayer.onVideoPause()
                            orientationUtils.backToProtVideo() //退出全屏
                            GSYVideoManager.backFromWindowFull(this)
                            //插题回退三秒播放
                            (playPosition - 1 * 3 * 1000).run {
                                GSYVideoManager.instance().seekTo(this)
                                viewModel.dispatch(PlayerEvent.SaveVideoPosition(this))
                            }
                            showQuestion()
                        }
                        // Stops at the first matching group, so only one question is handled per
                        // progress callback even if several share a showTime.
                        return@setGSYVideoProgressListener
                    }
                }
            }
        }
    }


    /**
     *根据题型展示
     */

    private fun showQuestion() {
        // Does nothing unless both a question has been matched and the view model has a course id.
        if (currentQuestion != null && courseId != null) {
            TeachingActivity.startTeaching(
                this,
                "question",
                courseId!!,
                itemId = viewModel.currentItemId,
                question = currentQuestion
            )
        }
    }

    /**
     * When the player is in window fullscreen, back only leaves fullscreen; otherwise the activity
     * finishes as usual.
     */
    override fun onBackPressed() {
        orientationUtils.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this))
            return
        super.onBackPressed()
    }

    /**
     * 播放器其他设置
     * CustomPlayer
     */
    fun applyDragEnable() {
        //正常状态下，如果看到新视频 不允许被拖动
        if (bind.player.currentPlayer is CustomPlayer) {
            (bind.player.currentPlayer as CustomPlayer).setProgressBarEnable(canDrag)
        }
        //是否开启触摸
        bind.player.currentPlayer.setIsTouchWiget(canDrag)
        bind.player.currentPlayer.setIsTouchWigetFull(canDrag)
    }

    /**
     * Applies the drag setting again after rotation so the player that is current afterwards gets
     * it too, then hides the system bars after a 100 ms delay.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyDragEnable()
        bind.player.postDelayed({
            hideBottomUIMenu(true)
        }, 100)
    }

    /**
     * Records whether the video was playing before pausing it and saving the position, so onResume
     * resumes only what was playing.
     */
    override fun onPause() {
        super.onPause()
        wasPlaying = GSYVideoManager.instance().isPlaying
        bind.player.currentPlayer?.onVideoPause()
        viewModel.dispatch(PlayerEvent.SaveVideoPosition(playPosition))
    }

    /**
     * wasPlaying starts as true, so on the first resume the current player is resumed if there is
     * one.
     */
    override fun onResume() {
        super.onResume()
        if (wasPlaying) {
            bind.player.currentPlayer?.onVideoResume()
        }
        hideBottomUIMenu(true)
    }

    /**
     * The redo listener is replaced with an empty one before the player is released, and the
     * orientation listener is released before super.onDestroy.
     */
    override fun onDestroy() {
        Logger.log("onDestroy")
        bind.player.setRedoClickListener {}
        bind.player.release()
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    private fun initAddButton() {
        bind.btnAdd.setOnClickListener {
            addButtonWindow.showPopupWindow(bind.btnAdd)
            addButtonWindow.setPopupGravity(Gravity.TOP)
            bind.btnAdd.animate().rotation(45f)
        }
    }

    /**
     * The tips dialog has no title and cannot be closed by tapping outside, so the confirm action
     * is its only way out.
     */
    private fun initTips() {
        bind.ivTips.setOnClickListener {
            YesOrNoDialog(this).apply {
                message = getString(R.string.learn_tips)
                titleVisible = false
                buttonsVisible = false
                confirmText = getString(R.string.knew2)
                setOutSideDismiss(false)
                confirmCallback = {
                    dismiss()
                }
            }.run { showPopupWindow() }
        }
    }

    companion object {

        /**
         * Starts the screen with the class id and optional item id as extras.
         * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, because Android
         * requires it when starting an activity from a non-activity context. markClassroomEntered
         * runs after startActivity returns.
         */
        fun start(context: Context, teachingClassId: String, itemId: String? = null) {
            val intent = Intent(context, LearnActivity::class.java)
            intent.fillExtras("teachingClassId" to teachingClassId, "itemId" to itemId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            markClassroomEntered(teachingClassId)
        }
    }
}
