/*
 * A popup input bar for sending barrage messages that shows the keyboard on its own and moves with
 * it. Send is enabled only when the text has 1 to 20 characters and teacher barrage is shown.
 * Tapping Send publishes non-empty text and dismisses the popup. Each edit goes to textListener,
 * so the caller can keep a draft. The toggle reports the user's flips through
 * onBarrageStateChange, and updateBarrageState applies state from outside, which needs
 * onViewCreated to have run first.
 */
package com.prinelio.learning.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopSendBarrageBinding
import razerdp.basepopup.BasePopupWindow
import toast.ToastUtils

class SendBarragePopWindow(
    context: Context,
    private val initText: String = "",
    private val initHint: String = "发弹幕",
    private val id: String,
    private var isTeacherBarrageShow: Boolean,
    private var isStudentBarrageShow: Boolean,
    private val onBarrageStateChange: (Boolean) -> Unit,
    private val textListener: (String) -> Unit,
    private val publishListener: (String) -> Unit,
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_send_barrage)
        setKeyboardAdaptive(true)
        setOutSideDismiss(true)
        setKeyboardAdaptionMode(R.id.input_root, 131072)
    }

    /**
     * Assigned in onViewCreated; calling updateBarrageState earlier throws because the property is
     * not yet set.
     */
    private lateinit var bind: PopSendBarrageBinding
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bind = PopSendBarrageBinding.bind(contentView)
        setAutoShowKeyboard(bind.etBarrage, true)
        setShowKeyboardDelay(200)

        // The toggle is selected only when both kinds are shown; teacher true with student false
        // leaves it unselected.
        bind.rlBarrage.isSelected = isTeacherBarrageShow && isStudentBarrageShow
        bind.etBarrage.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    bind.tvSend.isEnabled = checkSendEnabled()
                    textListener.invoke(s?.toString() ?: "")
                }
            }
        )
        bind.rlBarrage.setOnClickListener {
            // A tap flips only the view's selection and reports it; the two show fields are left
            // as they are, so Send enablement does not change.
            it.isSelected = !it.isSelected
            onBarrageStateChange.invoke(it.isSelected)
        }
        bind.etBarrage.apply {
            // setText runs after the watcher is attached, so initText sets the Send state and is
            // echoed to textListener; the cursor is then placed at its end.
            setText(initText)
            setSelection(initText.length)
            setHint(this@SendBarragePopWindow.initHint)
        }
        bind.tvSend.setOnClickListener {
            val text = bind.etBarrage.text.toString()
            // A blank field shows a toast instead of publishing.
            if (text.isEmpty()) {
                ToastUtils.show("请输入弹幕")
                return@setOnClickListener
            }
            publishListener.invoke(text)
            dismiss()
        }
    }

    /**
     * For example 21 characters gives false, 0 gives false, and teacher barrage off gives false
     * whatever the text.
     */
    private fun checkSendEnabled() = (bind.etBarrage.text?.length ?: 0) > 0 && (bind.etBarrage.text?.length ?: 0) <= 20 && isTeacherBarrageShow

    /**
     * 更新弹幕发送状态
     */
    fun updateBarrageState(isTeacherShow: Boolean, isStudentShow: Boolean) {
        this.isTeacherBarrageShow = isTeacherShow
        this.isStudentBarrageShow = isStudentShow

        bind.apply {
            rlBarrage.isSelected = isTeacherShow && isStudentShow
            // The Send label switches to the forbidden-sending text while teacher barrage is off.
            tvSend.text = context.getString(if (isTeacherShow) R.string.send else R.string.forbid_sending)
            tvSend.isEnabled = checkSendEnabled()
        }
    }
}
