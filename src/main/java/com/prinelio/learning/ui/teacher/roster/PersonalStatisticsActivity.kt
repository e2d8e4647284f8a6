/*
 * Shows one student's learning statistics for a course: a header with the student's profile, a
 * video completion rate, and a three-column grid of activity counts and scores. The start method
 * packs the profile fields into intent extras, and lazy properties read them back under the same
 * keys. On creation the grid is filled with rows set to "0", the header is bound, and a load event
 * goes to a view model built from the course and user ids. When render receives a Loaded state, it
 * overwrites the values inside those same row maps and rebinds the list.
 */
package com.prinelio.learning.ui.teacher.roster

import app.common2.initBack
import app.common2.setTitleRes
import app.common2.setTitleText
import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActivityPersonalStatisticsBinding
import com.prinelio.learning.databinding.ItemPersonalStatis1Binding
import com.prinelio.learning.databinding.ItemPersonalStatis2Binding
import com.prinelio.learning.databinding.ItemPersonalStatis3Binding
import com.wosika.kale.base.BaseActivity
import app.common.ImageLoader

/**
 * description:  个人学习统计
 */
class PersonalStatisticsActivity :
    BaseActivity<PersonalStatisticsViewState, PersonalStatisticsEvent>() {

    companion object {
        /**
         * Sets the grid positions: title at 0, six statistic cells at 1–6, second title at 7
         * (ROW_COUNT - 1) and score row at 8 (ROW_COUNT). The same value is also the Int model
         * added for the second title.
         */
        private const val ROW_COUNT = 8
        fun start(
            context: Context,
            teachingCourseId: String,
            userId: String,
            name: String,
            number: String,
            avatar: String,
            gender: String,
            school: String,
            college: String,
            profession: String,
            grade: String
        ) {
            val intent = Intent(context, PersonalStatisticsActivity::class.java)
            // Each key here must match a getStringExtra key below; a missing extra reads back as
            // an empty string.
            ActivityLauncher.putExtras(
                intent,
                "teachingCourseId" to teachingCourseId,
                "userId" to userId,
                "name" to name,
                "number" to number,
                "avatar" to avatar,
                "gender" to gender,
                "school" to school,
                "college" to college,
                "profession" to profession,
                "grade" to grade
            )
            // Starting from a non-activity context requires a new task
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Six single-entry maps from label to count, in the order that render's index switch expects;
     * they are the grid models for positions 1–6.
     */
    private val statisticRows = arrayListOf<HashMap<String, String>>()
    /**
     * Holds one two-entry map for the score row; render writes to index 0, so the map must be
     * added before any Loaded state is rendered.
     */
    private val scoreRows = arrayListOf<HashMap<String, String>>()

    /**
     * Lazy, so the ids are read from the intent only on first use.
     */
    override val viewModel: PersonalStatisticsVM by lazy {
        createViewModel(PersonalStatisticsVM(teachingCourseId, userId))
    }

    private val binding by lazy { ActivityPersonalStatisticsBinding.inflate(layoutInflater) }

    private val teachingCourseId by lazy { intent.getStringExtra("teachingCourseId") ?: "" }
    private val userId by lazy { intent.getStringExtra("userId") ?: "" }
    private val name by lazy { intent.getStringExtra("name") ?: "" }
    private val number by lazy { intent.getStringExtra("number") ?: "" }
    private val avatar by lazy { intent.getStringExtra("avatar") ?: "" }
    private val gender by lazy { intent.getStringExtra("gender") ?: "" }
    private val school by lazy { intent.getStringExtra("school") ?: "" }
    private val college by lazy { intent.getStringExtra("college") ?: "" }
    private val profession by lazy { intent.getStringExtra("profession") ?: "" }
    private val grade by lazy { intent.getStringExtra("grade") ?: "" }

    private fun setupRecyclerView() {

        binding.recyclerView.grid(3).setup {
            addType<Int>(R.layout.item_personal_statis1)
            // The layout is chosen by the map's first key. The score map has two keys in hash
            // order, so both of its labels are listed; a statistic map has only one key.
            addType<HashMap<String, String>> {
                when (keys.first()) {
                    getString(R.string.normal_performance),
                    getString(R.string.final_assignment_grade),
                    -> R.layout.item_personal_statis3
                    else -> R.layout.item_personal_statis2
                }
            }
            onBind {
                when (itemViewType) {
                    R.layout.item_personal_statis2 -> {
                        val model = getModel<HashMap<String, String>>()
                        val itemBinding = getBinding<ItemPersonalStatis2Binding>()
                        itemBinding.tvNum.text = model.values.first()
                        itemBinding.tvName.text = model.keys.first()
                        // Hides the divider on the last cell of each row of three: positions 3 and
                        // 6 leave remainder 0, while 1, 2, 4 and 5 show the line.
                        itemBinding.endLine.visibility =
                            if (modelPosition % 3 != 0) View.VISIBLE else View.GONE
                    }
                    R.layout.item_personal_statis3 -> {
                        val model = getModel<HashMap<String, String>>()
                        val itemBinding = getBinding<ItemPersonalStatis3Binding>()
                        itemBinding.tvNum1.text = model[getString(R.string.normal_performance)]
                        itemBinding.tvNum2.text = model[getString(R.string.final_assignment_grade)]
                    }
                    R.layout.item_personal_statis1 -> {
                        val itemBinding = getBinding<ItemPersonalStatis1Binding>()
                        // Both titles are Int models and their text depends only on position, so
                        // position 0 shows the participation title and position 7 the achievement
                        // title.
                        itemBinding.tvStudentCourse.text = getString(
                            if (modelPosition == 0) {
                                R.string.student_participation_in_the_course
                            } else {
                                R.string.student_achievement
                            }
                        )
                    }
                }
            }

        }
        (binding.recyclerView.layoutManager as HoverGridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // The titles (0 and 7) and the score row (8) span all three columns; the six
                // statistic cells take one each, which makes two full rows.
                override fun getSpanSize(position: Int) =
                    if (position == 0 || position == ROW_COUNT - 1 || position == ROW_COUNT) 3 else 1
            }
        // Models are appended in grid order, so this call sequence fixes the positions that the
        // span lookup and the divider rule rely on.
        binding.recyclerView.addModels(listOf(0))

        statisticRows.addAll(
            arrayListOf(
                hashMapOf(getString(R.string.video_completions) to "0"),
                hashMapOf(getString(R.string.homework_completions) to "0"),
                hashMapOf(getString(R.string.questionnaire_submissions) to "0"),
                hashMapOf(getString(R.string.note_number) to "0"),
                hashMapOf(getString(R.string.self_test_completions) to "0"),
                hashMapOf(getString(R.string.bbs_completions) to "0")
            )
        )
        binding.recyclerView.addModels(statisticRows)
        binding.recyclerView.addModels(listOf(ROW_COUNT))

        scoreRows.addAll(
            arrayListOf(
                hashMapOf(
                    getString(R.string.normal_performance) to "0",
                    getString(R.string.final_assignment_grade) to "0"
                )
            )
        )
        binding.recyclerView.addModels(scoreRows)

    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun render(viewState: PersonalStatisticsViewState) {
        (viewState as? PersonalStatisticsViewState.Loaded)?.let { state ->
            val model = state.model
            binding.tvVideoRate.text = "${model?.videoRate}%"
            // A null model leaves the progress view at 0.
            binding.pvVideo.setValue(model?.videoRate?.toFloat() ?: 0F)
            // Each new value is stored under the row's existing label, so the row's layout and
            // position do not change. Index 0 takes the video count and index 5 the discussion
            // count; a null field or model becomes "0".
            statisticRows.forEachIndexed { index, row ->
                row[row.keys.first()] = when (index) {
                    0 -> model?.videoCompeletedCount ?: "0"
                    1 -> model?.homeworkCompeletedCount ?: "0"
                    2 -> model?.questionCompeletedCount ?: "0"
                    3 -> model?.noteCompeletedCount ?: "0"
                    4 -> model?.testCompeletedCount ?: "0"
                    5 -> model?.bbsCompeletedCount ?: "0"
                    else -> return@forEachIndexed
                }
            }
            // Both labels are looked up again by string, so these keys must match the ones used
            // when the row was built and in onBind.
            val row = scoreRows[0]
            row[getString(R.string.normal_performance)] = model?.nomalScore ?: "0"
            row[getString(R.string.final_assignment_grade)] = model?.bigScore ?: "0"

            // Every item is rebound so the changed maps are displayed.
            binding.recyclerView.bindingAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun bindHeader() {
        // Fills the header from intent extras alone; nothing here waits for the view model.
        ImageLoader.load(binding.ivHead, avatar)
        binding.tvName.text = name
        binding.tvNumber.text = number
        // Each profile line is a formatted string resource that takes the extra as its argument.
        binding.tvSchool.text = getString(R.string.school, school)
        binding.tvCollege.text = getString(R.string.college, college)
        binding.tvProfession.text = getString(R.string.profession, profession)
        binding.tvClass.text = getString(R.string.grade, grade)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is inflated here first, so all later binding access uses this same view
        // tree.
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        initBack(); setTitleRes(R.string.personal_learning_statistics)
        // The rows must exist before the load request, because render writes into them and reads
        // scoreRows[0].
        setupRecyclerView()
        bindHeader()
        // Sent last, after the grid and header are ready; its result reaches the screen through
        // render.
        viewModel.submitEvent(PersonalStatisticsEvent.EventKind.LoadStatistics)
    }
}
