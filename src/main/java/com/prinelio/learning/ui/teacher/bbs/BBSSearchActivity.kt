/*
 * Runs a keyword search over discussion posts, swapping the container fcv between a search-history
 * fragment and a post-list fragment as the text field changes. Submitting a keyword stores it in a
 * comma-joined history string in the preference store under a per-course key, keeps it in
 * searchKeyword, then either reloads the list in place or swaps the post list in. The
 * PostActionListener overrides turn list actions into BBSAction dispatches on viewModel, and
 * render routes the resulting BBSEvent values back into postListFragment. onCreate must set
 * historyKey before initFragments, because the history fragment receives the key when it is built.
 */
package com.prinelio.learning.ui.teacher.bbs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import app.common2.KeyboardHider
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActSearchBbsBinding
import com.prinelio.learning.model.teacher.request.TopOrNiceParam
import com.wosika.kale.base.BaseActivity
import event.AppEvents
import app.data.AppServices.PreferenceStore as SearchStore

class BBSSearchActivity : BaseActivity<BBSEvent, BBSAction>(), PostActionListener {
    private val binding by lazy {
        ActSearchBbsBinding.inflate(layoutInflater)
    }
    override val viewModel by lazy {
        ViewModelProvider(this)[BBSViewModel::class.java]
    }
    /**
     * Keyword sent with every list load; it is set on submit or when a history entry is picked,
     * and emptying the field does not reset it.
     */
    private var searchKeyword = ""
    /**
     * Records what switchFragment last placed, which decides whether a submit reloads or swaps and
     * what cancel does.
     */
    private var currentFragment: Fragment? = null

    /**
     * Missing extras become empty strings, so these values are never null.
     */
    private val learningCode by lazy { intent.getStringExtra("learningCode") ?: "" }
    private val courseId by lazy { intent.getStringExtra("courseId") ?: "" }


    private lateinit var postListFragment: PostListFragment
    private lateinit var bbsSearchHistoryFragment: BBSSearchHistoryFragment

    /**
     * Assigned in onCreate from courseId and read by the submit handler and the history fragment.
     */
    private lateinit var historyKey: String

    private fun initViews() {
        KeyboardHider.setupFocus(binding.searchInput)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Emptying the field while results show goes back to the history screen; typing on its
            // own switches nothing.
            override fun afterTextChanged(s: Editable?) {
                binding.inputDelete.visibility = if (s.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (s.toString().isEmpty()) {
                    if (currentFragment is PostListFragment) {
                        switchFragment(bbsSearchHistoryFragment)
                    }
                }
            }
        })

        // Reacts to either the IME send action or an Enter key event, and ignores empty text.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (v.text.isNotEmpty()) {
                    val keyword = v.text.toString()
                    // Save search history
                    val history = SearchStore.getString(historyKey)
                    // A new keyword is put at the front, so history "b,a" plus "c" becomes
                    // "c,b,a"; a keyword already present leaves the string and its order
                    // unchanged.
                    if (history.isNotEmpty()) {
                        if (!history.split(",").contains(keyword))
                            SearchStore.putString(historyKey, "$keyword,$history")
                    } else {
                        SearchStore.putString(historyKey, keyword)
                    }
                    searchKeyword = keyword
                    // If results are already visible the list is reloaded with the new keyword;
                    // otherwise only the fragment is swapped.
                    if (currentFragment is PostListFragment) {
                        refresh(0)
                    } else {
                        switchFragment(postListFragment)
                    }
                }
            }
            // Returning false means the event is not reported as consumed, so default editor
            // handling still runs.
            false
        }

        binding.inputDelete.setOnClickListener {
            binding.searchInput.setText("")
        }

        // While results show, cancel clears the text, which makes the watcher return to history;
        // otherwise it closes the screen.
        binding.cancelText.setOnClickListener {
            if (currentFragment is PostListFragment) {
                binding.searchInput.setText("")
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Keyed per course, so each course keeps its own search history.
        historyKey = "KEY_BBS_SEARCH" + courseId
        initViews()
        initFragments()
        switchFragment(bbsSearchHistoryFragment)
    }

    private fun initFragments() {
        bbsSearchHistoryFragment = BBSSearchHistoryFragment(historyKey)
            .setSearchHistoryListener { selectedKey ->
                run {
                    this@BBSSearchActivity.searchKeyword = selectedKey
                    binding.searchInput.setText(selectedKey)
                    switchFragment(postListFragment)
                }
            }
        postListFragment = PostListFragment()
    }

    /**
     * Replaces whatever is in fcv; currentFragment changes at once, while commit() applies the
     * transaction later.
     */
    private fun switchFragment(fragment: Fragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fcv, fragment)
            .commit()
    }

    override fun render(viewState: BBSEvent) {
        when (viewState) {
            is BBSEvent.BBSListLoadedEvent -> {
                postListFragment.apply {
                    // A refresh that returns no posts shows the empty state; an empty non-refresh
                    // result still goes through showPosts and showContent.
                    if (viewState.isRefresh && viewState.bbsList.isEmpty()) {
                        showEmpty()
                    } else {
                        // A refresh replaces the list and ends the refresh indicator; other loads
                        // go to showPosts.
                        if (viewState.isRefresh) {
                            updatePosts(viewState.bbsList)
                            finishRefresh()
                        } else {
                            showPosts(viewState.bbsList)
                        }
                        showContent()
                    }
                }
            }

            is BBSEvent.BBSCollectStateEvent -> {
                postListFragment.showLoading()
            }

            is BBSEvent.BBSRefreshEvent -> {
                // Repeats the same load as refresh(), using the current keyword.
                viewModel.dispatch(
                    BBSAction.LoadBbsListIntent(
                        isAll = true,
                        isRefresh = true,
                        learningCode = learningCode,
                        keyword = searchKeyword,
                        type = 0
                    )
                )
            }

            is BBSEvent.BBSToggleCollectEvent -> {
                // Posts a PostChangedEvent tagged with this class name on the application-scoped
                // event bus, keyed by the event class name; afterwards only the affected row is
                // updated.
                val event = AppEvents.PostChangedEvent(BBSSearchActivity::class.java.name)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvents.PostChangedEvent::class.java.name, event, 200L)
                postListFragment.updateItem(viewState.position)
            }

            else -> {}
        }
    }


    /**
     * replyCount is passed on as the position argument.
     */
    override fun openPost(id: String, replyCount: Int) {
        PostDetailActivity.startActivity(
            context = this,
            id = id,
            position = replyCount,
            learningCode = learningCode
        )
    }

    override fun toggleCollect(postId: String, position: Int) {
        viewModel.dispatch(BBSAction.CollectTopicIntent(postId, position))
    }

    override fun topOrNice(param: TopOrNiceParam) {
        viewModel.dispatch(BBSAction.SetTopOrNiceIntent(param))
    }

    /**
     * Sends the same request as refresh() except that isRefresh is false.
     */
    override fun loadMore(page: Int) {
        viewModel.dispatch(
            BBSAction.LoadBbsListIntent(
                isAll = true,
                isRefresh = false,
                learningCode = learningCode,
                keyword = searchKeyword,
                type = 0
            )
        )
    }

    override fun refresh(page: Int) {
        viewModel.dispatch(
            BBSAction.LoadBbsListIntent(
                isAll = true,
                isRefresh = true,
                learningCode = learningCode,
                keyword = searchKeyword,
                type = 0
            )
        )
    }

    override fun deletePost(postId: String) {
        viewModel.dispatch(BBSAction.DeleteBbsIntent(postId))
    }

    /**
     * The extra keys match the ones read by the learningCode and courseId properties; a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    companion object Navigator {
        fun start(
            context: Context,
            learningCode: String,
            courseId: String,
        ) {
            val pairs = arrayOf("learningCode" to learningCode, "courseId" to courseId)

            val intent = Intent(context, BBSSearchActivity::class.java)
            ActivityLauncher.putExtras(intent, *pairs)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
