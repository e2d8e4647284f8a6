package com.prinelio.learning.popup

import android.content.Context
import android.view.View
import com.prinelio.learning.R
import com.prinelio.learning.databinding.PopPublishBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Publish popup window
 *
 * @property clickListener Function1<Int, Unit>? item click listener
 */
class PublishPopWindow
/**
 *
 * @param context Context
 */
(context: Context) : BasePopupWindow(context) {
    /**
     * 点击事件回调
     */
    private var clickListener: ((selected: Int) -> Unit)? = null

    init {
        setContentView(R.layout.pop_publish)
        setBackgroundColor(0)
    }

    /**
     * Bind click listeners
     *
     * @param views View
     */
    fun bindClickListeners(vararg views: View) {
        views.forEach {
            it.setOnClickListener { view ->
                clickListener?.invoke(view.id)
                dismiss()
            }
        }
    }

    /**
     * OnDestroy option
     */
    override fun onDestroy() {
        super.onDestroy()
        clickListener = null
    }

    /**
     * onViewCreated
     *
     * @param contentView View
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PopPublishBinding.bind(contentView)
        bindClickListeners(binding.tvJoinClass, binding.tvScan)
    }

    /**
     * 设置点击事件回调
     *
     * @param click Function1<Int, Unit>
     */
    fun setClickListener(click: (selected: Int) -> Unit) {
        clickListener = click
    }
}
