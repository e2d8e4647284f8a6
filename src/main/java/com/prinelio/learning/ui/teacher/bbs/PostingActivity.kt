/*
 * Screen for composing and publishing a post with a title, a topic label, body text, up to nine
 * images and an optional list of mentioned students. User actions send PostingAction values to the
 * view model to load labels, upload images or post. render() handles the returned states: it shows
 * the label dialog, adds image thumbnails, or announces success and closes the screen. Mentioned
 * students arrive through an app-wide event observed in onCreate. The publish button is re-enabled
 * by canSubmit() after text changes and uploads, and the click handler repeats the checks with
 * toasts.
 */
package com.prinelio.learning.ui.teacher.bbs

import app.common2.WindowInsetsUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.common.CommentContentBuilder
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActPostingBinding
import com.prinelio.learning.databinding.LayoutPhotoBinding
import app.imagepicker.DefaultImagePicker
import com.prinelio.learning.model.LabelModel
import com.prinelio.learning.model.teacher.AtStudentModel
import com.prinelio.learning.model.teacher.AtUserParam
import com.prinelio.learning.model.teacher.PostTopicParam
import com.prinelio.learning.model.teacher.UploadImageIIModel
import com.prinelio.learning.ui.dialog.SelectLabelDialog
import com.prinelio.learning.ui.widget.photo.PhotoViewActivity
import com.skydoves.lazybones.lifecycleAware
import com.wosika.kale.base.BaseActivity

import event.AppEvents

import app.common2.KeyboardHider

import app.common.ImageLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import toast.ToastUtils

/**
 * 发帖
 *
 */
class PostingActivity : BaseActivity<PostingViewState, PostingAction>() {
    companion object {

        /**
         * Puts learningCode into the intent extras. NEW_TASK is added only when the context is not
         * an Activity, because starting an activity from any other context requires that flag.
         */
        fun start(context: Context, learningCode: String) {
            val intent = Intent(context, PostingActivity::class.java)
            ActivityLauncher.putExtras(intent, "learningCode" to learningCode)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set only by the topic dialog callbacks. Publishing reads its teachingClassId and id.
     */
    private var selectedLabel: LabelModel? = null
    /**
     * When this is null or empty, a tap on the topic row asks the view model for labels instead of
     * opening the dialog directly.
     */
    private var labelOptions: List<LabelModel>? = null
    /**
     * Copied from the latest mention event and sent as isCallAllStudent when publishing.
     */
    private var anonymous = false
    /**
     * Holds the student list from the latest mention event. It is handed back to AtStudentActivity
     * as the starting selection and mapped to AtUserParam entries on publish.
     */
    private var atStudents: ArrayList<AtStudentModel>? = null

    override val viewModel: PostingTopicViewModel by lazy {
        ViewModelProvider(this).get(PostingTopicViewModel::class.java)
    }
    
    /**
     * Created lazily and tied to this activity's lifecycle, so register runs when the lifecycle
     * reaches onCreate.
     */
    private val imagePicker by lifecycleAware {
        DefaultImagePicker()
    }.onCreate {
        register(this@PostingActivity)
    }.lazy()

    /**
     * Holds upload results in the order they arrived. Each entry has a thumbnail in flowLayout,
     * and deleting a thumbnail removes its entry, so the two stay in step.
     */
    private val uploadedImages = mutableListOf<UploadImageIIModel>()
    val binding: ActPostingBinding by lazy { ActPostingBinding.inflate(layoutInflater) }

    /**
     * If the extra is missing, orEmpty gives a non-null String rather than null.
     */
    private val learningCode: String by lazy { intent.getStringExtra("learningCode").orEmpty() }

    /**
     * Clears focus from both fields when a touch outside them hid the keyboard. The event still
     * goes to super, so the tap reaches the touched view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (KeyboardHider.hideKeyboardOnOutsideTouch(this, ev, binding.etPostContent, binding.etPostTitle)) {
            binding.etPostContent.clearFocus()
            binding.etPostTitle.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Listens for the mention result while the screen is at least STARTED. That result comes
        // through this event rather than an activity result.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                AppEvents.AtStudentEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: AppEvents.AtStudentEvent ->
                launch(Dispatchers.Main) {
                    anonymous = event.anonymous
                    atStudents = event.students
                    // Ticks the mention checkbox only when at least one student was chosen.
                    binding.cbAtStudent.setChecked(event.students.size > 0, true)
                    binding.tvAtStudentCount.text = SpannableStringBuilder().apply {
                        append("已@")
                        // Arguments are evaluated left to right. length is read before the count
                        // is appended, so with 3 students the span covers index 2 to 3 and colours
                        // just "3" in "已@3个学生".
                        setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.main_color)),
                            length,
                            append(event.students.size.toString()).length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        append("个学生")
                    }.let { s ->
                        SpannedString(s)
                    }
                }
            }
        
        binding.etPostContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows, for example, "12/4000" for twelve characters. A null Editable counts as
                // 0.
                val length = s?.length ?: 0
                binding.tvContentCount.text = "$length/4000"
            }
        })

        binding.etPostTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // The clear-title icon is visible only while the title has text.
                binding.ivDel.visibility = if (length <= 0) View.GONE else View.VISIBLE
            }
        })
        
        binding.ivDel.setOnClickListener {
            binding.etPostTitle.setText("")
        }


        // If labels are already cached, the picker opens at once. Otherwise a LoadLabels request
        // is sent, and the same dialog opens from render() when the XLabels state arrives.
        binding.llSelectTopic.setOnClickListener {
            if (labelOptions?.isNotEmpty() == true) {
                SelectLabelDialog.show(
                    "请选择话题",
                    labelOptions!!,
                    selectedLabel
                ) {
                    selectedLabel = it
                    binding.tvTopic.text = it.labelName
                }
            } else {
                viewModel.dispatch(PostingAction.LoadLabels(learningCode))
            }
        }

        binding.addPic.setOnClickListener {
            imagePicker.pickWithDialog(false, multiple = true) {
                // Caps the total at nine. With 7 images uploaded and 4 picked, ableSelectCount is
                // 2 and only the first 2 are uploaded. With 9 uploaded and 1 picked, an empty list
                // is sent.
                val ableSelectCount = 9 - uploadedImages.size
                val countToLoad = if (it.size + uploadedImages.size > 9) {
                    it.subList(0, ableSelectCount)
                } else {
                    it
                }
                viewModel.dispatch(PostingAction.UploadImage(countToLoad))
            }
        }

        // This view, the checkbox and the count label all open the same student picker with the
        // current selection.
        binding.tvAtStudent.setOnClickListener {
            AtStudentActivity.start(
                this,
                learningCode,
                atStudents ?: arrayListOf(),
            )
        }

        binding.cbAtStudent.setOnClickListener {
            AtStudentActivity.start(
                this,
                learningCode,
                atStudents ?: arrayListOf(),
            )
        }
        
        binding.tvAtStudentCount.setOnClickListener {
            AtStudentActivity.start(
                this,
                learningCode,
                atStudents ?: arrayListOf(),
            )
        }

        // Checks run in order: title present, title at least 2 characters, topic chosen, then text
        // or images. The first failure shows a toast and stops the publish.
        binding.tvPublish.setOnClickListener {
            val title = binding.etPostTitle.text.toString()
            if (title.isEmpty()) {
                ToastUtils.show("请输入标题")
                return@setOnClickListener
            }
            if (title.length < 2) {
                ToastUtils.show("标题不能少于2字符")
                return@setOnClickListener
            }
            if (selectedLabel == null) {
                ToastUtils.show("请选择话题")
                return@setOnClickListener
            }

            val postContent = binding.etPostContent.text.toString()
            if (postContent.isEmpty() && uploadedImages.isEmpty()) {
                ToastUtils.show("请输入内容或添加图片")
                return@setOnClickListener
            }
            val atUserParams = arrayListOf<AtUserParam>()
            // Only each student's loginId is sent. When no mention event has arrived, the list
            // stays empty.
            atStudents?.forEach {
                atUserParams.add(AtUserParam(it.loginId))
            }
            // Sends the typed text and the data of every uploaded image through
            // CommentContentBuilder to form one content value.
            val content = CommentContentBuilder.build(
                postContent,
                uploadedImages.map { it.data }
            )
            // selectedLabel was checked for null above, so the two non-null assertions rely on
            // that check.
            val postTopicParam = PostTopicParam(
                teachingClassId = selectedLabel!!.teachingClassId,
                labelId = selectedLabel!!.id,
                title = title,
                content = content,
                isCallAllStudent = anonymous,
                bbsUserList = atUserParams
            )
            viewModel.dispatch(PostingAction.PostTopic(postTopicParam))
        }


        // Each of the three inputs gets a watcher that re-runs canSubmit() on every change.
        // tvTopic is included because the topic dialog sets its text, so choosing a topic can
        // enable the button.
        val inputs = arrayOf(binding.etPostTitle, binding.etPostContent, binding.tvTopic)
        val textWatchers = inputs.map { fixtureInput ->
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    binding.tvPublish.setEnabled(canSubmit())
                }

            }.also {
                fixtureInput.addTextChangedListener(it)
            }
        }
        WindowInsetsUtils.setLightStatusBars(this, true)
    }

    /**
     * Mirrors the publish checks. It reads the topic from tvTopic's text rather than from
     * selectedLabel, and accepts either non-empty body text or at least one uploaded image.
     */
    private fun canSubmit(): Boolean {
        val title = binding.etPostTitle.text
        val contentLength = binding.etPostContent.text
        val topic = binding.tvTopic.text

        return !title.isNullOrEmpty()
            && title.length >= 2
            && !topic.isNullOrEmpty()
            && ((contentLength != null && contentLength.isNotEmpty()) || uploadedImages.isNotEmpty())
    }

    /**
     * Cases not listed here fall through to else and change nothing.
     */
    override fun render(viewState: PostingViewState) {
        when (viewState) {
            is PostingViewState.XLabels -> {
                SelectLabelDialog.show("请选择话题", viewState.labels, selectedLabel) {
                    selectedLabel = it
                    binding.tvTopic.text = it.labelName
                }
            }

            is PostingViewState.PostSuccess -> {
                ToastUtils.show("发布成功")
                // Tells other screens that posts changed, tagging the event with this activity's
                // class name, and then closes the screen.
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(
                        AppEvents.PostChangedEvent::class.java.name,
                        AppEvents.PostChangedEvent(PostingActivity::class.java.name),
                        200L
                    )
                this.finish()
            }

            is PostingViewState.ImagesUploaded -> {
                // Each result is stored and its thumbnail is inserted at index 0, so the newest
                // image appears first.
                for (item in viewState.images) {
                    uploadedImages.add(item)
                    val photoBinding = LayoutPhotoBinding.inflate(layoutInflater, binding.flowLayout, false)
                    ImageLoader.load(photoBinding.iv, item.data)
                    photoBinding.iv.setOnClickListener {
                        // Opens the viewer on all uploaded images, starting at this item's
                        // position in uploadedImages at the moment of the tap.
                        PhotoViewActivity.start(
                            this,
                            ArrayList(uploadedImages.map { it.data.orEmpty() }),
                            uploadedImages.indexOf(item)
                        )
                    }
                    photoBinding.ivDel.setOnClickListener {
                        // Removes the thumbnail's parent view and its list entry.
                        binding.flowLayout.removeView(it.parent as View)
                        uploadedImages.remove(item)
                        // With 9 thumbnails plus one trailing child there are 10 children.
                        // Deleting one leaves 9, so the last child is shown again.
                        if (binding.flowLayout.childCount <= 9) {
                            binding.flowLayout.getChildAt(binding.flowLayout.childCount - 1).visibility = View.VISIBLE
                        }
                    }
                    binding.flowLayout.addView(photoBinding.root, 0)
                }

                // Once there are more than nine children, the child at index 9, right after the
                // ninth thumbnail, is hidden.
                if (binding.flowLayout.childCount > 9) {
                    binding.flowLayout.getChildAt(9).visibility = View.GONE
                }
                
                // Uploads change the image count but fire no text watcher, so the button state is
                // re-checked here.
                binding.tvPublish.setEnabled(canSubmit())
            }

            else -> null
        }
    }

}
