/*
 * Shows a teacher's discussion square: a list of posts for the learning code passed in the intent,
 * with three tabs, a topic filter popup and buttons for search, new post and back. The list lives
 * in a PostListFragment, which calls back through PostActionListener. Those callbacks, tab taps
 * and topic picks all become BBSAction intents sent to the view model with the current label id
 * and tab index. The view model's BBSEvent results come back through render, which drives the
 * fragment and the popup. Topic labels are fetched only on the first tap of the filter, and are
 * cached after that.
 */
package com.prinelio.learning.ui.teacher.bbs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.common.TextStyleUtils
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActBbsSquareBinding
import com.prinelio.learning.model.LabelModel
import com.prinelio.learning.model.teacher.request.TopOrNiceParam
import com.prinelio.learning.ui.dialog.BBSTopicPopWindow
import com.wosika.kale.base.BaseActivity

import event.AppEvents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import razerdp.basepopup.BasePopupWindow

class BBSSquareActivity : BaseActivity<BBSEvent, BBSAction>(), PostActionListener {

    /**
     * Scoped to this activity and built on first access.
     */
    override val viewModel by lazy {
        ViewModelProvider(this)[BBSViewModel::class.java]
    }

    private val binding: ActBbsSquareBinding by lazy {
        ActBbsSquareBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until the first BBSLabelsLoadedEvent arrives. The filter click treats null as
     * "not loaded yet" and requests labels instead of opening the popup.
     */
    private var labels: MutableList<LabelModel>? = null
    /**
     * Null means no topic filter. Each list request sends its id, or "" when null. The prepended
     * "全部" entry also has id "", so picking it gives the same request as no filter.
     */
    private var selectedLabel: LabelModel? = null

    private val topicPopWindow: BBSTopicPopWindow by lazy {
        // Picking a topic stores it, relabels the filter bar and reloads the first page. This is
        // the only request here that sets isChangeCollectState = true.
        BBSTopicPopWindow(this@BBSSquareActivity, callback = { label ->
            selectedLabel = label
            binding.tvFilter.text = if (label.labelName == "全部") "全部话题" else label.labelName
            viewModel.onIntent(
                BBSAction.LoadBbsListIntent(
                    isChangeCollectState = true,
                    isAll = true,
                    isRefresh = true,
                    learningCode = learningCode,
                    teachingLabelId = selectedLabel?.id ?: "",
                    nid = selectedIndex,
                    type = 0
                )
            )
        })
    }

    /**
     * The tab position, in initTab order (tvAll = 0, tvTop = 1, tvEssence = 2), sent as nid. For
     * example, tapping tvEssence makes later requests carry nid = 2.
     */
    private var selectedIndex = 0

    /**
     * Null until showPostList runs in onCreate. render uses safe calls, so an event arriving
     * before then changes nothing.
     */
    private var postListFragment: PostListFragment? = null

    /**
     * Read once from the extras put by start. A missing extra becomes "".
     */
    private val learningCode: String by lazy {
        intent.getStringExtra("learningCode") ?: ""
    }
    private val courseId: String by lazy {
        intent.getStringExtra("courseId") ?: ""
    }

    /**
     * Each onCreate makes a fresh fragment and replaces whatever sits in R.id.fcv, so this field
     * points at the fragment shown in the container.
     */
    private fun showPostList() {
        postListFragment = PostListFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fcv, postListFragment!!)
            .commit()
    }

    override fun render(viewState: BBSEvent) {
        when (viewState) {
            is BBSEvent.BBSListLoadedEvent -> {
                // A refresh that returns nothing shows the empty state and skips finishRefresh,
                // finishLoadMore and setNoMoreData. An empty load-more page still goes through
                // showPosts.
                if (viewState.isRefresh && viewState.bbsList.isEmpty()) {
                    postListFragment?.showEmpty()
                } else {
                    if (viewState.isRefresh) {
                        postListFragment?.updatePosts(viewState.bbsList)
                        postListFragment?.finishRefresh()
                    } else {
                        postListFragment?.showPosts(viewState.bbsList)
                    }
                    // Runs on both the refresh and load-more paths. setNoMoreData follows only
                    // when the view model reports the last page.
                    postListFragment?.finishLoadMore()
                    if (viewState.isLastPage) {
                        postListFragment?.setNoMoreData()
                    }
                }
            }

            is BBSEvent.BBSCollectStateEvent -> {
                postListFragment?.showEmpty()
            }

            is BBSEvent.BBSRefreshEvent -> {
                // Reloads the first page with the current topic and tab.
                viewModel.onIntent(
                    BBSAction.LoadBbsListIntent(
                        isAll = true,
                        isRefresh = true,
                        learningCode = learningCode,
                        teachingLabelId = selectedLabel?.id ?: "",
                        nid = selectedIndex,
                        type = 0
                    )
                )
            }

            is BBSEvent.BBSLabelsLoadedEvent -> {
                // Rebuilt from the event each time, with a "全部" entry put first. The popup opens
                // right away because this event answers a tap on tvFilter.
                labels = viewState.labels.toMutableList()
                labels?.add(
                    0, LabelModel(
                        id = "",
                        isDefault = "",
                        labelName = "全部",
                        orderNum = 0,
                        teachingClassId = ""
                    )
                )

                topicPopWindow.setData(labels ?: emptyList())
                topicPopWindow.showPopupWindow(binding.tvFilter)
            }

            is BBSEvent.BBSToggleCollectEvent -> {
                // Announces the change on the app-wide event bus, with this class name as the
                // source. That source lets this activity's own observer skip the event. The item
                // at the reported position is then refreshed in place.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        AppEvents.PostChangedEvent::class.java.name,
                        AppEvents.PostChangedEvent(BBSSquareActivity::class.java.name),
                        200L
                    )
                postListFragment?.updateItem(viewState.position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any binding view is touched, so the views are attached to the window.
        setContentView(binding.root)

        // Reload the list when another screen posts an ActivityEvent
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                AppEvents.PostChangedEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { it: AppEvents.PostChangedEvent ->
                if (it.source != javaClass.name) {
                    // Reached only for events from other sources, and only while at least STARTED.
                    // It reloads the first page with the current filters.
                    launch(Dispatchers.Main) {
                        viewModel.onIntent(
                            BBSAction.LoadBbsListIntent(
                                isAll = true,
                                isRefresh = true,
                                learningCode = learningCode,
                                teachingLabelId = selectedLabel?.id ?: "",
                                nid = selectedIndex,
                                type = 0
                            )
                        )
                    }
                }
            }
        // Creates the fragment before any view-model event can be rendered into it.
        showPostList()

        binding.ivSearch.setOnClickListener {
            BBSSearchActivity.start(this, learningCode, courseId)
        }
        binding.ivEdit.setOnClickListener {
            PostingActivity.start(this, learningCode)
        }
        initTab()

        // Deferred until after layout, because both heights read 0 before measurement. For
        // example, a 56px bar plus a 40px filter gives an offset of 96.
        binding.root.post {
            adjustPopupOffset()
        }

        // While the popup is open, the filter shows as selected on a white bar. The dismiss
        // listener below undoes both.
        topicPopWindow.setOnPopupWindowShowListener {
            binding.tvFilter.isSelected = true
            binding.llFilterBar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }

        topicPopWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                binding.tvFilter.isSelected = false
                binding.llFilterBar.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BBSSquareActivity,
                        R.color.global_background
                    )
                )
            }
        })

        // The first tap fetches labels, and render opens the popup when they arrive. Later taps
        // reuse the cached list.
        binding.tvFilter.setOnClickListener {
            if (labels == null) {
                viewModel.onIntent(BBSAction.LoadLabelListIntent(learningCode))
            } else {
                topicPopWindow.showPopupWindow(binding.tvFilter)
            }
        }

        binding.ivBack.setOnClickListener { finish() }

    }

    fun onTabClicked(views: List<TextView>, index: Int, view: View) {
        // Tapping the tab that is already selected does nothing, so it causes no reload.
        if (view.isSelected) {
            return
        }
        views.forEach {
            it.isSelected = false
            TextStyleUtils.setNormal(it)
        }
        view.isSelected = true
        // The cast holds because initTab passes only its own TextViews here.
        TextStyleUtils.setBold(view as TextView)
        // Set before autoRefresh, so any list request built afterwards carries the new nid.
        selectedIndex = index
        postListFragment?.autoRefresh()
    }

    private fun initTab() {
        val views = listOf<TextView>(binding.tvAll, binding.tvTop, binding.tvEssence)
        // Matches the initial selectedIndex of 0.
        binding.tvAll.isSelected = true
        TextStyleUtils.setBold(binding.tvAll)
        views.forEachIndexed { index, view ->
            view.setOnClickListener {
                onTabClicked(views, index, it)
            }
        }
    }

    private fun adjustPopupOffset() {
        val offset = binding.barLayout.height + binding.tvFilter.height
        topicPopWindow.setOffsetY(offset)
    }

    /**
     * The page number is not forwarded. This differs from refresh only in isRefresh = false, so
     * paging is left to the view model.
     */
    override fun loadMore(page: Int) {
        viewModel.onIntent(
            BBSAction.LoadBbsListIntent(
                isAll = true,
                isRefresh = false,
                learningCode = learningCode,
                teachingLabelId = selectedLabel?.id ?: "",
                nid = selectedIndex,
                type = 0
            )
        )
    }

    override fun refresh(page: Int) {
        viewModel.onIntent(
            BBSAction.LoadBbsListIntent(
                isAll = true,
                isRefresh = true,
                learningCode = learningCode,
                teachingLabelId = selectedLabel?.id ?: "",
                nid = selectedIndex,
                type = 0
            )
        )
    }

    override fun openPost(id: String, position: Int) {
        PostDetailActivity.startActivity(this, id, position, learningCode)
    }

    /**
     * Only the id is passed. The list update depends on what the view model emits afterwards.
     */
    override fun deletePost(id: String) {
        viewModel.onIntent(
            BBSAction.DeleteBbsIntent(id)
        )

    }

    override fun toggleCollect(id: String, position: Int) {
        // The result comes back as BBSToggleCollectEvent with the same position.
        viewModel.onIntent(BBSAction.CollectTopicIntent(id, position))
    }

    override fun topOrNice(topOrNiceParam: TopOrNiceParam) {
        viewModel.onIntent(BBSAction.SetTopOrNiceIntent(topOrNiceParam))
    }

    companion object {

        fun start(
            context: Context,
            learningCode: String,
            courseId: String
        ) {
            val intent = Intent(context, BBSSquareActivity::class.java)
            // These keys are the ones the lazy learningCode and courseId fields read.
            ActivityLauncher.putExtras(
                intent,
                "learningCode" to learningCode,
                "courseId" to courseId
            )
            // Android requires a new task when starting an activity from a non-Activity context,
            // such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

}
