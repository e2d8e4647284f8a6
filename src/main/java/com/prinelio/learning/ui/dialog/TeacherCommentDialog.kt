/*
 * A centered editor for a teacher's comment, prefilled with text. Back presses and outside taps do
 * not close it, and it shifts with the soft keyboard. The title shows a live character count
 * against 400. OK hides the keyboard, dismisses, and passes the non-empty text to
 * onCommentCallback; close and cancel only hide the keyboard and dismiss. binding lives from
 * onViewCreated until onDestroy clears it, so every access goes through safe calls.
 */
package com.prinelio.learning.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import toast.ToastUtils

import com.prinelio.learning.R
import app.time.dpToPx
import app.common2.AppContextHolder
import app.common2.KeyboardHider
import com.prinelio.learning.databinding.DialogTeacherCommentBinding

import razerdp.basepopup.BasePopupWindow

class TeacherCommentDialog(
    context: Context,
    val text: String,
    val onCommentCallback: (String) -> Unit
) : BasePopupWindow(context) {
    private var binding: DialogTeacherCommentBinding? = null

    init {
        setContentView(R.layout.dialog_teacher_comment)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setKeyboardAdaptive(true)
        // A negative offset of 20 dp is converted to pixels for the keyboard-adaptive shift.
        setKeyboardOffsetY(dpToPx(-20))
    }

    private fun updateWordCount() {
        val length = binding?.editText?.text?.length ?: 0
        // With 12 characters entered, the title reads 请输入评语（12/400）. With no binding, the length
        // falls back to 0.
        binding?.tvTitle?.text = "请输入评语（$length/400）"
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogTeacherCommentBinding.bind(contentView)

        binding?.editText?.let { KeyboardHider.setupFocus(it) }
        binding?.editText?.setText(text)
        // The cursor moves to the end only when the prefilled text is at most 400 characters.
        // Longer text keeps the default selection.
        if( text.length <= 400){
            binding?.editText?.setSelection(text.length)
        }
        // Sets the count once for the prefilled text, because the watcher is added afterwards and
        // does not fire for setText.
        updateWordCount()
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 在文本变化前调用
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本变化时调用
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本变化后调用
                updateWordCount()
            }
        })

        val inputMethodManager: InputMethodManager? =
            ContextCompat.getSystemService(AppContextHolder.context, InputMethodManager::class.java)

        // Focus and the keyboard are requested 300 ms after the view is created, not immediately.
        contentView.postDelayed({
            binding?.editText?.requestFocus()
            inputMethodManager?.showSoftInput(binding?.editText, 0)
        }, 300)
        binding?.ivClose?.setOnClickListener {
            inputMethodManager?.hideSoftInputFromWindow(binding?.root?.windowToken, 0)
            dismiss()
        }
        binding?.tvOk?.setOnClickListener {
            val length = binding?.editText?.text?.length ?: 0
            // Empty input shows a toast and leaves the dialog open. Whitespace-only input counts
            // as non-empty and is accepted.
            if (length > 0) {
                inputMethodManager?.hideSoftInputFromWindow(binding?.root?.windowToken, 0)
                dismiss()
                // The callback runs after dismiss() and receives the full text as typed.
                onCommentCallback.invoke(binding?.editText?.text.toString())
            } else {
                ToastUtils.show("请输入评语")
            }
        }
        binding?.tvCancel?.setOnClickListener {
            inputMethodManager?.hideSoftInputFromWindow(binding?.root?.windowToken, 0)
            dismiss()
        }
    }
}
