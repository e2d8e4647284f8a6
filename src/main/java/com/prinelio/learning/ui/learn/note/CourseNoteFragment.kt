/*
 * Shows a paged list of course notes inside a refresh layout, backed by a CourseNoteVM built from
 * the host activity's courseId and the "isMy" argument. Pull-to-refresh and load-more dispatch
 * Load intents with true or false. render applies each NoteListResult by replacing or appending
 * the adapter models, then switches the layout between content, empty and error. A course-finished
 * event from the application-scoped event bus triggers the same refresh, and tapping a row opens
 * that note's detail screen.
 */
package com.prinelio.learning.ui.learn.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.common.loadAvatarImage
import app.event.AppEvent
import app.calravex.UserSession
import app.note.detail.NoteListIntent
import app.note.detail.NoteListResult
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentCourseNoteBinding
import com.prinelio.learning.databinding.ItemCourseNoteBinding
import com.prinelio.learning.model.teaching.NoteModel
import com.hjq.shape.view.ShapeTextView
import com.wosika.kale.base.BaseFragment
import kotlinx.coroutines.Dispatchers

class CourseNoteFragment: BaseFragment<NoteListResult, NoteListIntent>() {
    /**
     * Casts the host activity, so the fragment must live inside CourseNoteActivity; lazy so it is
     * read only after attachment, when requireActivity can succeed.
     */
    private val courseId by lazy { (requireActivity() as CourseNoteActivity).courseId }
    /**
     * A missing bundle or key means false.
     */
    private val isMyNote: Boolean by lazy { arguments?.getBoolean("isMy") ?: false }
    /**
     * Scoped to this fragment; the factory arguments matter only when the provider first creates
     * the instance.
     */
    override val viewModel: CourseNoteVM by lazy {
        val factory = CourseNoteVM.CourseNoteVMFactory(courseId, isMyNote)
        ViewModelProvider(this, factory).get(CourseNoteVM::class.java)
    }
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentCourseNoteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // render writes to the recycler's bindingAdapter, so the adapter is set up before the
        // refresh layout can start a load.
        setupRecyclerView()
        setupRefreshLayout()
        subscribeCourseFinished()
    }

    private fun subscribeCourseFinished() {
        // Reload the list on the main thread whenever the event arrives while at least STARTED
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                viewLifecycleOwner,
                AppEvent.EventCourseFinished::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: AppEvent.EventCourseFinished ->
                binding.refresh.refresh()
            }
    }

    private fun setupRefreshLayout() {
        binding.refresh
            .onRefresh {
                // true marks a refresh, so render replaces the list instead of appending to it.
                viewModel.dispatch(NoteListIntent.Load(true))
            }
            .onLoadMore {
                viewModel.dispatch(NoteListIntent.Load(false))
            }.showLoading()
    }

    private fun setupRecyclerView() {
        binding.rvNote.linear().setup {
            addType<NoteModel>(R.layout.item_course_note)

            onBind {
                val itemBind = getBinding<ItemCourseNoteBinding>()
                val m = getModel<NoteModel>()
                itemBind.noteModel = m
                // The avatar is looked up from the session by the note author's loginId, not read
                // from the note model.
                val headUrl = UserSession.getAvatarUrl(m.loginId)
                itemBind.headImage.loadAvatarImage(headUrl)
                itemBind.root.setOnClickListener {
                    // The detail screen receives both the note id and the course id.
                    CourseNoteDetailActivity.start(context, m.id, courseId)
                }
            }
        }
    }

    override fun render(viewState: NoteListResult) {
        when(viewState){
            is NoteListResult.Success -> {
                // A refresh replaces all models and ends the refresh indicator; the load-more
                // branch only appends.
                if(viewState.isRefresh) {
                    binding.rvNote.bindingAdapter.models = viewState.list
                    binding.refresh.finishRefresh()
                }else{
                    binding.rvNote.bindingAdapter.addModels(viewState.list)
                }
                // For example, a refresh that returns an empty list leaves size 0 and shows the
                // empty view. If models is null, the comparison is false and content is shown.
                if(binding.rvNote.bindingAdapter.models?.size == 0) {
                    binding.refresh.showEmpty()
                }else
                    binding.refresh.showContent(!viewState.isNoMore)
            }

            is NoteListResult.Error -> {
                // With no items yet, the full error view shows the message. Otherwise the existing
                // items stay, and both refresh and load-more end as failed.
                if(binding.rvNote.bindingAdapter.models?.size == 0)
                    binding.refresh.showError(viewState.msg)
                else {
                    binding.refresh.finishRefresh(false)
                    binding.refresh.finishLoadMore(false)
                }
            }
        }
    }

    fun bindRoleLabel(isMine: Boolean, isTeacher: Boolean, roleLabel: ShapeTextView) {
        // The label is visible only for the user's own note; the colours and text below are set
        // either way.
        roleLabel.visibility = if (isMine) android.view.View.VISIBLE else android.view.View.GONE
        if (isTeacher) {
            roleLabel.shapeDrawableBuilder.apply {
                setSolidGradientColors(
                    ContextCompat.getColor(requireActivity(), R.color.color_afccff),
                    ContextCompat.getColor(requireActivity(), R.color.color_e7dcf8)
                )
                // intoBackground applies the drawable only after the gradient colours have been
                // set on the builder.
                intoBackground()
            }
            roleLabel.text = getString(R.string.teacher)
        } else {
            roleLabel.shapeDrawableBuilder.apply {
                setSolidGradientColors(
                    ContextCompat.getColor(requireActivity(), R.color.color_f9e79b),
                    ContextCompat.getColor(requireActivity(), R.color.color_fecd66)
                )
                roleLabel.text = getString(R.string.self)
                intoBackground()
            }
        }
    }

}
