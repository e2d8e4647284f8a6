/*
 * Drives a bottom dialog for composing a discussion post with text, up to three images and an
 * optional topic label, all written into the one DocModel passed in. Typing updates that model and
 * a length counter, and each change to text or images re-runs isPublishable to enable or disable
 * the publish button. Picked images are uploaded off the main thread through the dialog's own
 * coroutine scope, and each returned path is added to the image list on the main thread.
 * Publishing merges the image paths into the content, hands the same DocModel to the callback and
 * dismisses the dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.AppServices
import app.imagepicker.DefaultImagePicker
import app.time.appendImages
import app.time.buildFileParts
import app.time.showLoading
import toast.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.databinding.DialogAddDiscussBinding
import com.prinelio.learning.databinding.ItemImgBinding
import com.prinelio.learning.databinding.ItemTopicIiBinding
import com.prinelio.learning.model.DCTopicModel
import com.prinelio.learning.model.DocModel
import com.prinelio.learning.network.call.NetworkResult
import com.prinelio.learning.ui.dialog.AddDiscussDialog
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddDiscussBindView(
    private val docModel: DocModel,
    private val labels: MutableList<DCTopicModel>,
    private val pictureSelector: DefaultImagePicker,
    private val onPublish: (DocModel) -> Unit,
) : OnBindView<BottomDialog>(R.layout.dialog_add_discuss) {

    /**
     * Assigned in onBind; uploadImages and isPublishable read it, so neither may run before the
     * dialog has been bound.
     */
    lateinit var bind: DialogAddDiscussBinding

    @SuppressLint("NotifyDataSetChanged")
    override fun onBind(dialog: BottomDialog?, v: View) {
        bind = DialogAddDiscussBinding.bind(v)
        bind.docModel = docModel
        bind.etContent.setText(docModel.content)
        bind.ivOpen.setOnClickListener {
            if (bind.rvTopic.visibility == View.VISIBLE) {
                bind.ivOpen.rotation = 180f
                bind.rvTopic.visibility = View.GONE
            } else {
                bind.ivOpen.rotation = 0f
                bind.rvTopic.visibility = View.VISIBLE
            }
        }
        bind.ivSelect.setOnClickListener {
            // The three-image cap is checked here and again in uploadImages, because one pick can
            // return several files.
            val size = bind.rvImg.models?.size ?: 0
            if (size >= 3) {
                ToastUtils.show(
                    bind.rvImg.context.getString(R.string.select_max_pic, 3)
                )
                return@setOnClickListener
            }
            // Uploading only happens when the dialog is an AddDiscussDialog, which also serves as
            // the coroutine scope; for any other dialog the picked files are ignored.
            pictureSelector.pickWithDialog(false, false, true) { files ->
                if (dialog is AddDiscussDialog) {
                    dialog.launch(Dispatchers.IO) {
                        uploadImages(dialog, files)
                    }
                }
            }
        }
        bind.tvPublish.setOnClickListener {
            // A null content becomes empty so that the safe call below has a receiver and the
            // images are not lost.
            if (bind.docModel?.content == null) {
                bind.docModel?.content = ""
            }
            if (!bind.rvImg.models.isNullOrEmpty()) {
                bind.docModel?.apply {
                    content = content?.appendImages(bind.rvImg.models as MutableList<String?>)
                }
            }
            // This is the same instance given to the constructor, because onBind assigned docModel
            // to the binding.
            onPublish.invoke(bind.docModel!!)
            dialog?.dismiss()
        }
        bind.etContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length against 500, e.g. 12 typed characters give
                // text_limit filled with 12 and 500.
                bind.tvContentLength.text =
                    bind.tvContentLength.context.getString(
                        R.string.text_limit,
                        bind.etContent.text?.length ?: 0, 500
                    )
                docModel.content = editable?.toString() ?: ""
                bind.tvPublish.isEnabled = isPublishable()
            }
        })
        bind.rvTopic
            .linear(RecyclerView.HORIZONTAL)
            .setup {
                // The selected index is kept in this closure and shared by every row; it starts at
                // 0 to match the default label set below, and -1 means no label is chosen.
                var currentPosition = 0
                addType<DCTopicModel>(R.layout.item_topic_ii)
                onBind {
                    val binding =
                        if (this.viewBinding == null) {
                            ItemTopicIiBinding.bind(itemView).also { viewBinding = it }
                        } else {
                            this.viewBinding as ItemTopicIiBinding
                        }
                    val model = getModel<DCTopicModel>()
                    binding.model = model
                    binding.tvTopic.setTextColor(
                        context.resources.getColor(
                            if (currentPosition == modelPosition) R.color.white else R.color.color_2f5fa8
                        )
                    )
                    binding.tvTopic.setBackgroundResource(
                        if (currentPosition == modelPosition)
                            R.drawable.radius16_solid_3d5cff_shape
                        else
                            R.drawable.radius16_solid_white_shape

                    )
                    binding.tvTopic.setOnClickListener {
                        // Tapping the highlighted chip clears the selection and labelId, while
                        // tapping another chip selects it; the full refresh then redraws every row
                        // so the old highlight goes away.
                        if (currentPosition == modelPosition) {
                            currentPosition = -1
                            docModel.labelId = null
                        } else {
                            currentPosition = modelPosition
                            docModel.labelId = model.value
                        }
                        notifyDataSetChanged()
                    }
                }
            }
            .models = labels
        // The first label is chosen by default, matching currentPosition 0; with no labels,
        // labelId keeps whatever value it already had.
        if (labels.isNotEmpty()) {
            docModel.labelId = labels[0].value
        }
        bind.rvImg
            .linear(RecyclerView.HORIZONTAL)
            .setup {
                addType<String>(R.layout.item_img)
                onClick(R.id.ivDel) {
                    // The model is removed before the adapter is notified at the same position,
                    // and publish state is checked again because removing the last image when the
                    // text is blank makes the post unpublishable.
                    bind.rvImg.mutable.removeAt(modelPosition)
                    bind.rvImg.bindingAdapter.notifyItemRemoved(modelPosition)
                    bind.tvPublish.isEnabled = isPublishable()
                }
                onBind {
                    val binding =
                        if (this.viewBinding == null) {
                            ItemImgBinding.bind(itemView).also { viewBinding = it }
                        } else {
                            this.viewBinding as ItemImgBinding
                        }
                    binding.img = getModel<String>()
                }
            }
    }

    // Uploads the picked files, keeping the total number of images at three at most.
    private suspend fun uploadImages(scope: CoroutineScope, files: List<File>) {
        showLoading(true)
        var size = bind.rvImg.models?.size ?: 0
        buildFileParts("file", when {
            // With one image already shown and four picked, subList(0, 2) keeps only the first two
            // files.
            size + files.size > 3 -> files.subList(0, 3 - size)
            else -> files
        }).forEach loop@{
            // Parts upload one after another; a non-Success result or a body that fails isSuccess
            // is skipped without any message to the user.
            when (val response = AppServices.ApiProvider.api.uploadImage(1, it)) {
                is NetworkResult.Success -> {
                    if (!response.responseBody.isSuccess()) {
                        return@loop
                    }
                    // Each new path is added to the image list on the main thread.
                    scope.launch(Dispatchers.Main) {
                        bind.rvImg.addModels(mutableListOf(response.responseBody.file_path))
                    }
                }
                else -> {}
            }
        }
        withContext(Dispatchers.Main) {
            bind.tvPublish.isEnabled = isPublishable()
        }
        showLoading(false)
    }

    /**
     * Returns true when the text is not blank or at least one image is present, e.g. blank text
     * with zero images gives false.
     */
    private fun isPublishable(): Boolean {
        var enable = false
        if (bind.etContent.text.isNullOrBlank()) {
            val imgSize = bind.rvImg.models?.size ?: 0
            if (imgSize > 0) {
                enable = true
            }
        } else {
            enable = true
        }
        return enable
    }
}
