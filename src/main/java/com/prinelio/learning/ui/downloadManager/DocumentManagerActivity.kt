/*
 * Lists the chapters and sections of one course and lets the user tick sections and delete them
 * from the local database. onCreate builds the view, wires the toolbar and list, then dispatches
 * ChaptersByCourse; the view model answers through render with ChapterListLoaded, which fills the
 * list. A toolbar button switches between browse mode, where tapping a section opens it, and
 * manage mode, where taps toggle checks. The mode lives in the publishText tag and deleteLayout
 * visibility. Deletion runs on IO, prunes emptied chapters and the course row, and sets a flag
 * that makes onDestroy post a close-panel event.
 */
package com.prinelio.learning.ui.downloadManager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityDocumentManagerBinding
import com.prinelio.learning.databinding.HeaderCourseBinding
import com.prinelio.learning.databinding.ItemChapterBinding
import com.prinelio.learning.databinding.ItemSectionBinding
import com.prinelio.learning.model.ChapterModel
import com.prinelio.learning.room.AppRoomDatabase
import com.prinelio.learning.ui.learn.learning.LearnActivity
import com.prinelio.learning.ui.learn.learning.doc.LearnDocActivity
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setRightText as setPublishTitleRes
import app.common2.setTitleRes
import course.ChapterListState
import course.ChapterListIntent
import app.event.AppEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import app.time.dpToPx

class DocumentManagerActivity : BaseActivity<ChapterListState, ChapterListIntent>() {
    //binding
    private val bind by lazy {
        ActivityDocumentManagerBinding.inflate(layoutInflater)
    }
    override val viewModel: DocumentManagerVM by lazy {
        ViewModelProvider(this)[DocumentManagerVM::class.java]
    }
    /**
     * Read from the "courseId" extra on first use. A missing extra gives an empty string, and that
     * value is then passed to ChaptersByCourse and deleteByCourseId.
     */
    private val courseId by lazy {
        intent?.getStringExtra("courseId") ?: ""
    }

    private val courseName by lazy {
        intent?.getStringExtra("courseName") ?: ""
    }
    private val teachingClassId by lazy {
        intent?.getStringExtra("teachingClassId") ?: ""
    }
    private val teachingLearningCode by lazy {
        intent?.getStringExtra("teachingLearningCode") ?: ""
    }
    /**
     * Set to true once at least one section has been deleted. onDestroy reads it to decide whether
     * to post an event.
     */
    private var dirty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.file_manager)
        // The tag is the mode flag: "manager" means browse mode and "delete" means manage mode.
        // onBind reads it to show or hide each section's checkbox, so it must be set before the
        // list first binds.
        bind.titleLayout.publishText.tag = "manager"
        setupToolbar()
        setupRecycler()
        // Dispatched after setupRecycler, so that render assigns models to an adapter that is
        // already configured.
        viewModel.dispatch(ChapterListIntent.ChaptersByCourse(courseId))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dirty) {
            // Posts EventClosePanel on the application-scoped bus, keyed by its class name. This
            // happens only when this screen deleted something.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(
                    AppEvent.EventClosePanel::class.java.name,
                    AppEvent.EventClosePanel,
                    0L
                )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupToolbar() {
        // Each press flips the tag, the delete bar and the button text together. The full refresh
        // makes every section row rebind, so its checkbox visibility follows the new tag.
        setPublishTitleRes(R.string.manager) {
            val tag = bind.titleLayout.publishText.tag
            if (tag == "manager") {
                bind.titleLayout.publishText.tag = "delete"
                bind.deleteLayout.visibility = View.VISIBLE
                bind.titleLayout.publishText.text = getString(R.string.exit_manager)
            } else {
                bind.titleLayout.publishText.tag = "manager"
                bind.deleteLayout.visibility = View.GONE
                bind.titleLayout.publishText.text = getString(R.string.manager)
            }
            bind.documentList.bindingAdapter.notifyDataSetChanged()
        }
        bind.deleteText.setOnClickListener {
            // The copy is taken on the main thread before switching to IO. Removals through the
            // iterator change only this copy; the adapter sees the result when it is reassigned on
            // Main.
            val remaining = bind.documentList.models?.toMutableList()
            launch(Dispatchers.IO) {
                var delete = false
                val database = AppRoomDatabase.getInstance()
                with(database.getMyCourseDao()) {
                    remaining
                        ?.iterator()
                        ?.run {
                            while (hasNext()) {
                                val chapter = next() as ChapterModel
                                // Only sections, meaning entries with a non-empty parentId, are
                                // deleted; a checked chapter row is ignored. Example: [C1, S1
                                // checked, S2, C2, S3 checked] becomes [C1, S2, C2].
                                if (chapter.isCheck && !chapter.parentId.isNullOrEmpty()) {
                                    deleteChapter(chapter)
                                    remove()
                                    delete = true
                                }
                            }
                        }
                    // The second pass runs only after a real deletion. Each remaining entry whose
                    // course and chapter ids match no sections in the DAO is deleted and dropped.
                    // Example: if C2 held only S3, the list ends as [C1, S2].
                    if (delete) {
                        dirty = true
                        // drop chapters that no longer have any sections
                        remaining
                            ?.iterator()
                            ?.run {
                                while (hasNext()) {
                                    val chapter = next() as ChapterModel
                                    if (getSectionsByCourseIdAndChapterId(
                                            chapter.chapterCourseId,
                                            chapter.chapterId ?: ""
                                        ).isEmpty()
                                    ) {
                                        deleteChapterByChapterId(
                                            chapter.chapterCourseId,
                                            chapter.chapterId ?: ""
                                        )
                                        remove()
                                    }
                                }
                            }
                    }
                }
                launch(Dispatchers.Main) {
                    if (delete) {
                        // Checked positions are cleared because the removals shift item positions,
                        // so the stored indexes would point at the wrong rows.
                        bind.documentList.bindingAdapter.checkedPosition.clear()
                        bind.documentList.models = remaining
                        bind.documentList.bindingAdapter.notifyDataSetChanged()
                        // When nothing is left, the empty state is shown and the course row for
                        // courseId is deleted on IO.
                        if (bind.documentList.models.isNullOrEmpty()) {
                            bind.stateLayout.showEmpty()
                            launch(Dispatchers.IO) {
                                database.getCourseDao()
                                    .deleteByCourseId(
                                        courseId
                                    )
                            }
                        }
                    }
                }
            }
        }
        bind.allCheckText.setOnClickListener {
            // isSelected holds the last computed all-checked state, and a press inverts it.
            // Passing the same value twice gives either the full icon or the plain icon, never the
            // half icon.
            val checked = !bind.allCheckText.isSelected
            updateSelectAllState(checked, checked)
            bind.documentList.bindingAdapter.checkedAll(checked)
        }
        bind.headerCourse.tvGoCourse.setOnClickListener {
            LearnActivity.start(
                this,
                teachingClassId,
                teachingLearningCode
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables", "SetTextI18n")
    private fun setupRecycler() {
        // The course name is wrapped in title brackets, for example 《Math》.
        bind.headerCourse.tvCourseName.text = "《" + courseName + "》"
        bind.documentList.linear().setup {
            addType<ChapterModel> {
                // A null or empty parentId marks a chapter row; any other value marks a section
                // row.
                if (parentId.isNullOrEmpty()) R.layout.item_chapter else R.layout.item_section
            }
            // Writes the new state into the model, then recomputes the select-all icon from
            // sections only. Example: with 3 sections and 1 checked, both flags are set, so the
            // half icon shows. With all 3 checked the full icon shows; with none checked the plain
            // icon shows.
            onChecked { position, checked, allChecked ->
                val item = getModel<Any>(position)
                if (item is ChapterModel) {
                    item.isCheck = checked
                    bind.allCheckText.isSelected = isAllChecked()
                    var hasChecked = false
                    var hasUnchecked = false
                    models?.forEach {
                        val model = it as ChapterModel
                        if (!model.parentId.isNullOrEmpty()) {
                            if (model.isCheck) {
                                hasChecked = true
                            } else {
                                hasUnchecked = true
                            }
                        }
                    }
                    updateSelectAllState(hasChecked, !hasUnchecked)
                    // A select-all change refreshes every row; a single toggle redraws only its
                    // own row.
                    if (allChecked) notifyDataSetChanged() else notifyItemChanged(position)
                }
            }
            onClick(R.id.ivCheck) {
                val item = getModel<ChapterModel>()
                setChecked(adapterPosition, !item.isCheck)
            }
            onClick(R.id.tvGoCourse) {
                LearnActivity.start(
                    this@DocumentManagerActivity,
                    teachingClassId,
                    teachingLearningCode
                )
            }
            // In manage mode a row tap toggles its check. Otherwise it opens the document, with
            // any null field passed on as an empty string.
            onClick(R.id.rlItem) {
                val item = getModel<ChapterModel>()
                if (bind.deleteLayout.visibility == View.VISIBLE) {
                    setChecked(adapterPosition, !item.isCheck)
                } else {
                    LearnDocActivity.startForDocUrl(
                        this@DocumentManagerActivity,
                        item.downloadUrl ?: "",
                        item.fileType ?: "",
                        item.sectionChildName ?: "",
                        item.note ?: ""
                    )
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.header_course -> {
                        val binding = getBinding<HeaderCourseBinding>()
                        val model = getModel<String>()
                        binding.courseName = model
                    }

                    R.layout.item_chapter -> {
                        val binding = getBinding<ItemChapterBinding>()
                        val model = getModel<ChapterModel>()
                        binding.chapter = model
                    }

                    else -> {
                        val sectionBinding = getBinding<ItemSectionBinding>()
                        val model = getModel<ChapterModel>()
                        sectionBinding.chapter = model
                        // Visibility follows the mode tag at bind time. This is why a mode switch
                        // needs a full data-set refresh.
                        sectionBinding.ivCheck.visibility =
                            if (this@DocumentManagerActivity.bind.titleLayout.publishText.tag == "delete")
                                View.VISIBLE else View.GONE
                        // Falls back to icon_unknow when the model or its fileTypeRes is null.
                        // Bounds are set by hand because setCompoundDrawables draws with the
                        // drawable's existing bounds.
                        val drawable = ContextCompat.getDrawable(
                            this@DocumentManagerActivity,
                            sectionBinding.chapter?.fileTypeRes ?: R.drawable.icon_unknow
                        )
                        drawable?.setBounds(
                            0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        sectionBinding.tvFileName.setCompoundDrawables(
                            drawable,
                            null,
                            null,
                            null
                        )
                        val params =
                            sectionBinding.rlItem.layoutParams as LinearLayout.LayoutParams
                        // Sets the row width to the screen width minus 28dp. Example: a
                        // 1080px-wide screen at density 3 gives 1080 - 84 = 996px.
                        params.width = ScreenUtils.getScreenSize(context)[0] - dpToPx(28)
                        sectionBinding.rlItem.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * True when every section is checked. Chapters and non-ChapterModel entries count as checked,
     * and a null or empty list also yields true.
     */
    private fun isAllChecked(): Boolean =
        bind.documentList.models?.all {
            val model = it
            if (model is ChapterModel) {
                if (model.parentId.isNullOrEmpty()) true else model.isCheck
            } else {
                true
            }
        } ?: true

    /**
     * Only ChapterListLoaded is handled. An empty list switches to the empty state; otherwise the
     * content is shown.
     */
    override fun render(viewState: ChapterListState) {
        when (viewState) {
            is ChapterListState.ChapterListLoaded -> {
                bind.documentList.models = viewState.chapterModels
                if (viewState.chapterModels.isEmpty()) bind.stateLayout.showEmpty()
                else bind.stateLayout.showContent()
            }
        }
    }

    /**
     * "all" takes priority over "hasChecked". Example: (true, false) picks the half icon, (false,
     * true) picks the full icon, and (false, false) picks the plain icon.
     */
    private fun updateSelectAllState(hasChecked: Boolean, all: Boolean) {
        val drawable = ContextCompat.getDrawable(
            this@DocumentManagerActivity,
            when {
                all -> R.drawable.ic_multi_radio_selected20
                hasChecked -> R.drawable.ic_multi_half_selected
                else -> R.drawable.ic_mul_nor
            }
        )
        drawable?.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        bind.allCheckText.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
    }

    companion object {
        fun start(
            context: Context,
            courseId: String,
            courseName: String,
            teachingClassId: String,
            teachingLearningCode: String
        ) {
            val intent = Intent(context, DocumentManagerActivity::class.java)
            ActivityLauncher.putExtras(
                intent, "courseId" to courseId,
                "courseName" to courseName,
                "teachingClassId" to teachingClassId,
                "teachingLearningCode" to teachingLearningCode
            )
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
