/*
 * Shows the outcome of a finished questionnaire and lets the user view their answer record or take
 * the test again. The `start` helper puts the ids and entrance type into the intent, and
 * `onCreate` sets up the result list before asking `AnswerResultVM` for the result. `render` then
 * handles three kinds of state. A result state fills in the duration, the title and the list of
 * evaluation rows. A start-writing state or a record state opens another answer screen and posts
 * the answer model on an application-scoped event bus. Each evaluation row holds a nested list of
 * video players, and the activity passes pause, resume, destroy and back presses on to
 * `GSYVideoManager`.
 */
package com.prinelio.learning.ui.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.learning.event.AnswerEvent
import app.learning.event.AnswerState
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityAnswerResultBinding
import com.prinelio.learning.databinding.ItemAnswerResultBinding
import com.prinelio.learning.databinding.ItemVideoBinding
import com.prinelio.learning.model.DimensionModel
import com.prinelio.learning.model.VideoModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent
import app.time.HtmlTextHelper
import app.common2.DateUtils
import app.common2.KeyboardHider
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import app.common2.initBack as setBackButton
import app.common2.setRightText as setPublishTitleRes
import app.common2.setTitleRes
import app.common2.setTitleText

class AnswerResultActivity : BaseActivity<AnswerState, AnswerEvent>() {

    companion object {

        /**
         * 开启 AnswerResultActivity
         *
         * @param context 上下文，用于启动 Activity
         * @param eventId 事件ID，传递给 AnswerResultActivity
         * @param myEventId 我的活动ID，传递给 AnswerResultActivity
         * @param entranceType 入口类型，传递给 AnswerResultActivity
         */
        fun start(
            context: Context,
            eventId: String,
            myEventId: String,
            entranceType: Int
        ) {
            // These keys must match the ones read back by the lazy properties `eventId`,
            // `myEventId` and `entranceType`. `entranceType` is stored as an Int, so it has to be
            // read with `getIntExtra`, not `getStringExtra`.
            val params = arrayOf<Pair<String, Any?>>(
                "eventId" to eventId,
                "myEventId" to myEventId,
                "entranceType" to entranceType,
            )
            val intent = Intent(context, AnswerResultActivity::class.java)
            intent.putExtraPairs(*params)
            // Android needs `FLAG_ACTIVITY_NEW_TASK` when an activity is started from a context
            // that is not an Activity, such as the application context. Activity callers skip the
            // flag and open the screen in their own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The view model is created on first use and is scoped to this activity through
     * `ViewModelProvider(this)`, so it outlives configuration changes. The `viewModel` override
     * hands out this same instance.
     */
    private val viewModelHolder by lazy {
        ViewModelProvider(this).get(AnswerResultVM::class.java)
    }

    /**
     * The binding is inflated the first time it is used, which is the `setContentView` call in
     * `onCreate`. `render`, the listeners and the list setup all use this one binding.
     */
    private val binding: ActivityAnswerResultBinding by lazy {
        ActivityAnswerResultBinding.inflate(layoutInflater)
    }

    override val viewModel: AnswerResultVM get() = viewModelHolder

    /**
     * A missing extra becomes an empty string, or 0 for `entranceType`, rather than null. These
     * fallback values are still sent in the events dispatched to the view model.
     */
    private val myEventId: String by lazy { intent.getStringExtra("myEventId") ?: "" }
    private val eventId: String by lazy { intent.getStringExtra("eventId") ?: "" }
    private val entranceType :Int by lazy {
        intent.getIntExtra("entranceType", 0)
    }

    // 说明页展示的免责声明
    private val disclaimer =
        "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;1\u3001\u672c\u95ee\u5377\u7684\u5206\u6790\u7ed3\u679c\u662f\u57fa\u4e8e\u60a8\u4e2a\u4eba\u6240\u63d0\u4f9b\u7684\u4fe1\u606f\u548c\u6570\u636e\uff0c\u6211\u4eec\u5df2\u7ecf\u5c3d\u529b\u4fdd\u8bc1\u5176\u51c6\u786e\u6027\u548c\u5ba2\u89c2\u6027\uff0c\u4f46\u7531\u4e8e\u4f17\u6240\u5468\u77e5\u7684\u4e92\u8054\u7f51\u6280\u672f\u56e0\u7d20\u7b49\u5ba2\u89c2\u539f\u56e0\u5b58\u5728\uff0c\u672c\u5e73\u53f0\u663e\u793a\u7684\u4fe1\u606f\u53ef\u80fd\u5b58\u5728\u7684\u6ede\u540e\u6027\u3001\u504f\u5dee\u6216\u8bef\u5dee\uff0c\u5bf9\u6b64\u60c5\u5f62\u60a8\u6089\u77e5\u5e76\u7406\u89e3\u3002\u5982\u679c\u7528\u6237\u63d0\u4f9b\u7684\u4fe1\u606f\u548c\u6570\u636e\u4e0d\u5408\u6cd5\u3001\u4e0d\u771f\u5b9e\u3001\u4e0d\u51c6\u786e\u3001\u4e0d\u8be6\u5c3d\u7684\uff0c\u7531\u7528\u6237\u627f\u62c5\u76f8\u5e94\u8d23\u4efb\u548c\u7531\u6b64\u800c\u5f15\u8d77\u7684\u4e00\u5207\u540e\u679c\uff0c\u5e76\u4e14\u793a\u4f8b\u96c6\u56e2\u5c06\u4fdd\u7559\u7ec8\u6b62\u7528\u6237\u4f7f\u7528\u672c\u95ee\u5377\u5404\u9879\u670d\u52a1\u7684\u6743\u5229\u3002\u5982\u679c\u60a8\u53d1\u73b0\u6709\u4efb\u4f55\u9519\u8bef\u6216\u7591\u95ee\uff0c\u8bf7\u53ca\u65f6\u4e0e\u6211\u4eec\u8054\u7cfb\uff0c\u6211\u4eec\u5c06\u5c3d\u5feb\u4e88\u4ee5\u6838\u5b9e\u548c\u7ea0\u6b63\u3002<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;2\u3001\u672c\u95ee\u5377\u7684\u5206\u6790\u7ed3\u679c\u662f\u6309\u7167\u4e00\u822c\u7684\u7edf\u8ba1\u65b9\u6cd5\u548c\u6807\u51c6\u8fdb\u884c\u7684\uff0c\u4e0d\u80fd\u5b8c\u5168\u53cd\u6620\u60a8\u4e2a\u4eba\u7684\u5177\u4f53\u60c5\u51b5\u6216\u9700\u6c42\u3002\u4efb\u4f55\u5728\u672c\u7f51\u7ad9\u51fa\u73b0\u7684\u6216\u7531\u672c\u7f51\u7ad9\u63d0\u4f9b\u7684\u6240\u6709\u4fe1\u606f(\u4e0d\u8bba\u4e3a\u4f55\u7b49\u5f62\u5f0f)\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u8bc4\u8bba\u3001\u9884\u6d4b\u3001\u56fe\u8868\u3001\u6307\u6807\u3001\u7406\u8bba\u7b49\u5e94\u4ec5\u4f5c\u4e3a\u53c2\u8003\uff0c\u672c\u7f51\u7ad9\u4e0d\u4fdd\u8bc1\u4fe1\u606f\u7684\u51c6\u786e\u6027\u3001\u6709\u6548\u6027\u3001\u53ca\u65f6\u6027\u548c\u5b8c\u6574\u6027\u3002\u60a8\u5e94\u8be5\u6839\u636e\u81ea\u5df1\u7684\u5224\u65ad\u548c\u7406\u6027\u5206\u6790\uff0c\u51b3\u5b9a\u662f\u5426\u91c7\u7eb3\u6216\u53c2\u8003\u672c\u95ee\u5377\u7684\u5206\u6790\u7ed3\u679c\uff0c\u60a8\u987b\u5bf9\u4efb\u4f55\u81ea\u4e3b\u51b3\u5b9a\u7684\u884c\u4e3a\u8d1f\u8d23\uff0c\u6211\u4eec\u4e0d\u5bf9\u60a8\u56e0\u6b64\u800c\u4ea7\u751f\u7684\u4efb\u4f55\u540e\u679c\u6216\u635f\u5931\u627f\u62c5\u4efb\u4f55\u8d23\u4efb\u3002<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;3\u3001\u60a8\u5145\u5206\u7406\u89e3\u5e76\u5b8c\u5168\u540c\u610f\uff1a\u672c\u95ee\u5377\u7684\u5206\u6790\u7ed3\u679c\u4ec5\u4f9b\u4e2a\u4eba\u53c2\u8003\uff0c\u4e0d\u4ee3\u8868\u672c\u516c\u53f8\u7684\u4efb\u4f55\u7acb\u573a\u6216\u89c2\u70b9\uff0c\u4e5f\u4e0d\u6784\u6210\u5bf9\u60a8\u7684\u4efb\u4f55\u627f\u8bfa\u6216\u4fdd\u8bc1\u3002\u5728\u6cd5\u5f8b\u5141\u8bb8\u7684\u8303\u56f4\u5185\uff0c\u672c\u7f51\u7ad9\u5728\u6b64\u58f0\u660e\uff0c\u4e0d\u627f\u62c5\u7528\u6237\u6216\u4efb\u4f55\u4eba\u58eb\u5c31\u4f7f\u7528\u6216\u672a\u80fd\u4f7f\u7528\u672c\u7f51\u7ad9\u6240\u63d0\u4f9b\u7684\u4fe1\u606f\u6216\u4efb\u4f55\u94fe\u63a5\u6240\u5f15\u81f4\u7684\u4efb\u4f55\u76f4\u63a5\u3001\u95f4\u63a5\u3001\u9644\u5e26\u3001\u4ece\u5c5e\u3001\u7279\u6b8a\u3001\u60e9\u7f5a\u6027\u6216\u60e9\u6212\u6027\u7684\u635f\u5bb3\u8d54\u507f\u3002<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;4\u3001\u672c\u516c\u53f8\u5177\u6709\u6cd5\u5f8b\u6cd5\u89c4\u89c4\u5b9a\u7684\u5176\u5b83\u6709\u5173\u514d\u8d23\u89c4\u5b9a\u9879\u4e0b\u6240\u6709\u7684\u4e00\u5207\u6743\u5229\uff0c\u672c\u516c\u53f8\u6ca1\u6709\u4e3b\u5f20\u6216\u8fdf\u5ef6\u4e3b\u5f20\u8be5\u7b49\u6743\u5229\u5e76\u4e0d\u5e94\u5f53\u88ab\u89c6\u4e3a\u672c\u516c\u53f8\u5bf9\u4e8e\u8be5\u7b49\u6743\u5229\u7684\u653e\u5f03\u3002"

    /**
     * Only three states do anything here. Any other `AnswerState` falls through to the empty
     * `else` branch and leaves the screen as it is.
     */
    override fun render(viewState: AnswerState) {
        when (viewState) {
            is AnswerState.AnswerResultState -> {
                // 如果 viewState 为 AnswerResultState，则处理答案结果
                // 处理答案结果
                val result = viewState.testResultModel
                // 显示答题时长
                binding.tvEndTime.text =
                    DateUtils.formatMinuteSecond((result?.answerDuration ?: 0).toLong())

                // This replaces the placeholder title set in `onCreate`. If the result has no
                // event name, the title stays the `fill_result` string.
                val eventName = result?.eventName ?: getString(R.string.fill_result)
                setTitleText(eventName)

                // 如果答案页面可见性为 1，则显示查看记录的 TextView，否则隐藏
                binding.tvViewRecord.visibility =
                    if (result?.answerPageView == 1) View.VISIBLE else View.GONE

                // 设置 RecyclerView 中的数据
                // 如果总结或视频列表不为空，则先添加一个测评分析项
                if (!result?.summary.isNullOrEmpty() || !result?.videoList.isNullOrEmpty()) {
                    // The extra "evaluation analysis" row is added only when there is a summary or
                    // at least one video. It always goes before the dimension rows. For example, a
                    // non-empty summary, no videos and three dimensions give four rows, with the
                    // analysis row first.
                    val models = mutableListOf(
                        DimensionModel(
                            dimensionName = getString(R.string.evaluation_analysis),
                            suggest = result?.summary,
                            videoList = result?.videoList
                        )
                    )
                    // `addModels` adds to whatever the list already holds. That is why the
                    // analysis row is added before `dimensionList` and ends up at the top.
                    binding.rvEvaluation.addModels(models)
                }

                binding.rvEvaluation.addModels(result?.dimensionList)

                // 列表没有数据时显示 rlQuestionnaire，否则显示 llEvaluation
                val list = binding.rvEvaluation.models
                // The list is read back after both additions. These two visibilities are always
                // opposite: an empty list shows only `rlQuestionnaire`, and any rows show only
                // `llEvaluation`.
                binding.rlQuestionnaire.visibility =
                    if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.llEvaluation.visibility =
                    if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            // 如果 viewState 为 StartWritingState，则处理开始作答事件
            is AnswerState.StartWritingState -> {
                // Only a `logicFlag` of exactly 1 leads to `AnswerDescriptionActivity`. A null
                // model, a null flag or any other value goes to `AnswerNoLogicActivity`.
                val answerModel = viewState.answerModel
                // 判断 logicFlag 是否为 1，如果是，则跳转到 AnswerDescriptionActivity，并通过事件总线发送答案模型
                if (answerModel?.logicFlag == 1) {
                    AnswerDescriptionActivity.start(
                        this,
                        viewState.eventId,
                        false,
                        entranceType
                    )
                    // The answer model is not put into the intent. Instead it is posted under the
                    // name of the `AppEvent.AnswerEvent` class, with 50L as the last argument,
                    // right after the start call. Both branches post the same event.
                    val loginBackEvent = AppEvent.AnswerEvent(viewState.answerModel)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        AppEvent.AnswerEvent::class.java.name, loginBackEvent, 50L
                    )
                } else {
                    // 如果 logicFlag 不为 1，则处理无逻辑的答案结果
                    AnswerNoLogicActivity.start(
                        this,
                        viewState.eventId,
                        answerModel?.eventName ?: "问卷填写",
                        0,
                        false, entranceType
                    )

                    // This is the same post as in the `logicFlag` branch. The only difference
                    // between the branches is which screen is started and with which arguments;
                    // here the fallback title is used when the model has no event name.
                    val loginBackEvent = AppEvent.AnswerEvent(viewState.answerModel)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                        AppEvent.AnswerEvent::class.java.name, loginBackEvent, 50L
                    )
                }
            }

            // 如果 viewState 为 AnswerRecordState，则处理答案结果
            is AnswerState.AnswerRecordState -> {
                // The record path passes `myEventId` and the value 2, where the start-writing path
                // passes the state's `eventId` and 0. It posts the answer model in the same way.
                AnswerNoLogicActivity.start(
                    this,
                    myEventId,
                    "答题记录",
                    2,
                    false, entranceType
                )

                val loginBackEvent = AppEvent.AnswerEvent(viewState.answerModel)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    AppEvent.AnswerEvent::class.java.name, loginBackEvent, 50L
                )

            }
            // 其他状态不处理

            else -> {
            }
        }

    }

    /* 点击其他区域隐藏软键盘*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //点击editText之外的地方，隐藏软键盘    传入点击事件
        KeyboardHider.hideKeyboardOnTouch(this, ev, true)
        // The keyboard helper runs first and then the event still goes through the normal
        // dispatch. Taps therefore reach the views as well as closing the keyboard.
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // When backFromWindowFull(this) returns true, the back press is consumed and the default
        // handling is skipped.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * `render` adds rows with `addModels` on the adapter that `setupEvaluation` creates. So the
     * list setup has to come before the `AnswerResultEvent` dispatch at the end of this method,
     * which leads to the result state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The title set next is only a placeholder. `render` replaces it with the event name once
        // the result arrives.
        setBackButton()
        setTitleRes(R.string.fill_result)
        setPublishTitleRes(
            R.string.description
        ) {
            // The disclaimer is HTML markup, with &nbsp; indentation and <br> breaks. It is passed
            // as-is for the description screen to render.
            DescriptionActivity.start(this, disclaimer)
        }

        // 设置View点击事件
        setupListeners()
        // 初始化评价列表
        setupEvaluation()

        (viewModel as AnswerResultVM).dispatch(AnswerEvent.AnswerResultEvent(myEventId))
    }

    /**
     * 设置点击事件
     *
     * @return 无返回值
     */
    private fun setupListeners() {
        //  查看答题记录
        binding.tvViewRecord.setOnClickListener {
            (viewModel as AnswerResultVM).dispatch(
                AnswerEvent.AnswerRecordEvent(
                    myEventId
                )
            )
        }
        // 再次测评
        binding.tvTestAgain.setOnClickListener {
            (viewModel as AnswerResultVM).dispatch(
                AnswerEvent.StartWritingEvent(
                    eventId, entranceType
                )
            )
        }
    }


    /**
     * 配置视频列表，包括设置是否固定大小、是否嵌套滚动，并设置视频项的绑定方法。
     *
     * @param view 需要配置视频列表的 RecyclerView 视图。
     * @param list 视频列表的数据源。
     * @param position 所属评价项在列表中的位置，用作视频的播放位置。
     */
    private fun setupVideoList(view: RecyclerView, list: List<VideoModel>?, position: Int) {
        // 配置 RecyclerView 是否固定大小
        view.setHasFixedSize(true)
        // 配置 RecyclerView 是否支持嵌套滚动
        view.setNestedScrollingEnabled(false)
        // 配置 RecyclerView 为线性布局
        view.linear().setup {
            // 设置视频项的绑定方法
            addType<VideoModel>(R.layout.item_video)
            // Each video row binds its own `VideoModel`. They all share the `position` of the
            // evaluation row that contains them, so every video in one row gets the same play
            // position.
            onBind {
                val bindingView = getBinding<ItemVideoBinding>()
                val model = getModel<VideoModel>()
                // The player is hidden if the model is null. Otherwise it is configured and shown.
                bindVideoPlayer(bindingView.video, position, model)
            }
        }.models = list
    }

    /**
     * 绑定视频播放器，设置视频播放器的显示状态、视频源等参数。
     *
     * @param player 视频播放器的实例。
     * @param videoPosition 视频播放器的播放位置。
     * @param list 要播放的视频，为 null 时隐藏播放器。
     */
    private fun bindVideoPlayer(
        player: StandardGSYVideoPlayer,
        videoPosition: Int,
        list: VideoModel?
    ) {
        // 设置视频播放器的可见性，如果没有视频则隐藏
        player.visibility = if (list == null) View.GONE else View.VISIBLE

        // 没有视频时直接返回
        val video = list ?: return

        // 构建视频播放器参数
        val builder = GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setUrl(video.videoAddress)  //视频源地址
            .setVideoTitle(video.name)  //视频标题
            .setCacheWithPlay(false)  //是否缓存并播放
            .setRotateViewAuto(true)  //是否自动旋转
            .setLockLand(true)  //全屏后锁定横屏
            .setPlayTag("videoItem")
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setPlayPosition(videoPosition)
            .setVideoAllCallBack(object : GSYSampleCallBack() {

                // In fullscreen, `currentPlayer` is the player actually on screen. The first
                // callback argument is cast to String and used as that player's title. The inline
                // player hides its title further down in this method, so the title only appears
                // here.
                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    // 使用当前播放器显示标题
                    val gsyVideoPlayer = player.currentPlayer
                    gsyVideoPlayer.titleTextView.text = objects[0] as String
                }

                // This only calls the base callback and adds nothing of its own.
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                }

                // This also only calls the base callback, so leaving fullscreen gets no extra
                // handling.
                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                }
            })

        // 构建视频构建器参数
        val videoBuilder = builder
        // `build` applies all the options above to the inline player. The title, back-button and
        // fullscreen-button changes below come after it and act on that player.
        videoBuilder.build(player)

        // 隐藏视频播放器标题和返回按钮
        player.titleTextView.visibility = View.GONE
        // The back button is hidden on the inline player. In fullscreen, back presses are handled
        // in `onBackPressed` through `backFromWindowFull`.
        player.backButton.visibility = View.GONE

        // 设置视频播放器全屏按钮点击事件
        player.fullscreenButton.setOnClickListener {
            // This replaces the fullscreen button's click handling with
            // `startWindowFullscreen(this, true, true)`. `onBackPressed` can later close it with
            // `backFromWindowFull`.
            startFullscreenPlayer(player)
        }
    }

    /**
     * 开始全屏播放器
     *
     * @param player 标准GSY视频播放器
     */
    private fun startFullscreenPlayer(player: StandardGSYVideoPlayer) {
        // 开始全屏播放视频
        player.startWindowFullscreen(this, true, true)
    }

    /**
     * 设置评价模块
     *
     * */
    private fun setupEvaluation() {
        // This adapter is created once. `render` only adds models to it afterwards.
        binding.rvEvaluation.linear().setup {
            addType<DimensionModel>(R.layout.item_answer_result)
            onBind {
                val bindingView = getBinding<ItemAnswerResultBinding>()
                val model = getModel<DimensionModel>()
                // The data-binding variable gets the whole `DimensionModel`. The suggestion text
                // is set by hand because it goes through HTML rendering.
                bindingView.dimension = model
                // A null suggestion is rendered as an empty string, so the row still binds without
                // a null check.
                bindingView.tvSuggest.text =
                    HtmlTextHelper.renderHtml(bindingView.tvSuggest, model.suggest ?: "")

                // `modelPosition` is this row's position in the evaluation list. It becomes the
                // play position for every video in the nested list.
                setupVideoList(bindingView.rvVideo, model.videoList, modelPosition)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // All players are released when the screen is destroyed, so none of the inline or
        // fullscreen players live on after the activity.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the activity pauses playback through `GSYVideoManager`.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Playback is resumed through `GSYVideoManager` when the activity comes back, passing
        // false as its argument.
        GSYVideoManager.onResume(false)
    }
}
