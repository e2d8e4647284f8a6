/*
 * Fills the answer dialog from a class message: the payload's msg is turned into a Msg, and from
 * it come the correct-answer letters, the student's chosen letters and the question type. It then
 * decides whether the question is already settled. If so it shows the stopped state; if not it
 * runs a one-second countdown whose end calls refreshAll. The option list is built only after
 * tvContent has a real height, so the list area can be sized to the space left. answerRevealed is
 * the shared switch: it blocks option clicks and picks the colours, and onSubmitClick passes the
 * list's check flags to submitListener with auto set to false.
 */
package app.dialog

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common2.DateUtils
import app.time.dpToPx
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogAnswerBinding
import com.prinelio.learning.model.mixteaching.AnswerByStudentModel
import com.prinelio.learning.model.mixteaching.HaveClassModel
import com.prinelio.learning.model.mixteaching.Msg
import com.prinelio.learning.model.mixteaching.OptionVos
import com.prinelio.learning.ui.dialog.AnswerDialog
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.concurrent.timer
import logging.Logger

/**
 * 答题弹窗的内容绑定：展示题目、选项、我的选择、正确答案与倒计时，并提交答案。
 */
class AnswerBindView(
    private val haveClassModel: HaveClassModel,
    private val answerByStudent: AnswerByStudentModel?,
    private val classOver: Boolean,
    private val submitListener: ((id: String, ans: List<Boolean>, auto: Boolean) -> Unit)?,
) : OnBindView<CustomDialog>(R.layout.dialog_answer) {

    /**
     * Assigned at the start of onBind; every other method reads it, so none may run before onBind.
     */
    private lateinit var bind: DialogAnswerBinding

    /** 题目类型：0=单选 1=多选 2=单项投票 3=多项投票 */
    private var questionType = 0
    /** 正确答案字母串 */
    private lateinit var rightAnswer: StringBuilder
    /** 学生当前选择 */
    private lateinit var myChoice: StringBuilder
    /** 是否已"答案揭晓"（进入结算状态） */
    private var answerRevealed = false

    /**
     * optionLabel indexes this array by option position, so a question with more options than
     * array entries throws.
     */
    private val optionLabels by lazy { App.instance.resources.getStringArray(R.array.options) }

    override fun onBind(dialog: CustomDialog, v: View) {
        bind = DialogAnswerBinding.bind(v)
        bind.tvClose.setOnClickListener { dismissClick(dialog, it) }
        bind.tvSubmit.setOnClickListener { onSubmitClick(dialog, it) }

        // buildMyChoice writes the saved answers into this msg's check flags, and the same msg
        // later feeds the list, so earlier choices show as selected.
        val msg = parseMsg(haveClassModel.payload?.msg)
        rightAnswer = buildRightAnswer(msg)
        myChoice = buildMyChoice(msg)
        questionType = msg.questionType ?: 0

        // 尚未作答时显示提交按钮
        bind.tvSubmit.isEnabled = myChoice.isNotEmpty()
        // The button is shown only when nothing was chosen yet, and then it starts disabled until
        // an option click enables it.
        bind.tvSubmit.visibility = if (myChoice.isEmpty()) View.VISIBLE else View.GONE

        // 根据作答状态判定是否进入"结算"状态
        answerRevealed = answerByStudent == null || answerByStudent.status == "2" ||
            haveClassModel.payload?.type?.code == 6 || classOver
        // Runs after questionType and answerRevealed are set, because both choose what it shows
        // and its colour.
        showMyChoice()
        bindTitle(msg)

        if (answerRevealed) {
            showStopped()
        } else {
            // The dialog must be an AnswerDialog, since the countdown hands its Timer to it.
            startCountdown(msg, dialog as AnswerDialog)
        }

        // 等内容渲染后再计算选项区高度
        bind.tvContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val contentH = bind.tvContent.height
                // Early layout passes can report a height of 0, so the listener stays registered
                // until a positive height arrives.
                if (contentH > 0) {
                    // 总可用高度 - 题目 - 我的选择/正确答案栏 - 底部按钮 = 选项区可用高度
                    val avail = dpToPx(438) - contentH -
                        (if (bind.tvMyChoice.isVisible) bind.tvMyChoice.height + dpToPx(28) else 0) -
                        (if (bind.tvRightAnswer.isVisible) bind.tvRightAnswer.height + dpToPx(6) else 0) -
                        (if (bind.tvSubmit.isVisible) dpToPx(48) else 0) -
                        dpToPx(10)
                    // Worked example in the units dpToPx returns, with content 100, my-choice bar
                    // 20 and visible, right answer hidden, submit visible: 438 - 100 - 48 - 48 -
                    // 10 = 232.
                    bind.limitLayout.setHeight(avail)
                    setupOptionList(bind, msg)
                    // Removed after the first successful pass so the adapter is set up only once,
                    // not on every later layout.
                    bind.tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun setupOptionList(binding: DialogAnswerBinding, msg: Msg) {
        binding.rvOptions.isNestedScrollingEnabled = false
        binding.rvOptions.linear().setup {
            addType<OptionVos>(R.layout.item_answer)
            onBind {
                val model = getModel<OptionVos>()
                val tv = findView<TextView>(R.id.tv_label)
                tv.text = optionLabel(modelPosition)
                tv.isSelected = model.check == true
                itemView.setOnClickListener {
                    // Once settled, clicks leave the choices unchanged.
                    if (answerRevealed) return@setOnClickListener
                    // 单选题与单项投票只保留一个选中项
                    if (questionType == 0 || questionType == 2) {
                        // Clears every option in msg.optionVos, which is the same list given to
                        // the adapter as models, so exactly one option stays checked.
                        msg.optionVos?.forEach { it.check = false }
                        model.check = true
                    } else {
                        // Multi-select toggles the option; a null flag counts as unchecked and
                        // becomes true.
                        model.check = model.check != true
                    }
                    this@setup.notifyDataSetChanged()
                    // Submit stays enabled while at least one option is checked.
                    binding.tvSubmit.isEnabled = hasCheckedOption(binding.rvOptions)
                }
            }
        }.models = msg.optionVos
    }

    private fun startCountdown(msg: Msg, dialog: AnswerDialog) {
        bind.tvRightAnswer.visibility = View.GONE
        val limit = msg.limit ?: 0
        if (limit <= 0) {
            // 不限时：只显示进行中
            bind.tvCountdown.text = "进行中"
            return
        }

        val createTime = DateUtils.toMillis(haveClassModel.createTime ?: "")
        val timeDifference = (System.currentTimeMillis() - createTime) / 1000
        Logger.errorReporter.log("timeDifference = $timeDifference")
        // The extra second makes the first tick show the full remainder. For example, limit 30 and
        // 10 seconds elapsed gives 21; the ticks show 21 down to 1, then the next tick ends the
        // countdown.
        var remainTime = (limit + 1 - timeDifference)
        if (remainTime <= 0) {
            answerRevealed = true
            showStopped()
            return
        }

        // The timer body runs on a background thread: it decrements there and posts each text
        // update to the view's thread, and each post captures its own remain value.
        val timer = timer(period = 1000L) {
            val remain = remainTime--
            bind.tvCountdown.post {
                if (remain > 0) {
                    bind.tvCountdown.text = remain.toString()
                } else {
                    // 倒计时结束：停止计时并进入结算状态
                    cancel()
                    // cancel() stops the enclosing timer task, then refreshAll switches the dialog
                    // to the settled state.
                    refreshAll()
                }
            }
        }
        dialog.timer = timer
    }

    private fun showStopped() {
        bind.tvCountdown.text = "停止答题"
        bind.tvRightAnswer.visibility = View.VISIBLE
        bind.tvSubmit.visibility = View.GONE
        // Only types 0 and 1 get a correct-answer line.
        if (questionType == 0 || questionType == 1) {
            bind.tvRightAnswer.text = SpannableStringBuilder().apply {
                append("正确答案是：")
                val color = ContextCompat.getColor(bind.tvRightAnswer.context, R.color.color_38c875)
                val s = length
                append(rightAnswer)
                // The colour covers only the answer letters, not the prefix.
                setSpan(ForegroundColorSpan(color), s, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
        }
        // 投票题不显示正确答案
    }

    private fun bindTitle(msg: Msg) {
        // Any type other than 0, 1 or 2 gets the multi-vote label.
        var tag = when (questionType) {
            0 -> "单选题"
            1 -> "多选题"
            2 -> "单项投票"
            else -> "多项投票"
        }
        val content = SpannableStringBuilder().apply {
            append(tag)
            append("      ")
            append(msg.content)
        }
        bind.tvContent.text = content
        bind.tvTag.text = tag
    }

    /** 构造"我的选择"字段 */
    private fun buildMyChoice(msg: Msg): StringBuilder {
        val sb = StringBuilder()
        // ans is aligned with options by index. For example, [false, true, true] checks options 1
        // and 2 and appends their labels in order. A list longer than optionVos makes get throw.
        answerByStudent?.ans?.let { ans ->
            if (ans.isEmpty()) return@let
            val size = ans.size
            for (i in 0 until size) {
                msg.optionVos?.get(i)?.check = ans[i]
                if (ans[i] == true) sb.append(optionLabel(i))
            }
        }
        return sb
    }

    /** 构造"正确答案"：正确选项的字母串 */
    private fun buildRightAnswer(msg: Msg): StringBuilder {
        val sb = StringBuilder()
        // Letters are appended in option order, which matches the order buildMyChoice uses, so
        // showMyChoice can compare the two strings directly.
        msg.optionVos!!.forEachIndexed { i, opt -> if (opt.isAns) sb.append(optionLabel(i)) }
        return sb
    }

    /** 列表中是否有选中的选项 */
    private fun hasCheckedOption(rvOptions: RecyclerView): Boolean {
        rvOptions.models?.forEach {
            if ((it as OptionVos).check == true) return true
        }
        return false
    }

    private fun showMyChoice() {
        // Hidden only while the question is open and there is no saved answer.
        if (!answerRevealed && answerByStudent?.ans.isNullOrEmpty()) {
            bind.tvMyChoice.isVisible = false
            return
        }
        bind.tvMyChoice.isVisible = true
        bind.tvMyChoice.text = SpannableStringBuilder().apply {
            append("我的选择是：")
            val s = length
            if (answerRevealed) {
                // Vote types use grey. Other types use green only when the chosen letters exactly
                // equal the correct letters, and red otherwise, including when nothing was chosen.
                val color = when (questionType) {
                    2, 3 -> R.color.color666666
                    else -> if (rightAnswer.toString() == myChoice.toString()) R.color.color_38c875
                            else R.color.color_f43146
                }
                append(myChoice)
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(bind.tvMyChoice.context, color)),
                    s, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                append(myChoice)
            }
        }.let { SpannedString(it) }
    }

    /** 答题结束后刷新为结算状态 */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAll() {
        // Set first so showMyChoice colours the result and the rebound items ignore clicks.
        answerRevealed = true
        showMyChoice()
        showStopped()
        // Rebinds every row so each row's selected state reflects its current check flag.
        bind.rvOptions.adapter?.notifyDataSetChanged()
    }

    fun onSubmitClick(dialog: CustomDialog, v: View?) {
        val msg = parseMsg(haveClassModel.payload?.msg)
        // One flag per option in list order; a null flag is sent as false.
        val ans = bind.rvOptions.models?.map { (it as OptionVos).check ?: false }
        // Only the message id is taken from the re-parsed msg. It must be present, or the !!
        // throws.
        submitListener?.invoke(msg.id!!, ans ?: emptyList(), false)
        dialog.dismiss()
    }

    private fun dismissClick(dialog: CustomDialog, v: View?) {
        dialog.dismiss()
    }

    private fun optionLabel(position: Int): String = optionLabels[position]

    private fun parseMsg(msgJson: Any?): Msg {
        // The payload is written back to JSON and read again as Msg, which turns an untyped value
        // into the typed model.
        return Gson().fromJson(Gson().toJson(msgJson), Msg::class.java)
    }
}
