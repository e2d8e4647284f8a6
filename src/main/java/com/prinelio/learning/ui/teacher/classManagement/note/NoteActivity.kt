/*
 * Lists the notes of one course, whose id comes from the courseId extra, under two tabs, with
 * pull-to-refresh and paging. The refresh layout's handlers are the only place that sends
 * LoadPageAction to NoteVM, passing a refresh flag and the current tab index. NoteVM answers
 * through render, which updates the count text and appends each page to the list. On a refresh it
 * clears the list first, and it turns load-more on or off. Tapping a note card opens
 * NoteDetailActivity with the course id and that note's id.
 */
package com.prinelio.learning.ui.teacher.classManagement.note

import app.common2.initBack
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.setTitleRes
import com.prinelio.learning.databinding.ActivityNoteBinding
import com.prinelio.learning.databinding.ItemNoteTcBinding
import com.prinelio.learning.model.teacher.NoteModel
import com.wosika.kale.base.BaseActivity

class NoteActivity : BaseActivity<OfflineClassViewState, OfflineClassAction>() {
    companion object {
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, NoteActivity::class.java)
            intent.putExtras("courseId" to courseId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Both this and courseId are lazy, so the extra is read only on first use, after the intent is
     * available.
     */
    override val viewModel: NoteVM by lazy { createViewModel(NoteVM(courseId)) }
    private val binding by lazy { ActivityNoteBinding.inflate(layoutInflater) }
    /**
     * The tab index is 0 for all notes and 1 for recommended ones. Every page request sends it, so
     * a change here affects the next load.
     */
    private var selectedTab = 0
    private val courseId by lazy { intent.getStringExtra("courseId").orEmpty() }

    override fun render(viewState: OfflineClassViewState) {
        when (viewState) {
            is OfflineClassViewState.ClassListLoaded -> {
                val total = viewState.count()
                binding.tvCount.text = buildSpannedString {
                    append("共有")
                    color(ContextCompat.getColor(this@NoteActivity, R.color.main_color)) {
                        append(total.toString())
                    }
                    append("个笔记")
                }
                // A count of zero shows the empty view and leaves the current list models as they
                // are.
                if (total == 0) {
                    binding.refresh.showEmpty()
                } else {
                    // Only a refresh clears the old rows, while load-more pages append. For
                    // example, with 20 rows shown, a refresh that returns 10 leaves 10 rows, and a
                    // load-more that returns 10 leaves 30.
                    if (viewState.isRefresh && binding.rvNote.models?.isNotEmpty() == true) {
                        binding.rvNote.mutable.clear()
                    }
                    binding.rvNote.bindingAdapter.addModels(viewState.items())
                    binding.refresh.showContent()
                    // Load-more stays enabled only while the state reports more pages.
                    binding.refresh.setEnableLoadMore(viewState.hasMore())
                }
            }

            is OfflineClassViewState.ClassListLoading -> {
                binding.refresh.showError()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleRes(R.string.note)

        bindTabListeners()
        setupRefresh()
        setupList()
    }

    private fun bindTabListeners() {
        binding.tvAll.isSelected = true

        binding.tvAll.setOnClickListener {
            // Tapping the tab that is already selected returns early, so it does not start a
            // reload.
            if (selectedTab == 0) {
                return@setOnClickListener
            }
            // The new index is stored before showLoading, so the reload it starts sends the new
            // tab.
            selectedTab = 0
            binding.tvAll.isSelected = true
            binding.tvRecommended.isSelected = false
            binding.refresh.showLoading()
        }

        binding.tvRecommended.setOnClickListener {
            if (selectedTab == 1) {
                return@setOnClickListener
            }
            selectedTab = 1
            binding.tvAll.isSelected = false
            binding.tvRecommended.isSelected = true
            binding.refresh.showLoading()
        }
    }

    /**
     * Both handlers are registered before showLoading. Any load this layout starts, from a
     * refresh, from load-more, or when the screen opens, then has a handler to send the request.
     */
    private fun setupRefresh() {
        binding.refresh.apply {
            onRefresh {
                viewModel.dispatch(OfflineClassAction.LoadPageAction(true, selectedTab))
            }

            /* Load more listener, a function type that runs when loading more. */
            onLoadMore {
                viewModel.dispatch(OfflineClassAction.LoadPageAction(false, selectedTab))
            }

            showLoading()
        }
    }

    private fun setupList() {
        binding.rvNote.linear().setup {
            addType<NoteModel>(R.layout.item_note_tc)

            // Opens the note's detail page
            onClick(R.id.cvNote) {
                NoteDetailActivity.start(
                    this@NoteActivity,
                    courseId,
                    getModel<NoteModel>().id.orEmpty()
                )
            }

            onBind {
                val binding = getBinding<ItemNoteTcBinding>()
                val note = getModel<NoteModel>()
                binding.note = note
                // The publishedIn format string is filled with the note's createDate.
                binding.tvPublishTime.text = getString(
                    R.string.publishedIn, note.createDate
                )
            }
        }
    }
}
