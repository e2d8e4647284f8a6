/*
 * Shows a popup with a comment input that opens the keyboard automatically and closes on an
 * outside tap. Every text change enables the publish button only when the text is non-empty and
 * reports the text to textListener. Publishing sends the text to publishListener and closes the
 * popup. The comment icon instead opens CommentActivity with id, the current text and
 * learningCode, then closes.
 */
package com.prinelio.learning.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopReplayBinding
import com.prinelio.learning.ui.teacher.bbs.CommentActivity
import toast.ToastUtils
import razerdp.basepopup.BasePopupWindow

/**
 * id and learningCode are used only when launching CommentActivity.
 */
class ReplayPopWindow(
    context: Context,
    private val showCommentIcon: Boolean = true,
    private val initText: String = "",
    private val initHint: String = "请输入评论内容",
    private val id: String,
    private val learningCode: String,
    private val textListener: (String) -> Unit,
    private val publishListener: (String) -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_replay)
        setKeyboardAdaptive(true)
        setOutSideDismiss(true)
    }

    private fun onReplyClick(binding: PopReplayBinding, view: View) {
        CommentActivity.launch(context, id, binding.etComment.text.toString(), learningCode)
        dismiss()
    }

    private fun onPublishClick(binding: PopReplayBinding, view: View) {
        val text = binding.etComment.text.toString()
        // Only empty text is rejected; whitespace-only text still reaches publishListener.
        if (text.isEmpty()) {
            ToastUtils.show("请输入评论内容")
            return
        }
        publishListener.invoke(text)
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        PopReplayBinding.bind(contentView).run {
            setAutoShowKeyboard(etComment, true)
            setShowKeyboardDelay(200)
            // The watcher is added before setText(initText), so the initial text also goes through
            // it, setting the button state and calling textListener once.
            etComment.addTextChangedListener(CommentTextWatcher(this, this@ReplayPopWindow))
            ivComment.visibility = if (showCommentIcon) View.VISIBLE else View.GONE
            etComment.setText(initText)
            // Puts the cursor after the prefilled text.
            etComment.setSelection(initText.length)
            // A 20-character hint shows its first 15 characters plus "..."; a hint of 15 or fewer
            // characters is shown whole.
            etComment.hint = if (initHint.length > 15) initHint.substring(0, 15) + "..." else initHint
            ivComment.setOnClickListener { onReplyClick(this, it) }
            btnPublish.setOnClickListener { onPublishClick(this, it) }
        }
    }

    private class CommentTextWatcher(
        private val binding: PopReplayBinding,
        private val window: ReplayPopWindow
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.btnPublish.isEnabled = !s.isNullOrEmpty()
            // A null Editable is reported as an empty string.
            window.textListener.invoke(s?.toString() ?: "")
        }
    }
}
