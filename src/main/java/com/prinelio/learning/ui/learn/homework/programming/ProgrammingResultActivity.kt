/*
 * Shows the score report for one programming homework, using the course id, homework id and expiry
 * flag passed in the launching intent, and asks a view model to load the result. render takes each
 * loaded state and fills the header stats, an optional teacher-comment panel and a list of
 * question cards, and it may add a redo-button header. homeworkObj is shared state: render sets
 * it, and both the teacher panel and every question card read it while binding. The review-answer
 * toggle and the comment expand state are kept in fields, so that rebinding shows the same choice
 * again. A touch listener on the list lets the scroll areas inside a card scroll when their
 * content overflows.
 */
package com.prinelio.learning.ui.learn.homework.programming

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.loadAvatarImage
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.calravex.UserSession
import app.time.AppBarStateListener
import app.time.HtmlTextHelper
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.spannable.replaceSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActProgrammingResultBinding
import com.prinelio.learning.databinding.ItemHeaderProgrammingBinding
import com.prinelio.learning.databinding.ItemProgrammingBinding
import com.prinelio.learning.model.teaching.ProgrammingResultModel
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.google.android.material.appbar.AppBarLayout
import com.wosika.kale.base.BaseActivity
import homework.programming.state.ProgrammingResultIntent
import homework.programming.state.ProgrammingResultState

class ProgrammingResultActivity : BaseActivity<ProgrammingResultState, ProgrammingResultIntent>() {

    companion object {
        /**
         * Puts the two ids and the expiry flag into the intent as extras, and adds
         * FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because starting an activity
         * from a non-activity context needs a task to run in.
         */
        fun start(context: Context, courseId: String, homeworkId: String, isExpire: Boolean) {
            val intent = Intent(context, ProgrammingResultActivity::class.java)
            putExtras(intent, "courseId" to courseId, "homeworkId" to homeworkId, "isExpire" to isExpire)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty string for the ids, and isExpire defaults to false, which
     * means the homework is treated as not expired.
     */
    private val homeworkId by lazy { intent.getStringExtra("homeworkId").orEmpty() }
    private val courseId by lazy { intent.getStringExtra("courseId").orEmpty() }
    private val isExpire by lazy { intent.getBooleanExtra("isExpire", false) }

    private val binding by lazy { ActProgrammingResultBinding.inflate(layoutInflater) }
    /**
     * Created on first use and then reused by all three redo branches, which only change its text.
     * Tapping outside does not close it, and confirm just dismisses it.
     */
    private val dialog by lazy {
        YesOrNoDialog(this).apply {
            setOutSideDismiss(false)
            confirmCallback = { dismiss() }
        }
    }
    /**
     * The factory hands both ids to the view model, so each load request is for this homework.
     */
    private val resultViewModel by lazy { ViewModelProvider(this, ProgrammingResultVM.Factory(courseId, homeworkId)).get(ProgrammingResultVM::class.java) }
    override val viewModel: ProgrammingResultVM get() = resultViewModel

    override fun render(viewState: ProgrammingResultState) {
        when (viewState) {
            is ProgrammingResultState.Success -> {
                // Removes the redo-button header from any earlier render, so a refresh that
                // renders Success again does not add a second button.
                binding.header.rv.bindingAdapter.clearHeader()
                //填值
                val model = viewState.model
                // When the model is null, none of the header binding runs and only the empty view
                // is shown further down.
                model?.let {
                    setupReviewButton(it)
                    binding.header.tvThisScore.text = it.currentScore

                    binding.header.tvHomeworkType.text = it.homeworkTypeStr
                    binding.header.tvRedoCount.text = "${it.redoCount}"
                    // With unlimited redos, the unit label is hidden and the count is replaced by
                    // the "unlimited" text.
                    binding.header.tvRemainingUnit.isGone = it.isUnlimitedRedo
                    binding.header.tvRemaining.text = if (!it.isUnlimitedRedo) "${it.remainingCount}"
                    else getString(R.string.unlimited)
                    binding.header.tvHighestScore.text = it.maxScore
                    // Must be assigned before bindTeacherHeader runs and before the rows bind,
                    // because both read the field and not the local model.
                    homeworkObj = model.homeworkObj

                    binding.header.rv.models = it.questionList ?: emptyList()
                    val isSystemCheckChallengeQuestion = homeworkObj?.isSystemCheckChallengeQuestion ?: false
                    val isTeacherCheck = homeworkObj?.isTeacherCheck ?: false
                    // This is true only when the list exists and contains at least one challenge
                    // question.
                    val hasChallengeQuestion = it.questionList?.any { it.isChallengeQuestion } == true
                    if (homeworkObj?.isTeacherCheck == true) {
                        bindTeacherHeader()
                    }

                    // The redo header needs three things: the homework is not expired, redos are
                    // left, and either the teacher is not the checker, the system checks challenge
                    // questions, or there are no challenge questions. Example: teacher check on,
                    // system check off and one challenge question means no button.
                    if (!isExpire && (it.isUnlimitedRedo || it.remainingCount > 0) && (!isTeacherCheck || isSystemCheckChallengeQuestion || !hasChallengeQuestion)) {
                        binding.header.rv.bindingAdapter.addHeader(it)
                    }
                }


                if (model == null) binding.header.refreshLayout.showEmpty() else binding.header.refreshLayout.showContent()
            }
            ProgrammingResultState.Error -> {
                binding.header.refreshLayout.showError()
            }
        }
    }

    /**
     * Stays null until the first non-null Success, and it is replaced on every later one.
     */
    var homeworkObj: ProgrammingResultModel.HomeworkObj? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun setupReviewButton(model: ProgrammingResultModel) {
        val btnReview = binding.btnReviewAnswer
        btnReview.isVisible = model.homeworkObj?.isShowAnswerControlButton() == true
        if (reviewingAnswer == null && (model.homeworkObj?.isShowAnswerControlButton() == true)) {
            reviewingAnswer = false
            btnReview.setOnClickListener(::onReviewAnswerClick)
        }
    }

    /**
     * Has three states. Null means the toggle was never set up, false means answers are hidden,
     * and true means they are shown. bindQuestion treats null the same as true.
     */
    private var reviewingAnswer: Boolean? = null
    private fun onReviewAnswerClick(v: View) {
        // The !! depends on the listener being attached only after setupReviewButton has set this
        // field to false.
        reviewingAnswer = !reviewingAnswer!!
        binding.btnReviewAnswer.setText(if (reviewingAnswer!!) R.string.hide_answer else R.string.review_answer)
        // Rebinds every row, so each card works out its answer visibility again from the new
        // toggle value.
        binding.header.rv.adapter?.notifyDataSetChanged()

    }

    private fun bindQuestion(holder: BindingAdapter.BindingViewHolder) {
        val question = holder.getModel<ProgrammingResultModel.Question>()
        val itemBind = ItemProgrammingBinding.bind(holder.itemView)
        itemBind.label.text = getString(R.string.num_point, question.score)

        if (homeworkObj?.isTeacherCheck != true) {
            holder.modelPosition
        }

        val questionTypeStr = getString(question.questionTypeStr)
        // The question-type label is put after six spaces of padding, and replaceSpan swaps that
        // text for a copy coloured with main_color.
        val spannableTitle = ("      " + questionTypeStr).replaceSpan(questionTypeStr) {
            SpannableString(questionTypeStr).setSpan(ColorSpan(this, R.color.main_color))
        }

        val htmlContent = question.questionTitle
        val spannable = HtmlTextHelper.renderHtmlWithClickHandler(itemBind.questionText, htmlContent)

        // modelPosition starts at zero, so the first question is numbered "1.". The title comes
        // before the number, and the rendered HTML comes after it.
        itemBind.questionText.text = SpannableStringBuilder().append(spannableTitle).append("${holder.modelPosition + 1}.").append(spannable)

        itemBind.answerText.text = question.userAnswer
        itemBind.rightAnswerText.text = question.rightAnswer
        itemBind.operationResultText.text = question.operationResult
        itemBind.referenceAnswerText.text = question.getReferenceCode()

        //未开启高级设置时按isShowRightOrWrong/isShowAnswer判断，开启后由查看答案按钮控制
        val isShowAllRightOrWrong = homeworkObj?.isOpenHighLevelSettings == true && homeworkObj?.isShowAnswerControlButton() == true && reviewingAnswer != false

        // The per-flag settings apply only when high-level settings are explicitly false. A null
        // homeworkObj falls through to isShowAllRightOrWrong, which is then false, so answers stay
        // hidden.
        val isShowAnswer = if (homeworkObj?.isOpenHighLevelSettings == false) homeworkObj?.isShowRightOrWrong == true else isShowAllRightOrWrong
        val shouldShowRightAnswer = if (homeworkObj?.isOpenHighLevelSettings == false) homeworkObj?.isShowAnswer == true else isShowAllRightOrWrong

        val isOfflineCheck = homeworkObj?.isOfflineCheck == true

        // Challenge questions never show the right-answer block. The reference code still follows
        // shouldShowRightAnswer.
        itemBind.rightAnswerTitleText.isGone = question.isChallengeQuestion || !shouldShowRightAnswer
        itemBind.rightAnswerLayout.isGone = question.isChallengeQuestion || !shouldShowRightAnswer //是否显示正确答案
        itemBind.referenceCodeTitleText.isGone = !shouldShowRightAnswer
        itemBind.referenceCodeTitleLayout.isGone = !shouldShowRightAnswer //是否显示参考答案

        val ctx = holder.itemView.context
        itemBind.scoreText.text = question.getScore(ctx, homeworkObj)
        // Score and status are shown when the check is not offline and answers are visible.
        // Otherwise they are shown only for a challenge question that has not passed (isPass false
        // or null) and is not system-checked.
        val showDetail = if (!isOfflineCheck && isShowAnswer) {
            true
        } else {
            question.isChallengeQuestion && question.isPass != true && homeworkObj?.isSystemCheckChallengeQuestion != true
        }
        itemBind.scoreText.isGone = !showDetail
        itemBind.homeworkStatusText.isGone = !showDetail
        itemBind.homeworkStatusText.text = question.getHomeworkStatus(ctx, homeworkObj)


        // The status icon is shown only for normal questions or for system-checked challenge
        // questions. setBounds is needed because setCompoundDrawables uses the drawable's bounds
        // as they are, and without them it draws nothing.
        val leftDrawable = if (!question.isChallengeQuestion || homeworkObj?.isSystemCheckChallengeQuestion == true) ResourcesCompat.getDrawable(holder.itemView.resources, question.homeworkStatusDrawableRes, null)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        } else null
        itemBind.homeworkStatusText.setCompoundDrawables(leftDrawable, null, null, null)
    }

    /**
     * 设置教师评价头部
     */
    private fun bindTeacherHeader() {
        // Does nothing until a Success has set homeworkObj. The local copy is also what the click
        // listener below captures.
        val homeworkObj = this.homeworkObj ?: return
        binding.header.teacherLayout.root.isVisible = true

        val itemBinding = ItemHeaderProgrammingBinding.bind(binding.header.teacherLayout.root)

        // 设置教师姓名
        itemBinding.teacherNameText.text = homeworkObj.teacherName

        // 设置教师评语
        itemBinding.teacherCommentText.text = homeworkObj.getTeacherComment(this)

        // 设置教师头像
        itemBinding.avatar.loadAvatarImage(UserSession.getAvatarUrl(homeworkObj.teacherSsoId))

        // 处理评语展开/收起功能
        val tvDesc = itemBinding.teacherCommentText
        val tvEllipsize = itemBinding.ellipsizeText

        // 尚无展开状态时，等排版完成后再根据行数决定
        if (homeworkObj.isExpand == null) {
            tvEllipsize.isVisible = false
            tvDesc.post { updateEllipsis(tvDesc, tvEllipsize, homeworkObj) }
        } else {
            // isExpand is set only once a comment has been found to be longer than two lines, so
            // showing the toggle here without measuring again is consistent with that.
            tvEllipsize.isVisible = true
            setExpanded(homeworkObj.isExpand!!, tvDesc, tvEllipsize, homeworkObj)
        }

        // 点击切换展开/收起
        tvEllipsize.setOnClickListener {
            // The !! depends on the toggle being visible only after isExpand has been set.
            setExpanded(!homeworkObj.isExpand!!, tvDesc, tvEllipsize, homeworkObj)
        }
    }

    /**
     * 更新文本省略状态
     */
    private fun updateEllipsis(tv: TextView, tvEllipsize: TextView, model: ProgrammingResultModel.HomeworkObj) {
        // 检查文本是否超过2行
        if (tv.lineCount > 2) {
            tvEllipsize.isVisible = true
            tv.maxLines = 2
            setExpanded(false, tv, tvEllipsize, model)
        } else {
            tvEllipsize.isVisible = false
            tv.maxLines = Int.MAX_VALUE
        }

        // Applies the stored state again. Right after a collapse this repeats the same setting.
        model.isExpand?.let { setExpanded(it, tv, tvEllipsize, model) }
    }

    /**
     * 设置展开/收起状态
     */
    private fun setExpanded(expand: Boolean, tv: TextView, tvEllipsize: TextView, obj: ProgrammingResultModel.HomeworkObj) {
        // Collapsed means two lines with the expand label, and expanded means no line limit with
        // the reduce label. Keeping the state on the model lets the panel restore it on a later
        // render.
        try {
            if (expand.not()) {
                tvEllipsize.setText(R.string.expand)
                tv.maxLines = 2
            } else {
                tvEllipsize.setText(R.string.reduce)
                tv.maxLines = Int.MAX_VALUE
            }
            obj.isExpand = expand
        } catch (tr: Throwable) {
        }
    }

    private fun initTitleBar() {
        setBackButton()
        setTitleRes(R.string.score_report)
        // The small title is visible only when the app bar is fully collapsed. The listener added
        // in onCreate also changes this title and the back-icon tint on every state change.
        binding.header.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.State) {
                binding.header.tvTitle.isInvisible = state != AppBarStateListener.State.COLLAPSED
            }
        })
    }

    private fun initRefresh() {
        // Load-more is turned off. Pull-to-refresh sends the Load intent, and its result comes
        // back through render, which swaps the loading view for content, empty or error.
        binding.header.refreshLayout.setEnableLoadMore(false)
        binding.header.refreshLayout.onRefresh {
            viewModel.dispatch(ProgrammingResultIntent.Load)
        }.showLoading()
    }

    private fun initRv() {
        // Watches touches on question cards. If the finger lands on one of the card's scroll areas
        // whose content is taller than the area, it asks the list not to intercept, so that inner
        // area scrolls instead of the list.
        binding.header.rv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                rv.findChildViewUnder(e.x, e.y)?.let { child ->
                    val viewHolder = rv.getChildViewHolder(child)
                    if(viewHolder.itemViewType == R.layout.item_programming) {
                        val rawX = e.rawX
                        val rawY = e.rawY

                        val itemBinding2 = ItemProgrammingBinding.bind(viewHolder.itemView)

                        val items = listOf(
                            itemBinding2.answerScroll, itemBinding2.operationResultScroll,
                            itemBinding2.referenceAnswerScroll, itemBinding2.rightAnswerScroll
                        )

                        var disallowIntercept = false
                        // The range 0..3 matches the four scroll views in items.
                        for (i in 0..3) {
                            //触点落在内容超出高度的滚动区内时，不让列表拦截触摸事件
                            items[i].let { scroll ->
                                val height = scroll.measuredHeight
                                val width = scroll.measuredWidth

                                val location = IntArray(2)
                                scroll.getLocationOnScreen(location)

                                // The raw event coordinates and getLocationOnScreen both use
                                // screen coordinates, so comparing them works even though the card
                                // is nested inside the list.
                                val isIn = rawX in location[0].toFloat()..(location[0] + width).toFloat() &&
                                        rawY in location[1].toFloat()..(location[1] + height).toFloat()

                                // An area counts as scrollable only when its last child is
                                // measured taller than the area itself.
                                if((scroll.children.last().measuredHeight > scroll.measuredHeight)  && isIn) {
                                    disallowIntercept = true
                                }
                            }
                        }
                        // This is sent for every intercepted event, and it clears the flag again
                        // when the touch is not over an overflowing area. Returning false means
                        // this listener never consumes events.
                        rv.requestDisallowInterceptTouchEvent(disallowIntercept)
                    }
                }
                return false
            }
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        })
        binding.header.rv.linear().divider {
            setDivider(5, true)
        }.setup {
            // Question cards and the result model itself are two separate item types. The model is
            // the redo-button header that render adds.
            addType<ProgrammingResultModel.Question>(R.layout.item_programming)
            addType<ProgrammingResultModel>(R.layout.item_programming_button)
            onClick(R.id.btnDoAgain) {
                val model = getModel<ProgrammingResultModel>()
                // The score is compared as the exact string "100". All three branches only show an
                // informational dialog with its buttons hidden, and no redo is started here.
                if(model.currentScore == "100") {
                    dialog.message = getString(R.string.full_mark_tips)
                    dialog.title = getString(R.string.answer_again)
                    dialog.buttonsVisible = false
                    dialog.showPopupWindow()
                } else if (model.isUnlimitedRedo || model.remainingCount > 0) {
                    dialog.message = getString(R.string.pc_homework_tips)
                    dialog.title = getString(R.string.answer_again)
                    dialog.buttonsVisible = false
                    dialog.showPopupWindow()
                } else {
                    dialog.message = getString(R.string.no_redo_count_tips)
                    dialog.title = getString(R.string.answer_again)
                    dialog.buttonsVisible = false
                    dialog.showPopupWindow()
                }
            }
            onBind {
                // Only question rows need binding in code. The button row gets nothing extra here.
                if(itemViewType == R.layout.item_programming) {
                    bindQuestion(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initRv has to run before anything calls render, because render uses the list's
        // bindingAdapter, which is installed in setup.
        setContentView(binding.root)
        binding.header.tvTitle.text = getString(R.string.score_report)
        // The title starts hidden because the app bar starts expanded. The teacher panel stays
        // hidden until bindTeacherHeader shows it.
        binding.header.tvTitle.isInvisible = true
        binding.header.teacherLayout.root.isGone = true
        initTitleBar()
        initRv()
        initRefresh()


        // The back icon is white over the expanded header and black in every other state. The
        // title shows only when the bar is collapsed, and in between states it is hidden while the
        // icon stays black.
        binding.header.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.State) {
                when (state) {
                    AppBarStateListener.State.COLLAPSED -> {
                        binding.header.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ProgrammingResultActivity, R.color.black))
                        binding.header.tvTitle.isInvisible = false
                    }
                    AppBarStateListener.State.EXPANDED -> {
                        binding.header.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ProgrammingResultActivity, R.color.white))
                        binding.header.tvTitle.isInvisible = true
                    }
                    else -> {
                        binding.header.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ProgrammingResultActivity, R.color.black))
                        binding.header.tvTitle.isInvisible = true

                    }
                }
            }
        })
    }
}
