/*
 * A popup for writing a reply: a comment box, an optional button that picks images, a horizontal
 * list of the picked image files, and a post button. The post button is enabled when the text is
 * non-empty or at least one picture is listed, and each path that changes either one recomputes
 * that state. Publishing hands the trimmed text and the files (or null when there are none) to
 * publishListener, clears the list and dismisses. The text and hint setters write through the
 * lateinit binding, so they expect onViewCreated to have run.
 */
package com.prinelio.learning.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ItemCommentPicBinding
import com.prinelio.learning.databinding.PopReplyCommentBinding
import app.imagepicker.DefaultImagePicker
import java.io.File
import razerdp.basepopup.BasePopupWindow
import toast.ToastUtils

/**
 * 回复评论弹窗
 *
 * @param context Context
 * @param selectPic Boolean 是否允许添加图片
 * @param pictureSelector DefaultImagePicker?
 * @param textListener Function1<String, Unit> 评论文本变化监听
 * @param publishListener Function2<String, List<File>?, Unit> 发布评论监听
 */
class ReplyCommentPop(
    context: Context,
    private val selectPic: Boolean,
    val pictureSelector: DefaultImagePicker?,
    val textListener: (text: String) -> Unit = {},
    var publishListener: (text: String, pics: List<File>?) -> Unit = { _, _ -> },
) : BasePopupWindow(context) {
    /**
     * bind
     */
    private lateinit var bind: PopReplyCommentBinding

    /**
     * Text
     */
    var text: String? = null
        set(value) {
            field = value
            // Setting the text here also fires the watcher added in onViewCreated, so textListener
            // receives the new value.
            bind.etComment.setText(value)
            if (!value.isNullOrEmpty()) {
                // The cursor goes to the end of the new text, for example to index 5 for "hello".
                bind.etComment.setSelection(value.length)
            }
            bind.tvPost.isEnabled =
                !field.isNullOrEmpty() || (bind.rvPic.models?.isNotEmpty()
                    ?: false)
        }

    /**
     * Hint
     */
    var hint: String = ""
        set(value) {
            field = value
            // The stored value is also read again in onViewCreated when the binding is built.
            bind.etComment.hint = field
        }

    /**
     * Function to handle pics added
     *
     * @param picSize Int
     */
    private class PicsAddedListener(
        private val picSize: Int, private val pop: ReplyCommentPop,
    ) : Function1<List<File>, Unit> {
        /**
         * Adds the picked files without going past nine pictures in total.
         */
        override fun invoke(files: List<File>) {
            val totalSize = picSize + files.size
            // With 7 pictures already listed and 4 picked, the total is 11, so subList(0, 2) adds
            // only 2, which makes 9.
            pop.bind.rvPic.addModels(
                if (totalSize > 9) files.subList(0, 9 - picSize)
                else files,
            )
            pop.bind.tvPost.isEnabled = true
        }
    }

    /**
     * onPublishClick
     * @return Unit
     */
    private fun onPublishClick(view: View) {
        // When models is null, the comparison is null != false, which is true, so a null list and
        // an empty list both give null.
        val picUris = if (bind.rvPic.models?.isEmpty() != false)
            null else
            bind.rvPic.models as List<File>
        publishListener(bind.etComment.text.toString().trim(), picUris)
        // The list is emptied after the files are handed to the listener, then the popup closes.
        bind.rvPic.models = null
        dismiss()
    }

    /**
     * onPickClick
     * @return Unit
     */
    private fun onPickClick(view: View) {
        // This count is captured now and passed to PicsAddedListener, which uses it to cap the
        // files added later.
        val picSize = bind.rvPic.models?.size ?: 0
        if (picSize < 9) {
            // When pictureSelector is null, tapping does nothing.
            pictureSelector?.pickWithDialog(
                multiple = false,
                fileCallback = PicsAddedListener(picSize, this),
            )
        } else {
            // At nine pictures, the picker does not open, and a limit message is shown.
            ToastUtils.show(context.getString(R.string.pic_upload_limit))
        }
    }

    init {
        setContentView(R.layout.pop_reply_comment)
        // The popup adapts to the soft keyboard, and a tap outside closes it.
        setKeyboardAdaptive(true)
        setOutSideDismiss(true)
    }

    /**
     * Function to remove pic
     */
    private class PicRemoveListener(private val pop: ReplyCommentPop) :
        Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
        override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
            removePic(holder, position)
        }

        private fun removePic(holder: BindingAdapter.BindingViewHolder, position: Int) {
            // The index comes from holder.modelPosition, not from the position argument; it is
            // used to remove the model and to notify the adapter.
            pop.bind.rvPic.mutable.removeAt(holder.modelPosition)
            pop.bind.rvPic.bindingAdapter.notifyItemRemoved(holder.modelPosition)
            // After a removal, posting stays possible only if pictures or text remain.
            pop.bind.tvPost.isEnabled =
                pop.bind.rvPic.models?.isEmpty() == false ||
                        !pop.bind.etComment.text.isNullOrEmpty()
        }
    }

    /**
     * Function to display Pic
     */
    private object PicBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            bindPic(holder)
        }

        private fun bindPic(holder: BindingAdapter.BindingViewHolder) {
            // Only rows built from the picture layout are bound; each one loads its File into the
            // image view.
            if (holder.itemViewType == R.layout.item_comment_pic) {
                // 设置数据
                val itemPicBinding = holder.getBinding<ItemCommentPicBinding>()
                itemPicBinding.roundImage.load(holder.getModel<File>())
            }
        }
    }

    /**
     * 绑定PopupWindow
     *
     * @param contentView View
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bind = PopReplyCommentBinding.bind(contentView).apply {
            with(etComment) {
                setAutoShowKeyboard(this, true)
                setShowKeyboardDelay(150L)
                // Values given before the view existed are copied into the new edit text.
                hint = this@ReplyCommentPop.hint
                setText(this@ReplyCommentPop.text)
                ivPic.visibility = if (this@ReplyCommentPop.selectPic) View.VISIBLE else View.GONE
                if (!this@ReplyCommentPop.text.isNullOrEmpty()) {
                    setSelection(this@ReplyCommentPop.text?.length ?: 0)
                }
                // The watcher is attached after the initial setText, so restoring the text does
                // not call textListener.
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // bind is read only when an edit happens, which is after apply has
                        // returned and bind has been assigned.
                        tvPost.isEnabled =
                            !s.isNullOrEmpty() ||
                                    (bind.rvPic.models?.isNotEmpty() ?: false)
                        this@ReplyCommentPop.textListener(s?.toString() ?: "")
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int,
                    ) {
                        // Do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Do nothing
                    }
                })
            }
            tvPost.setOnClickListener(::onPublishClick)
            ivPic.setOnClickListener(::onPickClick)
            rvPic.linear(RecyclerView.HORIZONTAL).setup {
                // File is a class, not an interface, so the TypeLayoutProvider branch is the one
                // taken.
                if (File::class.java.isInterface) {
                    addType<File>(
                        InterfaceLayoutProvider(
                            R.layout.item_comment_pic
                        )
                    )
                } else {
                    addType<File>(TypeLayoutProvider(R.layout.item_comment_pic))
                }
                // The delete icon in each row removes that picture.
                onClick(R.id.ivDel, block = PicRemoveListener(this@ReplyCommentPop))
                onBind(PicBinder)
            }
        }
    }

    /**
     * Layout provider for interface model types
     *
     * @property layout Int provided layout
     */
    private class InterfaceLayoutProvider(private val layout: Int) :
        Function2<Any?, Int, Int> {
        override fun invoke(obj: Any?, position: Int): Int {
            // Every item gets the same layout, whatever its model or position.
            return layout
        }
    }

    /**
     * Layout provider for class model types
     *
     * @property layout Int provided layout
     */
    private class TypeLayoutProvider(private val layout: Int) : Function2<Any?, Int, Int> {
        override fun invoke(obj: Any?, position: Int): Int {
            // Like InterfaceLayoutProvider, this returns one fixed layout for every row.
            return layout
        }
    }
}
