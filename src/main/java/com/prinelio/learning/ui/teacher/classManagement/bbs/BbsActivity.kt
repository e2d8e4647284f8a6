/*
 * Hosts a two-tab discussion-board screen in which each tab is a PostListFragment page of a
 * ViewPager2, with page 0 for the "my posts" tab and page 1 for the "collect" tab. Fragments call
 * back through PostActionListener, and each callback becomes a BBSAction sent to BBSViewModel. The
 * results come back as BBSEvent values in render, which finds the target fragment by its index in
 * supportFragmentManager.fragments. The order of tabViews, the page indices and the "type" field
 * of actions and events therefore have to line up. An app-wide event bus triggers a reload of both
 * lists when posts change elsewhere.
 */
package com.prinelio.learning.ui.teacher.classManagement.bbs

import app.common2.initBack
import app.common2.setTitleRes
import app.common2.setPublishIcon
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import app.common2.ActivityLauncher.putExtras as putExtras
import com.prinelio.learning.databinding.ActivityBbsBinding
import com.prinelio.learning.model.teacher.request.TopOrNiceParam
import com.prinelio.learning.ui.teacher.bbs.BBSSquareActivity
import com.prinelio.learning.ui.teacher.bbs.BBSViewModel
import com.prinelio.learning.ui.teacher.bbs.PostDetailActivity
import com.prinelio.learning.ui.teacher.bbs.PostListFragment
import com.prinelio.learning.ui.teacher.bbs.PostingActivity
import com.prinelio.learning.ui.teacher.bbs.PostActionListener
import com.prinelio.learning.ui.teacher.bbs.BBSAction
import com.prinelio.learning.ui.teacher.bbs.BBSEvent
import com.prinelio.learning.ui.widget.pager.disableOverScroll
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.wosika.kale.base.BaseActivity
import event.AppEvents.PostChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BbsActivity : BaseActivity<BBSEvent, BBSAction>(), PostActionListener {

    private val binding by lazy { ActivityBbsBinding.inflate(layoutInflater) }
    /**
     * The order here defines which tab maps to which page; initTab and onPageSelected both rely on
     * it.
     */
    private val tabViews by lazy { listOf(binding.myPostText, binding.collectText) }

    /**
     * Missing extras fall back to an empty string, so learningCode and courseId are never null.
     */
    private val learningCode by lazy { intent.getStringExtra(LEARNING_CODE) ?: "" }
    private val courseId by lazy { intent.getStringExtra(COURSE_ID) ?: "" }

    override val viewModel: BBSViewModel by lazy { ViewModelProvider(this)[BBSViewModel::class.java] }

    companion object {
        private const val LEARNING_CODE = "learningCode"
        private const val COURSE_ID = "courseId"

        fun launch(context: Context, learningCode: String, courseId: String) {
            val intent = Intent(context, BbsActivity::class.java)
            intent.putExtras(
                LEARNING_CODE to learningCode,
                COURSE_ID to courseId
            )
            // A non-Activity context has no task to start into, so startActivity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private fun initTab() {
        for (i in tabViews) {
            i.setOnClickListener {
                // Clicking the tab that is already selected does nothing, which avoids resetting
                // the pager.
                if (it.isSelected) {
                    return@setOnClickListener
                }
                for (j in tabViews) {
                    j.isSelected = false
                }
                it.isSelected = true
                // Pages change without smooth scroll; the page callback then selects the same tab
                // again, which has no further effect.
                if (it == binding.myPostText) {
                    binding.pager.setCurrentItem(0, false)
                } else {
                    binding.pager.setCurrentItem(1, false)
                }
            }
        }
        // Selects the first tab at start to match the pager's initial page 0.
        binding.myPostText.isSelected = true
    }

    private fun initPager() {
        binding.pager.disableOverScroll()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tabs in sync when the user swipes, by selecting only the tab whose index
            // equals the new page.
            override fun onPageSelected(position: Int) {
                tabViews.forEachIndexed { index, imageView ->
                    imageView.isSelected = position == index
                }
            }
        })
        binding.pager.bindActivityAdapter(
            this,
            { position: Int ->
                createPostListFragment(position)
            },
            {
                tabViews.size
            },
            {}
        )
    }

    /**
     * The "index" argument tells each fragment which list it shows, and the fragment passes it
     * back as the index in refresh and loadMore.
     */
    fun createPostListFragment(position: Int): PostListFragment {
        val fragment = PostListFragment()
        fragment.arguments = Bundle().apply {
            putInt("index", position)
        }
        return fragment
    }

    override fun openPost(id: String, index: Int) {
        PostDetailActivity.startActivity(this, id, index, learningCode = learningCode)
    }

    override fun topOrNice(topOrNiceParam: TopOrNiceParam) {
        viewModel.dispatch(BBSAction.SetTopOrNiceIntent(topOrNiceParam))
    }

    private fun requestPosts(index: Int) {
        viewModel.dispatch(
            BBSAction.LoadBbsListIntent(isRefresh = true, learningCode = learningCode, type = index)
        )
    }

    override fun render(viewState: BBSEvent) {
        when (viewState) {
            is BBSEvent.BBSListLoadedEvent -> {
                // Fragments are looked up by position in the fragment manager's list, so an event
                // for a page whose fragment is not attached yet is dropped. For example, with one
                // fragment added, an event for type 1 returns here.
                if (supportFragmentManager.fragments.size <= viewState.type) {
                    return
                }
                val fragment = supportFragmentManager.fragments[viewState.type] as PostListFragment
                // Ends the spinner that matches the request kind: pull-to-refresh for refreshes,
                // load-more otherwise.
                if (viewState.isRefresh) fragment.finishRefresh() else fragment.finishLoadMore()
                // An empty refresh shows the empty state, while an empty load-more page is still
                // passed to showPosts.
                if (viewState.isRefresh && viewState.bbsList.isEmpty()) {
                    fragment.showEmpty()
                } else if (viewState.isRefresh) {
                    fragment.updatePosts(viewState.bbsList)
                    fragment.showContent()
                } else {
                    fragment.showPosts(viewState.bbsList)
                }
            }

            is BBSEvent.BBSCollectStateEvent -> {
                if (supportFragmentManager.fragments.size <= viewState.type) {
                    return
                }
                val fragment = supportFragmentManager.fragments[viewState.type] as PostListFragment
                // A collect-state event only switches the fragment for that type into its error
                // view.
                fragment.showError()
            }


            is BBSEvent.BBSRefreshEvent -> {
                // Reloads the list of whichever page is visible now.
                viewModel.dispatch(
                    BBSAction.LoadBbsListIntent(isRefresh = true, learningCode = learningCode, type = binding.pager.currentItem)
                )
            }

            is BBSEvent.BBSToggleCollectEvent -> {
                if (supportFragmentManager.fragments.size <= binding.pager.currentItem) {
                    return
                }
                val fragment = supportFragmentManager.fragments[binding.pager.currentItem] as PostListFragment
                // Updates the toggled row in the visible list first, then refetches the collect
                // list (index 1). If the visible page is the collect page, it also refetches the
                // "my posts" list.
                fragment.updateItem(viewState.position)
                requestPosts(1)
                if (binding.pager.currentItem == 1) {
                    requestPosts(0)
                }
            }

            else -> {}
        }
    }

    override fun toggleCollect(id: String, index: Int) {
        viewModel.dispatch(BBSAction.CollectTopicIntent(id, index))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleRes(R.string.class_bbs)
        // The publish icon opens the posting screen for the same learningCode.
        setPublishIcon(R.drawable.icon_add) {
            PostingActivity.start(this, learningCode)
        }
        initTab()
        initPager()
        // Reload both lists when another screen posts an event
        ApplicationScopeViewModelProvider
            .getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<PostChangedEvent>(
                this@BbsActivity,
                PostChangedEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
                // Skips events whose source equals this activity's class name. Any other source
                // reloads both lists on the main thread. Observation is tied to this activity's
                // lifecycle at the STARTED state.
                if (it.source != javaClass.name) {
                    launch(Dispatchers.Main) {
                        requestPosts(0)
                        requestPosts(1)
                    }
                }
            }
        // Opens the board square screen, passing on both launch extras.
        binding.toSquareText.setOnClickListener {
            BBSSquareActivity.start(
                this,
                learningCode = learningCode,
                courseId = courseId,
            )
        }
    }

    /**
     * A non-refresh load, so the result is appended through showPosts in render.
     */
    override fun loadMore(index: Int) {
        viewModel.dispatch(
            BBSAction.LoadBbsListIntent(isRefresh = false, learningCode = learningCode, type = index)
        )
    }

    /**
     * A refresh load, so the result replaces the list, or shows the empty state if no posts come
     * back.
     */
    override fun refresh(index: Int) {
        viewModel.dispatch(
            BBSAction.LoadBbsListIntent(isRefresh = true, learningCode = learningCode, type = index)
        )
    }

    override fun deletePost(id: String) {
        viewModel.dispatch(BBSAction.DeleteBbsIntent(id))
    }
}
