/*
 * Shows a searchable list of the students in one teaching class and lets the user open a student's
 * statistics page. A search term, or a cleared field, is stored in keyword, and then the refresh
 * layout is put into loading. The layout's refresh and load-more callbacks send LoadRoster intents
 * carrying that keyword to RosterViewModel. The view model answers through render, which either
 * replaces or extends the adapter's models and picks the empty, error or content state. The v2
 * launch flag turns off item navigation.
 */
package com.prinelio.learning.ui.teacher.roster

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.AvatarUrlHelper
import com.prinelio.learning.business.createViewModel
import app.common2.KeyboardHider
import app.common2.ActivityLauncher.putExtras as putExtras
import com.prinelio.learning.databinding.ActSearchRosterBinding
import com.prinelio.learning.databinding.ItemRosterBinding
import com.prinelio.learning.model.teacher.StudentModel
import com.wosika.kale.base.BaseActivity
import app.common.ImageLoader
import logging.AppLogger

class SearchRosterActivity : BaseActivity<RosterViewState, RosterIntent>() {
    /**
     * Built lazily from the lazily read class and tenant ids, so the intent extras are read on
     * first access rather than at construction.
     */
    override val viewModel: RosterViewModel by lazy {
        createViewModel(RosterViewModel(teachingClassId, tenantId))
    }

    private val binding: ActSearchRosterBinding by lazy { ActSearchRosterBinding.inflate(layoutInflater) }

    /**
     * A missing extra becomes an empty string, never null, so the view model and the statistics
     * page always receive non-null ids.
     */
    private val teachingClassId by lazy { intent.getStringExtra("teachingClassId") ?: "" }
    private val tenantId by lazy { intent.getStringExtra("tenantId") ?: "" }
    private val teachingCourseId by lazy { intent.getStringExtra("teachingCourseId") ?: "" }
    /**
     * When true, tapping a roster row does nothing.
     */
    private val isV2 by lazy { intent.getBooleanExtra("v2", false) }

    /**
     * Stays null until the first search or clear and is passed unchanged into every LoadRoster
     * intent.
     */
    private var keyword:String? = null

    companion object Launcher {

        fun start(
            context: Context,
            teachingClassId: String,
            tenantId: String,
            teachingCourseId: String,
            v2: Boolean =false
        ) {
            val intent = Intent(context, SearchRosterActivity::class.java)
            intent.putExtras(
                "teachingClassId" to teachingClassId,
                "tenantId" to tenantId,
                "teachingCourseId" to teachingCourseId,
                "v2" to v2
            )

            // Starting an activity from a non-Activity context needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
        }
    }

    override fun render(viewState: RosterViewState) {
        when (viewState) {
            RosterViewState.LoadFailed -> {
                binding.refreshLayout.showError()
            }

            is RosterViewState.SchoolsLoaded -> {
                //不可能吧
                TODO()
            }

            is RosterViewState.RosterLoaded -> {
                // A start page replaces every model and ends the pull-to-refresh spinner. A later
                // page is appended after the existing rows.
                if (viewState.isStart) {
                    binding.rosterList.bindingAdapter.models = viewState.info
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.rosterList.bindingAdapter.addModels(viewState.info)
                }
                // The check runs on the merged adapter list, so an empty later page does not hide
                // rows that are already shown. showContent gets !isLast: a last page passes false,
                // so no further load-more is offered.
                if (binding.rosterList.bindingAdapter.models?.size == 0) {
                    binding.refreshLayout.showEmpty()
                } else {
                    binding.refreshLayout.showContent(!viewState.isLast)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        KeyboardHider.setupFocus(binding.searchInput)

        //每次文字改变 如果string=="" 隐藏关闭按钮
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field holds at least one character.
                binding.inputDelete.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        //搜索回调
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppLogger.logi("搜索")
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // The keyword is stored before showLoading, so the refresh it starts dispatches
                // LoadRoster from the first page with the new term.
                keyword = binding.searchInput.text.toString()
                binding.refreshLayout.showLoading()

            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }

        //点击清空输入框
        binding.inputDelete.setOnClickListener {
            binding.searchInput.setText("")
            // Clearing sets the keyword to an empty string rather than null, and the list is then
            // reloaded from the start.
            keyword=""
            binding.refreshLayout.showLoading()
        }

        //退出页面
        binding.cancelText.setOnClickListener {
            finish()
        }

        setupRefresh()
        setupRecycler(binding.rosterList)

    }

    @SuppressLint("SetTextI18n")
    private fun setupRecycler(rv:RecyclerView){
        rv.linear().divider {
            setDivider(13, true)
        }.setup {
            addType<StudentModel>(R.layout.item_roster)
            onClick(R.id.rlItem) {
                // In v2 mode the click is ignored before any model is read.
                if (isV2) return@onClick
                val data = getModel<StudentModel>()
                // Null student fields are passed as empty strings. The avatar URL is derived from
                // the user id.
                PersonalStatisticsActivity.start(
                    context,
                    teachingCourseId,
                    data.userId ?: "",
                    data.userName ?: "",
                    data.userNumber ?: "",
                    AvatarUrlHelper.getAvatarUrl(data.userId ?: ""),
                    data.gender ?: "",
                    data.schoolName ?: "",
                    data.collegeName ?: "",
                    data.majorName ?: "",
                    data.className ?: ""
                )
            }

            onBind {
                val data = getModel<StudentModel>()
                val bind = ItemRosterBinding.bind(itemView)
                bind.tvClass.text = data.className
                bind.tvSchool.text = data.schoolName + "-" + data.collegeName
                bind.tvName.text = data.userName
                bind.tvNumber.text = data.userNumber
                ImageLoader.load(bind.ivHead, AvatarUrlHelper.getAvatarUrl(data.userId ?: ""))
                // A student with no gender hides the icon. The drawable is still set from isFemale
                // either way.
                bind.ivGender.visibility =
                    if (data.gender == null) View.GONE else View.VISIBLE
                bind.ivGender.setImageResource(
                    if (data.isFemale()) R.drawable.ic_girl else R.drawable.ic_boy
                )

            }
        }
    }

    private fun setupRefresh(){
        binding.refreshLayout.recyclerViewId = R.id.rv
        // Refresh always requests a start page and load-more a following page. Both read keyword
        // when they fire, so they use the latest search term.
        binding.refreshLayout.onRefresh {
            viewModel.dispatch(RosterIntent.LoadRoster(true,keyword))
        }.onLoadMore {
            viewModel.dispatch(RosterIntent.LoadRoster(false,keyword))
        }
        // Triggers the first load as soon as the list is set up, before any search has been made.
        binding.refreshLayout.showLoading()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //点击输入区域外 清除焦点
        if (KeyboardHider.hideKeyboardOnOutsideTouch(this, ev, binding.searchInput, binding.inputDelete)){
            binding.searchInput.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

}
