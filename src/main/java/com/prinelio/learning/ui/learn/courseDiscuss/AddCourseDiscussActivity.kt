/*
 * Activity for writing a course discussion post with a title, content, a topic label, an
 * at-teacher toggle and up to 9 pictures. Every edit, label pick or picture change re-runs
 * checkDiscussValid(false) to enable or disable the post button, and tapping that button runs it
 * with true, which dispatches PostDiscuss to the view model. Labels load on demand: tapping the
 * topic dispatches PostDiscussInitial until render receives a LabelList. render treats the
 * LabelListInitial state as the result of posting: it toasts, posts an event and closes the
 * screen.
 */
package com.prinelio.learning.ui.learn.courseDiscuss

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.biubiu.eventbus.post.postEvent
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.prinelio.learning.R
import com.prinelio.learning.business.createViewModel
import com.prinelio.learning.databinding.ActivityAddCourseDiscussBinding
import com.prinelio.learning.databinding.HeaderCameraBinding
import com.prinelio.learning.databinding.ItemPicBinding
import com.prinelio.learning.model.LabelModel
import com.prinelio.learning.ui.dialog.SingleOptionBottomPop
import com.wosika.kale.base.BaseActivity
import java.io.File
import app.discuss.LabelListState
import app.discuss.PostDiscussAction
import app.event.AppEvent
import app.imagepicker.DefaultImagePicker
import app.common2.ActivityLauncher
import app.common2.KeyboardHider
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import razerdp.basepopup.BasePopupWindow
import toast.ToastUtils

class AddCourseDiscussActivity :
    BaseActivity<LabelListState, PostDiscussAction>() {

    private val learningCode by lazy {
        // Falls back to an empty string when the launcher passed no extra, so the view model is
        // always built with a non-null code.
        intent.getStringExtra("learningCode") ?: ""
    }

    override val viewModel: AddCourseDiscussVM by lazy {
        createViewModel { AddCourseDiscussVM(learningCode) }
    }

    private val binding by lazy {
        ActivityAddCourseDiscussBinding.inflate(layoutInflater)
    }

    private lateinit var pictureSelector: DefaultImagePicker
    private lateinit var labelPopWindow: SingleOptionBottomPop<LabelModel>
    private var labels: List<LabelModel>? = null
    /**
     * Empty until a label is picked in the popup; it is sent as the label of the post.
     */
    var labelId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        pictureSelector = DefaultImagePicker().also { it.register(this) }
        setBackButton()
        setTitleRes(R.string.add_discuss)
        // The popup must exist before bindListeners runs, because that method attaches show and
        // dismiss listeners to it.
        labelPopWindow = SingleOptionBottomPop<LabelModel>(this) { label ->
            binding.topicText.text = label.labelName
            labelId = label.id
            // Choosing a label fills topicText, which the validity check requires to be non-blank.
            binding.postText.isEnabled = checkDiscussValid(false)
        }.also {
            it.text = getString(R.string.please_select_topic)
        }
        bindListeners()
        setupPicRecycler()
    }

    private fun bindListeners() {
        binding.titleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.postText.isEnabled = checkDiscussValid(false)

            }

        })
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.postText.isEnabled = checkDiscussValid(false)

            }

        })
        binding.topicText.setOnClickListener {
            val list = this.labels
            // Labels are fetched only while none are cached; once render stores a non-empty list,
            // later taps open the popup directly.
            if (list == null || list.isEmpty()) {
                viewModel.dispatch(PostDiscussAction.PostDiscussInitial)
            } else {
                labelPopWindow.showPopupWindow()
            }

        }
        binding.atTeacherText.setOnClickListener {
            // The selected state is the at-teacher flag that checkDiscussValid reads when posting.
            binding.atTeacherText.isSelected = !binding.atTeacherText.isSelected

        }
        binding.postText.setOnClickListener {
            checkDiscussValid(true)
        }
        labelPopWindow.setOnPopupWindowShowListener {
            // setCompoundDrawables draws nothing unless the drawable has bounds, hence
            // getBoundsDrawable; the arrow points up while the popup is open and down after it is
            // dismissed.
            binding.topicText.setCompoundDrawables(
                null,
                null,
                getBoundsDrawable(R.drawable.ic_up),
                null,
            )
        }
        labelPopWindow.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                binding.topicText.setCompoundDrawables(
                    null,
                    null,
                    getBoundsDrawable(R.drawable.ic_down),
                    null,
                )
            }
        })
    }

    private fun setupPicRecycler() = binding.picRecycler.linear(RecyclerView.HORIZONTAL).setup {
        // The Int 0 header is the camera tile, and each File model is one picked picture.
        addType<Int>(R.layout.header_camera)
        addType<File>(R.layout.item_pic)
        onClick(R.id.ivDel) {
            binding.picRecycler.mutable.removeAt(modelPosition)
            // Adapter positions count headers, so the model index is shifted by headerCount when
            // notifying.
            binding.picRecycler.bindingAdapter.notifyItemRemoved(modelPosition + headerCount)
            // Bring the camera header back once a picture slot is free again
            if (headerCount == 0) {
                binding.picRecycler.bindingAdapter.addHeader(0)
            }
            binding.postText.isEnabled = checkDiscussValid(false)

        }
        onBind {
            if (itemViewType == R.layout.item_pic) {
                // Picture rows load the File model as their image and skip the camera click setup
                // below.
                getBinding<ItemPicBinding>().ivPic.load(getModel<Any>())
                return@onBind
            }
            getBinding<HeaderCameraBinding>().root.setOnClickListener {
                pictureSelector.pickFromAlbum(
                    multiple = false,
                    isCompress = true
                ) { files ->
                    val size1 = binding.picRecycler.models?.size ?: 0
                    // Example: 7 pictures already present and 4 picked gives 11, which is over 9,
                    // so only files.subList(0, 2) is added, bringing the total to 9.
                    val size2 = files.size + size1
                    // At most 9 pictures are kept
                    binding.picRecycler.addModels(
                        models = if (size2 > 9) {
                            files.subList(0, 9 - size1)
                        } else {
                            files
                        }
                    )
                    // Hide the camera header when the limit is reached
                    if ((binding.picRecycler.models
                            ?.size
                            ?: 0) >= 9
                    ) {
                        binding.picRecycler.bindingAdapter.removeHeaderAt(0)
                    }
                    binding.postText.isEnabled = checkDiscussValid(false)
                }

            }
        }
    }.addHeader(0)

    /**
     * With post false this only reports whether the form is complete, for the button state. With
     * post true it also enforces a minimum title length of 2 characters and dispatches the post. A
     * title of "a" therefore enables the button, but tapping it only shows the length toast.
     * Content may be blank when at least one picture is attached.
     */
    private fun checkDiscussValid(post: Boolean): Boolean {
        val title = binding.titleEdit.text.toString().trim()
        val content = binding.contentEdit.text.toString().trim()
        val topic = binding.topicText.text.toString().trim()
        if (title.isEmpty()) {
            return false
        }
        if (content.isEmpty() && binding.picRecycler.models.orEmpty().isEmpty()) {
            return false
        }
        if (topic.isEmpty()) {
            return false
        }
        if (post) {
            if (title.count() < 2) {
                ToastUtils.show(getString(R.string.title_length_error))
                return false
            }
            val atTeacher = binding.atTeacherText.isSelected
            // No pictures are sent as null rather than an empty list.
            val files = if (binding.picRecycler.models.orEmpty().isEmpty()) {
                null
            } else {
                binding.picRecycler.models as List<File>
            }
            viewModel.dispatch(
                PostDiscussAction.PostDiscuss(
                    title,
                    labelId,
                    content,
                    atTeacher,
                    files
                )
            )
        }
        return true
    }

    private fun getBoundsDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(this, id)?.apply {
            setBounds(
                0, 0, this.minimumWidth,
                this.minimumHeight
            )
        }
    }

    override fun render(viewState: LabelListState) {
        when (viewState) {
            is LabelListState.LabelList -> {
                // The list is stored as a copy so that later topic taps can skip the request, and
                // the popup opens as soon as the data arrives.
                this.labels = viewState.labelList.toMutableList()
                labelPopWindow.dataList = this.labels.orEmpty()
                labelPopWindow.showPopupWindow()
            }

            LabelListState.LabelListInitial -> {
                ToastUtils.show(getString(R.string.post_success))
                // Other screens are notified with a 200 ms delay before this one finishes.
                postEvent(AppEvent.EventEmpty, 200L)
                finish()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches outside both edit fields hide the keyboard and clear their focus, and the event
        // is always passed on to super so normal touch handling still runs.
        if (KeyboardHider.hideKeyboardOnOutsideTouch(
                this,
                ev,
                binding.contentEdit,
                binding.titleEdit
            )
        ) {
            binding.run {
                contentEdit.clearFocus()
                titleEdit.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        fun start(context: Context, learningCode: String) {
            val intent = Intent(context, AddCourseDiscussActivity::class.java)
            ActivityLauncher.putExtras(intent, "learningCode" to learningCode)
            // Starting an activity from a non-Activity context such as an application context
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
