/*
 * Lets a user write a text-and-image comment on a topic and publish it. The caller starts the
 * screen through launch, which passes the topic id, any text to prefill and a learning code as
 * extras. The user's actions go to CommentViewModel as intents, and the view model's states come
 * back through render. The images list must stay in step with the photo views in flowLayout:
 * render adds to both, and the delete button removes from both. Posting a CommentChangedEvent
 * after publishing lets other screens react to the change.
 */
package com.prinelio.learning.ui.teacher.bbs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.common.CommentContentBuilder
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActivityCommentBinding
import com.prinelio.learning.databinding.LayoutPhotoBinding
import app.imagepicker.DefaultImagePicker
import com.prinelio.learning.model.params.CommentParam
import com.prinelio.learning.model.teacher.UploadImageIIModel
import com.prinelio.learning.ui.widget.photo.PhotoViewActivity
import com.skydoves.lazybones.lifecycleAware
import com.wosika.kale.base.BaseActivity
import event.AppEvents
import app.common.ImageLoader
import java.util.ArrayList
import toast.ToastUtils

class CommentActivity : BaseActivity<CommentUiState, CommentIntent>() {

    companion object {
        fun launch(
            context: Context,
            id: String,
            comments: CharSequence,
            learningCode: String
        ) {
            val intent = Intent(context, CommentActivity::class.java)
            ActivityLauncher.putExtras(intent,
                "id" to id,
                "comments" to comments,
                "learningCode" to learningCode
            )
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override val viewModel: CommentViewModel by lazy {
        ViewModelProvider(this)[CommentViewModel::class.java]
    }
    private val binding by lazy {
        ActivityCommentBinding.inflate(layoutInflater)
    }
    val comments: CharSequence?
        get() = intent.getCharSequenceExtra("comments")
    /**
     * Callers must supply "id", because the non-null assertion throws when the extra is missing.
     */
    private val id: String
        get() = intent.getStringExtra("id")!!
    /**
     * Holds the selected images in the order they were added, which is the order the image viewer
     * and CommentContentBuilder receive them.
     */
    private val images: MutableList<UploadImageIIModel> = mutableListOf()

    private val imagePicker by lifecycleAware { DefaultImagePicker() }
        .onCreate { register(this@CommentActivity) }
        .lazy()

    private val learningCode by lazy {
        intent.getStringExtra("learningCode") ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Publishing is allowed once there is either typed text or at least one image.
        binding.etPostContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvPublish.isEnabled =
                    images.isNotEmpty() || s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.tvPublish.setOnClickListener {
            val content = binding.etPostContent.text.toString()
            // The text and the image data are combined into one content string, and an empty
            // result blocks the submit.
            val contentFormat = CommentContentBuilder.build(content, images.map { it.data })
            if (contentFormat.isEmpty()) {
                ToastUtils.show("请输入内容或选择图片")
                return@setOnClickListener
            }
            viewModel.dispatch(
                CommentIntent.SubmitIntent(
                    param = CommentParam(
                        topicId = id,
                        content = contentFormat
                    ),
                    learningCode = learningCode,
                )
            )
        }
        binding.addPicCard.setOnClickListener {
            // Only the part of the picked batch that fits under the limit is kept. For example,
            // with 7 images already added and 4 picked, currentCount is 11, so subList(0, 2) keeps
            // the first 2.
            imagePicker.pickWithDialog(multiple = true) {
                // At most 9 images in total
                val currentCount = images.size + it.size
                viewModel.dispatch(
                    CommentIntent.AddImagesIntent(
                        if (currentCount > 9) it.subList(0, 9 - images.size) else it
                    )
                )
            }
        }
        // This second watcher only updates the character counter, such as "15/2000".
        binding.etPostContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvContentCount.text = "${s?.length ?: 0}/2000"
            }
        })

    }

    /**
     * Only ImagesAdded and PublishSucceeded are handled, and every other state leaves the screen
     * unchanged.
     */
    override fun render(viewState: CommentUiState) {
        if (viewState is CommentUiState.ImagesAdded) {
            viewState.imagesAdded.forEach { image ->
                images.add(image)
                val binding = LayoutPhotoBinding.inflate(
                    layoutInflater,
                    this.binding.flowLayout,
                    false
                )
                // Tapping a thumbnail opens the viewer on the full current list at this image's
                // position, with null data shown as an empty string.
                ImageLoader.load(binding.iv, image.data)
                binding.iv.setOnClickListener {
                    PhotoViewActivity.start(
                        this,
                        ArrayList(this.images.map { it.data ?: "" }),
                        this.images.indexOf(image)
                    )
                }
                binding.ivDel.setOnClickListener {
                    // The delete button's parent is taken to be the inflated photo root, so the
                    // whole thumbnail is removed.
                    this.binding.flowLayout.removeView(it.parent as View)
                    images.remove(image)
                    // Show the add card (last child) again once below the limit
                    if (this.binding.flowLayout.childCount <= 9) {
                        this.binding.flowLayout
                            .getChildAt(this.binding.flowLayout.childCount - 1).visibility =
                            View.VISIBLE
                    }
                    this.binding.tvPublish.isEnabled = images.isNotEmpty() || !this.binding
                        .etPostContent.text.isNullOrEmpty()
                }
                // Inserting at index 0 puts the newest photo first and keeps the add card as the
                // last child.
                this.binding.flowLayout.addView(binding.root, 0)
            }
            // Nine photos plus the add card make ten children, so index 9 is the add card, and it
            // is hidden once the limit is reached.
            if (this.binding.flowLayout.childCount > 9) {
                this.binding.flowLayout.getChildAt(9).visibility =
                    View.GONE
            }
            // Any added image makes the content non-empty, so publishing is always enabled here.
            this.binding.tvPublish.isEnabled = true
        } else if (viewState is CommentUiState.PublishSucceeded) {
            ToastUtils.show("发布成功")
            val event = AppEvents.CommentChangedEvent()
            // The event is posted through the application-scoped EventBusCore under the event's
            // class name, so any subscriber to that name receives it.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(AppEvents.CommentChangedEvent::class.java.name, event, 0L)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Listeners are attached before the text is prefilled, so setText fires both watchers and
        // initialises the counter and the publish button.
        setupListeners()
        binding.etPostContent.setText(comments)
        // This moves the cursor to the end of the prefilled text, or to 0 when there was none.
        binding.etPostContent.setSelection(comments?.length ?: 0)
    }
}
