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
import com.prinelio.learning.ui.widget.pager.bindFragments
import com.prinelio.learning.ui.widget.pager.setupPager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.wosika.kale.base.BaseActivity

import me.jessyan.autosize.AutoSizeCompat

import logging.Logger

import app.event.AppEvent
import learn.LearnIntent
import learn.LearnViewState
import learn.markClassroomEntered
import sign.showSignDialog
import app.common2.ActivityLauncher.putExtras as fillExtras
import ext.hideBottomUIMenu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import razerdp.basepopup.BasePopupWindow

import com.prinelio.learning.R

class LearnActivity : BaseActivity<LearnViewState, LearnIntent>() {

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

    private val addButtonWindow by lazy {
        LearnAddButtonWindow(this).apply {
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // Resets the 45° rotation applied when the popup opens.
                    bind.ivAdd.animate().rotation(0f)
                }
            })
        }
    }

    private val bind by lazy { ActicityLearnBinding.inflate(layoutInflater) }

    val teachingClassId: String by lazy {
        // A missing extra becomes an empty string. This value is the ViewModel factory argument.
        intent.getStringExtra("teachingClassId") ?: ""
    }

    val itemId: String? by lazy {
        intent.getStringExtra("itemId")
    }

    val courseId: String?
        get() = viewModel.courseId

    private fun initTitleBar() {
        initBack()
        setTitleRes(R.string.course_study)
    }

    override val viewModel: LearnVM by lazy {
        ViewModelProvider(this, LearnVM.Factory(teachingClassId))[LearnVM::class.java]
    }

    //tab list
    private val tabs = mutableListOf(R.string.intro, R.string.directory, R.string.more)
    private var catalogFragment: LearnCatalogFragment? = null

    private fun initPager(data: CourseIntroModel) {
        with(bind.vp.apply {
            // With three tabs this keeps two off-screen pages alive, so every fragment stays
            // created and catalogFragment stays usable for CatalogLoaded.
            offscreenPageLimit = tabs.size - 1

        }) { //预加载页面数
            setupPager()
            bindFragments(this@LearnActivity, { position ->
                when (tabs[position]) {
                    R.string.intro -> LearnIntroFragment().apply {
                        setIntroList(ArrayList(data.courseIntroList ?: emptyList()))
                    }

                    R.string.directory -> LearnCatalogFragment().apply {
                        // Kept so later CatalogLoaded states can update it. Binding waits until
                        // its view exists.
                        catalogFragment = this
                        setOnViewCreated {
                            bindCatalog(data, this@LearnActivity.itemId)
                        }
                    }

                    else -> LearnMoreFragment() //更多
                }
            }, { tabs.size })
        }
    }

    private val orientationUtils by lazy { OrientationUtils(this, bind.videoPlayer) }

    //添加Tab
    private fun initTab() {
        bind.tabLayout.apply {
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
                    bind.tabLayout
                )
            )
        }
        //tab布局
        bind.vp.setCurrentItem(1, false) //跳过intro
    }


    private fun initAddMenu(data: CourseIntroModel) {
        addButtonWindow.setOnItemClickListener { position ->
            when (position) {
                R.id.ivAddNote -> TeachingActivity.start(
                    this,
                    "addNote",
                    courseId ?: "",
                    downloadUrl,
                )

                R.id.ivSign -> viewModel.dispatch(LearnIntent.SignIn)
            }
        }
    }

    override fun render(viewState: LearnViewState) {
        when (viewState) {
            is LearnViewState.CourseLoaded -> {
                // The first load builds the pager and tabs. A refresh only shows the sign dialog
                // again.
                if (!viewState.isRefresh) {
                    initPager(viewState.data) //设置Tab 翻页
                    initTab()
                } else {
                    showSignDialog(
                        viewState.data.continuousSignCount,
                        viewState.data.totalSignCount,
                        viewState.data.isNeedSign
                    ) {
                        viewModel.dispatch(LearnIntent.SignFinished)
                    }
                }
                // Runs on every CourseLoaded, so the menu listener is replaced each time.
                initAddMenu(viewState.data)

                // Avoids switching to content again when it is already shown.
                if (bind.stateLayout.status != Status.CONTENT)
                    bind.stateLayout.showContent()
            }

            is LearnViewState.NodeLoaded -> playNode(viewState)


            //请求失败
            is LearnViewState.Error -> {
                bind.stateLayout.showError(viewState.error)
            }
            is LearnViewState.TipsVisible -> {
                bind.ivTips.visibility = if (!viewState.visible) View.GONE else View.VISIBLE
            }


            // Same end flag that the ReachedEnd event sets.
            LearnViewState.LastNode -> reachedEnd = true

            is LearnViewState.CatalogLoaded -> {
                catalogFragment?.updateCatalog(viewState.data)
            }

            is LearnViewState.CheckIn -> showSignDialog(
                viewState.model?.continuousSignCount ?: 0,
                viewState.model?.totalSignCount ?: 0,
                !(viewState.model?.todaySign ?: false)
            ) {
                viewModel.dispatch(LearnIntent.SignFinished)
            }

            //视频播放失败
            is LearnViewState.PlayError -> {
                bind.videoPlayer.onVideoPause()
                // Title, close and cancel are hidden, so confirming and retrying is the only
                // action.
                YesOrNoDialog(this).apply {
                    setOnConfirmListener {
                        dismiss()
                        // Retry reloads the current node, or an empty id when nodeId is null.
                        viewModel.dispatch(LearnIntent.LoadNode(viewModel.nodeId ?: ""))
                    }
                    setTitleVisible(false)
                    setCloseVisible(false)
                    setCancelVisible(false)
                    p1(false)
                    o1(false)
                    setContent(viewState.message ?: "")
                }.run { showPopupWindow() }
            }
        }
    }

    private fun playNode(viewState: LearnViewState.NodeLoaded) {
        viewState.node?.run {
            // The start offset is set before setUp and startPlayLogic so playback resumes at the
            // node's last saved position.
            bind.videoPlayer.setSeekOnStart(lastVideoPosition)
            videoUrl?.run {
                bind.videoPlayer.setUp(this, false, null)
                bind.videoPlayer.startPlayLogic()
                // Seeking and touch gestures are enabled only when the node is already complete.
                // This applies only when the node has a videoUrl.
                canDrag = isComplete
                applyDragEnable()
            }
        }
    }

    fun playItem(model: Item) {
        // playPosition still belongs to the node being left, so it is saved before the next node
        // is requested.
        viewModel.dispatch(LearnIntent.SaveProgress(playPosition))
        viewModel.dispatch(LearnIntent.LoadNode(model.id ?: ""))
    }

    private fun checkSign(model: CourseIntroModel) {
        if (!signChecked && model.isNeedSign && !model.isClose) {
            signChecked = true
            showSignDialog(
                model.continuousSignCount,
                model.totalSignCount,
                model.isNeedSign
            ) {
                viewModel.dispatch(LearnIntent.SignFinished)
            }
        }
    }

    override fun getResources(): Resources {
        // AutoSize density is applied only in portrait. Landscape keeps the system density.
        if (super.getResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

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
            AppEvent.QuestionPassed::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: AppEvent.QuestionPassed ->
            Logger.log("收到视频弹题通过通知")
            // Marking the group done first means reaching its showTime again shows the result
            // instead of reopening the question.
            currentQuestion?.hasDo = true

            //答完题过3秒，继续播
            (bind.videoPlayer.currentPlayer.playPosition + 3000L).run {
                GSYVideoManager.instance().seekTo(this)
                viewModel.dispatch(LearnIntent.SaveProgress(this))
                bind.videoPlayer.currentPlayer.onVideoResume()
            }
        }
        bind.stateLayout.onRefresh {
            viewModel.dispatch(LearnIntent.LoadCourse())
        }.showLoading()
    }


    /**
     * 视频播放器基本配置
     */
    private fun initPlayer() {

        bind.videoPlayer.setNeedShowWifiTip(false)
        bind.videoPlayer.titleTextView.visibility = View.GONE
        bind.videoPlayer.backButton.visibility = View.GONE
        bind.videoPlayer.setShowFullAnimation(false)

        /***
         * 监听错题重做
         */
        bind.videoPlayer.setRedoClickListener {
            Logger.log("点击重做插题")
            bind.videoPlayer.showAnswerResult(false)
            showQuestion()
        }

        // Return to portrait before toggling orientation, then enter window fullscreen.
        bind.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.backToProtVideo()
            orientationUtils.resolveByClick()
            bind.videoPlayer.startWindowFullscreen(this, true, true)
        }
        bind.videoPlayer.setGSYStateUiListener {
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
                GSYVideoView.CURRENT_STATE_AUTO_COMPLETE -> {
                    Logger.log("setGSYStateUiListener 播放结束 $playPosition")
                    viewModel.dispatch(LearnIntent.SaveProgress(playPosition))
                    // Hides the system bars 100 ms later, after the state change has been laid
                    // out.
                    bind.videoPlayer.postDelayed({
                        hideBottomUIMenu(true)
                    }, 100)
                }

                GSYVideoView.CURRENT_STATE_ERROR -> Logger.log("setGSYStateUiListener 错误状态") //错误状态
            }
        }

        /** 当前播放的进度 */
        bind.videoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            viewModel.progressCount = viewModel.progressCount + 1
            // Progress is uploaded only on the tick where the counter equals exactly 60, not on
            // every tick.
            if (viewModel.progressCount == 60) {
                viewModel.dispatch(LearnIntent.SaveProgress(playPosition)) //进度上传
            }
            Logger.log("setGSYVideoProgressListener progress $progress, " + "/n" +
                "secProgress  $secProgress /n" + "currentPosition  $currentPosition /n" + "duration  $duration /n" + "duration  $duration /n当前播放倒计时 ${viewModel.progressCount}")

            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvent.PlayProgress::class.java.name, AppEvent.PlayProgress(currentPosition), 0L)
            playPosition = currentPosition

            val source = viewModel.currentNode?.questionGroupList
            if (!source.isNullOrEmpty()) {
                source.forEach { item ->
                    //当前播放到的时间 转为秒 等于插题的showtime
                    if (item.showTime == (currentPosition / 1000).toInt()) {
                        currentQuestion = item
                        if (item.hasDo) { //已做过了 显示对错
                            // Already-answered group: show the result on both the current player
                            // and the embedded player for 6 seconds (2 × 3000 ms), then hide it
                            // again. Playback continues.
                            launch {
                                (bind.videoPlayer.currentPlayer as CustomPlayer).showAnswerResult(true)
                                bind.videoPlayer.showAnswerResult(true)
                                delay(2 * 3000L)
                                (bind.videoPlayer.currentPlayer as CustomPlayer).showAnswerResult(false)
                                bind.videoPlayer.showAnswerResult(false)
                            }
                        } else { //没做过 暂停播放，弹窗口
                            // Pause and leave fullscreen before the question screen opens, so the
                            // video does not keep running behind it.
                            bind.videoPlayer.currentPlayer.onVideoPause()
                            orientationUtils.backToProtVideo() //退出全屏
                            GSYVideoManager.backFromWindowFull(this)
                            //插题回退三秒播放
                            (playPosition - 1 * 3 * 1000).run {
                                GSYVideoManager.instance().seekTo(this)
                                viewModel.dispatch(LearnIntent.SaveProgress(this))
                            }
                            showQuestion()
                        }
                        // Only the first group matching this second is handled per progress tick.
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
        // The question screen opens only when a question is pending and courseId has loaded.
        if (currentQuestion != null && courseId != null) {
            TeachingActivity.start(
                this,
                "question",
                courseId!!,
                nodeId = viewModel.nodeId,
                questionGroup = currentQuestion
            )
        }
    }

    override fun onBackPressed() {
        orientationUtils.backToProtVideo()
        // Back first leaves window fullscreen. The activity finishes only when it was not
        // fullscreen.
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
        if (bind.videoPlayer.currentPlayer is CustomPlayer) {
            (bind.videoPlayer.currentPlayer as CustomPlayer).setProgressBarEnable(canDrag)
        }
        //是否开启触摸
        bind.videoPlayer.currentPlayer.setIsTouchWiget(canDrag)
        // currentPlayer may be the fullscreen instance, so drag and touch are set on whichever
        // player is active.
        bind.videoPlayer.currentPlayer.setIsTouchWigetFull(canDrag)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The active player can change with the configuration, so the drag rules are applied
        // again.
        applyDragEnable()
        bind.videoPlayer.postDelayed({
            hideBottomUIMenu(true)
        }, 100)
    }

    override fun onPause() {
        super.onPause()
        // Remembered so onResume restarts playback only if it was playing. It starts as true.
        wasPlaying = GSYVideoManager.instance().isPlaying
        bind.videoPlayer.currentPlayer?.onVideoPause()
        // Progress is also saved whenever the screen leaves the foreground.
        viewModel.dispatch(LearnIntent.SaveProgress(playPosition))
    }

    override fun onResume() {
        super.onResume()
        if (wasPlaying) {
            bind.videoPlayer.currentPlayer?.onVideoResume()
        }
        hideBottomUIMenu(true)
    }

    override fun onDestroy() {
        Logger.log("onDestroy")
        // An empty listener replaces the one that refers to this activity before the player is
        // released.
        bind.videoPlayer.setRedoClickListener {}
        bind.videoPlayer.release()
        orientationUtils.releaseListener()
        super.onDestroy()
    }

    private fun initAddButton() {
        bind.ivAdd.setOnClickListener {
            addButtonWindow.showPopupWindow(bind.ivAdd)
            addButtonWindow.x1(48)
            bind.ivAdd.animate().rotation(45f)
        }
    }

    private fun initTips() {
        bind.ivTips.setOnClickListener {
            YesOrNoDialog(this).apply {
                setContent(getString(R.string.learn_tips))
                setTitleVisible(false)
                setCancelVisible(false)
                setConfirmText(getString(R.string.knew2))
                o1(false)
                setOnConfirmListener {
                    dismiss()
                }
            }.run { showPopupWindow() }
        }
    }

    companion object {

        fun start(context: Context, teachingClassId: String, itemId: String? = null) {
            val intent = Intent(context, LearnActivity::class.java)
            intent.fillExtras("teachingClassId" to teachingClassId, "itemId" to itemId)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // The classroom is marked as entered right after the launch request.
            markClassroomEntered(teachingClassId)
        }
    }
}
