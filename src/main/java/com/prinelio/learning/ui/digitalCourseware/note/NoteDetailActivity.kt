/*
 * Shows one note fetched by id. onCreate sets up the layout, starts a layout listener and binds
 * the refresh callback, which dispatches NoteRequest.NoteDetail to NoteDetailVM; render then fills
 * the page from each NoteResult. The quoted selection text is collapsed to two lines once layout
 * shows it needs more, and the expand control animates its height, keeping the current state in
 * the control's tag. Deleting goes through a confirm dialog and, on success, posts
 * EventCourseFinished on the application-scope event bus and finishes; that same event, observed
 * here, re-runs the refresh. Editing hands the note as JSON to AddNoteActivity, and onDestroy
 * posts EventDataCleared when the launcher asked for it.
 */
package com.prinelio.learning.ui.digitalCourseware.note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActNoteDetialBinding
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.google.gson.Gson
import com.wosika.kale.base.BaseActivity
import app.common2.WebContentBuilder
import app.time.StringUtils
import app.common2.ActivityLauncher.putExtras as fillExtras
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.event.AppEvent
import kotlinx.coroutines.Dispatchers
import note.NoteRequest
import note.NoteResult
import app.calravex.UserSession
import toast.ToastUtils

class NoteDetailActivity : BaseActivity<NoteResult, NoteRequest>() {

    override val viewModel: NoteDetailVM by lazy {
        ViewModelProvider(this)[NoteDetailVM::class.java]
    }

    private val binding by lazy {
        ActNoteDetialBinding.inflate(layoutInflater)
    }

    private val noteId by lazy {
        // A missing extra yields an empty id, which the refresh callback still dispatches
        // unchanged.
        intent.getStringExtra("id") ?: ""
    }

    private val refreshMindMap by lazy {
        intent.getBooleanExtra("refreshMindMap", false)
    }

    private var firstLayout = true

    companion object {
        fun start(context: Context, id: String, refreshMindMap: Boolean = false) {
            val intent = Intent(context, NoteDetailActivity::class.java)
            fillExtras(intent, "id" to id, "refreshMindMap" to refreshMindMap)
            // Android refuses to start an activity from a non-activity context unless the intent
            // asks for a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun render(viewState: NoteResult) {
        when (viewState) {
            is NoteResult.NoteInfo -> {
                val doc = viewState.docModel
                if (doc == null) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.doc = doc

                    // Ownership decides the button bar, while the label also shows for teacher
                    // notes the viewer did not write.
                    val isDeleteVisible = doc.createBy == UserSession.getCurrentUser()?.ssoId
                    val isLabelTextVisible = isDeleteVisible || doc.isTeacher()
                    binding.labelText.visibility = if (isLabelTextVisible) View.VISIBLE else View.GONE

                    binding.buttonLayout.visibility = if (isDeleteVisible) View.VISIBLE else View.GONE
                    // Edit needs both ownership and non-empty content, so an owner of an empty
                    // note sees only delete.
                    binding.editButton.visibility =
                        if (isDeleteVisible && !StringUtils.isEmpty(doc.content)) View.VISIBLE else View.GONE
                    // Listeners are reassigned on every render so they capture the most recently
                    // delivered doc.
                    binding.deleteButton.setOnClickListener { onDeleteClick(doc) }
                    binding.editButton.setOnClickListener { onEditClick(doc) }

                    if (doc.isTeacher()) {
                        binding.labelText.apply {
                            this.shapeDrawableBuilder.setSolidGradientColors(
                                ContextCompat.getColor(this@NoteDetailActivity, R.color.color_afccff),
                                ContextCompat.getColor(this@NoteDetailActivity, R.color.color_e7dcf8)
                            ).intoBackground()
                            text = getString(R.string.teacher)
                        }
                    } else {
                        binding.labelText.apply {
                            this.shapeDrawableBuilder.setSolidGradientColors(
                                ContextCompat.getColor(this@NoteDetailActivity, R.color.color_f9e79b),
                                ContextCompat.getColor(this@NoteDetailActivity, R.color.color_fecd66)
                            ).intoBackground()
                            text = getString(R.string.self)
                        }
                    }

                    binding.markLayout.tvMarkContent.setText(doc.getSelectedTextContent())
                    binding.markLayout.tvMarkSource.setText(doc.citingSource?.citingSourceContent)
                    // A null content becomes an empty string before WebContentBuilder wraps it,
                    // and the page loads with no base URL.
                    binding.contentWebView.loadDataWithBaseURL(null, WebContentBuilder.build(doc.content ?: ""), "text/HTML", "UTF-8", null)
                    binding.stateLayout.showContent()
                }
            }

            is NoteResult.RemoveIdle -> {
                // RemoveIdle replaces the page with the state layout's error view.
                binding.stateLayout.showError()
            }

            is NoteResult.RemoveSuccess -> {
                ToastUtils.show(viewState.msg)
                // The event is posted with no delay; other screens observing it can react, and
                // this activity finishes right after.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.EventCourseFinished::class.java.name, AppEvent.EventCourseFinished, 0L)
                this.finish()
            }

            else -> {

            }
        }
    }

    private fun bindEvents() {
        binding.markLayout.llExpand.setOnClickListener { onExpandClick() }
        // This callback is the only place the detail request is dispatched; stateLayout.refresh()
        // re-runs it when EventCourseFinished arrives while the activity is at least STARTED.
        binding.stateLayout.onRefresh {
            viewModel.dispatch(NoteRequest.NoteDetail(noteId))
        }.showLoading()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            AppEvent.EventCourseFinished::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: AppEvent.EventCourseFinished ->
            binding.stateLayout.refresh()
        }
    }

    private fun onExpandClick() {
        // The tag holds the current expanded state, written by setExpanded before the button is
        // shown.
        val flag = binding.markLayout.llExpand.tag as Boolean
        setExpanded(!flag)
    }

    private fun setExpanded(flag: Boolean) {
        val expandButton = binding.markLayout.llExpand
        val selectedText = binding.markLayout.tvMarkContent
        expandButton.tag = flag
        val h1 = selectedText.height
        // The first call, made from the layout listener, snaps to the collapsed height with zero
        // duration; later toggles animate over 260 ms.
        val duration: Long = if (firstLayout) 0.toLong() else 260.toLong()
        val h2: Int
        if (flag) {
            binding.markLayout.tvExpand.text = "收起"
            binding.markLayout.ivExpand.animate().setDuration(duration).rotation(180f)
            // Each line gets 8 px extra, e.g. lineHeight 40 and 5 lines gives (40+8)*5 = 240.
            h2 = (selectedText.lineHeight + 8) * selectedText.lineCount
        } else {
            binding.markLayout.tvExpand.text = "展开"
            binding.markLayout.ivExpand.animate().setDuration(duration).rotation(360f)
            // collapsed state shows two lines
            h2 = (selectedText.lineHeight + 4) * 2
        }
        // Collapsing the same text gives (40+4)*2 = 88, so expanding from there travels a distance
        // of 152.
        val distance = h2 - h1
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                super.applyTransformation(interpolatedTime, t)
                // Height moves from h1 toward h2 along the interpolated fraction, e.g. 88 +
                // 152*0.5 = 164 halfway through.
                selectedText.height = (h1 + distance * interpolatedTime).toInt()
            }
        }
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.setDuration(duration)
        selectedText.startAnimation(animation)
        // After this, every toggle animates instead of snapping.
        firstLayout = false
    }

    private fun observeLineCount() {
        val selectedText = binding.markLayout.tvMarkContent
        selectedText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // While the text fits in two lines the listener stays registered, so it keeps
                // checking on each later layout, such as after render sets the text.
                if (selectedText.getLineCount() <= 2) return
                // Removed once more than two lines appear, so the collapse below runs only once.
                selectedText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (selectedText.getLineCount() > 2) {
                    binding.markLayout.llExpand.setVisibility(View.VISIBLE)
                } else {
                    binding.markLayout.llExpand.setVisibility(View.GONE)
                }
                // Sets the tag to false and snaps the text to two lines, because firstLayout is
                // still true.
                setExpanded(false)
            }
        }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setBackButton()
        setTitleRes(R.string.note_detail)
        // Registered before any data arrives so it can react when render later fills the text.
        observeLineCount()

        bindEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only launches that passed refreshMindMap as true post EventDataCleared when this screen
        // is destroyed.
        if (refreshMindMap) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvent.EventDataCleared::class.java.name, AppEvent.EventDataCleared, 0L)
        }
    }

    private fun onDeleteClick(model: DocModel) {
        val dialog = YesOrNoDialog(this)
        dialog.message = getString(R.string.remove_note_tips)
        dialog.title = getString(R.string.remove_note)
        dialog.titleVisible = false
        dialog.closeVisible = false
        // A null groupId is sent as an empty string; the dialog closes right after dispatching,
        // without waiting for the result.
        dialog.confirmCallback = {
            viewModel.dispatch(NoteRequest.Remove(model.id, model.groupId ?: ""))
            dialog.dismiss()
        }
        dialog.showPopupWindow()
    }

    private fun onEditClick(model: DocModel) {
        // The whole DocModel is serialized with Gson and passed as a string, together with a true
        // flag, to AddNoteActivity.
        val json = Gson().toJson(model)
        AddNoteActivity.start(this, json, true)
    }
}
