/*
 * Shows a course catalogue as one expandable list of chapters, sections and items, and sends a tap
 * on an item to the screen for its ware type. A host passes the course id through setCourseId,
 * then calls showChapters once the view exists; setupAdapter registers one layout per model class.
 * Most ware types open a screen at once, but "tk" and "tp" dispatch an event to the fragment's
 * view model, and render later opens the preview, question picker or questionnaire screen from the
 * state that comes back.
 */
package com.prinelio.learning.ui.teacher.classManagement.syllabus

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentCatalogueBinding
import com.prinelio.learning.databinding.ItemCatalogChapterBinding
import com.prinelio.learning.databinding.ItemCatalogSectionBinding
import com.prinelio.learning.databinding.ItemCatalogSubsegmentBinding
import com.prinelio.learning.model.teacher.Chapter
import com.prinelio.learning.model.teacher.Item
import com.prinelio.learning.model.teacher.SectionModel
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.prinelio.learning.network.AppEnvManager
import com.prinelio.learning.ui.teacher.VideoPlayActivity
import com.prinelio.learning.ui.teacher.classManagement.doc.DataActivity
import com.prinelio.learning.ui.teacher.classManagement.doc.DocActivity
import com.prinelio.learning.ui.teacher.classManagement.link.LinkActivity
import com.prinelio.learning.ui.teacher.classManagement.selfTest.SelfTestActivity
import com.prinelio.learning.ui.teacher.homework.preview.QuestionPreviewActivity
import com.prinelio.learning.ui.teacher.homework.select.SelectQuestionActivity
import com.prinelio.learning.ui.teacher.questionnaire.QtnDetailActivity
import com.prinelio.learning.ui.web.WebActivity
import com.wosika.kale.base.BaseFragment

class CatalogueFragment : BaseFragment<SyllabusState, SyllabusEvent>() {
    /**
     * Assigned in onCreateView, so showChapters must only run after the view has been created.
     */
    lateinit var binding: FragmentCatalogueBinding

   override val viewModel: SyllabusVM by lazy {
        ViewModelProvider(this)[SyllabusVM::class.java]
    }
    /**
     * Lazy, so the id is read once on first use and later setCourseId calls don't change it; a
     * missing argument gives an empty string.
     */
    private val courseId by lazy { arguments?.getString("courseId").orEmpty() }
    fun setCourseId(courseId: String) {
        // Replaces the whole arguments bundle rather than adding to it.
        arguments = Bundle().apply { putString("courseId", courseId) }
    }

    @SuppressLint("SetTextI18n")
    fun showChapters(chapters: List<Chapter>?) {
        // A null list is handled like an empty one and shows the empty state.
        if (chapters.orEmpty().isNotEmpty()) {
            // Only the first chapter is touched, before the models are set, so its state is in
            // place when the adapter first binds.
            chapters.orEmpty()[0].setFirstItemExpand()
            binding.stateLayout.showContent()
        } else {
            binding.stateLayout.showEmpty()
        }
        (binding.chapterList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Each call runs setup again and sets a new models list, so the whole tree is rebuilt.
        binding.chapterList.linear().setup(::setupAdapter).models = chapters
    }

    private fun setupAdapter(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Each model class gets its own layout, and that layout id becomes the itemViewType that
        // onBind switches on.
        setup.addType<Chapter>(R.layout.item_catalog_chapter)
        setup.addType<SectionModel>(R.layout.item_catalog_section)
        setup.addType<Item>(R.layout.item_catalog_subsegment)
        // Chapter and section headers both toggle their own children in place.
        setup.onClick(R.id.llChapter) {
            expandOrCollapse()
        }
        setup.onClick(R.id.llSection) {
            expandOrCollapse()
        }
        setup.onClick(R.id.llItem) {
            val item = getModel<Item>()
            // Ware types not listed below fall through to the empty branch, so the tap does
            // nothing.
            when (item.wareType) {
                "jz" -> VideoPlayActivity.launch(context, item.videoUrl.orEmpty())
                "st" -> {
                    // the clicked item's parent is its section, the section's parent its chapter
                    val sectionModel = setup.getModel<SectionModel>(findParentPosition())
                    // If no parent holder is found, position 0 is used, which is the first row of
                    // the list.
                    val chapter = setup.getModel<Chapter>(findParentViewHolder()?.findParentPosition() ?: 0)
                    SelfTestActivity.start(
                        requireContext(),
                        item.title.orEmpty(),
                        chapter.title.orEmpty(),
                        sectionModel.title.orEmpty(),
                        courseId,
                        item.homeworkId.orEmpty()
                    )
                }
                "tk" -> {
                    // The answer comes back in render as HomeworkDetailLoaded or
                    // HomeworkDetailError.
                    viewModel.dispatch(SyllabusEvent.HomeworkDetailIntent(courseId, item))
                }
                "doc" -> {
                    DocActivity.start(context, item.title.orEmpty(), item.videoUrl.orEmpty())
                }
                "text" -> {
                    // A note such as <img src="/a.png"> gets the teaching base URL put in front of
                    // the path, while a note that already contains <img src="http is passed on
                    // unchanged.
                    val url = if (item.note?.contains("<img src=\"http") == true) {
                        item.note
                    } else {
                        item.note?.replace("<img src=\"", "<img src=\"${AppEnvManager.env.teachingUrl}")
                    }
                    WebActivity.start(context, url.orEmpty(), item.title.orEmpty())
                }
                "cms" -> {
                    // A mutable copy is passed because the called screen takes a mutable list.
                    DataActivity.start(requireContext(), item.title.orEmpty(), item.datumList.orEmpty().toMutableList())
                }
                "tp" -> {
                    // The loaded questionnaire comes back in render as QtnState.
                    viewModel.dispatch(SyllabusEvent.QuestionnaireDetailIntent(courseId, item))
                }
                "link" -> {//超链接
                    // For links, videoUrl holds the address and note holds the text shown with it.
                    LinkActivity.start(
                        requireActivity(),
                        item.videoUrl.orEmpty(),
                        item.note.orEmpty(),
                        item.title.orEmpty()
                    )
                }
                else -> {}
            }
        }
        setup.onBind {
            when (itemViewType) {
                R.layout.item_catalog_chapter -> {
                    val binding = getBinding<ItemCatalogChapterBinding>()
                    val chapter = getModel<Chapter>()
                    binding.chapter = chapter
                    // The bottom view is hidden while the chapter is expanded and shown while it
                    // is collapsed.
                    binding.bottom.visibility = if (chapter.itemExpand) View.GONE else View.VISIBLE
                }
                R.layout.item_catalog_section -> {
                    val binding = getBinding<ItemCatalogSectionBinding>()
                    binding.section = getModel<SectionModel>()
                }
                R.layout.item_catalog_subsegment -> {
                    val binding = getBinding<ItemCatalogSubsegmentBinding>()
                    val item = getModel<Item>()
                    binding.item = item
                    // The label from getTypeByWare is put in front of the title.
                    binding.titleView.text = "${item.getTypeByWare()}${item.title}"
                    val drawable = ContextCompat.getDrawable(context, item.getIconByWare())
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // they are set here from its minimum size.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.titleView.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }

    }

    override fun render(viewState: SyllabusState) {
        when (viewState) {
            is SyllabusState.CatalogueLoaded -> TODO()
            is SyllabusState.HomeworkDetailLoaded -> {
                val homeworkObj = viewState.detail.homeworkObj
                val questionObj = viewState.detail.questionObj
                // Both parts must be present; otherwise no screen opens.
                if (homeworkObj != null && questionObj != null) {
                    // The four question lists are joined in this fixed order, and null lists are
                    // skipped.
                    val questions = arrayListOf<StudentHomeworkModel.QuestionObj.Question>()
                    questionObj.danxuanList?.let { questions.addAll(it) }
                    questionObj.duoxuanList?.let { questions.addAll(it) }
                    questionObj.panduanList?.let { questions.addAll(it) }
                    questionObj.wendaList?.let { questions.addAll(it) }
                    // The last argument is true only when isExpire equals 2.
                    QuestionPreviewActivity.start(requireContext(), homeworkObj, questions, viewState.item.isExpire == 2)
                }
            }
            is SyllabusState.HomeworkDetailError -> {
                // If homeworkObj is null, render returns and no screen opens.
                SelectQuestionActivity.start(requireContext(), viewState.detail.homeworkObj ?: return, courseId, viewState.item)
            }
            is SyllabusState.LoadingState -> {

            }
            is SyllabusState.QtnState -> {
                val data = viewState.response.data!!
                QtnDetailActivity.start(requireActivity(), data, data.title)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the fragment manager adds it.
        binding = FragmentCatalogueBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * No setup happens here beyond the base class.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
