/*
 * Shows a class syllabus as a collapsible three-level list of chapters, sections and sub-items,
 * and opens the screen that matches a tapped entry or a state sent by the view model. A caller
 * sets the class id through initArguments before the fragment is attached. It then passes chapters
 * to updateChapters once the view exists, and the view shows loading until that call. Leaf entries
 * with a resource type of null or 0 open the detail screen with that class id. render turns
 * homework and questionnaire states into launches of the preview, selection or questionnaire
 * screens.
 */
package com.prinelio.learning.ui.teacher.classManagement.syllabus

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentCatalogueBinding
import com.prinelio.learning.databinding.ItemCatalogChapter2Binding
import com.prinelio.learning.databinding.ItemCatalogSection2Binding
import com.prinelio.learning.databinding.ItemCatalogSubsegment2Binding
import com.prinelio.learning.model.teacher.ChapterV2
import com.prinelio.learning.model.teacher.ItemV2
import com.prinelio.learning.model.teacher.SectionV2
import com.prinelio.learning.model.teacher.StudentHomeworkModel
import com.prinelio.learning.ui.flutter.VideoRichTextFlutterActivity
import com.prinelio.learning.ui.teacher.homework.preview.QuestionPreviewActivity
import com.prinelio.learning.ui.teacher.homework.select.SelectQuestionActivity
import com.prinelio.learning.ui.teacher.questionnaire.QtnDetailActivity
import com.wosika.kale.base.BaseFragment

/**
 *  描述: 课纲目录
 */
class Catalogue2Fragment :
    BaseFragment<SyllabusState, SyllabusEvent>() {

    /**
     * Assigned in onCreateView, so updateChapters must run only after the view is created or this
     * access throws.
     */
    lateinit var binding: FragmentCatalogueBinding

    /**
     * Read once on first use and then cached, so later changes to arguments are not seen; falls
     * back to an empty string when there are no arguments or no such key.
     */
    private val teachingClassId by lazy { arguments?.getString("teachingClassId") ?: "" }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with the host
     * activity.
     */
    override val viewModel: SyllabusVM by lazy { ViewModelProvider(this).get(SyllabusVM::class.java) }

    /**
     * Replaces the whole arguments bundle; Android rejects new arguments once the fragment's state
     * is saved, so call this before adding the fragment.
     */
    fun initArguments(teachingClassId: String) {
        arguments = Bundle().apply {
            putString("teachingClassId", teachingClassId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCatalogueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading stays visible until updateChapters switches to the empty or content state.
        binding.stateLayout.showLoading()
    }

    @SuppressLint("SetTextI18n")
    fun updateChapters(list: List<ChapterV2>?) {
        // Null and empty lists both show the empty placeholder, but the adapter setup below still
        // runs and receives that list as its models.
        if (list.isNullOrEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }

        // 解决item刷新闪烁的现象
        val itemAnimator = binding.chapterList.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Every call rebuilds the type mapping and click handlers and replaces the models
        // wholesale.
        binding.chapterList.linear().setup {
            // Each model class maps to a layout, and that layout id is the itemViewType that
            // onBind switches on.
            addType<ChapterV2>(R.layout.item_catalog_chapter2)
            addType<SectionV2>(R.layout.item_catalog_section2)
            addType<ItemV2>(R.layout.item_catalog_subsegment2)

            onClick(R.id.llChapter) {
                val item = getModel<ChapterV2>()
                // Tapping a chapter without children does nothing.
                if (!item.children.isNullOrEmpty()) {
                    // 展开折叠 节
                    expandOrCollapse()
                }
            }

            onClick(R.id.llSection) {
                val item = getModel<SectionV2>()
                if (!item.children.isNullOrEmpty()) {
                    // 展开折叠 小节
                    expandOrCollapse()
                } else {
                    // 小节
                    // 目前涉及资源类型是0的时候，跳转详情界面
                    val resourceType = item.resourceType
                    // A section with children toggles expansion instead. Leaf sections open the
                    // detail screen only for resource type null or 0, and other types are ignored.
                    // The id passed is resourceId, or the section's own id when resourceId is
                    // null.
                    if (resourceType == null || resourceType == 0) {
                        // 跳转详情
                        VideoRichTextFlutterActivity.start(
                            context,
                            item.title,
                            item.content,
                            item.launch,
                            teachingClassId,
                            item.resourceId?:item.id
                        )
                    }
                }
            }

            onClick(R.id.llItem) {
                val item = getModel<ItemV2>()
                val resourceType = item.resourceType
                // Follows the same rule as leaf sections: only resource type null or 0 opens
                // detail, using resourceId or else the item's id.
                if (resourceType == null || resourceType == 0) {
                    // 跳转详情
                    VideoRichTextFlutterActivity.start(
                        context,
                        item.title,
                        item.content,
                        item.launch,
                        teachingClassId,
                        item.resourceId?:item.id
                    )
                }
            }

            onBind {
                when (itemViewType) {
                    // The binding is created once per holder through the generated static bind
                    // method and stored in viewBinding, so later binds of a recycled holder reuse
                    // it.
                    R.layout.item_catalog_chapter2 -> {
                        // 视图绑定为空时通过反射创建并缓存
                        val binding = (viewBinding ?: (ItemCatalogChapter2Binding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, itemView) as ItemCatalogChapter2Binding).also { viewBinding = it }) as ItemCatalogChapter2Binding
                        val item = getModel<ChapterV2>()
                        binding.chapter = item
                        // A null or empty startDate shows the no-opening-hours text instead of
                        // setTime().
                        if (item.startDate.isNullOrEmpty()) {
                            binding.tvOpenTime.text = getString(R.string.no_opening_hours_are_set)
                        } else {
                            binding.tvOpenTime.text = item.setTime()
                        }
                    }

                    R.layout.item_catalog_section2 -> {
                        // 视图绑定为空时通过反射创建并缓存
                        val binding = (viewBinding ?: (ItemCatalogSection2Binding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, itemView) as ItemCatalogSection2Binding).also { viewBinding = it }) as ItemCatalogSection2Binding
                        val item = getModel<SectionV2>()
                        binding.section = item
                        // 处理背景颜色
                        val shapeDrawableBuilder = binding.llSection.shapeDrawableBuilder
                        // Expanded sections get the line color and collapsed ones get white.
                        // Because the color is set on every bind, a recycled row never keeps the
                        // previous item's background.
                        shapeDrawableBuilder.setSolidColor(
                            ContextCompat.getColor(
                                requireActivity(), if (item.itemExpand) {
                                    R.color.line
                                } else {
                                    R.color.white
                                }
                            )
                        )
                        shapeDrawableBuilder.intoBackground()
                    }

                    R.layout.item_catalog_subsegment2 -> {
                        // 视图绑定为空时通过反射创建并缓存
                        val binding = (viewBinding ?: (ItemCatalogSubsegment2Binding::class.java.getMethod("bind", View::class.java)
                            .invoke(null, itemView) as ItemCatalogSubsegment2Binding).also { viewBinding = it }) as ItemCatalogSubsegment2Binding
                        binding.item = getModel<ItemV2>()
                    }
                }
            }
        }.models = list
    }

    override fun render(viewState: SyllabusState) {
        when (viewState) {
            is SyllabusState.LoadingState -> {
            }
            is SyllabusState.HomeworkDetailLoaded -> {
                val detail = viewState.detail
                val homeworkObj = detail.homeworkObj
                val questionObj = detail.questionObj
                // If either the homework or the question data is missing, the state is dropped
                // without any feedback.
                if (homeworkObj == null || questionObj == null) {
                    return
                }
                // Lists are joined in the order danxuanList, duoxuanList, panduanList, wendaList,
                // and null lists are skipped; for example sizes 2, null, 3 and 1 give 6 questions.
                val snapList = arrayListOf<StudentHomeworkModel.QuestionObj.Question>()
                questionObj.danxuanList?.let(snapList::addAll)
                questionObj.duoxuanList?.let(snapList::addAll)
                questionObj.panduanList?.let(snapList::addAll)
                questionObj.wendaList?.let(snapList::addAll)
                // The expiry flag passed on is true only when isExpire equals 2; null or any other
                // value gives false.
                val isHomeworkExpire = viewState.info.isExpire
                QuestionPreviewActivity.start(
                    requireContext(),
                    homeworkObj,
                    snapList,
                    isHomeworkExpire?.equals(2) == true
                )
            }

            is SyllabusState.HomeworkDetailError -> {
                // When the homework detail fails, this falls back to the question-selection
                // screen, unless homeworkObj is null, in which case nothing happens.
                val homework = viewState.model.homeworkObj ?: return
                SelectQuestionActivity.start(
                    requireContext(),
                    homework,
                    teachingClassId,
                    viewState.groupValue
                )
            }

            is SyllabusState.QtnState -> {
                // Throws if the questionnaire state carries no data.
                val qtnVO = viewState.state.data!!
                QtnDetailActivity.start(requireActivity(), qtnVO, qtnVO.title)
            }
            is SyllabusState.CatalogueLoaded -> {

            }
        }
    }
}
