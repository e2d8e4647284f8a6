/*
 * A class-management screen for one teaching class. It shows the class details, eight course item
 * counts in a four-column grid, and five navigation tiles in a second grid. onCreate registers a
 * Flutter message handler on the shared engine, builds the grids and sends intents to the view
 * model. Results come back through render, which stores the class info in the binding and rewrites
 * the counts in place. Click handlers read that stored class info, so most of them do nothing
 * until it has loaded, and onDestroy unregisters the Flutter handler.
 */
package com.prinelio.learning.ui.teacher.classManagement

import app.common2.initBack
import app.common2.setTitleRes
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.common2.ActivityLauncher.putExtras as putExtras
import com.prinelio.learning.databinding.ActivityClassManagement2Binding
import com.prinelio.learning.databinding.ItemCount2Binding
import com.prinelio.learning.databinding.ItemCountBinding
import com.prinelio.learning.ui.dialog.showDateRangePicker
import com.prinelio.learning.ui.dialog.UpdateClassNameDialog
import com.prinelio.learning.ui.flutter.CourseMaterialsActivity
import com.prinelio.learning.ui.flutter.ExaminationFlutterActivity
import app.bridge.FlutterEngineHolder
import com.prinelio.learning.ui.flutter.FlutterMessageApi
import com.prinelio.learning.ui.flutter.FlutterMessageHandler
import com.prinelio.learning.ui.flutter.FlutterMessenger
import com.prinelio.learning.ui.flutter.HomeworkFlutterActivity
import com.prinelio.learning.ui.flutter.StatisticsFlutterActivity
import com.prinelio.learning.ui.teacher.classManagement.roster.RosterActivity
import com.prinelio.learning.ui.teacher.classManagement.syllabus.CourseCatalogueActivity
import com.wosika.kale.base.BaseActivity
import java.time.LocalDate
import util.DateFormatters

class ClassManagement2Activity : BaseActivity<ClassManageState, ClassManageIntent>() {

    companion object {
        /**
         * Puts both ids into the intent as extras. When the context is not an Activity, it adds
         * FLAG_ACTIVITY_NEW_TASK, because Android needs that flag to start an activity from a
         * non-activity context.
         */
        fun start(context: Context, teachingClassId: String, teachingCourseId: String) {
            val intent = Intent(context, ClassManagement2Activity::class.java)
            intent.putExtras(Pair("teachingClassId", teachingClassId), Pair("teachingCourseId", teachingCourseId))
            if(context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityClassManagement2Binding.inflate(layoutInflater) }
    /**
     * Eight maps, each with a single entry from a label to a count. The position of a row fixes
     * its meaning, because render updates the counts by index and not by label.
     */
    private val countRows: ArrayList<HashMap<String, Int>> = ArrayList()

    private val classManagementViewModel by lazy {
        ViewModelProvider(this)[ClassManagementVM::class.java]
    }
    /**
     * Hands out the view model held by ViewModelProvider, so it is tied to this activity's
     * ViewModelStore rather than made again on each access.
     */
    override val viewModel: ClassManagementVM get() = classManagementViewModel
    /**
     * A missing extra becomes an empty string, and that empty id is still passed on to the intents
     * and the navigation calls.
     */
    private val teachingCourseId by lazy { intent.getStringExtra("teachingCourseId") ?: "" }
    private val teachingClassId by lazy { intent.getStringExtra("teachingClassId") ?: "" }

    /**
     * Expects to run once per activity. Running it again would add eight more rows and put them
     * out of step with the indexes used in render.
     */
    private fun setupLists() {
        this.countRows.add(hashMapOf("章" to 0))
        this.countRows.add(hashMapOf("节" to 0))
        this.countRows.add(hashMapOf("子节" to 0))
        this.countRows.add(hashMapOf("考核点" to 0))
        this.countRows.add(hashMapOf("视频" to 0))
        this.countRows.add(hashMapOf("作业" to 0))
        this.countRows.add(hashMapOf("资料" to 0))
        this.countRows.add(hashMapOf("考试" to 0))
        binding.classList.isNestedScrollingEnabled = false
        binding.classList.grid(4)
            .setup {
                // Count cells are registered by the HashMap type, and each cell takes its label
                // and number from the only entry of its map.
                addType<HashMap<*, *>>(R.layout.item_count)
                onBind {
                    val itemBinding = getBinding<ItemCountBinding>()
                    val item = getModel<HashMap<String, Int>>()
                    itemBinding.nameText.text = item.keys.first()
                    itemBinding.countText.text = item.values.first().toString()
                    // Hide the divider after the last cell of each row of 4
                    itemBinding.endLine.isVisible = ((this.modelPosition + 1) % 4 != 0)
                }
        }.models = countRows

        binding.catalogueList.isNestedScrollingEnabled = false
        binding.catalogueList.grid(4)
            .setup {
                // The tile models below are HashMaps, which satisfy this Map registration, so
                // every tile uses item_count2.
                addType<Map<*, *>>(R.layout.item_count2)
                onClick(R.id.llItem) {
                    // Positions match the order of the model list below, so reordering or
                    // inserting tiles means changing these branches too. An unmatched position
                    // does nothing.
                    when(this.modelPosition) {
                        0 -> {

                            // 学情统计界面导航
                            StatisticsFlutterActivity.start(this@ClassManagement2Activity, teachingClassId)
                        }
                        // The roster opens only after the class info has loaded; before that,
                        // tapping this tile has no effect.
                        1 -> {
                            // 花名册界面导航
                            binding.classInfo?.let { classInfo ->
                                RosterActivity.start(this@ClassManagement2Activity, classInfo.id ?: "", classInfo.tenantId ?: "", teachingCourseId, true)
                            }
                        }

                        2 -> {
                            HomeworkFlutterActivity.start(this@ClassManagement2Activity, teachingClassId)
                        }
                        3 -> {
                            ExaminationFlutterActivity.start(this@ClassManagement2Activity, teachingClassId)
                        }
                        4 -> {
                            CourseMaterialsActivity.start(this@ClassManagement2Activity, teachingClassId)
                        }
                    }
                }

                onBind {
                    val itemBinding = getBinding<ItemCount2Binding>()
                    val item = getModel<HashMap<String, Int>>()
                    // In each tile map the value is a drawable resource id used as the icon, and
                    // the key is the label text.
                    itemBinding.icon.setImageResource(item.values.first())
                    itemBinding.countText.text = item.keys.first()
                }
            }.models = arrayListOf(
            hashMapOf(
                getString(R.string.learningStatistics) to R.drawable.icon_tongji
            ),
            hashMapOf(
                getString(R.string.roster) to R.drawable.icon_huamingce
            ),
            hashMapOf(
                getString(R.string.homework_center) to R.drawable.icon_zuoye
            ),
            hashMapOf(
                getString(R.string.examination) to R.drawable.icon_examination
            ),
            hashMapOf(
                getString(R.string.course_materials) to R.drawable.icon_zl
            )
        )
    }

    /**
     * The count grid is refreshed as a whole, because rows are changed in place and no single item
     * change is reported.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun render(viewState: ClassManageState) {
        when(viewState) {
            is ClassManageState.ClassInfoState -> {
                binding.classInfo = viewState.model

                // Builds the text as start date, then a grey " 至 ", then end date, all taken from
                // the same class model.
                binding.timeText.text = buildSpannedString {
                    append(DateFormatters.formatDate(viewState.model?.courseStartDate))
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(this@ClassManagement2Activity, R.color.color999999))) {
                        append(" 至 ")
                    }
                    append(DateFormatters.formatDate(viewState.model?.courseEndDate))
                }
                // Takes the layout out of its loading or error view once class info has arrived.
                binding.stateLayout.showContent()

                // Runs only when a shared Flutter engine exists. It asks Flutter for an icon index
                // for the course name. A failed result falls back to 0L, which shows class0. A
                // reply of 3 shows class3, and any value outside 0 to 5 leaves the cover as it
                // was.
                FlutterEngineHolder.engine?.let {
                    FlutterMessenger(it.dartExecutor.binaryMessenger).requestCourseIcon(binding.classInfo?.teachingCourseName ?: "") { result ->
                        val icon = result.getOrDefault(0L)
                        when(icon) {
                            0L -> binding.coverImage.setImageResource(R.drawable.class0)
                            1L -> binding.coverImage.setImageResource(R.drawable.class1)
                            2L -> binding.coverImage.setImageResource(R.drawable.class2)
                            3L -> binding.coverImage.setImageResource(R.drawable.class3)
                            4L -> binding.coverImage.setImageResource(R.drawable.class4)
                            5L -> binding.coverImage.setImageResource(R.drawable.class5)
                        }
                    }
                }
            }

            is ClassManageState.CourseItemCountState -> {
                val item = viewState.model
                // Counts are written into the existing maps by position, so the indexes here must
                // follow the order rows were added in setupLists. Each map keeps its label key;
                // only the number changes. The model has no sub-section, assessment-point or exam
                // count, so rows 2, 3 and 7 keep what the statistics state wrote. If setupLists has
                // not run yet, the list is empty and nothing is updated.
                countRows.forEachIndexed { index, row ->
                    val key = row.keys.first()
                    when(index) {
                        0 -> row[key] = item?.chapterCount ?: 0
                        1 -> row[key] = item?.sectionCount ?: 0
                        4 -> row[key] = item?.videoCount ?: 0
                        5 -> row[key] = item?.homeworkCount ?: 0
                        6 -> row[key] = item?.smsCount ?: 0
                    }
                }
                // Needed because the maps were changed in place, and the adapter is not told of
                // any change otherwise.
                binding.classList.bindingAdapter.notifyDataSetChanged()
            }

            is ClassManageState.LearningClassIdState -> {

            }

            // ErrorState is matched by equality rather than by type, so it is a single shared
            // instance.
            ClassManageState.ErrorState -> {
                binding.stateLayout.showError()
            }
            is ClassManageState.CourseStatisticsState -> {
                // Unlike the item-count state, this state writes all eight rows. A null model
                // resets every count to 0.
                val item = viewState.model

                countRows.forEachIndexed { index, row ->
                    val key = row.keys.first()
                    when(index) {
                        0 -> row[key] = item?.chapter ?: 0
                        1 -> row[key] = item?.node ?: 0
                        2 -> row[key] = item?.childNode ?: 0
                        3 -> row[key] = item?.examinePoint ?: 0
                        4 -> row[key] = item?.video ?: 0
                        5 -> row[key] = item?.homework ?: 0
                        6 -> row[key] = item?.resource ?: 0
                        7 -> row[key] = item?.exam ?: 0
                    }
                }

                binding.classList.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any handler or render call uses the views of the lazily inflated
        // binding.
        setContentView(binding.root)

        // 设置消息处理器
        val flutterEngine = FlutterEngineHolder.engine
        // Points the Flutter message channel at a handler bound to this engine. Without an engine,
        // no handler is registered.
        if (flutterEngine != null) {
            // 设置处理器
            FlutterMessageApi.setUp(
                flutterEngine.dartExecutor.binaryMessenger,
                FlutterMessageHandler(flutterEngine)
            )
        }

        // 初始化Toolbar
        this@ClassManagement2Activity.initBack()

        this@ClassManagement2Activity.setTitleRes(R.string.classManagement)

        // The class id from the launch intent is used for every intent this screen sends.
        viewModel.dispatch(ClassManageIntent.EnterClassIntent(teachingClassId))
        setupLists()

        // Opens the catalogue when class info is present. Otherwise it asks for the class info
        // again instead of navigating.
        binding.catalogueText.setOnClickListener {
            if(binding.classInfo != null) {
                CourseCatalogueActivity.start(this, teachingClassId, binding.classInfo?.introduce ?: "")
            } else {
                viewModel.dispatch(ClassManageIntent.LoadClassInfoV2Intent(teachingClassId))
            }
        }

        // Opens the rename dialog with the current name. The chosen name is sent together with the
        // class id from the loaded info.
        binding.classText.setOnClickListener {
            binding.classInfo?.let {
                UpdateClassNameDialog(this, it.name ?: "") { name ->
                    viewModel.dispatch(ClassManageIntent.UpdateClassNameIntent(it.id ?: "", name, true))
                }.showPopupWindow()
            }
        }

        // Only classes whose allowUpdateTime equals 1 can change their dates. The picker starts
        // from the stored start date, parsed with the same formatter that later formats the picked
        // dates back into strings.
        binding.timeText.setOnClickListener {
            binding.classInfo?.let {
                if(it.allowUpdateTime == 1) {
                    showDateRangePicker(LocalDate.parse(it.courseStartDate, DateFormatters.dateFormatter())) { startTime, endTime ->
                        viewModel.dispatch(ClassManageIntent.UpdateClassTimeIntent(it.id ?: "",
                            it.code ?: "", DateFormatters.dateFormatter().format(startTime), DateFormatters.dateFormatter().format(endTime), true))
                    }
                }
            }
        }

        // This load produces the ClassInfoState that fills the binding, and the click handlers
        // above depend on it.
        viewModel.dispatch(ClassManageIntent.LoadClassInfoV2Intent(teachingClassId))
    }

    /**
     * Clears the handler on the shared engine before the activity is torn down, so the engine no
     * longer holds a handler set up by this screen.
     */
    override fun onDestroy() {
        // 清理消息处理器
        val flutterEngine = FlutterEngineHolder.engine
        if (flutterEngine != null) {
            // 解绑处理器
            FlutterMessageApi.setUp(
                flutterEngine.dartExecutor.binaryMessenger,
                null
            )
        }
        super.onDestroy()
    }
}
