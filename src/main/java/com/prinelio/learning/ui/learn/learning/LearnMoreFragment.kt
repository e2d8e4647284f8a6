/*
 * Shows a three-column grid of shortcut tiles for a course and opens the matching screen when one
 * is tapped. The labels and icons arrays are parallel: each tile's position indexes both, and the
 * icon id then selects the click action. Actions that need a unit read courseId from the hosting
 * LearnActivity. The discussion and courseware entries take the id from CourseIntroStore instead,
 * and the offline entry takes the activity's title.
 */
package com.prinelio.learning.ui.learn.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FrgLearnMoreBinding
import com.prinelio.learning.databinding.ItemLearnMoreBinding
import com.prinelio.learning.ui.classInfo.OfflineClassActivity
import com.prinelio.learning.ui.digitalCourseware.DigitalCoursewareActivity
import com.prinelio.learning.ui.learn.courseDiscuss.CourseDiscussActivity
import com.prinelio.learning.ui.learn.homework.list.HomeworkListActivity
import com.prinelio.learning.ui.learn.note.CourseNoteActivity
import com.prinelio.learning.ui.learn.teaching.TeachingActivity
import com.wosika.kale.base.BaseFragment
import app.mvi.UiIntent
import app.mvi.UiState
import app.course.state.CourseIntroStore
import com.wosika.kale.base.BaseViewModel as BaseViewModel2

/**
 * 更多
 */
class LearnMoreFragment : BaseFragment<UiState, UiIntent>() {

    private var binding: FrgLearnMoreBinding? = null

    /**
     * Must keep the same order and length as icons, since both are indexed by the same grid
     * position.
     */
    private val labels = arrayOf(
        R.string.homework, R.string.note,
        R.string.self_test, R.string.sign,
        R.string.qtn, R.string.offline_class,
        R.string.digital_courseware, R.string.course_discuss
    )

    /**
     * Also serves as the grid's model list, so its order sets the tile order. With eight entries,
     * a three-column grid shows rows of three, three and two.
     */
    private val icons = arrayOf(
        R.drawable.ic_teaching_homework, R.drawable.ic_teaching_note,
        R.drawable.ic_teaching_test_self, R.drawable.ic_teaching_sign,
        R.drawable.ic_teaching_paper, R.drawable.ic_teaching_offline,
        R.drawable.ic_digtal_courseware, R.drawable.ic_discuss
    )

    /**
     * Falls back to an empty title when the host is not a LearnActivity, rather than failing.
     */
    private fun getLearnTitle(): String {
        val activity = activity
        if (activity is LearnActivity) {
            return activity.getLearnTitle()
        }
        return ""
    }

    private fun getCourseId(): String {
        // A missing code gives an empty string, which is passed on to the opened screen as is.
        return CourseIntroStore.teachingLearningCode ?: ""
    }


    override fun render(viewState: UiState) {
    }

    override val viewModel: BaseViewModel2<UiState, UiIntent>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrgLearnMoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Tiles are built only when the binding exposes a recycler view. Otherwise no grid is
            // set up.
            recyclerView?.let { rv ->
                rv.grid(3).dividerSpace(5).setup {
                    addType<Int>(R.layout.item_learn_more)
                    onBind {
                        val b = ItemLearnMoreBinding.bind(itemView)
                        // For example, position 4 gives ic_teaching_paper and R.string.qtn, and a
                        // tap on that tile opens the questionnaire route.
                        val iconId = icons[modelPosition]
                        b.imageView.setImageResource(iconId)
                        b.textView.setText(labels[modelPosition])

                        // Assumes the host is a LearnActivity. Any other host makes this cast
                        // throw as soon as a tile is bound.
                        val learning = activity as LearnActivity
                        b.root.setOnClickListener {
                            // Branches match on the drawable id, so changing an icon in the icons
                            // array also needs the matching branch changed, or that tile stops
                            // responding to taps.
                            when (iconId) {
                                R.drawable.ic_teaching_homework -> {
                                    // Entries that need a unit start only when courseId is
                                    // non-null. Otherwise the click is silently ignored.
                                    learning.courseId?.apply {
                                        // Inside apply, this is the non-null course id string.
                                        HomeworkListActivity.start(requireActivity(), this)
                                    }
                                }

                                R.drawable.ic_teaching_note -> {
                                    learning.courseId?.apply {
                                        CourseNoteActivity.start(requireActivity(), this)
                                    }
                                }

                                R.drawable.ic_teaching_test_self -> {
                                    learning.courseId?.apply {
                                        // Self-test, check-in and questionnaire all open
                                        // TeachingActivity and differ only in the router name
                                        // passed.
                                        TeachingActivity.startTeaching(
                                            learning,
                                            router = "selfTest",
                                            courseId = this
                                        )
                                    }
                                }

                                R.drawable.ic_teaching_sign -> {
                                    learning.courseId?.apply {
                                        TeachingActivity.startTeaching(learning, "checkIn", this)
                                    }
                                }

                                R.drawable.ic_teaching_question -> {
                                    learning.courseId?.apply {
                                        TeachingActivity.startTeaching(
                                            learning,
                                            router = "explain",
                                            courseId = this
                                        )
                                    }

                                }

                                R.drawable.ic_teaching_paper -> {
                                    learning.courseId?.apply {
                                        TeachingActivity.startTeaching(
                                            learning,
                                            router = "questionnaire",
                                            courseId = this
                                        )
                                    }

                                }

                                R.drawable.ic_teaching_offline -> {
                                    // Needs no course id, so this entry opens whether or not
                                    // courseId is null.
                                    OfflineClassActivity.start(this.context, getLearnTitle())
                                }

                                R.drawable.ic_discuss -> {
                                    // Unlike the unit entries above, these use the stored teaching
                                    // code and still open when it is missing, with an empty id.
                                    CourseDiscussActivity.start(this.context, getCourseId())
                                }

                                R.drawable.ic_digtal_courseware -> {
                                    DigitalCoursewareActivity.start(this.context, getCourseId())
                                }
                            }
                        }
                    }
                }.models = icons.toList()
            }
        }
    }
}
