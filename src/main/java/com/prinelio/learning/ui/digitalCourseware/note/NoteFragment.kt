/*
 * Shows a refreshable list of course notes and turns NoteVM view states into list content. Bundle
 * arguments, read lazily, decide which intent a refresh or load-more dispatches, and render then
 * replaces or appends rows based on the state's refresh flag. A course-finished event from the
 * application-scope event bus triggers a refresh. When type is 2, the size of each refreshed list
 * is sent through countChannel. onViewCreated wires the adapter, the refresh layout and the event
 * subscription, and all three rely on the binding inflated in onCreateView.
 */
package com.prinelio.learning.ui.digitalCourseware.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.FragmentNoteBinding
import com.prinelio.learning.databinding.ItemNoteBinding
import com.prinelio.learning.model.DocModel
import com.hjq.shape.view.ShapeTextView
import com.wosika.kale.base.BaseFragment
import app.common.ImageLoader
import app.event.AppEvent
import java.lang.reflect.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import note.CoursewareNoteIntent
import note.NoteDetailViewState
import app.calravex.UserSession

class NoteFragment : BaseFragment<NoteDetailViewState, CoursewareNoteIntent>() {

    private val viewModelLazy = lazy {
        // ViewModelProvider(this) scopes NoteVM to this fragment, so it lives as long as the
        // fragment does, not the view.
        ViewModelProvider(this)[NoteVM::class.java]
    }

    override val viewModel: NoteVM by viewModelLazy

    private val courseIdLazy = lazy {
        // The fallback "" applies when the fragment has no arguments bundle or the key is absent,
        // since getString returns null in both cases.
        arguments?.getString("courseId") ?: ""
    }
    private val courseId by courseIdLazy

    private val groupIdLazy = lazy {
        arguments?.getString("groupId") ?: ""
    }
    private val groupId by groupIdLazy

    private val courseCodeLazy = lazy {
        arguments?.getString("courseCode") ?: ""
    }
    private val courseCode by courseCodeLazy

    private val indexLazy = lazy {
        // getInt already returns 0 for a missing key, so the elvis only covers a null arguments
        // bundle.
        arguments?.getInt("index") ?: 0
    }
    private val index by indexLazy

    private val typeLazy = lazy {
        arguments?.getInt("type") ?: 0
    }
    private val type by typeLazy

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until some
     * receiver takes the value.
     */
    val countChannel: Channel<Int> = Channel()

    private lateinit var binding: FragmentNoteBinding

    override fun render(viewState: NoteDetailViewState) {
        when (viewState) {
            is NoteDetailViewState.Note -> {
                val list = viewState.noteList
                sendNoteCount(viewState)
                // An empty list only shows the empty view on a refresh. An empty load-more page
                // still goes through showContent with the state's moreData flag.
                if (viewState.refresh && list.isEmpty()) {
                    binding.refresh.showEmpty()
                } else {
                    binding.refresh.showContent(viewState.moreData)
                    if (viewState.refresh) {
                        binding.rvNote.models = list
                    } else {
                        binding.rvNote.addModels(list)
                    }
                }
            }
            is NoteDetailViewState.Idle -> {
                // An Idle state is shown as the error view.
                binding.refresh.showError()
            }
            else -> {}
        }
    }

    private fun subscribeRefreshEvent() {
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
        // Refresh picks its intent by type first, then by index. Load-more ignores type and
        // chooses by index alone, passing false as the refresh flag.
        binding.refresh.onRefresh {
            if (type == 2) {
                viewModel.dispatch(CoursewareNoteIntent.Note(groupId, courseCode))
            } else {
                if (index == 0) {
                    viewModel.dispatch(CoursewareNoteIntent.CommonNote(true, courseId))
                } else {
                    viewModel.dispatch(CoursewareNoteIntent.MyNote(true, courseId))
                }
            }
        }.onLoadMore {
            if (index == 0) {
                viewModel.dispatch(CoursewareNoteIntent.CommonNote(false, courseId))
            } else {
                viewModel.dispatch(CoursewareNoteIntent.MyNote(false, courseId))
            }
        }.showLoading()
    }

    private fun sendNoteCount(viewState: NoteDetailViewState.Note) {
        // Only refreshed pages in type 2 report a count; for example, a refresh returning 5 notes
        // sends 5, and a load-more page sends nothing.
        if (type == 2 && viewState.refresh) {
            // The send runs in a coroutine so render is not blocked while the rendezvous channel
            // waits for a receiver.
            launch {
                countChannel.send(viewState.noteList.size)
            }
        }
    }

    private fun bindRoleTag(isShow: Boolean, isTeacher: Boolean, labelView: ShapeTextView) {
        // The gradient and text below are still set when the tag is hidden.
        labelView.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isTeacher) {
            val shapeDrawableBuilder = labelView.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidGradientColors(
                ContextCompat.getColor(requireActivity(), R.color.color_afccff),
                ContextCompat.getColor(requireActivity(), R.color.color_e7dcf8)
            )
            shapeDrawableBuilder.intoBackground()
            labelView.text = getString(R.string.teacher)
        } else {
            val shapeDrawableBuilder = labelView.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidGradientColors(
                ContextCompat.getColor(requireActivity(), R.color.color_f9e79b),
                ContextCompat.getColor(requireActivity(), R.color.color_fecd66)
            )
            labelView.text = getString(R.string.self)
            shapeDrawableBuilder.intoBackground()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentNoteBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setupRefreshLayout()
        subscribeRefreshEvent()
    }

    private fun setupAdapter() {
        binding.rvNote.linear().setup {
            // If DocModel is an interface, it is registered through addInterfaceType so
            // implementing classes map to item_note. Otherwise the exact class is keyed in
            // typePool.
            if (Modifier.isInterface(DocModel::class.java.modifiers)) {
                DocModel::class.java.addInterfaceType { R.layout.item_note }
            } else {
                typePool[DocModel::class.java] = { R.layout.item_note }
            }
            onBind {
                // Reuse the holder's binding or bind the item view once
                val itemBind = if (viewBinding == null) {
                    // Invoked with a null receiver, so "bind" must be a static method on
                    // ItemNoteBinding that takes the item view.
                    val viewBinding = ItemNoteBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, itemView) as ItemNoteBinding
                    // The new binding is stored on the holder, so later binds of the same holder
                    // skip the reflective lookup.
                    this.viewBinding = viewBinding
                    viewBinding
                } else {
                    this.viewBinding as ItemNoteBinding
                }
                val model = getModel<DocModel>()
                // userFlag 1 gives a visible teacher tag and 2 a visible self tag; any other
                // value, such as 0, hides the tag.
                val isShow = model.userFlag == 1 || model.userFlag == 2
                val isTeacher = model.userFlag == 1
                bindRoleTag(isShow, isTeacher, itemBind.labelView)
                itemBind.model = model
                // The avatar URL is resolved through UserSession from the note's createBy value.
                ImageLoader.loadAvatarImage(itemBind.headImage, UserSession.getAvatarUrl(model.createBy))
                itemBind.root.setOnClickListener {
                    // The click listener is reset on every bind, so it always opens the detail for
                    // the model currently bound to this holder.
                    NoteDetailActivity.start(context, model.id)
                }
            }
        }
    }
}
