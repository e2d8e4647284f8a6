/*
 * Shows the graded result of an open homework: a collapsing header with score, redo and
 * teacher-comment details, and a list of grouped questions with the student's answers. A view
 * model built from the course and homework ids receives refresh intents and hands back states to
 * render. A Loaded state fills the header, replaces the list models and keeps the homework, its
 * object and its node, which the binders and file-click handlers read later. Tapping the homework
 * file or an answer attachment opens the document viewer with course context from CourseIntroStore
 * and chapter data from the node.
 */
package com.prinelio.learning.ui.learn.homework.result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActOpenHomeworkResultBinding
import com.prinelio.learning.databinding.ItemAttachmentBinding
import com.prinelio.learning.databinding.ItemHeaderProgrammingBinding
import com.prinelio.learning.databinding.ItemHeaderQtBinding
import com.prinelio.learning.databinding.ItemObjectiveOpenQuestionBinding
import com.prinelio.learning.databinding.ItemSelectQuestionBinding
import com.prinelio.learning.databinding.ItemSubjectiveOpenQuestionBinding
import com.prinelio.learning.model.QuestionGroupModel
import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.prinelio.learning.model.teaching.QuestionType
import com.prinelio.learning.ui.learn.learning.doc.LearnDocActivity
import com.google.android.material.appbar.AppBarLayout
import com.wosika.kale.base.BaseActivity
import app.course.state.CourseIntroStore
import app.common2.NumberFormatUtils
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.initBack as setBackButton
import homework.HomeworkResultIntent
import homework.HomeworkResultState
import app.common.loadAvatarImage
import logging.Logger
import app.time.AppBarStateListener
import app.time.HtmlTextHelper

/**
 * Description: 开放式作业批改结果
 */
class OpenHomeworkResultActivity : BaseActivity<HomeworkResultState, HomeworkResultIntent>() {
  /**
   * Chapter and section data for the document viewer; null until the first Loaded state, so clicks
   * before then pass empty ids and chapter 0.
   */
  var nodeObj: DoHomeworkModel.NodeObj? = null
  private val binding by lazy { ActOpenHomeworkResultBinding.inflate(layoutInflater) }
  /**
   * Both extras are read with a non-null assertion, so the activity must be launched with courseId
   * and homeworkId (as start does) or the first read throws.
   */
  private val courseId by lazy { intent.getStringExtra("courseId")!! }
  private val homeworkId by lazy { intent.getStringExtra("homeworkId")!! }
  /**
   * Set on each Loaded state; the subjective binder and the teacher comment read answers and
   * expand state from it.
   */
  private var homework: DoHomeworkModel? = null
  private var homeworkObj: DoHomeworkModel.HomeworkObj? = null
  override val viewModel: OpenHomeworkResultVM by lazy {
    // The factory passes both ids to the view model, so each activity instance loads only this
    // course's homework.
    val factory = OpenHomeworkResultVM.Factory(courseId, homeworkId)
    ViewModelProvider(this, factory)[OpenHomeworkResultVM::class.java]
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setBackButton()
    setupList()
    // The list is set up before any state arrives, because render assigns models to the adapter
    // that setupList creates.
    setupRefresh()
    binding.header.tvTitle.text = getString(R.string.score_report)
    binding.header.tvTitle.isInvisible = true
    // The back icon is white over the expanded header and black once it collapses or is between
    // states; the title shows only when fully collapsed.
    binding.header.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
      override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.State) {
        when (state) {
          AppBarStateListener.State.EXPANDED -> {
            binding.header.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@OpenHomeworkResultActivity, R.color.white))
            binding.header.tvTitle.isInvisible = true
            Logger.ErrorReporter.report("展开")
          }
          AppBarStateListener.State.COLLAPSED -> {
            binding.header.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@OpenHomeworkResultActivity, R.color.black))
            binding.header.tvTitle.isVisible = true
            Logger.ErrorReporter.report("收起")
          }
          else -> {
            binding.header.ivBack.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@OpenHomeworkResultActivity, R.color.black))
            binding.header.tvTitle.isInvisible = true
            Logger.ErrorReporter.report("其他展开")
          }
        }
      }
    })

  }

  private fun setupRefresh() {
    binding.header.refreshLayout.setEnableLoadMore(false)
    // Each pull-to-refresh sends a Refresh intent; loading ends when render calls showContent or
    // showError.
    binding.header.refreshLayout.onRefresh {
      viewModel.dispatch(HomeworkResultIntent.Refresh)
    }.showLoading()
  }

  private fun setupList() {
    binding.header.rv.linear().divider {
      setDivider(15, true)
    }.setup {
      addType<QuestionGroupModel>(R.layout.item_header_qt)
      // A question's layout is picked from its type: subjective questions get the subjective
      // layout, every other type the objective one.
      addType<DoHomeworkModel.QuestionObj.Question> { if (type == QuestionType.Subjective) R.layout.item_subjective_open_question else R.layout.item_objective_open_question }
      onBind {
        // Binding is chosen by the layout id set in addType, so each layout must have a matching
        // branch here.
        when (itemViewType) {
          R.layout.item_header_qt -> bindHeader()
          R.layout.item_objective_open_question -> bindObjectiveItem()
          R.layout.item_subjective_open_question -> bindSubjectiveItem()
        }
      }
    }
  }

  override fun render(viewState: HomeworkResultState) {
    when (viewState) {
      is HomeworkResultState.Loaded -> {
        val homework = viewState.homework
        // Stored before bindTeacherComment runs, since that method reads the comment and expand
        // state from this field.
        this.homework = homework
        homeworkObj = homework.homeworkObj
        binding.header.tvHomeworkType.text = homework.homeworkTypeStr
        binding.header.tvThisScore.text = homework.currentScore
        binding.header.tvRedoCount.text = homework.redoCount.toString()
        binding.header.tvRemainingUnit.isVisible = !homework.isUnlimitedRedo
        // With unlimited redos the count is replaced by fixed text and the unit label is hidden;
        // otherwise the remaining count is shown with its unit.
        binding.header.tvRemaining.text = if (homework.isUnlimitedRedo) getString(R.string.unlimited) else homework.getRemainingCount().toString()
        binding.header.tvHighestScore.text = homework.highestScore
        bindTeacherComment()
        binding.header.rv.bindingAdapter.models = viewState.items
        val sourceUrl = homework.homeworkObj.resource?.sourceUrl
        val type = homework.homeworkObj.resource?.type
        val name = homework.homeworkObj.resource?.name
        nodeObj = homework.nodeObj
        // The file button is shown only when the homework carries a resource; its handler captures
        // the name, url and type read above.
        binding.tvFile.isVisible = homework.homeworkObj.resource != null
        binding.tvFile.setOnClickListener { v -> onDocClick(homework, name, sourceUrl, type, v) }
        binding.header.refreshLayout.showContent()
      }

      is HomeworkResultState.Error -> binding.header.refreshLayout.showError(viewState.error)

      else -> {}
    }
  }

  private fun BindingAdapter.BindingViewHolder.bindHeader() {
    val group = getModel<QuestionGroupModel>()
    val bind = ItemHeaderQtBinding.bind(itemView)
    // The header label is chosen by whether the group holds subjective questions.
    bind.nameText.text = getString(if (group.isSubjective) R.string.subjective_question else R.string.objective_question)
  }

  @SuppressLint("SetTextI18n")
  private fun BindingAdapter.BindingViewHolder.bindObjectiveItem() {
    val bind = ItemObjectiveOpenQuestionBinding.bind(itemView)
    val question = getModel<DoHomeworkModel.QuestionObj.Question>()
    // The question's number comes from its parent group: findParentPosition gives the header's
    // position in the models, and the 1-based position within the group's sublist follows, so the
    // third question reads "3、title".
    val group = binding.header.rv.bindingAdapter.models?.get(findParentPosition()) as QuestionGroupModel
    val index = group.itemSublist!!.indexOf(question) + 1
    bind.tvQuestionIndex.text = "${index}、${question.title}"
    bind.tvCorrectAnswer.text = question.rightAnswer
    // Multi-choice answers arrive joined by "|", so "A|C" is shown as "AC".
    bind.tvYourAnswer.text = question.userAnswer.replace("|", "")
    bind.tvScore.text = with(NumberFormatUtils) { question.score.formatDouble() } + getString(R.string.point)
    bind.tvGetScore.text = with(NumberFormatUtils) { question.uscore.formatDouble() } + getString(R.string.point)
    // Views are recycled, so old option rows are cleared before this question's options are added.
    bind.flowLayout.removeAllViews()
    question.topicItemList.forEach { item ->
      val selectBinding = ItemSelectQuestionBinding.inflate(layoutInflater)
      selectBinding.tvIndex.text = item.index
      // An option is marked selected when its label appears in the raw answer; with answer "A|C",
      // options A and C show the selected icon.
      val icon = if (question.userAnswer.contains(item.index)) {
        R.drawable.ic_radio_selected
      } else {
        R.drawable.ic_radio_unselect
      }
      selectBinding.ivSelect.setImageResource(icon)
      bind.flowLayout.addView(selectBinding.root)
    }
  }

  @SuppressLint("SetTextI18n")
  private fun BindingAdapter.BindingViewHolder.bindSubjectiveItem() {
    val bind = ItemSubjectiveOpenQuestionBinding.bind(itemView)
    val question = getModel<DoHomeworkModel.QuestionObj.Question>()
    val group = binding.header.rv.bindingAdapter.models?.get(findParentPosition()) as QuestionGroupModel
    val index = group.itemSublist!!.indexOf(question) + 1
    bind.tvQuestionIndex.text = "${index}、${question.title}"
    bind.tvQuestionIndex.isVisible = question.title.isNotBlank()
    // The student's answer is matched to the question by id in the homework's answer items; no
    // match leaves empty answer text and no attachments.
    val userAnswerItem = homework?.userAnswerObject?.items?.find { it.id == question.id }
    // Prefer the answer area text; fall back to the plain answer when it is blank
    val hasAnswerArea = !userAnswerItem?.uanswerArea.isNullOrBlank()
    val htmlText = if (hasAnswerArea) userAnswerItem?.uanswerArea ?: "" else userAnswerItem?.uanswer ?: ""
    bind.tvAnswer.text = HtmlTextHelper.renderHtmlWithClickHandler(bind.tvAnswer, htmlText)
    // Cleared before the early return so a recycled row never keeps another question's
    // attachments.
    bind.llFile.removeAllViews()
    val list = userAnswerItem?.uanswerList ?: return
    list.forEach { model ->
      if (model.name.isNullOrBlank()) return@forEach
      val fileBinding: ItemAttachmentBinding = ItemAttachmentBinding.inflate(layoutInflater)
      fileBinding.tvFileName.text = model.name
      fileBinding.root.setOnClickListener { v -> onAttachmentClick(model, v) }
      bind.llFile.addView(fileBinding.root)
    }
  }

  /**
   * Opens the viewer on an answer attachment; missing course, chapter or file fields fall back to
   * empty text, 0 or 0L.
   */
  private fun onAttachmentClick(itemModel: DoHomeworkModel.UserAnswerItemModel, view: View) {
    LearnDocActivity.startForCourse(
      context = this,
      courseId = courseId,
      courseImageUrl = CourseIntroStore.courseIntro?.courseImageUrl ?: "",
      courseName = CourseIntroStore.courseIntro?.courseName ?: "",
      teachingClassId = CourseIntroStore.teachingClassId ?: "",
      teachingLearningCode = CourseIntroStore.teachingLearningCode ?: "",
      chapterId = nodeObj?.chpId ?: "",
      chapterName = nodeObj?.chpName ?: "",
      chapterSeq = nodeObj?.chpSeq ?: 0,
      sectionId = nodeObj?.secId ?: "",
      sectionName = nodeObj?.secName ?: "",
      itemId = homeworkObj?.id ?: "",
      itemName = itemModel.name.orEmpty(),
      url = itemModel.sourceUrl ?: "",
      fileType = itemModel.type ?: "",
      fileSize = itemModel.fileSize?.toLong() ?: 0L,
      isShowToQuestionBtn = true
    )
  }

  /**
   * Runs after layout so lineCount is measured: more than two lines collapses to two and shows the
   * toggle, otherwise the toggle hides and lines are unlimited; a stored expand state is applied
   * last.
   */
  private fun updateEllipsis(tv: TextView, tvEllipsize: TextView) {
    val lineCount = tv.lineCount
    if (lineCount > 2) {
      tvEllipsize.isVisible = true
      tv.maxLines = 2
      applyExpand(false, tv, tvEllipsize)
    } else {
      tvEllipsize.isVisible = false
      tv.maxLines = Int.MAX_VALUE
    }
    homework?.userAnswerObject?.isExpand?.let { applyExpand(it, tv, tvEllipsize) }
  }

  private fun toggleExpand(tv: TextView, tvEllipsize: TextView, view: View) {
    // The current line limit tells whether the text is expanded
    val flag = tv.maxLines == Int.MAX_VALUE
    // Switches to the opposite state: an unlimited line count means expanded, so the text
    // collapses, and any limit expands it.
    applyExpand(!flag, tv, tvEllipsize)
  }

  private fun applyExpand(
    flag: Boolean,
    tv: TextView,
    tvEllipsize: TextView
  ) {
    runCatching {
      // True means expanded: unlimited lines with the reduce label; false collapses to two lines
      // with the expand label.
      if (flag) {
        tvEllipsize.setText(R.string.reduce)
        tv.maxLines = Int.MAX_VALUE
      } else {
        tvEllipsize.setText(R.string.expand)
        tv.maxLines = 2
      }
    }
  }

  private fun onDocClick(
    model: DoHomeworkModel,
    name: String?,
    sourceUrl: String?,
    type: String?,
    v: View?
  ) {
    // Opens the viewer on the homework's own resource, using its id as the item and its resource
    // file size, or 0L when absent.
    LearnDocActivity.startForCourse(
      context = this,
      courseId = courseId,
      courseImageUrl = CourseIntroStore.courseIntro?.courseImageUrl ?: "",
      courseName = CourseIntroStore.courseIntro?.courseName ?: "",
      teachingClassId = CourseIntroStore.teachingClassId ?: "",
      teachingLearningCode = CourseIntroStore.teachingLearningCode ?: "",
      chapterId = nodeObj?.chpId ?: "",
      chapterName = nodeObj?.chpName ?: "",
      chapterSeq = nodeObj?.chpSeq ?: 0,
      sectionId = nodeObj?.secId ?: "",
      sectionName = nodeObj?.secName ?: "",
      itemId = model.homeworkObj.id,
      itemName = name ?: "",
      url = sourceUrl ?: "",
      fileType = type ?: "",
      fileSize = model.homeworkObj.resource?.fileSize?.toLong() ?: 0L,
      isShowToQuestionBtn = true
    )
  }

  private fun bindTeacherComment() {
    val bind = ItemHeaderProgrammingBinding.bind(binding.header.teacherLayout.root)
    val totalnote = homework?.userAnswerObject?.totalnote
    // A blank or missing overall comment is replaced by fixed placeholder text.
    val content = if (totalnote.isNullOrBlank().not()) totalnote else "暂无评语"
    bind.teacherCommentText.text = content
    bind.avatar.loadAvatarImage("/avatar")
    bind.teacherNameText.text = "授课老师"
    val tv = bind.teacherCommentText
    val tvEllipsize = bind.ellipsizeText
    val isExpand = homework?.userAnswerObject?.isExpand
    // With no stored expand state the toggle stays hidden until the text has been laid out, since
    // lineCount is not known before then; a stored state shows the toggle and applies it at once.
    if (isExpand == null) {
      tvEllipsize.isVisible = false
      tv.post { updateEllipsis(tv, tvEllipsize) }
    } else {
      tvEllipsize.isVisible = true
      applyExpand(isExpand, tv, tvEllipsize)
    }
    // The toggle works in both branches, flipping between two lines and full text.
    tvEllipsize.setOnClickListener { v -> toggleExpand(tv, tvEllipsize, v) }
  }

  companion object {
    fun start(context: Context, courseId: String, homeworkId: String) {
      val params = arrayOf("courseId" to courseId, "homeworkId" to homeworkId)
      val intent = Intent(context, OpenHomeworkResultActivity::class.java)
      putExtras(intent, *params)
      // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
      // so the flag is added only then.
      if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      context.startActivity(intent)
    }
  }

}
