/*
 * Shows a teacher's management screen for one teaching class, identified by the teachingClassId
 * extra. On creation it builds two four-column grids, one of resource counts and one of menu
 * tiles, wires the header clicks, and asks the view model for the class info. render then applies
 * each returned state to the binding and the grids. Most menu taps need courseId, which starts
 * empty. While it is empty, a tap only requests the learning class id, and the
 * LearningClassIdState branch stores it so that a later tap opens the target screen. Class name
 * and course dates are edited through dialogs whose results go back to the view model as intents.
 */
package com.prinelio.learning.ui.teacher.classManagement

import app.common2.initBack
import app.common2.setTitleRes
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.AvatarUrlHelper
import app.common2.ActivityLauncher.putExtras as putExtras
import com.prinelio.learning.databinding.ActivityClassManagementBinding
import com.prinelio.learning.databinding.ItemCount2Binding
import com.prinelio.learning.databinding.ItemCountBinding
import com.prinelio.learning.ui.dialog.UpdateClassNameDialog
import com.prinelio.learning.ui.dialog.showDateRangePicker
import com.prinelio.learning.ui.teacher.classManagement.bbs.BbsActivity
import com.prinelio.learning.ui.teacher.classManagement.homework.HomeworkActivity
import com.prinelio.learning.ui.teacher.classManagement.learningStatistics.LearningStatisticsActivity
import com.prinelio.learning.ui.teacher.classManagement.note.NoteActivity
import com.prinelio.learning.ui.teacher.classManagement.question.QtnListActivity
import com.prinelio.learning.ui.teacher.classManagement.roster.RosterActivity
import com.prinelio.learning.ui.teacher.classManagement.syllabus.SyllabusActivity
import com.prinelio.learning.ui.teacher.offline.OfflineClassActivity
import com.wosika.kale.base.BaseActivity
import java.time.LocalDate
import util.DateFormatters

class ClassManagementActivity : BaseActivity<ClassManageState, ClassManageIntent>() {
    private val binding by lazy { ActivityClassManagementBinding.inflate(layoutInflater) }
    override val viewModel by lazy { ViewModelProvider(this)[ClassManagementVM::class.java] }
    /**
     * Eight single-entry maps, each a label to a count, whose order is the index used by the
     * CourseItemCountState branch of render. The maps are changed in place, and the count grid
     * uses this same list as its models.
     */
    private val statItems = arrayListOf<HashMap<String, Int>>()
    /**
     * Learning class id supplied by LearningClassIdState. Empty means not loaded yet, which turns
     * navigation taps into load requests.
     */
    private var courseId: String = ""
    /**
     * Read once from the launch intent; a missing extra becomes an empty string.
     */
    private val teachingClassId: String by lazy { intent.getStringExtra("teachingClassId") ?: "" }

    companion object {
        /**
         * A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
         * added before startActivity.
         */
        fun start(context: Context, teachingClassId: String) {
            val intent = Intent(context, ClassManagementActivity::class.java)
                .apply {
                    putExtras("teachingClassId" to teachingClassId)
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            context.startActivity(intent)
        }
    }

    /**
     * Called once from onCreate; calling it again would append another eight entries to statItems
     * and bind the grids twice.
     */
    private fun setupAdapters() {
        statItems.add(hashMapOf("视频" to 0))
        statItems.add(hashMapOf("作业" to 0))
        statItems.add(hashMapOf("图文" to 0))
        statItems.add(hashMapOf("问卷" to 0))
        statItems.add(hashMapOf("自测" to 0))
        statItems.add(hashMapOf("资料" to 0))
        statItems.add(hashMapOf("文档" to 0))
        statItems.add(hashMapOf("链接" to 0))
        // Nested scrolling is turned off for this grid, so it does not dispatch nested scroll
        // events to a scrolling parent.
        binding.rv1.isNestedScrollingEnabled = false
        binding.rv1.grid(4).setup {
            addType<HashMap<String, Int>>(R.layout.item_count)

            // Each model has exactly one entry, so keys.first() is the label and values.first() is
            // the count. With four columns, the end divider is hidden at positions 3 and 7, the
            // last cell of each row.
            onBind {
                val binding = getBinding<ItemCountBinding>()
                val item = getModel<HashMap<String, Int>>()
                binding.nameText.text = item.keys.first()
                binding.countText.text = item.values.first().toString()
                // Hide the divider after the last column of each row
                binding.endLine.isVisible = (modelPosition + 1) % 4 != 0
            }
        }.models = statItems

        binding.rv2.isNestedScrollingEnabled = false
        // Without a current user, packageType falls back to 2, which keeps the statistics tile in
        // the menu.
        val packageType = AvatarUrlHelper.currentUser()?.packageType ?: 2
        val rvAdapter = binding.rv2.grid(4).setup {

            addType<Map<String, Int>>(R.layout.item_count2)

            onClick(R.id.llItem) {
                // When packageType is 1, the statistics tile is left out of rvData, so each
                // position is shifted by one to line up with the full menu order. For example,
                // tapping position 0 (花名册) then maps to case 1 and opens the roster.
                when (if (packageType == 1) modelPosition + 1 else modelPosition) {
                    0 -> {
                        // Until courseId is known, the tap only asks the view model for it and
                        // opens nothing.
                        if (courseId.isEmpty()) {
                            viewModel.updateState(ClassManageIntent.LoadLearningClassIdIntent(teachingClassId))
                        } else {
                            LearningStatisticsActivity.start(this@ClassManagementActivity, courseId, teachingClassId)
                        }
                    }
                    1 -> {
                        if (courseId.isEmpty()) {
                            viewModel.updateState(ClassManageIntent.LoadLearningClassIdIntent(teachingClassId))
                        } else {
                            // The roster also needs the loaded class info; while none is bound,
                            // the tap is ignored.
                            val classInfo = binding.classInfo ?: return@onClick
                            RosterActivity.start(this@ClassManagementActivity, classInfo.id ?: "",classInfo.tenantId ?: "",  courseId)
                        }
                    }
                    2 -> {
                        if (courseId.isEmpty()) {
                            viewModel.updateState(ClassManageIntent.LoadLearningClassIdIntent(teachingClassId))
                        } else {
                            HomeworkActivity.start(this@ClassManagementActivity, courseId)
                        }
                    }
                    // The forum uses the class code and teachingCourseId from the class info
                    // rather than courseId, so it does not wait for the learning class id.
                    4 -> {
                        binding.classInfo?.let {
                            BbsActivity.launch(this@ClassManagementActivity, it.code.orEmpty(), it.teachingCourseId.orEmpty())
                        }
                    }
                    5 -> {
                        if (courseId.isEmpty()) {
                            viewModel.updateState(ClassManageIntent.LoadLearningClassIdIntent(teachingClassId))
                        } else {
                            NoteActivity.start(this@ClassManagementActivity, courseId)
                        }
                    }
                    6 -> {
                        if (courseId.isEmpty()) {
                            viewModel.updateState(ClassManageIntent.LoadLearningClassIdIntent(teachingClassId))
                        } else {
                            QtnListActivity.start(this@ClassManagementActivity, courseId)
                        }
                    }
                    7 -> {
                        // Uses only teachingClassId, and falls back to a fixed title when the
                        // class info or its name is missing.
                        OfflineClassActivity.start(this@ClassManagementActivity, teachingClassId, binding.classInfo?.name ?: "线下课堂", 0)
                    }
                }
            }

            // Menu models map a caption to a drawable resource id, so the value sets the icon and
            // the key sets the caption.
            onBind {
                val binding = getBinding<ItemCount2Binding>()
                val item = getModel<HashMap<String, Int>>()
                binding.icon.setImageResource(item.values.first())
                binding.countText.text = item.keys.first()
            }
        }

        // The order of entries here defines the positions that the onClick branches above match
        // against.
        val rvData = arrayListOf<HashMap<String, Int>>()
        if (packageType != 1) {
            rvData.add(hashMapOf(getString(R.string.learningStatistics) to R.drawable.icon_tongji))
        }
        rvData.add(hashMapOf("花名册" to R.drawable.icon_huamingce))
        rvData.add(hashMapOf("作业中心" to R.drawable.icon_zuoye))
        rvData.add(hashMapOf("通知" to R.drawable.icon_tongzhi))
        rvData.add(hashMapOf("班级论坛" to R.drawable.icon_luntan))
        rvData.add(hashMapOf("笔记" to R.drawable.icon_biji))
        rvData.add(hashMapOf("问卷" to R.drawable.icon_wenjuan))
        rvData.add(hashMapOf("线下课堂" to R.drawable.icon_ketang))
        rvAdapter.models = rvData
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun render(viewState: ClassManageState) {
        when (viewState) {
            is ClassManageState.ClassInfoState -> {
                // Binding classInfo also feeds the click handlers, which read binding.classInfo
                // and return early while it is null.
                binding.classInfo = viewState.classInfo
                // Builds start date, separator and end date, greying only the separator. start
                // records the length before the separator is appended, so the span covers exactly
                // the three characters of " 至 ".
                val spannableString = SpannableStringBuilder()
                spannableString.append(DateFormatters.formatDate(viewState.classInfo?.courseStartDate))
                val lineColor = ContextCompat.getColor(this, R.color.color999999)
                val colorLine = ForegroundColorSpan(lineColor)
                val start = spannableString.length
                spannableString.append(" 至 ")
                spannableString.setSpan(colorLine, start, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.append(DateFormatters.formatDate(viewState.classInfo?.courseEndDate))
                // SpannedString makes an immutable copy, so the shown text no longer depends on
                // the builder.
                binding.tvTime.text = SpannedString(spannableString)
                binding.stateLayout.showContent()
            }
            is ClassManageState.CourseItemCountState -> {
                val data = viewState.courseItem
                // Counts are written back into the existing maps by index, under each map's only
                // label. A null courseItem resets every count to 0.
                statItems.forEachIndexed { index, item ->
                    when (index) {
                        0 -> item[item.keys.first()] = data?.videoCount ?: 0
                        1 -> item[item.keys.first()] = data?.homeworkCount ?: 0
                        2 -> item[item.keys.first()] = data?.textCount ?: 0
                        3 -> item[item.keys.first()] = data?.questionnaireCount ?: 0
                        4 -> item[item.keys.first()] = data?.selfTestCount ?: 0
                        5 -> item[item.keys.first()] = data?.smsCount ?: 0
                        6 -> item[item.keys.first()] = data?.documentCount ?: 0
                        7 -> item[item.keys.first()] = data?.linkCount ?: 0
                    }
                }
                // The grid's models are this same statItems list, so a full refresh is enough to
                // show the new counts.
                binding.rv1.bindingAdapter.notifyDataSetChanged()
            }
            is ClassManageState.LearningClassIdState -> {
                // Only stores the id; navigation happens on the user's next tap of a tile or the
                // syllabus.
                this.courseId = viewState.learningClassId
            }
            ClassManageState.ErrorState -> {
                // Any error replaces the content with the error view of the state layout.
                binding.stateLayout.showError()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleRes(R.string.classManagement)
        // The grids must exist before any state arrives, because the count branch of render writes
        // into statItems by index and finds nothing if the list is still empty.
        setupAdapters()
        binding.tvSyllabus.setOnClickListener {
            if (courseId.isEmpty()) {
                viewModel.updateState(ClassManageIntent.LoadLearningClassIdIntent(teachingClassId))
            } else {
                SyllabusActivity.start(this@ClassManagementActivity, courseId)
            }
        }
        binding.tvClass.setOnClickListener {
            val classInfo = binding.classInfo ?: return@setOnClickListener
            // The dialog is prefilled with the current name and sends the entered name together
            // with the class id.
            val dialog = UpdateClassNameDialog(this@ClassManagementActivity, classInfo.name ?: "") {
                viewModel.updateState(ClassManageIntent.UpdateClassNameIntent(classInfo.id ?: "", it))
            }
            dialog.showPopupWindow()
        }
        // Class info is requested after the listeners are attached. Until it arrives, the
        // class-name and date handlers do nothing because binding.classInfo is null.
        viewModel.updateState(ClassManageIntent.LoadClassInfoIntent(teachingClassId))
        binding.tvTime.setOnClickListener {
            val classInfo = binding.classInfo ?: return@setOnClickListener
            // Dates can be edited only when allowUpdateTime is exactly 1.
            if (classInfo.allowUpdateTime != 1) {
                return@setOnClickListener
            }
            // The picker opens at the current start date, parsed with the same formatter that
            // later formats the chosen range sent back to the view model.
            val date = LocalDate.parse(classInfo.courseStartDate, DateFormatters.dateFormatter())
            showDateRangePicker(date) { startTime, endTime ->
                viewModel.updateState(ClassManageIntent.UpdateClassTimeIntent(classInfo.id ?: "", classInfo.code ?: "", DateFormatters.dateFormatter().format(startTime), DateFormatters.dateFormatter().format(endTime)))
            }
        }

    }
}
