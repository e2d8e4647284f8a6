/*
 * Runs a homework session: the activity starts from course, homework and title extras, shows a
 * loading state, and draws whatever homework state its view model sends to render. A loaded state
 * first shows the explanation, then lets the user reveal the question list. In that list a
 * recycler view binds one header row plus one row per question: choice rows write selected option
 * indexes, and subjective rows write text and attachments, back into the question models.
 * Attachments come from an album, camera or document picker, and the target question is stored in
 * pendingUpload before any picker opens, because results arrive in separate callbacks. The answer
 * sheet is rebuilt from the adapter's models each time it opens, submitting dispatches a commit
 * only when every question has an answer, and a countdown loop closes the screen once the end date
 * passes.
 */
package com.prinelio.learning.ui.learn.homework

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityOpenHomeworkBinding
import com.prinelio.learning.databinding.ItemAnswerSheetBinding
import com.prinelio.learning.databinding.ItemHeaderQuestionHoverBinding
import com.prinelio.learning.databinding.ItemHomeworkOptionBinding
import com.prinelio.learning.databinding.ItemMultipleChoiceQuestionBinding
import com.prinelio.learning.databinding.ItemSquareNumBinding
import com.prinelio.learning.databinding.ItemSubjectiveQuestionBinding
import com.prinelio.learning.databinding.ItemUploadFileBinding
import com.prinelio.learning.model.HoverHeaderModel
import com.prinelio.learning.model.teaching.DoHomeworkModel
import com.prinelio.learning.model.teaching.IQuestion
import com.prinelio.learning.model.teaching.QuestionType
import com.prinelio.learning.ui.learn.learning.doc.LearnDocActivity
import com.wosika.kale.base.BaseActivity
import app.common2.PermissionHelper
import app.common2.ActivityLauncher.putExtras as putExtraPairs
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.common2.setTitleText
import toast.ToastUtils
import app.imagepicker.DefaultImagePicker
import app.course.state.CourseIntroStore
import app.time.DateTimeUtils
import app.time.dpToPx
import app.time.FileUriUtils
import app.time.FileExtensions
import app.time.HtmlTextHelper
import app.dialog.showAddFileDialog
import app.exam.review.showUnansweredDialog
import logging.ErrorReporter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import homework.ui.HomeworkAction
import homework.ui.HomeworkUiState as HomeworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * Screen content comes from the render override, which receives HomeworkState values; user input
 * goes back through viewModel.dispatch with HomeworkAction values.
 */
class OpenHomeworkActivity: BaseActivity<HomeworkState, HomeworkAction>() {


    private val binding: ActivityOpenHomeworkBinding by lazy {
        ActivityOpenHomeworkBinding.inflate(layoutInflater)
    }
    /**
     * Missing extras become empty strings, so courseId and homeworkId are never null when the view
     * model factory reads them.
     */
    private val courseId: String by lazy { intent.getStringExtra("courseId") ?:"" }
    private val homeworkId: String by lazy { intent.getStringExtra("homeworkId") ?:"" }
    private val title: String by lazy { intent.getStringExtra("title") ?:"" }

    /**
     * Created and registered in initPictureSelector during onCreate; the album and camera options
     * in onAttachClicked rely on that having run.
     */
    private lateinit var pictureSelector: DefaultImagePicker
    /**
     * Registered while the activity is being constructed, as the result API requires registration
     * before the activity starts; a picked or cancelled document arrives in onDocumentPicked.
     */
    private val documentLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            onDocumentPicked(uri)
        }
    /**
     * The factory receives courseId and homeworkId, so first access must come after the intent is
     * available, which holds from onCreate onward.
     */
    override val viewModel: OpenHomeworkVM by lazy {
        ViewModelProvider(this, OpenHomeworkVM.Factory(courseId, homeworkId)).get(OpenHomeworkVM::class.java)
    }

    /**
     * Initial text for the header's countdown view, applied each time the header row is bound,
     * until startCountdown's next tick overwrites it.
     */
    var headerText:String? = ""
    /**
     * Adapter position, row binding and question of the subjective question whose upload option
     * was chosen last; addAttachments reads it when picker results arrive.
     */
    private var pendingUpload: Triple<Int, ItemSubjectiveQuestionBinding, DoHomeworkModel.QuestionObj.Question>? = null
    /**
     * Countdown view of the header row, captured in bindHoverHeader; it stays null until the
     * header is bound, so countdown ticks before that change nothing on screen.
     */
    private var hoverTextView:TextView? =null

    /**
     * While the answer sheet is open, back closes the sheet instead of leaving the screen.
     */
    override fun onBackPressed() {
        if(binding.answerSheet.root.visibility == View.VISIBLE){
            toggleAnswerSheet(false)
        }else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The top-bar back icon follows the same rule as the system back key; its open-sheet
        // branch restores the icon, card button and title, which toggleAnswerSheet(false) also
        // does.
        setBackButton {
            if(binding.answerSheet.root.visibility == View.VISIBLE){
                binding.topBar.backIcon.setImageResource(R.drawable.icon_back)
                binding.topBar.publishText.visibility = View.VISIBLE
                setTitleText(title)
                toggleAnswerSheet(false)
            }else{
                finish()
            }
        }
        // The answer-card button stays hidden until the user leaves the explanation and opens the
        // questions.
        binding.topBar.publishText.visibility = View.GONE
        binding.topBar.publishText.isEnabled = true

        //答题卡右上角 按钮图标
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_card)


        // setCompoundDrawables draws a drawable only within its bounds, so they are set to the
        // drawable's minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.topBar.publishText.setCompoundDrawables(drawable, null, null, null)

        binding.topBar.publishText.setOnClickListener {
            onPublishClicked()
        }
        setTitleText(title)
        // The picker must exist before any upload button can be tapped, since onAttachClicked
        // calls it directly.
        initPictureSelector()
        setupRecyclerView()
        setupStateLayout()
    }



    /**
     * Switches the top bar into answer-sheet mode: the back icon becomes a close icon and the card
     * button is hidden until the sheet is closed.
     */
    private fun onPublishClicked() {
        binding.topBar.backIcon.setImageResource(R.drawable.icon_guanb)
        binding.topBar.publishText.visibility = View.GONE
        toggleAnswerSheet(true)
        setTitleRes(R.string.answer_card)

    }

    /**
     * A cancelled pick gives a null uri, and a uri that cannot be turned into a File is dropped
     * without a message. The display name, falling back to the file name, decides the extension,
     * so a name with no extension or one outside viewModel.documentExtensions shows a toast and
     * adds nothing.
     */
    private fun onDocumentPicked(uri: Uri?) {
        if (uri == null) return
        val file = FileUriUtils.getFileFromUri(uri) ?: return
        val displayName = with(FileUriUtils) { getDisplayName(uri) } ?: file.name
        val extension = FileExtensions.getFileExtension(displayName)
        if (extension.isBlank() || extension !in viewModel.documentExtensions) {
            ToastUtils.show("不支持的文件格式")
            return
        }
        // One name and one file, so both lists have the same length, as addAttachments requires.
        addAttachments(listOf(displayName), listOf(file))
    }





    /**
     * Error hands its data to the state layout; Loaded wires the whole screen from one
     * DoHomeworkModel, so every listener set here submits or opens that same model.
     */
    override fun render(viewState: HomeworkState) {
        when (viewState) {
            is  HomeworkState.Error ->{
                binding.stateLayout.showError(viewState.data)
            }
            is  HomeworkState.Loaded ->{
               val  explainContent = viewState.data.homeworkObj.explainContent
               val  documentUrl = viewState.data.homeworkObj.documentURL
               val  type =viewState.data.homeworkObj.resource?.type
               val  fileNameUrl=viewState.data.homeworkObj.resource?.name
               val  nodeObj = viewState.data.nodeObj
                val resource = viewState.data.homeworkObj.resource
                binding.explain.tvExplain.text =
                    HtmlTextHelper.renderHtmlWithClickHandler(binding.explain.tvExplain, explainContent)
                // The explanation is shown first; its button swaps it for the question area, the
                // file link and the answer-card button.
                binding.explain.root.visibility =View.VISIBLE
                binding.explain.btnToAnswerQuestion.setOnClickListener {
                    binding.explain.root.visibility =View.GONE
                    binding.question.visibility =View.VISIBLE
                    binding.fileText.visibility =View.VISIBLE
                    binding.topBar.publishText.visibility =View.VISIBLE


                }

                binding.fileText.setOnClickListener {
                    onDocumentClicked(documentUrl , nodeObj ,fileNameUrl ,type , resource )
                }
                val questionList =viewState.data.questionObj.getAllQuestion()
                // Models hold only questions, with the header added apart from them, which lets
                // the answer sheet cast every model to IQuestion.
                binding.recyclerView.bindingAdapter.models = questionList
                if (questionList.isNotEmpty()){
                    // A single header is added, labelled with the first question's type, even when
                    // later questions have other types.
                    val question = questionList[0]//以第一题的题型作为题头
                    binding.recyclerView.bindingAdapter.addHeader(
                        HoverHeaderModel(false, question.type.typeStr))
                }

                startCountdown(viewState.data.homeworkObj.endDate)
                binding.nextButton.text = getString(R.string.submit_answer)
                // The bottom button and the answer sheet's button both submit the model held by
                // this Loaded state.
                binding.nextButton.setOnClickListener {
                    submit(viewState.data) }
                binding.answerSheet.tvAnswer.setOnClickListener {
                    submit(viewState.data) }
                binding.stateLayout.showContent()
            }
        }
    }



    /**
     * Opens the homework document in LearnDocActivity with course data from CourseIntroStore and
     * chapter and section data from nodeObj; each missing value becomes an empty string, or 0 for
     * the chapter sequence and file size, and the document screen is asked to show its
     * back-to-questions button.
     */
    private fun onDocumentClicked(
        documentUrl: String? ,
        nodeObj: DoHomeworkModel.NodeObj? ,
        fileNameUrl: String? ,
        type: String? ,
        resource:DoHomeworkModel.Resource?) {
        ErrorReporter.log("点击？？？？"+(documentUrl ?: ""))
        val courseIntro = CourseIntroStore.courseIntro
        val imageUrl = courseIntro?.courseImageUrl ?: ""
        val courseName = courseIntro?.courseName ?: ""
        val teachingClassId  = CourseIntroStore.teachingClassId ?: ""
        val teachingLearningCode =  CourseIntroStore.teachingLearningCode ?: ""

        val chpId= nodeObj?.chpId ?: ""
        val chpName= nodeObj?.chpName ?: ""
        val seq= nodeObj?.chpSeq ?: 0
        val secId= nodeObj?.secId ?: ""
        val secName= nodeObj?.secName ?: ""
        val fileSize = resource?.fileSize?.toLong() ?: 0L
        LearnDocActivity.startForCourse(
            this@OpenHomeworkActivity,
            courseId,
            imageUrl,
            courseName,
            teachingClassId,
            teachingLearningCode,
            chpId,
            chpName,
            seq,
            secId,
            secName,
            homeworkId,
            fileNameUrl ?: "",
            fileSize,
            documentUrl ?: "",
            type ?: "",
            isShowToQuestionBtn = true,
        )
    }


    /**
     * Checks answers in question order: the first question with a null or blank uanswer stops the
     * submit and opens the unanswered dialog with that question's type and index, whose callback
     * closes the answer sheet. For example, if questions 0 and 1 are answered and 2 is blank, the
     * dialog gets index 2 and nothing is dispatched.
     */
    private fun submit(model: DoHomeworkModel) {
        val allQuestion = model.questionObj.getAllQuestion()
        val subjectiveAttachments = ArrayList<File>()
        val firstUnanswered = allQuestion.indexOfFirst { it.uanswer.isNullOrBlank() }
        if (firstUnanswered != -1) {

            showUnansweredDialog(allQuestion[firstUnanswered].type.typeStr,firstUnanswered){
                toggleAnswerSheet(false)
            }
            return
        }
        // Every attachment of every question goes into one flat file list; the display names
        // stored in the pairs are not sent.
        allQuestion.forEach {
            question ->
           question.attachmentList?.forEach {file ->  subjectiveAttachments.add(file.second) }
        }
        val action = HomeworkAction.CommitHomework2(model, subjectiveAttachments)
        viewModel.dispatch(action)
    }



    @SuppressLint("SetTextI18n")
    private fun initPictureSelector() {
        pictureSelector = DefaultImagePicker()
        pictureSelector.register(this)
    }


    /**
     * Change animations are off so the frequent notifyItemChanged calls from option clicks and
     * attachment edits redraw rows in place. Each question picks its layout by type, subjective or
     * else choice, and onBind dispatches on that layout id.
     */
    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            linear().setup {
                addType<DoHomeworkModel.QuestionObj.Question> {
                    if (type === QuestionType.Subjective) {
                        R.layout.item_subjective_question
                    } else {
                        R.layout.item_multiple_choice_question
                    }
                }
                addType<HoverHeaderModel> { R.layout.item_header_question_hover }
                onBind {
                    when (itemViewType) {
                        R.layout.item_header_question_hover -> bindHoverHeader(this)
                        R.layout.item_multiple_choice_question -> bindChoiceQuestion(this)
                        R.layout.item_subjective_question -> bindSubjectiveQuestion(this)
                    }
                }

            }
        }
    }


    /**
     * Error views show the error's string form; showLoading at the end puts the layout into its
     * loading state, whose callback dispatches NoOp to the view model.
     */
    private fun setupStateLayout() =
        with(binding.stateLayout) {
            onLoading { viewModel.dispatch(HomeworkAction.NoOp) }

            onError {
                findViewById<TextView>(R.id.tvError).text = it.toString()
            }
            showLoading()
    }

    /**
     * A null or blank end date hides the countdown and starts no loop. Otherwise the loop reparses
     * the end date every second and writes the remaining time; once the end time is not after now
     * it shows an expiry toast, finishes the activity on the main dispatcher and stops.
     */
    private fun startCountdown(endDate: String?) {
        if (endDate.isNullOrBlank()) {
            hoverTextView?.visibility = View.GONE
            return
        }
        hoverTextView?.visibility = View.VISIBLE

        // 每秒刷新剩余时间，到期后提示并关闭页面
        launch {
            while (true) {
                try {
                    val endTime = DateTimeUtils.parseDateTime(endDate)
                    hoverTextView?.let {
                        it.text = SpannedString(
                            SpannableStringBuilder().apply {
                        append(getString(R.string.count_down_time))
                        val colorSpan = ForegroundColorSpan(
                            ContextCompat.getColor(this@OpenHomeworkActivity, R.color.color_3d5cff)
                        )
                        // start marks where the label ends, so only the remaining-time text gets
                        // the colour span.
                        val start = length
                        append(DateTimeUtils.formatRemaining(endTime))
                        setSpan(colorSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                    }
                    if (DateTimeUtils.isNotAfterNow(endTime)) {
                        launch(Dispatchers.Main) {
                            ToastUtils.show("作业已到期")
                            finish()
                        }
                        break
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                delay(1000L)
            }
        }
    }





    @SuppressLint("SetTextI18n")

    private fun bindHoverHeader(holder: BindingViewHolder) {
        val  header  = holder.getModel<HoverHeaderModel>()
        val  itemBinding = ItemHeaderQuestionHoverBinding.bind(holder.itemView)
        // Stored so startCountdown can update this view on later ticks.
        hoverTextView = itemBinding.countdownText
        itemBinding.countdownText.text = headerText
        // The header title is a fixed ordinal label followed by the type text passed to
        // HoverHeaderModel in render.
        itemBinding.titleText.text = "一、${header.head}"

    }

    @SuppressLint("SetTextI18n")
    private fun bindChoiceQuestion(holder: BindingViewHolder) {

        // Option views are rebuilt on every bind, since a recycled row would otherwise keep the
        // previous question's options. The number is modelPosition plus one, counting questions
        // from 1 without the header.
        val itemBinding = ItemMultipleChoiceQuestionBinding.bind(holder.itemView)
        itemBinding.flowLayout.removeAllViews()
        itemBinding.tvNumber.text = (holder.modelPosition + 1).toString() + "、"
        val question = holder.getModel<DoHomeworkModel.QuestionObj.Question>()
        question.topicItemList.forEachIndexed {
            index, option ->
            val itemOptionBinding = ItemHomeworkOptionBinding.inflate(layoutInflater,itemBinding.flowLayout,false)
            itemBinding.flowLayout.addView(itemOptionBinding.root)

            itemOptionBinding.checkBox.text = option.index
            val selectedSet = question.selectedIndexSet
            ErrorReporter.log("selectedSet: $selectedSet")
            // Checked state comes from the question's selected index set, which the click handler
            // changes in place.
            itemOptionBinding.checkBox.isChecked = selectedSet.contains(index)
            // 设置点击事件监听器
            itemOptionBinding.checkBox.setOnClickListener {
                onOptionClicked(itemOptionBinding, selectedSet, index,question) }
        }
    }

    // 更新选项的选择状态
    private fun onOptionClicked(
        itemOptionBinding: ItemHomeworkOptionBinding,
        selectedSet: MutableSet<Int>,
        index: Int,
        question: DoHomeworkModel.QuestionObj.Question,
    ) {
        ErrorReporter.log("selectedSet选择")
        // The checkbox has already toggled itself when this click listener runs, so isChecked is
        // the new state. Single and judge questions keep one choice: the set is cleared and the
        // row is rebound to uncheck the other boxes before the new index is added; multi questions
        // just add or remove. For example, a single question holding {0} becomes {2} after tapping
        // option 2.
        if (itemOptionBinding.checkBox.isChecked) {
            if (question.type === QuestionType.Single || question.type === QuestionType.Judge) {
                selectedSet.clear()
                binding.recyclerView.findContainingViewHolder(itemOptionBinding.root)?.let {
                    binding.recyclerView.bindingAdapter.notifyItemChanged(it.adapterPosition)
                }
            }
            selectedSet.add(index) // 添加选项索引到已选中集合
        } else {
            selectedSet.remove(index) // 从已选中集合中移除选项索引
        }
        ErrorReporter.log("selectedSet:点击  $selectedSet")
        // The whole selection is written back as the user answer after every click, including when
        // it becomes empty.
        question.setUserAnswer(selectedSet.toList())

    }





    /**
     * Binds a subjective row: the text box writes into the question on every edit, and attachment
     * rows are rebuilt from the question's list on each bind.
     */
    private fun bindSubjectiveQuestion(holder: BindingViewHolder) {
        val question = holder.getModel<DoHomeworkModel.QuestionObj.Question>()
        val itemBind = ItemSubjectiveQuestionBinding.bind(holder.itemView)
        itemBind.llAttachment.removeAllViews()
        (itemBind.etContent.tag as? TextWatcher)?.let(itemBind.etContent::removeTextChangedListener)
        itemBind.etContent.setText(question.uanswer)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                question.setUserAnswer(emptyList(), s.toString())
            }
        }
        itemBind.etContent.addTextChangedListener(watcher)
        // Kept in the tag so the next bind of this view can remove it.
        itemBind.etContent.tag = watcher
        question.getAttachmentFileList().forEach { pair ->
            val attachmentItem = ItemUploadFileBinding.inflate(layoutInflater, itemBind.llAttachment, false)
            attachmentItem.tvFileName.text = pair.first
            attachmentItem.ivRemove.setOnClickListener {
                onAttachmentRemoved(question, pair, holder)
            }
            itemBind.llAttachment.addView(attachmentItem.root)
        }
       itemBind.tvUpload.setOnClickListener {
           onAttachClicked(holder, itemBind, question)
       }
    }

    /**
     * Removes the pair from the question's list and rebinds the row; one is added to modelPosition
     * to step over the header row that render inserts.
     */
    private fun onAttachmentRemoved(
        question: DoHomeworkModel.QuestionObj.Question,
        pair: Pair<String,File>,
        holder: BindingViewHolder
    ) {
        question.getAttachmentFileList().remove(pair)
        holder.adapter.notifyItemChanged(holder.modelPosition + 1)
    }

    /**
     * pendingUpload is set when a dialog option is chosen, before any picker opens, because album,
     * camera and document results reach addPickedFiles or onDocumentPicked without knowing which
     * question asked. The document option first requests storage permission; on denial a toast is
     * shown and no picker opens.
     */
    private fun onAttachClicked(
        holder: BindingViewHolder,
        itemBind: ItemSubjectiveQuestionBinding,
        question: DoHomeworkModel.QuestionObj.Question
    ) {
        showAddFileDialog(object : Function1<Int, Unit> {
            override fun invoke(action: Int) {
                pendingUpload= Triple(holder.adapterPosition,itemBind,question)
                when (action) {
                    R.id.rlAlbum -> {
                        pictureSelector.pickFromAlbum(isCrop = false, multiple = true){
                            files ->addPickedFiles(files)
                        }
                    }
                    R.id.rlCamara -> {
                        pictureSelector.pickFromCamera(isCrop = false){
                            files ->addPickedFiles(files)
                        }
                    }
                    R.id.rlDir -> {
                        PermissionHelper.requestStorage(this@OpenHomeworkActivity,
                            onGranted = {
                                documentLauncher.launch(arrayOf("*/*"))
                            },
                            onDenied = {
                                ToastUtils.show("请授予文件读取权限")
                            }
                        )
                    }
                }
            }
        })
    }

    /**
     * Album and camera picks use each file's own name as its display name.
     */
    private fun addPickedFiles(files: List<File>) {
        val selectedPaths = files.map { it.name }
        addAttachments(selectedPaths, files)
    }

    /**
     * Opening rebuilds the sheet from the adapter's current models every time, so it reflects
     * answers given since it was last shown; closing restores the top bar that onPublishClicked
     * changed.
     */
    private fun toggleAnswerSheet(isVisible: Boolean) {

        if(isVisible) {

            binding.answerSheet.llQuestionCard.removeAllViews()
            val list = binding.recyclerView.bindingAdapter.models
            if (list != null) {
                // 按题型把连续的题目分组
                val  typeList=  ArrayList<MutableList<Any>>()
                var typeStr =""
                list.onEach {
                    val question = it as IQuestion
                   val type = question.type.typeStr
                   if (typeStr != type){
                       typeStr = type
                       typeList.add(arrayListOf())
                   }
                    typeList.last().add(question)
                }
                ErrorReporter.log("题型有几种"+typeList.size)
                typeList.onEach {
                    if(it.isNotEmpty()){
                        val itemBinding = ItemAnswerSheetBinding.inflate(layoutInflater,binding.answerSheet.llQuestionCard,false)
                        binding.answerSheet.llQuestionCard.addView(itemBinding.root)

                        val type =(it[0] as IQuestion).type
                        val typeStr = when(type){
                            QuestionType.Single -> "选择题（单选）"
                            QuestionType.Multi -> "选择题（多选）"
                            QuestionType.Judge -> "判断题"
                            QuestionType.Subjective -> "主观题"
                        }

                        itemBinding.tvTitle.text = typeStr
                        // offset is the group's first index in the whole list, so squares carry
                        // global numbers; in the example above the Multi group's square reads 3.
                        val offset = list.indexOf(it[0])
                        it.onEachIndexed { index, any ->
                            val question = any as IQuestion
                            val itemSquareNumBinding = ItemSquareNumBinding.inflate(layoutInflater,itemBinding.flowLayout,false)
                            // A square is marked selected when the question's userAnswer is not
                            // blank.
                            itemSquareNumBinding.textView.isSelected = question.userAnswer.isNotBlank()
                            itemSquareNumBinding.textView.text = (index+offset+1).toString()
                            itemBinding.flowLayout.addView(itemSquareNumBinding.root)
                        }

                    }
                }
               // Done and not-done counts both come from isDo over all models, so they always add
               // up to the number of questions.
               list.count { (it as IQuestion).isDo }.let { binding.answerSheet.tvHasDo.text = getString(R.string.has_do, it.toString()) }
                list.count { !(it as IQuestion).isDo }.let { binding.answerSheet.tvNoDo.text = getString(R.string.no_do, it.toString()) }
            }
            binding.answerSheet.root.visibility = View.VISIBLE
        } else {
            binding.answerSheet.root.visibility = View.GONE
            binding.topBar.publishText.visibility = View.VISIBLE
            binding.topBar.backIcon.setImageResource(R.drawable.icon_back)
            setTitleText(title)
        }
    }

    /**
     * Adds picked files to the question held in pendingUpload and does nothing if none is held.
     * fileNames and files are paired by index, so they must have equal length. position is the
     * adapter position captured at the click and already counts the header, so it goes to
     * notifyItemChanged unchanged, and that rebind redraws the attachment list.
     */
    private fun addAttachments(fileNames: List<String>, files: List<File>) {
        val pending = pendingUpload ?: return
        val position = pending.first
        val itemBind = pending.second
        val subjectiveAttachments = pending.third.getAttachmentFileList()
        files.forEachIndexed { index, file ->
            val pair = Pair(fileNames[index], file)
            val attachmentItem = ItemUploadFileBinding.inflate(layoutInflater, itemBind.llAttachment, false)
            subjectiveAttachments.add(pair)
            attachmentItem.tvFileName.text = file.name
            attachmentItem.ivRemove.setOnClickListener {
                subjectiveAttachments.remove(pair)
                binding.recyclerView.bindingAdapter.notifyItemChanged(position)
            }
           binding.recyclerView.bindingAdapter.notifyItemChanged(position)
        }
        // 等列表刷新后再滚动到附件所在的位置
        launch {
            // After a 50 ms pause for the list to lay out, the row is scrolled into view, then,
            // after another pause, down by 32 dp per attachment; three attachments give a 96 dp
            // scroll.
            delay(50L)
            binding.recyclerView.scrollToPosition(position)
            delay(50L)
            binding.recyclerView.scrollBy(0, subjectiveAttachments.size * dpToPx(32))
        }
    }

    companion object {
        /**
         * Extras use the keys read by the lazy fields above. A context that is not an activity
         * needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun start(context: Context, courseId : String,homeworkId: String,title:String) {
            val intent = Intent(context, OpenHomeworkActivity::class.java)
            putExtraPairs(intent, "homeworkId" to homeworkId, "courseId" to courseId, "title" to title)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
