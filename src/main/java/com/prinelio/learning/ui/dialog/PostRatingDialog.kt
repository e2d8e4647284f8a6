/*
 * Shows a bottom sheet where the user writes a course rating with a star bar and a text box,
 * prefilled from tempContent and rating. Post is enabled only while the star rating is above zero.
 * Tapping it checks that the text is 5 to 200 characters and reports content and rating through
 * onPost, with isClose true when the text passes and false when it fails. Any dismissal, including
 * Cancel, reports the current draft through onPost with isClose false.
 */
package com.prinelio.learning.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogPostRatingBinding
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.willy.ratingbar.BaseRatingBar

fun showPostRatingDialog(
    activity: Activity,
    title: String,
    tempContent: String,
    rating: Float,
    onPost: (dialog: BottomDialog, content: String, rating: Float, isClose: Boolean) -> Unit
) {
    BottomDialog(object : OnBindView<BottomDialog>(R.layout.dialog_post_rating) {
        @SuppressLint("SetTextI18n")
        override fun onBind(dialog: BottomDialog?, v: View) {
            // Detaches the dialog's imgTab view from its parent so it is not shown in this sheet.
            dialog?.dialogImpl?.imgTab?.run {
                (parent as ViewGroup).removeView(this)
            }
            val binding = DialogPostRatingBinding.bind(v)
            binding.apply {
                // Initial state comes from the passed rating; for example 0f leaves Post disabled
                // and dimmed to 0.6 alpha until a star is picked.
                btnPost.isEnabled = rating > 0
                btnPost.alpha = if (rating > 0) 1f else 0.6f
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        tvError.visibility = View.GONE
                        // Any edit hides an earlier length error and updates the counter, for
                        // example 37 characters shows "37/200".
                        tvTextCount.text = "${s?.length ?: 0}/200"
                    }

                })

                // The lambda's rating parameter shadows the function argument, so this tracks the
                // bar's live value.
                ratingBar.setOnRatingChangeListener(BaseRatingBar.OnRatingChangeListener { ratingBar, rating, fromUser ->
                    btnPost.isEnabled = rating > 0
                    btnPost.alpha = if (rating > 0) 1f else 0.6f
                })

                btnCancel.setOnClickListener {
                    dialog?.dismiss()
                }

                btnPost.setOnClickListener {
                    // 提交逻辑
                    val content = editText.text.toString()
                    val rating = ratingBar.rating
                    // For example 4 or 201 characters fail, while 5 and 200 pass.
                    if (content.length < 5 || content.length > 200) {
                        tvError.visibility = View.VISIBLE
                        if (dialog != null) {
                            // The draft is still reported, with isClose false, while the sheet
                            // stays open.
                            onPost.invoke(dialog, content, rating, false)
                        }
                        return@setOnClickListener
                    }
                    if (dialog != null) {
                        // Nothing here dismisses the sheet; the caller gets the dialog and decides
                        // whether to close it.
                        onPost.invoke(dialog, content, rating, true)
                    }
                }
                tvTitle.text = v.context.getString(com.prinelio.learning.R.string.post_course_rating_title, title)

                dialog?.let {
                    // onDismiss runs for every dismissal, so the latest text and stars reach the
                    // caller even when the user just cancels.
                    it.setDialogLifecycleCallback(object : DialogLifecycleCallback<BottomDialog?>() {
                        override fun onDismiss(dialog: BottomDialog?) {
                            // 提交逻辑
                            val content = editText.text.toString()
                            val rating = ratingBar.rating
                            if (dialog != null) {
                                onPost.invoke(dialog, content, rating, false)
                            }
                        }
                    })
                }


                // Set after the watcher is attached, so afterTextChanged runs for the prefilled
                // text and the counter matches it.
                editText.setText(tempContent)
                ratingBar.rating = rating
            }
        }
    }).show(activity)
}
