/*
 * Provides a screen for adding or editing a note on selected courseware text. `start` packs a JSON
 * `DocModel` and an edit flag into the intent, and `onCreate` reads them back to fill the views.
 * Toggles and text fields keep their state in the views until Submit. `onSaveClick` then copies
 * that state into the same `docModel` and dispatches an add or edit action to the view model. The
 * view model's results return through `render`, which posts app-wide bus events and closes the
 * screen.
 */
package com.prinelio.learning.ui.digitalCourseware.note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityAddNoteBinding
import com.prinelio.learning.model.DocModel
import com.google.gson.Gson
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import note.NoteAction
import note.NoteEvent
import app.common2.KeyboardHider
import app.common2.ActivityLauncher.putExtras as fillIntentExtras
import app.common2.initBack as setBackButton
import app.common2.setTitleText

class AddNoteActivity : BaseActivity<NoteEvent, NoteAction>() {
    override val viewModel: AddNoteVM by lazy { ViewModelProvider(this)[AddNoteVM::class.java] }
    private val binding: ActivityAddNoteBinding by lazy { ActivityAddNoteBinding.inflate(layoutInflater) }
    /**
     * Parsed lazily from the "docModel" extra, which `start` fills with its `jsonStr` argument;
     * later steps mutate this one instance and send it on.
     */
    private val docModel: DocModel by lazy { Gson().fromJson(intent.getStringExtra("docModel"), DocModel::class.java) }
    private val isEdit: Boolean by lazy { intent.getBooleanExtra("isEdit", false) }

    /**
     * When the helper reports a touch outside the three text fields, all three lose focus; `super`
     * is still called so the touch reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val skipHide = arrayOf<View>(binding.etContent, binding.etTitle, binding.etLabel)
        if (KeyboardHider.hideKeyboardOnOutsideTouch(this, ev, *skipHide)) {
            binding.etContent.clearFocus()
            binding.etTitle.clearFocus()
            binding.etLabel.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val decorView = window.decorView
        // Stable fullscreen layout lets content draw under the status bar, which is then painted
        // white.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)

        setBackButton()
        setTitleText("添加笔记")
        binding.tvAddMindMapping.isSelected = true
        binding.tvNoteContent.text = docModel.selectedText
        binding.tvNoteContent.movementMethod = ScrollingMovementMethod()
        // A non-empty tag is shown read-only in `llLabel` with the input `svLabel` hidden; a null
        // or empty tag shows only the input.
        binding.llLabel.isVisible = !docModel.tag.isNullOrEmpty()
        binding.svLabel.isVisible = docModel.tag.isNullOrEmpty()
        binding.tvLabel.text = docModel.tag

        // Keep the parent from stealing touches so the edit texts can scroll
        for (editText in arrayOf(binding.etTitle, binding.etLabel)) {
            // Returning false leaves the edit text to handle the event itself, so it can still
            // take focus and scroll.
            editText.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
        }
        binding.apply {
            ivClearLabel.setOnClickListener { onAddLabelClick(it) }
            tvPrivate.setOnClickListener { onVisibleToggle(it) }
            tvAddMindMapping.setOnClickListener { onJoinMindMapToggle(it) }
            etContent.doAfterTextChanged { tvSubmit.isEnabled = isInputValid() }
            etTitle.doAfterTextChanged { tvSubmit.isEnabled = isInputValid() }
            tvSubmit.setOnClickListener { onSaveClick(it) }
        }
        // While the keyboard is open, the mind-map toggle and its explanation are hidden to free
        // space.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen: Boolean ->
            binding.tvAddMindMapping.visibility = if (isOpen) View.GONE else View.VISIBLE
            binding.tvExplain.visibility = if (isOpen) View.GONE else View.VISIBLE
        }
        // Edit mode prefills the fields; private is selected when `visible` is 0, the same mapping
        // `onSaveClick` writes back.
        if (isEdit) {
            binding.etContent.setText(docModel.content)
            binding.etTitle.setText(docModel.title)
            binding.tvAddMindMapping.isSelected = docModel.isJoinMindMapping()
            binding.tvPrivate.isSelected = docModel.visible == 0
            binding.tvSubmit.setText(R.string.save)
        }
        // Sets the starting state; in add mode no text change fires, so without this the button
        // state would not match the empty fields.
        binding.tvSubmit.isEnabled = isInputValid()
    }

    private fun onJoinMindMapToggle(it: View) {
        binding.tvAddMindMapping.isSelected = !binding.tvAddMindMapping.isSelected
        // The explanation's colour follows the toggle, using one colour when selected and the
        // other when not.
        binding.tvExplain.setTextColor(resources.getColor(if (binding.tvAddMindMapping.isSelected) R.color.color_3d5cff else R.color.color_803d5cff))
    }

    private fun onVisibleToggle(it: View) {
        binding.tvPrivate.isSelected = !binding.tvPrivate.isSelected
    }

    /**
     * Swaps the shown tag for the input and empties the tag, so saving with a blank input stores
     * "" rather than the old tag.
     */
    private fun onAddLabelClick(it: View) {
        binding.llLabel.visibility = View.GONE
        binding. svLabel.visibility = View.VISIBLE
        docModel.tag = ""
    }

    /**
     * The label input replaces the tag only when it is non-empty; otherwise the current tag,
     * possibly "", is kept. Visibility saves 0 for private and 1 otherwise; mind-mapping saves 1
     * when selected and 0 otherwise.
     */
    private fun onSaveClick(it: View) {
        if (binding.etLabel.text.isNotEmpty())
            docModel.tag = binding.etLabel.text.toString().trim().toString()
        docModel.title = binding.etTitle.text.toString()
        docModel.content = binding.etContent.text.toString()
        docModel.visible = if (binding.tvPrivate.isSelected) 0 else 1
        docModel.joinMindMapping = if (binding.tvAddMindMapping.isSelected) 1 else 0
        if (isEdit) viewModel.dispatch(NoteAction.EditNoteAction(docModel))
        else viewModel.dispatch(NoteAction.AddNote(docModel))
    }

    /**
     * The title must be non-blank and at least 2 characters, and the content must be non-blank.
     * For example, a title "A" fails, while "  " passes the length test but fails the blank test.
     * A title "AB" with content " x" passes.
     */
    private fun isInputValid(): Boolean {
        val title = binding.etTitle.text
        val content = binding.etContent.text
        return !title.isBlank() && title.length >= 2 && (content != null && !content.isBlank())
    }

    override fun render(viewState: NoteEvent) {
        when (viewState) {
            is NoteEvent.AddNote -> {
                // The success event carries 0, the group id and the content type, with a 0 delay;
                // a null `groupId` posts nothing and leaves the screen open.
                viewState.docModel.groupId?.let {
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                        .postEvent(
                            AppEvent.EventDigitalCoursewareNoteAddSuccess::class.java.name,
                            AppEvent.EventDigitalCoursewareNoteAddSuccess(
                                0,
                                it,
                                viewState.docModel.contentType
                            ),
                            0L,
                        )
                    finish()
                }
            }

            // Announces course completion on the app-scope bus before closing.
            NoteEvent.ClearNoteEvent -> {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        AppEvent.EventCourseFinished::class.java.name,
                        AppEvent.EventCourseFinished,
                        0L,
                    )
                finish()
            }

            // Dismiss events need no UI change here.
            NoteEvent.DismissNoteEvent -> {}
        }

    }

    companion object {
        fun start(
            context: Context,
            jsonStr: String,
            isEdit: Boolean = false,
        ) {
            val intent = Intent(context, AddNoteActivity::class.java)
            fillIntentExtras(intent, "docModel" to jsonStr, "isEdit" to isEdit)
            // Starting an activity from a non-Activity context requires `FLAG_ACTIVITY_NEW_TASK`.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
