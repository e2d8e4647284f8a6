/*
 * Runs the live classroom screen for one class. The view model is built from the class id in the
 * launch intent and emits ClassroomState values. render() turns those into a newest-first
 * RecyclerView list, barrage controls and answer or roll-call dialogs. Rows are split by payload
 * type code: system notices are drawn by bindSystemMessage, and every other code by
 * bindCoursewareItem. User actions go back as ClassroomEvent values through viewModel.sendEvent.
 * The flags barrageEnabled, barrageSwitchOn and teacherDismissed are shared by render, the row
 * binders and the click listeners, and they gate sending, learn-status changes and exiting.
 */
package com.prinelio.learning.ui.classInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.state2.ClassroomEvent
import app.course.state2.ClassroomState
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.ConnectivityReceiver
import com.prinelio.learning.databinding.ActivityHaveClassBinding
import com.prinelio.learning.databinding.ItemHaveClass2Binding
import com.prinelio.learning.databinding.ItemHaveClassBinding
import com.prinelio.learning.model.mixteaching.AnswerByStudentModel
import com.prinelio.learning.model.mixteaching.HaveClassModel
import com.prinelio.learning.model.mixteaching.Msg
import com.prinelio.learning.popup.CourseCodeWindow
import com.prinelio.learning.ui.dialog.AnswerDialog
import com.prinelio.learning.ui.dialog.CallRollDialog
import com.prinelio.learning.ui.dialog.SendBarragePopWindow
import com.prinelio.learning.ui.widget.LinearTopSmoothScroller
import com.prinelio.learning.ui.widget.photo.PhotoViewActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.CustomDialog
import com.wosika.kale.base.BaseActivity
import app.calravex.ClassHeartbeat
import com.prinelio.learning.business.NetworkListener
import app.calravex.UserSession
import danmaku.DanmakuController
import app.time.showYesNoDialog
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import toast.showToast
import app.common2.DateUtils
import app.common2.WindowInsetsUtils
import app.common2.ActivityLauncher.putExtras as putExtras

/**
 * Classroom screen for mixed teaching.
 * States come from [HaveClassVM] and are rendered into a RecyclerView message list.
 */
class HaveClassActivity : BaseActivity<ClassroomState, ClassroomEvent>() {

    companion object Launcher {
        /**
         * Both extras are required, because the classId and courseCode getters read them back with
         * !! and throw if either is missing.
         */
        fun start(context: Context, id: String, courseCode: String) {
            val intent = Intent(context, HaveClassActivity::class.java)
            putExtras(intent, "id" to id, "courseCode" to courseCode)
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context such as an application context, so the flag is added only in
            // that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created by [HaveClassVM.Factory] from the message topic and the classroom id.
     */
    override val viewModel: HaveClassVM by viewModels {
        // Evaluated lazily on first access to viewModel, so topic and classId are read from the
        // intent at that point, which is after onCreate has the intent available.
        HaveClassVM.Factory(topic, classId)
    }

    /**
     * Read from the intent on every access; it is passed to the ClassInfo event and appended to
     * the share link.
     */
    private val courseCode: String
        get() = intent.getStringExtra("courseCode")!!

    /**
     * Classroom id from the launching intent.
     */
    private val classId: String
        get() = intent.getStringExtra("id")!!

    /**
     * Derived from classId on every access, so class id "42" gives "mix/42".
     */
    private val topic: String
        get() = "mix/$classId"

    /**
     * Inflated on first access; onCreate passes its root to setContentView, so every view
     * reference in this class goes through this single instance.
     */
    val binding: ActivityHaveClassBinding by lazy {
        ActivityHaveClassBinding.inflate(layoutInflater)
    }

    /**
     * One Gson instance is reused for every payload conversion done by parseMsg and showRollCall.
     */
    private val gson by lazy { Gson() }

    /**
     * Teacher currently allows students to send bullet comments.
     * Derived from teacher classroom events; controls send-bar UI state.
     */
    private var barrageEnabled = false

    /**
     * Set once the teacher has ended the class; blocks sending and learn-status changes.
     */
    private var teacherDismissed = false

    /**
     * User's own barrage switch; danmaku is shown only when both this and [barrageEnabled] are on.
     */
    private var barrageSwitchOn = true

    /**
     * Non-empty input of at most 20 characters while the teacher allows barrage.
     */
    private val canSendBarrage: Boolean
        get() {
            // Read each time the property is queried, so the afterTextChanged watcher and
            // updateSendButton always see the current input and teacher flag.
            val text = binding.tvBarrage.text
            return text.isNotEmpty() && text.length <= 20 && barrageEnabled
        }

    /**
     * Kept so that updateSendButton can push barrage state into the popup while it is showing; it
     * is replaced each time the input field is tapped.
     */
    private var sendBarragePopWindow: SendBarragePopWindow? = null

    /**
     * At most one answer dialog is kept; showAnswerDialog dismisses the previous one first, and
     * CourseEnd and AnswerEnd reset the one that is showing.
     */
    private var answerDialog: AnswerDialog? = null

    /**
     * Wraps the danmaku view.
     */
    private val danmakuController: DanmakuController by lazy {
        // Created on first use, which in onCreate is the delayed startDanmaku call unless a
        // barrage state arrives earlier.
        DanmakuController(binding.danmakuView)
    }

    /**
     * Re-parses a loosely typed message payload into a [Msg].
     */
    private fun parseMsg(msg: Any?): Msg {
        // Payloads arrive as loosely typed objects such as maps. Serializing to JSON and reading
        // the result back maps their fields onto Msg without any manual casting.
        val json = gson.toJson(msg)
        return gson.fromJson(json, Msg::class.java)
    }

    /**
     * Renders system notices (class start and end, answer cards, roll call, ...) as text bubbles.
     * Tapping an answer-card notice requests the answer sheet.
     */
    private fun bindSystemMessage(holder: BindingAdapter.BindingViewHolder) {
        // Runs for every row whose type code maps to item_have_class2 in onCreate, that is codes
        // 0, 1, 3, 5, 6, 7, 9, 10 and 12.
        val model = holder.getModel<HaveClassModel>()
        val itemBinding = ItemHaveClass2Binding.bind(holder.itemView)
        val payload = model.payload
        val msgType = payload?.type?.code
        // createTime is parsed with the lenient formatter, and the hour-minute prefix built from
        // it starts every notice.
        val time = LocalDateTime.parse(model.createTime, DateUtils.LENIENT_DATE_TIME_FORMATTER)
        val chatText = SpannableStringBuilder()
        val sm = DateUtils.timeHm.format(time) + "  "

        // message type codes of the payload
        when (msgType) {
            5 -> {
                chatText.append(sm)
                chatText.append("老师已经发送")
                val spanStart = chatText.length
                chatText.append("答题卡")
                // Only the appended answer-card word is colored. The span runs from the length
                // before that word to the length after it, so the time prefix and the lead-in text
                // keep their default color.
                val span = ForegroundColorSpan(resources.getColor(R.color.color_fd6f6a))
                chatText.setSpan(span, spanStart, chatText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            9 -> {
                chatText.append(sm)
                chatText.append("你已提交答题卡")
            }

            1 -> {
                // Binding a type-1 notice marks the class as ended and stops the heartbeat. This
                // happens whenever such a row is bound, including rows that come from loaded
                // history, and only once the row is actually bound.
                teacherDismissed = true
                chatText.append(sm)
                chatText.append("老师已下课")
                ClassHeartbeat.stopHeartbeat()
            }

            0 -> {
                chatText.append(sm)
                chatText.append("老师开始上课")
            }

            7 -> {
                chatText.append(sm)
                chatText.append("老师进行了点名")
            }

            6 -> {
                chatText.append(sm)
                chatText.append("老师已关闭答题")
            }

            12 -> {
                chatText.append(sm)
                chatText.append("答题时间已截止")
            }

            10 -> {
                chatText.append(sm)
                chatText.append("老师使用课件${payload?.msg}")
            }

            else -> {
                // Among the codes routed to this layout, only code 3 is left for this branch, so
                // type-3 notices are read as the teacher turning barrage on or off.
                val xinWeiMsg = parseMsg(payload?.msg)
                chatText.append(sm)
                chatText.append(
                    if (xinWeiMsg.isTeacherShowBarrage()) "老师已开启弹幕" else "老师已关闭弹幕"
                )
            }
        }
        // The background choice depends on the finished text. Text longer than 25 characters gets
        // circle25_bg and anything shorter gets circle15_bg. Both the background and the text are
        // applied inside a coroutine on the activity scope, not directly during the bind call.
        launch {
            itemBinding.frameLayout.setBackgroundResource(
                if (chatText.length > 25) R.drawable.circle25_bg else R.drawable.circle15_bg
            )
            itemBinding.tvMsg.text = chatText
        }
        // Only answer-card notices (code 5) react to a tap. They send AnswerByStudent with the
        // message id, or "" when the id is null. render opens the dialog once the matching
        // AnswerByStudent state comes back.
        itemBinding.tvMsg.setOnClickListener {
            if (payload != null && payload.type?.code == 5) {
                val xinWeiMsg = parseMsg(payload.msg)
                viewModel.sendEvent(ClassroomEvent.AnswerByStudent(xinWeiMsg.id ?: "", model))
            }
        }
    }

    /**
     * Draws one courseware page row with its time, image, page label and the two learn-status
     * buttons; it is used for every type code that onCreate does not route to item_have_class2.
     */
    private fun bindCoursewareItem(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<HaveClassModel>()
        val itemBinding = ItemHaveClassBinding.bind(holder.itemView)
        val payload = model.payload
        val xinWeiMsg = parseMsg(payload?.msg)
        val time = LocalDateTime.parse(model.createTime, DateUtils.LENIENT_DATE_TIME_FORMATTER)

        itemBinding.timeText.text = DateUtils.timeHm.format(time)
        itemBinding.image.load(xinWeiMsg.picUrl)
        // picSort counts from zero and a null picSort counts as 0, so picSort 2 is shown as page
        // 3.
        itemBinding.sortText.text = "第${(xinWeiMsg.picSort ?: 0) + 1}页"
        itemBinding.nameText.text = xinWeiMsg.courseWareName

        itemBinding.image.setOnClickListener {
            // The list is stored newest first, because appendMessage inserts at index 0. The
            // type-4 rows with a picture are therefore reversed into oldest-first order for the
            // photo viewer. With rows [c3, c2, c1], the viewer gets [c1, c2, c3], and tapping c2
            // opens at index 1, the position whose createTime matches.
            val imageList = holder.adapter.models!!
                .filterIsInstance<HaveClassModel>()
                .filter { it.payload?.type?.code == 4 && parseMsg(it.payload?.msg).picUrl != null }
                .toMutableList()
                .apply { reverse() }
            if (xinWeiMsg.picUrl != null) {
                PhotoViewActivity.start(
                    this,
                    ArrayList(imageList.map { parseMsg(it.payload?.msg).picUrl!! }),
                    imageList.indexOfFirst { it.createTime == model.createTime }
                )
            }
        }
        // Both button colors come from the model, so redrawing the row after learnStatus changes
        // refreshes them.
        itemBinding.niceText.setTextColor(resources.getColor(model.validColor))
        itemBinding.niceIcon.imageTintList = ColorStateList.valueOf(resources.getColor(model.validColor))
        itemBinding.sadText.setTextColor(resources.getColor(model.invalidColor))
        itemBinding.sadIcon.imageTintList = ColorStateList.valueOf(resources.getColor(model.invalidColor))
        itemBinding.niceLayout.setOnClickListener {
            if (teacherDismissed) {
                showToast("老师已下课")
                return@setOnClickListener
            }

            // toggles the lower status bit
            val status = when (model.learnStatus) {
                0 -> 1
                1 -> 0
                2 -> 3
                else -> 2
            }
            applyLearnStatus(holder, model, xinWeiMsg, status)
        }
        itemBinding.sadLayout.setOnClickListener {
            if (teacherDismissed) {
                showToast("老师已下课")
                return@setOnClickListener
            }

            // toggles the upper status bit
            val status = when (model.learnStatus) {
                0 -> 2
                1 -> 3
                2 -> 0
                else -> 1
            }
            applyLearnStatus(holder, model, xinWeiMsg, status)
            holder.adapter.notifyItemChanged(holder.modelPosition)
        }
    }

    /**
     * Applies a new learn status to every type-4 row that carries the same message id, so
     * duplicate rows for one page stay in step. It mirrors the status into the view model's
     * courseware map, redraws the list and reports the change with a LearnInfo event.
     */
    private fun applyLearnStatus(
        holder: BindingAdapter.BindingViewHolder,
        model: HaveClassModel,
        xinWeiMsg: Msg,
        status: Int
    ) {
        // Every model is cast to HaveClassModel, so the list is expected to hold only that type.
        binding.rv.models?.forEach {
            it as HaveClassModel
            if (it.typeCode == 4
                && parseMsg(it.msg).id == xinWeiMsg.id
            ) {
                it.learnStatus = status
                // The status is stored under courseWareId and then message id, with "" standing in
                // for a null id. If the map has no inner entry for that courseware, nothing is
                // stored and only the row and the event carry the change.
                viewModel.getCourseWareIdMap()[xinWeiMsg.courseWareId]?.set(xinWeiMsg.id ?: "", status)
            }
        }

        holder.adapter.notifyDataSetChanged()
        viewModel.sendEvent(
            ClassroomEvent.LearnInfo(xinWeiMsg.courseWareId, xinWeiMsg.id, status)
        )
    }

    /**
     * The submit callback checks teacherDismissed again when it runs, because the class can end
     * while the dialog is open; in that case a toast is shown instead of sending AnswerQuestion.
     */
    private fun showAnswerDialog(model: HaveClassModel, answer: AnswerByStudentModel) {
        answerDialog?.dismiss()
        answerDialog = AnswerDialog(model, answer, teacherDismissed) { id, options, _ ->
            if (teacherDismissed) {
                showToast("提交失败，答题已停止")
            } else {
                viewModel.sendEvent(ClassroomEvent.AnswerQuestion(id, options.toMutableList()))
            }
        }
        // The dialog cannot be cancelled, so it stays open until its own controls close it.
        answerDialog?.setAlign(CustomDialog.ALIGN.CENTER)
            ?.setCancelable(false)
            ?.setMaskColor(resources.getColor(R.color.mask_40))
            ?.show()
    }

    /**
     * Recomputes every barrage control from the two flags. Danmaku visibility and the toggle's
     * selected state need both the teacher flag and the user switch; the send button also needs
     * valid input, and its label depends only on the teacher flag.
     */
    private fun updateSendButton() {
        danmakuController.setVisible(barrageEnabled && barrageSwitchOn)
        binding.rlBarrage.isSelected = barrageEnabled && barrageSwitchOn
        binding.tvSend.isEnabled = canSendBarrage
        binding.tvSend.text =
            if (barrageEnabled) getString(R.string.send) else getString(R.string.forbid_sending)
        if (sendBarragePopWindow?.isShowing == true) {
            sendBarragePopWindow?.updateBarrageState(barrageEnabled, barrageSwitchOn)
        }
    }

    private fun appendMessage(model: HaveClassModel) {
        // The check runs before the insert, so the list scrolls to the new top item only when the
        // reader was already at the top, and otherwise keeps its position.
        val shouldScroll = isFirstItemVisible()
        // New messages go to index 0, which keeps the list newest first.
        binding.rv.addModels(mutableListOf<Any>().apply { add(model) }, index = 0)
        if (shouldScroll) {
            smoothScrollToPosition(0)
        }
    }

    private fun smoothScrollToPosition(position: Int) {
        val scroller = LinearTopSmoothScroller(this, false)
        scroller.targetPosition = position
        binding.rv.layoutManager?.startSmoothScroll(scroller)
    }

    /**
     * Copies the statuses stored in the view model onto matching type-4 rows, with a null status
     * read as 0. Models are changed in place without notifying the adapter, so rows show the new
     * status the next time they are bound.
     */
    private fun refreshCourseWareStatus() {
        viewModel.getCourseWareIdMap().values.forEach { map ->
            map.forEach { (key, value) ->
                binding.rv.models
                    ?.filterIsInstance<HaveClassModel>()
                    ?.filter { it.typeCode == 4 }
                    ?.forEach {
                        if (parseMsg(it.payload?.msg).id == key) {
                            it.learnStatus = value ?: 0
                        }
                    }
            }
        }
    }

    /**
     * Assumes the list uses a LinearLayoutManager, which onCreate sets up through linear().
     */
    private fun isFirstItemVisible(): Boolean {
        val manager = binding.rv.layoutManager as LinearLayoutManager
        return manager.findFirstVisibleItemPosition() == 0
    }

    private fun showBarrage(model: HaveClassModel) {
        // Any exception thrown by the danmaku view is swallowed. A null message is shown as the
        // text "null", because toString on a null Any? returns that text.
        runCatching {
            danmakuController.show(model.payload?.msg.toString())
        }
    }

    private fun showRollCall(model: HaveClassModel) {
        // The message is read as a list of user ids; one roll-call dialog opens for each entry
        // equal to the current user's ssoId, so duplicate entries open more than one dialog.
        val type = object : TypeToken<ArrayList<String?>?>() {}.type
        val list = gson.fromJson<ArrayList<String?>>(gson.toJson(model.msg), type)
        val id = UserSession.getCurrentUser()?.ssoId
        for (s in list) {
            if (s == id) {
                CallRollDialog {
                }.setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(false)
                    .setMaskColor(resources.getColor(R.color.mask_40))
                    .show()
            }
        }
    }

    /**
     * Reconnects the view model's client whenever connectivity comes back. The receiver is
     * registered here from onCreate and unregistered in onDestroy, so the two calls must stay
     * paired.
     */
    private fun registerNetworkListener() {
        connectivityReceiver.setNetworkListener(object : NetworkListener {
            override fun onDisconnected() {
            }

            override fun onConnected() {
                viewModel.mqttClient?.connect()
            }
        })
        registerReceiver(
            connectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
    }

    /**
     * Initialized when the activity is constructed, so it already exists when onCreate calls
     * registerNetworkListener.
     */
    private val connectivityReceiver: ConnectivityReceiver = ConnectivityReceiver()

    /**
     * Applies a new state from the view model to the message list and the controls.
     */
    override fun render(viewState: ClassroomState) {
        when (viewState) {
            is ClassroomState.Loading ->
                binding.refresh.showEmpty()

            is ClassroomState.Empty -> {
                val items = binding.rv.models
                // A null or empty list shows the error view; otherwise the current content stays
                // visible.
                if (items.isNullOrEmpty()) {
                    binding.refresh.showError()
                } else {
                    binding.refresh.showContent()
                }
            }

            is ClassroomState.Initial ->
                binding.tvBarrage.setText("")

            // first or next page of the message history
            is ClassroomState.HistoryList -> {
                binding.tvExit.isEnabled = true
                // An empty first page shows the empty view and returns early. The exit button has
                // already been enabled by then.
                if (viewState.isRefresh && viewState.history.isEmpty()) {
                    binding.refresh.showEmpty()
                    return
                }
                // A load-more page with isMore false marks the end, so no further load-more
                // requests are made.
                if (!viewState.isRefresh && !viewState.isMore) {
                    binding.refresh.setNoMoreData(true)
                }

                // A refresh replaces the whole list, and a further page is appended after the
                // existing rows.
                if (viewState.isRefresh) {
                    binding.rv.models = viewState.history
                    binding.refresh.finishRefresh()
                } else {
                    binding.rv.addModels(viewState.history)
                }
                binding.refresh.showContent(viewState.isMore)
            }

            is ClassroomState.CourseWareStateMap -> {
                binding.tvExit.isEnabled = true
                if (viewState.isRefresh && viewState.history.isEmpty()) {
                    binding.refresh.showEmpty()
                    return
                }
                if (!viewState.isRefresh && !viewState.isMore) {
                    binding.refresh.setNoMoreData(true)
                }

                if (viewState.isRefresh) {
                    binding.rv.models = viewState.history
                    binding.refresh.finishRefresh()
                } else {
                    binding.rv.addModels(viewState.history)
                }
                binding.refresh.showContent(viewState.isMore)
                // Statuses are re-applied after the models are set, because the new history rows
                // arrive without the locally stored learn statuses.
                refreshCourseWareStatus()
            }

            is ClassroomState.ClassInfo -> {
                binding.tvTitle.text = viewState.classRoomInfoModel?.courseName
            }

            is ClassroomState.BarrageManage -> {
                viewState.model?.let {
                    val xinWeiMsg = parseMsg(it.payload?.msg)
                    // The teacher flag is derived from the payload, and the controls are then
                    // redrawn. When barrage is switched on, a notice is posted to the danmaku view
                    // after 200 ms.
                    barrageEnabled = xinWeiMsg.isTeacherShowBarrage()
                    updateSendButton()
                    if (barrageEnabled) {
                        binding.root.postDelayed(
                            { danmakuController.show("老师已开启弹幕") },
                            200
                        )
                    }
                }
            }

            is ClassroomState.RollCall -> {
                appendMessage(viewState.model)
                // The notice is added to the list first, and the dialog opens only if the current
                // user is named in the roll-call list.
                showRollCall(viewState.model)
            }

            is ClassroomState.UpdateRecyclerView -> {
                appendMessage(viewState.model)
                // Only type-4 rows carry learn statuses, so only they need the stored statuses
                // applied.
                if (viewState.model.typeCode == 4) {
                    refreshCourseWareStatus()
                }
            }

            is ClassroomState.CourseEnd -> {
                appendMessage(viewState.model)
                // Later taps on status buttons, the send button and the exit dialog all check this
                // flag. An open answer dialog is reset so that it reflects the ended class.
                teacherDismissed = true
                if (answerDialog?.isShow == true) {
                    answerDialog?.resetView()
                }
                ClassHeartbeat.stopHeartbeat()
            }

            is ClassroomState.StudentAnswer -> {
                val id = UserSession.getCurrentUser()?.ssoId
                // Answers from other students are ignored; only the current user's own answer is
                // added to the list.
                if (id == viewState.model.createUserId) {
                    appendMessage(viewState.model)
                }
            }

            is ClassroomState.AnswerByStudent -> {
                showAnswerDialog(viewState.model, viewState.answer)
            }

            is ClassroomState.AnswerEnd -> {
                appendMessage(viewState.model)
                if (answerDialog?.isShow == true) {
                    answerDialog?.resetView()
                }
            }

            is ClassroomState.CourseStart -> showBarrage(viewState.haveClassModel)

            is ClassroomState.Answer -> {
                appendMessage(viewState.model)
                // Unlike the tap path in bindSystemMessage, a new answer card requests the answer
                // sheet at once, so the dialog opens without a tap.
                val xinWeiMsg = parseMsg(viewState.model.msg)
                viewModel.sendEvent(
                    ClassroomEvent.AnswerByStudent(xinWeiMsg.id ?: "", viewState.model)
                )
            }

            is ClassroomState.TeacherShowBarrage -> {
                barrageEnabled = viewState.isTeacherShowBarrage
                updateSendButton()
                if (barrageEnabled) {
                    binding.root.postDelayed(
                        { danmakuController.show("老师已开启弹幕") },
                        200
                    )
                }
            }

            is ClassroomState.Reset -> {
                // Stops the heartbeat before finishing, so it does not keep running after the
                // screen closes.
                ClassHeartbeat.stopHeartbeat()
                this.finish()
            }

            else -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        registerNetworkListener()
        WindowInsetsUtils.setLightStatusBars(this, true)
        initViews()
        // Returning true lets DefaultItemAnimator reuse the same view holder for change animations
        // instead of cross-fading to a new one, which keeps notifyDataSetChanged and status
        // toggles from flickering.
        binding.rv.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean =
                true

            override fun canReuseUpdatedViewHolder(
                viewHolder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>,
            ): Boolean = true
        }

        binding.rv.linear().setup {
            addType<HaveClassModel>(
                {
                    // Every code listed in the branches below shares item_have_class2, and any
                    // other code, including 4, falls back to item_have_class.
                    val messageType = payload?.type?.code
                    when (messageType) {
                        0, 1 ->
                            R.layout.item_have_class2

                        5, 3 ->
                            R.layout.item_have_class2

                        6, 7 ->
                            R.layout.item_have_class2

                        10, 9, 12 ->
                            R.layout.item_have_class2

                        else -> R.layout.item_have_class
                    }
                }
            )
            onBind {
                // The item view type is the layout id chosen above, so it selects which binder
                // draws the row.
                when (itemViewType) {
                    R.layout.item_have_class -> bindCoursewareItem(this)
                    R.layout.item_have_class2 -> bindSystemMessage(this)
                    else -> {}
                }
            }
        }
        bindListeners()

        // Startup events are sent in a fixed order: Idle, then the class info request for
        // courseCode, then Reset.
        viewModel.sendEvent(ClassroomEvent.Idle)
        viewModel.sendEvent(ClassroomEvent.ClassInfo(courseCode))
        viewModel.sendEvent(ClassroomEvent.Reset)
        // Pull-to-refresh asks for the first history page, and load-more asks for the next one.
        binding.refresh.onRefresh {
            viewModel.sendEvent(ClassroomEvent.LoadHistory(true))
        }.onLoadMore {
            viewModel.sendEvent(ClassroomEvent.LoadHistory(false))
        }.showLoading()

        launch {
            // Danmaku playback starts one second after creation, on the activity's coroutine
            // scope.
            delay(1000)
            danmakuController.startDanmaku()
        }
    }

    private fun initViews() {
        // Flips the user switch. updateSendButton then sets the selected state again from both
        // flags, so while the teacher has barrage off, every tap leaves the toggle unselected and
        // barrageSwitchOn true.
        binding.rlBarrage.setOnClickListener {
            it.isSelected = !it.isSelected
            barrageSwitchOn = it.isSelected
            updateSendButton()
        }
    }

    private fun bindListeners() {
        binding.tvExit.setOnClickListener {
            showYesNoDialog("是否退出本次课堂 ？") {
                // After the teacher has dismissed the class, the screen closes directly. Otherwise
                // a Dismiss event is sent and the view model handles leaving.
                if (teacherDismissed) {
                    finish()
                } else {
                    viewModel.sendEvent(ClassroomEvent.Dismiss)
                }
            }
        }

        binding.ivCode.setOnClickListener {
            if (teacherDismissed) {
                showToast(getString(R.string.teacher_dismissed_class))
            } else {
                launch {
                    // The share URL is fetched on the IO dispatcher, and the popup is built back
                    // on the activity's scope. For example, a URL "u" with course code "A1" gives
                    // "u?code=A1".
                    val shareUrl = withContext(Dispatchers.IO) { viewModel.fetchCodeUrl() }
                    val link = "$shareUrl?code=$courseCode"
                    Logger.log("链接url $link")
                    val courseCodeWindow =
                        CourseCodeWindow(this@HaveClassActivity, courseCode, link)
                    courseCodeWindow.showPopupWindow()
                }
            }
        }

        binding.tvSend.setOnClickListener {
            // Sending is blocked while the teacher has barrage off or after the class has ended.
            // The enabled state set from canSendBarrage is what holds back empty or overlong text.
            if (!barrageEnabled || teacherDismissed) {
                return@setOnClickListener
            }
            val msg = binding.tvBarrage.text.toString()
            viewModel.sendEvent(ClassroomEvent.SendBarrage(msg))
        }

        binding.tvBarrage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The send button's enabled state is recomputed after every edit, using the same
                // rule that updateSendButton applies.
                binding.tvSend.isEnabled = canSendBarrage
            }
        })

        binding.tvBarrage.setOnClickListener {
            if (!barrageEnabled || teacherDismissed) {
                return@setOnClickListener
            }
            val text = binding.tvBarrage.text.toString()
            // The popup starts from the current text and both flags. Its callbacks copy the text
            // back into the input field, update the user switch and send barrage through the view
            // model.
            sendBarragePopWindow = SendBarragePopWindow(
                context = this,
                initText = text,
                id = classId,
                isTeacherBarrageShow = barrageEnabled,
                isStudentBarrageShow = barrageSwitchOn,
                onBarrageStateChange = { isChecked ->
                    barrageSwitchOn = isChecked
                    updateSendButton()
                },
                textListener = {
                    binding.tvBarrage.text = it
                },
                publishListener = {
                    viewModel.sendEvent(ClassroomEvent.SendBarrage(it))
                }
            )
            sendBarragePopWindow?.showPopupWindow()
        }
    }

    override fun onDestroy() {
        // The dialog's submit callback is cleared and the dialog reference dropped before release,
        // so that neither keeps hold of this activity.
        answerDialog?.submitListener = null
        answerDialog = null
        danmakuController.release()
        binding.frame.removeAllViews()
        // Pairs with registerReceiver in registerNetworkListener; it runs before super.onDestroy.
        unregisterReceiver(connectivityReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Danmaku playback is paused while the screen is in the background, and onResume resumes
        // it.
        danmakuController.pause()
    }

    override fun onResume() {
        super.onResume()
        danmakuController.resume()
        // The heartbeat is started on every resume until the class is dismissed, and stopped on
        // dismissal, course end or Reset.
        if (!teacherDismissed) {
            ClassHeartbeat.startHeartbeat(classId)
        }
    }
}
