/*
 * Lets the user pick students from a class list and sends the chosen ones back through an
 * application-scope event bus when they tap finish. The list is loaded by dispatching the learning
 * code to the view model, and render() receives the result. Four lists work together: the
 * preselected students passed in the intent, viewModel.students as the full roster,
 * binding.rv.models as the visible (possibly filtered) rows, and binding.rvTab.models as the
 * horizontal strip of selected students. Checking a row feeds the strip through onChecked, and
 * updateSelectionUi() keeps the select-all label and the finish count in step with both lists.
 */
package com.prinelio.learning.ui.teacher.bbs

import app.common2.setTitleRes
import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import app.common2.KeyboardHider
import app.common2.ActivityLauncher.putExtras as putExtras
import com.prinelio.learning.databinding.ActAtStudentBinding
import com.prinelio.learning.databinding.ItemAtStudentBinding
import com.prinelio.learning.databinding.ItemAtStudentTabBinding
import com.prinelio.learning.model.teacher.AtStudentModel
import com.prinelio.learning.network.Api
import com.wosika.kale.base.BaseActivity
import event.AppEvents
import app.common.ImageLoader
import toast.ToastUtils

/**
 * 学生@列表
 */
class AtStudentActivity : BaseActivity<AtStudentUiState, ClassContext>() {

    override val viewModel: AtStudentViewModel by lazy {
        ViewModelProvider(this).get(AtStudentViewModel::class.java)
    }

    val binding by lazy {
        ActAtStudentBinding.inflate(layoutInflater)
    }

    /**
     * Packs the learning code and the already selected students as extras. NEW_TASK is added only
     * when the context is not an Activity, because starting an activity from such a context
     * requires it.
     */
    companion object Launcher {
        fun start(
            context: Context,
            learningCode: String,
            selectedAtStudentList: ArrayList<AtStudentModel>
        ) {
            context.startActivity(Intent(context, AtStudentActivity::class.java).apply {
                putExtras(
                    "learningCode" to learningCode, "atStudentList" to selectedAtStudentList
                )
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    /**
     * Falls back to an empty code when the extra is missing, so the refresh still dispatches.
     */
    private val learningCode: String by lazy { intent.getStringExtra("learningCode") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleRes(R.string.at_student)
        setupTabs()
        setupStudentList()
        bindListeners()
        setupRefresh()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Drop the search box's focus when the helper reports the touch for it
        if (KeyboardHider.hideKeyboardOnOutsideTouch(this, ev, binding.etSearch, binding.etSearch)) {
            binding.etSearch.clearFocus()
            binding.etSearch.clearFocus()
        }
        // The event is always passed on, so the touch still reaches the views after focus is
        // dropped.
        return super.dispatchTouchEvent(ev)
    }

    private fun setupRefresh() {
        // Each refresh, including the first one started by showLoading(), asks the view model to
        // reload students for this learning code.
        binding.stateLayout.onRefresh {
            viewModel.dispatch(ClassContext(learningCode))
        }.showLoading()
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: AtStudentUiState) {
        when (viewState) {
            is AtStudentUiState.ListState -> {
                // An empty result shows the empty state and leaves the previous rows and strip
                // untouched.
                if (viewState.items.isEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.rv.models = viewState.items.toMutableList()
                    // Rows are matched to the preselected students by userId, not by identity. For
                    // example, a passed-in student with userId 7 checks the freshly loaded row
                    // with userId 7.
                    getSelectedStudents().forEach { selectedStudent ->
                        (binding.rv.models as List<AtStudentModel>?)?.forEach { student ->
                            if (selectedStudent.userId == student.userId) {
                                student.check = true
                            }
                        }
                    }
                    // The strip is reset to the intent's list on every successful load.
                    binding.rvTab.models = getSelectedStudents()
                    // When every row ends up checked, the adapter's own checked set is synced so
                    // that its select-all state agrees with the model flags.
                    if (updateSelectionUi()) {
                        binding.rv.bindingAdapter.checkedAll(true)
                    }
                    binding.stateLayout.showContent()
                }
            }

            is AtStudentUiState.ErrorState -> {
                ToastUtils.show(viewState.error)
                binding.stateLayout.showError()
            }
        }
    }

    fun getSelectedStudents(): ArrayList<AtStudentModel> {
        // Returns an empty list when the extra is absent.
        return intent.getParcelableArrayListExtra<AtStudentModel>("atStudentList") ?: arrayListOf()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun bindListeners() {
        binding.tvSelectAll.setOnClickListener {
            // Does nothing when there are no visible rows to toggle.
            if (binding.rv.models?.isEmpty() == true || binding.rv.models?.size == 0) {
                return@setOnClickListener
            }
            // The button's current label picks the direction: the select-all label means check
            // everything, any other label means clear everything.
            val isCheckAll = binding.tvSelectAll.text == "全选"
            // checkedAll goes through setChecked for each row, so onChecked adds or removes each
            // student in the strip.
            binding.rv.bindingAdapter.checkedAll(isCheckAll)
            for (index in 0 until (binding.rv.models?.size ?: 0)) {
                val student = binding.rv.models?.get(index) as AtStudentModel
                // The flags are copied onto the full roster by userId, so rows hidden by a search
                // keep the new state when the full list is restored.
                viewModel.students?.forEach {
                    if (it.userId == student.userId) {
                        it.check = isCheckAll
                    }
                }
            }
            updateSelectionUi()
        }


        binding.etSearch.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    val searchStudentName = binding.etSearch.text.toString().trim()
                    // A blank query restores the full roster.
                    if (searchStudentName == "") {
                        binding.rv.models = viewModel.students?.toMutableList()
                    } else {
                        val candidates = mutableListOf<AtStudentModel>()
                        viewModel.students?.forEach {
                            // A row matches when the query is a substring of the name or of the
                            // user number. For example, "12" matches the number "2012".
                            if (it.trueName.contains(searchStudentName) || it.userNumber?.contains(
                                    searchStudentName
                                ) == true
                            ) {
                                candidates.add(it)
                            }
                        }
                        binding.rv.models = candidates
                    }
                    if (!binding.rv.models.isNullOrEmpty()) {
                        binding.stateLayout.showContent()
                    } else {
                        binding.stateLayout.showEmpty()
                    }
                    updateSelectionUi()
                    KeyboardHider.hideKeyboard(this)
                    // Enter is consumed here, and every other key is left to the default handling.
                    return@setOnKeyListener true
                }

                else -> return@setOnKeyListener false
            }
        }

        binding.btnFinish.setOnClickListener {
            // When the roster has not loaded, the button neither posts nor closes.
            viewModel.students?.let { students ->
                val isCheckAll =
                    binding.rv.models?.size == students.size && binding.rv.models?.all { (it as AtStudentModel).check } != false

                val bbsMultiContentItem = AppEvents.AtStudentEvent(
                    isCheckAll, (binding.rvTab.models ?: arrayListOf<AtStudentModel>()) as ArrayList<AtStudentModel>
                )
                // The event is keyed by the event class name and posted with a 100 ms delay before
                // this screen finishes.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).postEvent(
                    AppEvents.AtStudentEvent::class.java.name, bbsMultiContentItem, 100L
                )
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectionUi(): Boolean {
        val models = binding.rv.models ?: emptyList<AtStudentModel>()
        // all() on an empty list is true, so an empty list shows the cancel label.
        val isAllChecked = models.all { (it as AtStudentModel).check }
        binding.tvSelectAll.text = if (isAllChecked) {
            "取消全选"
        } else {
            "全选"
        }

        val checkedSize = (binding.rvTab.models ?: emptyList<AtStudentModel>()).size
        // The count shown is the size of the strip, not the number of checked visible rows.
        binding.btnFinish.text = "完成（${checkedSize}）"
        // render() uses the returned value to decide whether to mark the adapter as fully checked.
        return isAllChecked
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun setupStudentList() {
        binding.rv.linear().divider(R.drawable.divider_at_student).setup {
            addType<AtStudentModel>(R.layout.item_at_student)
            onChecked { position, checked, allChecked ->
                val student = getModel<AtStudentModel>(position)
                // A checked student joins the strip only if no strip entry has the same loginId,
                // which prevents duplicates.
                if (checked) {
                    var exist = false
                    binding.rvTab.models?.forEach {
                        if ((it as AtStudentModel).loginId == student.loginId) {
                            exist = true
                        }
                    }
                    if (!exist) {
                        binding.rvTab.bindingAdapter.addModels(listOf(student))
                    }
                } else {
                    val selectedList = binding.rvTab.models?.toMutableList()
                    if (selectedList != null) {
                        // Removal uses equality with the row's model, unlike the loginId test used
                        // when adding.
                        selectedList.remove(student)
                        binding.rvTab.models = selectedList
                    }
                }
                updateSelectionUi()
                // When every row is checked, the whole list is refreshed so that each checkbox is
                // redrawn. Otherwise only the changed row is redrawn.
                if (allChecked) notifyDataSetChanged() else notifyItemChanged(position)
            }
            onClick(R.id.cb) {
                val student = getModel<AtStudentModel>()
                // The model flag is flipped first, and setChecked then triggers onChecked, which
                // updates the strip.
                student.check = !student.check
                setChecked(modelPosition, student.check)
                updateSelectionUi()
            }
            onBind {
                val student = getModel<AtStudentModel>()
                val binding = ItemAtStudentBinding.bind(itemView)
                ImageLoader.load(binding.ivHead, Api.getPhotoUrl(student.loginId))
                binding.tvName.text = student.trueName
                binding.tvNo.text = student.userNumber ?: ""
                // The checkbox is drawn from the model flag, so flags set in render() or by
                // select-all appear on rebind.
                binding.cb.isChecked = student.check
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun setupTabs() {
        // Shows the selected students' names in a horizontal row with an 8-unit gap between items.
        binding.rvTab.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(8, true)
        }.setup {
            addType<AtStudentModel>(R.layout.item_at_student_tab)
            onBind {
                val student = getModel<AtStudentModel>()
                val binding = ItemAtStudentTabBinding.bind(itemView)
                binding.nameText.text = student.trueName
            }
        }
    }
}
