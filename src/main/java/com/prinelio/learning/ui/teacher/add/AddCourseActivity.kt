/*
 * Screen where the user enters a course name and picks a cover image, then submits both to
 * AddCourseViewModel as a LoadPageAction. The submit button checks the input before dispatching.
 * The view model uploads the data and, on success, emits OfflineClassViewState.ClassListLoading.
 * render treats that state as the completion signal: it posts AppEvent.CourseAdded on the
 * application-scoped event bus and closes the screen.
 */
package com.prinelio.learning.ui.teacher.add

import app.common2.initBack
import app.common2.setTitleRes
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.business.AvatarUrlHelper
import com.prinelio.learning.databinding.ActAddCourseBinding
import app.imagepicker.ImagePicker
import app.imagepicker.DefaultImagePicker
import com.skydoves.lazybones.lifecycleAware
import com.wosika.kale.base.BaseActivity
import app.event.AppEvent
import app.common.ImageLoader
import toast.ToastUtils
import java.io.File

/**
 * @description 添加课程
 */
class AddCourseActivity : BaseActivity<OfflineClassViewState, OfflineClassAction>() {

    private val binding: ActAddCourseBinding by lazy { ActAddCourseBinding.inflate(layoutInflater) }
    override val viewModel: AddCourseViewModel by lazy {
        ViewModelProvider(this).get(AddCourseViewModel::class.java)
    }
    /**
     * The picker is created lazily and registered with this activity in its onCreate lifecycle
     * callback, so album results can be delivered back to this screen.
     */
    private val picker: ImagePicker by lifecycleAware<ImagePicker> { DefaultImagePicker() }
        .onCreate { register(this@AddCourseActivity) }
        .lazy()

    /**
     * Holds the chosen cover image. It stays null until the album picker returns, and submission
     * is refused while it is null.
     */
    private var coursePicFile: File? = null
    override fun render(viewState: OfflineClassViewState) {
        // ClassListLoading is the state AddCourseViewModel emits after a successful upload, so it
        // is handled as success: other screens are notified through the application-scoped event
        // bus, then the activity finishes. Every other state is ignored.
        when (viewState) {
            is OfflineClassViewState.ClassListLoading -> {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                    .postEvent(AppEvent.CourseAdded::class.java.name, AppEvent.CourseAdded, 0L)
                finish()
            }
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitleRes(R.string.add_course)
        initBack()
        binding.tvName.text = AvatarUrlHelper.currentUser()?.name ?: ""

        // Posted so it runs after layout, when lineCount is known. A name that wraps onto two or
        // more lines is start-aligned, and a single-line name is end-aligned.
        binding.tvName.post {
            if (binding.tvName.lineCount > 1) {
                binding.tvName.gravity = Gravity.START
            } else {
                binding.tvName.gravity = Gravity.END
            }
        }
        binding.tvNumber.text = AvatarUrlHelper.currentUser()?.userNumber
        binding.llAddPic.setOnClickListener {
            selectCoursePic()
        }

        binding.ivCourse.setOnClickListener {
            selectCoursePic()
        }

        binding.tvCommit.setOnClickListener {
            val courseName = binding.etCourseName.text.toString()
            // Checks run in order and stop at the first failure: empty text, then text made only
            // of spaces such as "   ", then a missing picture. The action is dispatched only when
            // all three pass.
            when {
                courseName.isEmpty() -> {
                    ToastUtils.showRes(R.string.input_course_name)
                }
                courseName.trim().isEmpty() -> {
                    ToastUtils.show("课程名称不能全为空格")
                }
                coursePicFile == null -> {
                    ToastUtils.showRes(R.string.please_add_course_pic)
                }
                else -> {
                    // The name is sent as typed, without trimming, so " Math " keeps its spaces.
                    // The non-null assertion relies on the null check in the branch above.
                    viewModel.dispatch(
                        OfflineClassAction.LoadPageAction(
                            courseName = binding.etCourseName.text.toString(),
                            coursePicFile = coursePicFile!!
                        )
                    )
                }
            }

        }

        binding.etCourseName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
            }

            // The clear button is visible only while the field holds text. It hides again once
            // ivDel empties the field.
            override fun afterTextChanged(s: Editable?) {
                binding.ivDel.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })


        binding.ivDel.setOnClickListener {
            binding.etCourseName.setText("")
        }
    }

    private fun selectCoursePic() {
        // Both the placeholder and the preview image open the album. After a pick, the placeholder
        // is swapped for the preview, and the first returned file is shown and kept for
        // submission, replacing any earlier choice.
        picker.pickFromAlbum(isCrop = false) { files ->
            binding.llAddPic.visibility = View.GONE
            binding.ivCourse.visibility = View.VISIBLE
            ImageLoader.load(binding.ivCourse, files[0])
            coursePicFile = files[0]
        }
    }
}
