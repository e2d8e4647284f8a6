/*
 * Hosts a two-tab post view inside ClassDetailActivity: a ViewPager2 shows one PostListFragment
 * per tab, and the selected flag on each tab view follows the current page. Actions from the child
 * lists arrive through PostActionListener and are sent to BBSViewModel as BBSAction intents.
 * Results come back as BBSEvent values in render, which routes each one to the child fragment at
 * the matching index. An application-scoped event bus subscription reloads both lists when a
 * PostChangedEvent arrives from another source. Every request reads learningCode from the host
 * activity's view model, so the host must be a ClassDetailActivity.
 */
package com.prinelio.learning.ui.teacher.bbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.databinding.FrgBbsBinding
import com.prinelio.learning.model.teacher.request.TopOrNiceParam
import com.prinelio.learning.ui.teacher.ClassDetailActivity
import com.prinelio.learning.ui.teacher.bbs.BBSAction.CollectTopicIntent
import com.prinelio.learning.ui.teacher.bbs.BBSAction.DeleteBbsIntent
import com.prinelio.learning.ui.teacher.bbs.BBSAction.LoadBbsListIntent
import com.prinelio.learning.ui.teacher.bbs.BBSAction.SetTopOrNiceIntent
import com.prinelio.learning.ui.teacher.bbs.BBSEvent.BBSCollectStateEvent
import com.prinelio.learning.ui.teacher.bbs.BBSEvent.BBSListLoadedEvent
import com.prinelio.learning.ui.teacher.bbs.BBSEvent.BBSRefreshEvent
import com.prinelio.learning.ui.teacher.bbs.BBSEvent.BBSToggleCollectEvent
import com.prinelio.learning.ui.teacher.viewModelOf
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.prinelio.learning.ui.widget.pager.bindFragmentAdapter
import com.wosika.kale.base.BaseFragment
import event.AppEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BBSFragment : BaseFragment<BBSEvent, BBSAction>(), PostActionListener {

    /**
     * Scoped to this fragment, and created only on its first use, which is usually the first
     * dispatch.
     */
    override val viewModel by lazy {
        ViewModelProvider(this)[BBSViewModel::class.java]
    }

    /**
     * Assigned in onCreateView, so bind and tabViews must not be touched before then.
     */
    private lateinit var bind: FrgBbsBinding

    // 缓存tab view列表，避免重复创建
    private val tabViews by lazy {
        // List order defines the tab index: 0 is tvMyPost and 1 is tvCollect. The page callback
        // and the adapter's item count both depend on this order.
        listOf(bind.tvMyPost, bind.tvCollect)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FrgBbsBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        setupViewPager()

        // 监听事件总线，非本页面发出的事件时重新加载两个列表
        val onReceived: (AppEvents.PostChangedEvent) -> Unit = {
            if (it.source != this::class.java.name) {
                launch(Dispatchers.Main) {
                    requestPostsFor(0)
                    requestPostsFor(1)
                }
            }
        }
        val dispatcher = Dispatchers.Main.immediate
        val state = Lifecycle.State.STARTED
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
        val name = AppEvents.PostChangedEvent::class.java.name
        // Delivery is bound to the view lifecycle at STARTED, so no callbacks fire while the view
        // is stopped or destroyed.
        core.observeEvent(viewLifecycleOwner, name, state, dispatcher, false, onReceived)

        // 跳转百家广场
        bind.tvToSquare.setOnClickListener(::onSquareClicked)
    }

    /**
     * 设置Tab视图，初始化点击事件监听器和初始状态。
     */
    private fun setupTabs() {
        tabViews.forEach { it.setOnClickListener(::onTabClicked)}
        bind.tvMyPost.isSelected = true // 默认选中第一个选项卡
    }

    /**
     * 处理Tab点击事件，切换ViewPager和TabView的选中状态。
     * @param v 被点击的TabView
     */
    private fun onTabClicked(v: View) {
        // Clicking the tab that is already selected does nothing.
        if (v.isSelected) return
        tabViews.forEach {
            it.isSelected = false
        }
        v.isSelected = true
        // 根据点击的TabView切换ViewPager
        when (v) {
            // The jump is not smooth-scrolled. The page callback then sets the same selection
            // again, which is harmless.
            bind.tvMyPost -> bind.vp.setCurrentItem(0, false)
            else -> bind.vp.setCurrentItem(1, false)
        }
    }

    /**
     * 设置ViewPager，设置页面切换监听器，并绑定片段适配器。
     */
    private fun setupViewPager() {
        bind.vp.apply {
            disableOverScroll()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps the tabs in step when the user swipes. For example, position 1 selects
                // tvCollect and clears tvMyPost.
                override fun onPageSelected(position: Int) {
                    // 根据当前选中的页面位置，确定并设置相应的Tab视图为选中状态
                    tabViews.forEachIndexed { index, view ->
                        view.isSelected = position == index
                    }
                }
            })

            // The item count follows tabViews.size, which is two pages.
            bindFragmentAdapter(
                this@BBSFragment,
                onCreateFragment = { index -> buildPostListFragment(index) },
                onGetItemCount = { tabViews.size },
                block = { }
            )
        }
    }

    private fun buildPostListFragment(index: Int) = PostListFragment().apply {
        arguments = Bundle().apply {
            // The "index" argument matches the type value in LoadBbsListIntent, so a result for a
            // type reaches the page that requested it.
            putInt("index", index)
        }
    }

    /**
     * 处理浏览百家的点击事件
     */
    private fun onSquareClicked(v: View?) {
        val context = requireContext()
        val learningCode = (activity as ClassDetailActivity).viewModelOf().learningCode
        val courseId = (activity as ClassDetailActivity).viewModelOf().courseId
        // A null courseId is passed on as an empty string.
        BBSSquareActivity.start(context, learningCode, courseId?:"")
    }

    /**
     * Reloads the first page of the given tab (refresh, nid 0).
     */
    private fun requestPostsFor(index: Int) = viewModel.dispatch(LoadBbsListIntent(isAll = false, isRefresh = true, learningCode = (activity as ClassDetailActivity).viewModelOf().learningCode, nid = 0, type = index))

    override fun render(viewState: BBSEvent) {
        when (viewState) {
            is BBSListLoadedEvent -> {
                // Child fragments are looked up by list position, so this relies on fragments
                // being in page order. If page 1 has not been created yet, an event with type 1 is
                // dropped.
                if (childFragmentManager.fragments.size <= viewState.type) return
                val fragment = childFragmentManager.fragments[viewState.type] as PostListFragment
                fragment.finishRefresh()
                // The three cases are: load-more with no rows, which only stops the footer;
                // load-more with rows, which shows them and stops the footer; and a refresh, which
                // replaces the list through updatePosts.
                when {
                    // 加载更多时，如果没有数据，则保留已有列表并结束加载更多
                    !viewState.isRefresh && viewState.bbsList.isEmpty() -> fragment.finishLoadMore()
                    !viewState.isRefresh -> {
                        fragment.showPosts(viewState.bbsList)
                        fragment.finishLoadMore()
                    }
                    else -> fragment.updatePosts(viewState.bbsList)
                }
            }

            is BBSCollectStateEvent -> {
                if (childFragmentManager.fragments.size <= viewState.type) return
                val fragment = childFragmentManager.fragments[viewState.type] as PostListFragment
                // Only switches the page for this type to its empty state.
                fragment.showEmpty()
            }

            is BBSRefreshEvent -> {
                // Refreshes whichever page is currently visible, not a page named by the event.
                viewModel.dispatch(LoadBbsListIntent(isAll = false, isRefresh = true, learningCode = (activity as ClassDetailActivity).viewModelOf().learningCode, nid = 0, type = bind.vp.currentItem))
            }

            is BBSToggleCollectEvent -> {
                // The page is taken from the current pager position rather than from the event, so
                // the position refers to the visible list.
                if (childFragmentManager.fragments.size <= bind.vp.currentItem) return
                val fragment = childFragmentManager.fragments[bind.vp.currentItem] as PostListFragment
                fragment.updateItem(viewState.position)
                //更新我的收藏页面
                requestPostsFor(1)
                //如果在返回到收藏页面时更新我发布的页面
                if (bind.vp.currentItem == 1) {
                    requestPostsFor(0)
                }
            }

            else -> {}
        }
    }

    override fun loadMore(index: Int) {
        // Same request as refresh but with isRefresh false. Its result is handled by the load-more
        // cases in render.
        viewModel.dispatch(LoadBbsListIntent(isAll = false, isRefresh = false, learningCode = (activity as ClassDetailActivity).viewModelOf().learningCode, nid = 0, type = index))
    }

    override fun deletePost(id: String) {
        viewModel.dispatch(DeleteBbsIntent(id))
    }

    override fun openPost(id: String, index: Int) {
        PostDetailActivity.startActivity(context, id, index, (activity as ClassDetailActivity).viewModelOf().learningCode)
    }

    override fun topOrNice(topOrNiceParam: TopOrNiceParam) {
        viewModel.dispatch(SetTopOrNiceIntent(topOrNiceParam))
    }

    override fun toggleCollect(id: String, index: Int) {
        // The index is passed on with the id. It arrives back in BBSToggleCollectEvent as the item
        // position to update.
        viewModel.dispatch(CollectTopicIntent(id, index))
    }

    override fun refresh(index: Int) {
        viewModel.dispatch(LoadBbsListIntent(isAll = false, isRefresh = true, learningCode = (activity as ClassDetailActivity).viewModelOf().learningCode, nid = 0, type = index))
    }

}
