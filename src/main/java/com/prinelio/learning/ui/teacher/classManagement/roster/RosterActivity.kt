/*
 * Shows a paged list of students for one teaching class, with a filter popup and per-student
 * detail screens. start packs the class, tenant and course ids and a v2 flag into the intent, and
 * lazy fields read them back. Pull-to-refresh and load-more send LoadRoster intents to
 * RosterViewModel. render then fills or extends the list, switches between empty and content
 * states, and prints the total. The filter button asks the view model for schools, and their
 * arrival opens a three-column popup whose picks are kept in the selected fields.
 */
package com.prinelio.learning.ui.teacher.classManagement.roster

import app.common2.initBack
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.AvatarUrlHelper
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.setTitleText
import com.prinelio.learning.databinding.ActivityRosterBinding
import com.prinelio.learning.databinding.ItemRosterBinding
import com.prinelio.learning.model.teacher.StudentModel
import com.prinelio.learning.ui.teacher.roster.PersonalStatisticsActivity
import com.prinelio.learning.ui.teacher.roster.RosterIntent
import com.prinelio.learning.ui.teacher.roster.RosterViewModel
import com.prinelio.learning.ui.teacher.roster.RosterViewState
import com.prinelio.learning.ui.teacher.roster.SearchRosterActivity
import com.prinelio.learning.ui.widget.MultiMenuPopTcWindow
import com.wosika.kale.base.BaseActivity
import app.common.ImageLoader
import razerdp.basepopup.BasePopupWindow

class RosterActivity : BaseActivity<RosterViewState, RosterIntent>() {
    companion object {
        /**
         * The extra keys here must match the ones the lazy fields read, and v2 defaults to false
         * when callers omit it.
         */
        fun start(
                context: Context,
                teachingClassId: String,
                tenantId: String,
                teachingCourseId: String,
                v2: Boolean = false
        ) {
            val args = arrayOf("teachingClassId" to teachingClassId,
                    "tenantId" to tenantId,
                    "teachingCourseId" to teachingCourseId,
                    "v2" to v2)
            val intent = Intent(context, RosterActivity::class.java).apply {
                putExtras(*args)
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty string, so an empty id is passed on to the view model and
     * to other screens rather than a null one.
     */
    private val teachingClassId by lazy { intent.getStringExtra("teachingClassId").orEmpty() }
    private val tenantId by lazy { intent.getStringExtra("tenantId").orEmpty() }
    private val teachingCourseId by lazy { intent.getStringExtra("teachingCourseId").orEmpty() }
    private val v2: Boolean by lazy {
        intent.getBooleanExtra("v2", false)
    }
    /**
     * Each field holds the id picked in one popup column, from left to right, and is null when
     * that column has no pick.
     */
    private var selectedClassId: String? = null
    private var selectedMajorId: String? = null
    private var selectedGradeId: String? = null

    private val binding: ActivityRosterBinding by lazy {
        ActivityRosterBinding.inflate(layoutInflater)
    }
    /**
     * Every list gives one value per column in column order, so each one must have three entries
     * to match the column count passed to the constructor.
     */
    private val menuPopup by lazy {
        MultiMenuPopTcWindow(this, 3).apply {
            val trans = R.color.transparent
            selectedBgRes = listOf(R.color.white, R.color.global_background, R.color.eff1f5)
            selectedBgColors = listOf(R.color.white, R.color.white, R.color.global_background)
            weights = listOf(1, 1, 1)
            checkedVisibility = listOf(true, true, false)
            emptyBgRes = listOf(R.color.global_background, R.color.eff1f5, trans)
            unselectedBgColors = listOf(trans, trans, trans)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleText(getString(R.string.roster))
        setupRefresh()
        binding.ivSearch.setOnClickListener {
            SearchRosterActivity.start(
                this, teachingClassId, tenantId, teachingCourseId, v2
            )
        }
        // Once laid out, place the popup right below the filter bar
        binding.tvFilter.post {
            // getLocationInWindow fills x and y, so index 1 is the bar's top. Adding the height
            // gives its bottom edge: for example, a top of 200 and a height of 120 put the mask at
            // 320. This runs in post because the height is still zero before layout.
            val location = IntArray(2)
            binding.llFilter.getLocationInWindow(location)
            menuPopup.setMaskOffsetY(location[1] + binding.llFilter.height)
        }
        binding.tvFilter.setOnClickListener {
            // The popup is not opened here. It opens in render once the view model answers with
            // SchoolsLoaded.
            viewModel.dispatch(RosterIntent.LoadSchools)
        }
        menuPopup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            // This clears the selected look that the SchoolsLoaded branch turns on, whether the
            // popup closed by a pick or by a tap outside.
            override fun onDismiss() {
                binding.tvFilter.isSelected = false
            }
        })
        setupList(binding.rv)
    }

    /**
     * A new RosterViewModel is built each time this lazy value is first read. If the provider
     * already stores one for this activity, as after a configuration change, it returns that
     * stored instance, and the factory and the new object go unused.
     */
    override val viewModel: RosterViewModel by lazy {
        val model = RosterViewModel(
            teachingClassId,
            tenantId,
        )
        // Hands the already built model to the provider
        val factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass, so it only works for
            // the RosterViewModel request below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        }
        ViewModelProvider(this, factory).get(RosterViewModel::class.java)
    }

    private fun setupRefresh() {
        binding.stateLayout.recyclerViewId = R.id.rv
        // Refresh loads with true and load-more loads with false. The chain ends by putting the
        // layout in its loading state.
        binding.stateLayout.onRefresh {
            loadRoster(true)
        }.onLoadMore {
            loadRoster(false)
        }.showLoading()
    }

    @SuppressLint("SetTextI18n")
    private fun setupList(rv: RecyclerView) {
        rv.linear()
            .divider { setDivider(13, true) }
            .setup {
                // Rows are StudentModel items bound to item_roster. The click and bind blocks
                // below both read the row's model with getModel.
                addType<StudentModel>(R.layout.item_roster)
                onClick(R.id.rlItem) {
                    // In v2 mode a row tap does nothing.
                    if (!v2) {
                        val model = getModel<StudentModel>()
                        // Null student fields are passed as empty strings, and the avatar URL is
                        // derived from the user id, the same way as in onBind.
                        PersonalStatisticsActivity.start(
                            context,
                            teachingCourseId,
                            model.userId.orEmpty(),
                            model.userName.orEmpty(),
                            model.userNumber.orEmpty(),
                            AvatarUrlHelper.getAvatarUrl(model.userId.orEmpty()),
                            model.gender.orEmpty(),
                            model.schoolName.orEmpty(),
                            model.collegeName.orEmpty(),
                            model.majorName.orEmpty(),
                            model.className.orEmpty(),
                        )
                    }
                }
                onBind {
                    val model = getModel<StudentModel>()
                    with(ItemRosterBinding.bind(itemView)) {
                        tvClass.text = model.className
                        tvSchool.text = "${model.schoolName}-${model.collegeName}"
                        tvName.text = model.userName
                        tvNumber.text = model.userNumber
                        ImageLoader.load(ivHead, AvatarUrlHelper.getAvatarUrl(model.userId.orEmpty()))
                        // A null gender hides the icon, but the image is still set. For any
                        // non-null gender, the girl icon is used when isFemale is true and the boy
                        // icon otherwise.
                        ivGender.visibility = if (model.gender != null) View.VISIBLE else View.GONE
                        ivGender.setImageResource(
                            if (model.isFemale()) R.drawable.ic_girl else R.drawable.ic_boy
                        )
                    }
                }
            }
    }

    override fun render(viewState: RosterViewState) {
        when (viewState) {
            RosterViewState.LoadFailed -> {
                binding.stateLayout.showError()
            }

            is RosterViewState.RosterLoaded -> {
                // The first page replaces all models and ends the refresh animation, while later
                // pages are appended to the existing list.
                if (viewState.isStart) {
                    binding.rv.bindingAdapter.models = viewState.info
                    binding.stateLayout.finishRefresh()
                } else {
                    binding.rv.bindingAdapter.addModels(viewState.info)
                }
                // The check runs after merging the page. If models is null, null == 0 is false, so
                // the content branch runs. The argument to showContent tells the layout whether
                // more pages can still load.
                if (binding.rv.bindingAdapter.models?.size == 0) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent(!viewState.isLast)
                }
                // The count comes from the state's total, not from the list size, so it can exceed
                // the rows loaded so far, and only the number is drawn in the main color.
                binding.tvStudentCount.text = buildSpannedString {
                    append("共有")
                    color(ContextCompat.getColor(this@RosterActivity, R.color.main_color)) {
                        append(viewState.total.toString())
                    }
                    append("个学生")
                }
            }

            is RosterViewState.SchoolsLoaded -> {
                // This stays selected until the dismiss listener set in onCreate clears it.
                binding.tvFilter.isSelected = true
                menuPopup.setData(viewState.list)
                // The listener is replaced on every load. The data list is indexed by column, and
                // the label falls back to the literal text when the first column has no pick.
                menuPopup.setOnSelectListener { data ->
                    selectedClassId = data[0]?.id
                    selectedMajorId = data[1]?.id
                    selectedGradeId = data[2]?.id
                    val name = data[0]?.name ?: "全部"
                    binding.tvFilter.text = name
                    binding.stateLayout.showLoading()
                }
                menuPopup.showPopupWindow(binding.llFilter)
            }
        }
    }

    private fun loadRoster(showLoading: Boolean) {
        // The flag is true for pull-to-refresh and false for load-more, and the view model
        // receives it as part of the intent.
        viewModel.dispatch(RosterIntent.LoadRoster(showLoading))
    }

}
