/*
 * Shows an offline classroom's details for the course code passed in the launch intent, and lets
 * the user join that classroom. Loading starts in the state layout's refresh callback, which sends
 * a load event to the view model. render then reacts to the states the view model publishes: info
 * fills the views, an error shows a toast and the error layout, and a join result opens
 * HaveClassActivity. Before opening it, the user is asked to confirm when ClassHeartbeat already
 * holds a different class id. The join button sends a join event with the same course code.
 */
package com.prinelio.learning.ui.classInfo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import app.common.ImageLoader
import app.common2.ActivityLauncher
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.course.state2.ClassroomResult
import app.course.state2.ClassroomResult.Error as ClassroomError
import app.course.state2.ClassroomResult.ClassroomInfo
import app.course.state2.ClassroomResult.JoinClass as ClassroomJoinClass
import app.course.state2.OfflineCourseEvent
import app.course.state2.OfflineCourseEvent.JoinClass as OfflineJoinClass
import app.course.state2.OfflineCourseEvent.LoadInfo as OfflineLoadInfo
import app.calravex.ClassHeartbeat
import app.calravex.UserSession
import com.drake.statelayout.StateLayout
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityClassroomInfoBinding
import com.prinelio.learning.model.mixteaching.ClassRoomInfoModel
import com.prinelio.learning.ui.dialog.YesOrNoDialog
import com.wosika.kale.base.BaseActivity
import toast.ToastUtils

@StabilityInferred(parameters = 0)
class ClassroomInfoActivity : BaseActivity<ClassroomResult, OfflineCourseEvent>() {

    companion object {
        /**
         * The course code is stored under the "courseCode" key, which courseCodeExtra reads back.
         */
        fun start(context: Context, courseCode: String) {
            val intent = Intent(context, ClassroomInfoActivity::class.java)
            ActivityLauncher.putExtras(intent, "courseCode" to courseCode)
            // A context that is not an Activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This is read from the intent on every access and is null when the activity was launched
     * without the extra.
     */
    private val courseCodeExtra: String?
        get() = intent.getStringExtra("courseCode")

    /**
     * ViewModelProvider returns the same ClassroomInfoVM after configuration changes, so a pending
     * request and its result are kept across rotation.
     */
    override val viewModel: ClassroomInfoVM by lazy {
        ViewModelProvider(this).get(ClassroomInfoVM::class.java)
    }
    /**
     * The binding is inflated lazily on its first use in onCreate.
     */
    private val binding: ActivityClassroomInfoBinding by lazy {
        ActivityClassroomInfoBinding.inflate(layoutInflater)
    }
    /**
     * Holds the last loaded model; only its ssoId is read from it, to build the avatar URL.
     */
    private var classRoomInfo: ClassRoomInfoModel? = null

    fun setupRefresh() {
        // 加载或重试时请求课堂信息，没有课程码则关闭页面
        binding.stateLayout.onRefresh {
            val courseCode = courseCodeExtra
            // With no course code there is nothing to load, so the screen closes instead of
            // showing an error.
            if (courseCode.isNullOrEmpty()) {
                finish()
            } else {
                viewModel.sendIntent(OfflineLoadInfo(courseCode))
            }
        }
        // StateLayout runs the onRefresh callback when loading is shown, which is why the callback
        // must be registered before this call.
        binding.stateLayout.showLoading()
    }

    @SuppressLint("SetTextI18n")
    override fun render(viewState: ClassroomResult) {
        // Only these three result types are handled; any other state leaves the screen unchanged.
        if (viewState is ClassroomInfo) {
            classRoomInfo = viewState.classRoomInfoModel
            binding.stateLayout.showContent()

            ImageLoader.loadAvatarImage(binding.ivHead, UserSession.getAvatarUrl(classRoomInfo?.ssoId))
            // 标题
            binding.tvCourseTitle.text = viewState.classRoomInfoModel?.title
            // 班级名
            val classBuilder = SpannableStringBuilder()
            // The span covers only the label. start is 0 and the end is the length after appending
            // "班级：", which is 3. SPAN_INCLUSIVE_EXCLUSIVE does not extend the span over text
            // appended at its end, so the class name keeps the default color.
            var classColor = ForegroundColorSpan(resources.getColor(R.color.color666666))
            var start = classBuilder.length
            classBuilder.append("班级：")
            classBuilder.setSpan(classColor, start, classBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            classBuilder.append(viewState.classRoomInfoModel?.className)
            binding.tvClass.text = SpannedString(classBuilder)
            // 课程名
            val courseBuilder = SpannableStringBuilder()
            var courseColor = ForegroundColorSpan(resources.getColor(R.color.color666666))
            start = courseBuilder.length
            courseBuilder.append("课程：")
            courseBuilder.setSpan(courseColor, start, courseBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            courseBuilder.append(viewState.classRoomInfoModel?.courseName)
            binding.tvCourse.text = SpannedString(courseBuilder)
            // 老师
            val teacherBuilder = SpannableStringBuilder()
            // The teacher name is shown without a label or a color span.
            teacherBuilder.append(viewState.classRoomInfoModel?.teacherName)
            binding.tvTeacher.text = SpannedString(teacherBuilder)

            // 开课时间
            val timeBuilder = SpannableStringBuilder()
            val timeColor = ForegroundColorSpan(resources.getColor(R.color.color666666))
            start = timeBuilder.length
            timeBuilder.append("开课时间：")
            timeBuilder.setSpan(timeColor, start, timeBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            timeBuilder.append(viewState.classRoomInfoModel?.openTime)
            binding.tvTime.text = SpannedString(timeBuilder)
        } else if (viewState is ClassroomJoinClass) {
            val currentClassId = ClassHeartbeat.currentClassId
            // Confirmation is needed only when another class id is already recorded and it differs
            // from the joined one. When no id is recorded, or the ids match, the user goes
            // straight into the class.
            if (!currentClassId.isNullOrEmpty() && viewState.id != ClassHeartbeat.currentClassId) {
                val dialog = YesOrNoDialog(this)
                dialog.message = "每次仅参加1个课堂，是否切换课堂"
                dialog.titleVisible = false
                dialog.closeVisible = false
                dialog.confirmText = getString(R.string.ok)
                dialog.cancelText = getString(R.string.cancel)
                // Confirming opens the class and closes this screen; cancelling leaves the user on
                // this screen with nothing changed.
                dialog.confirmCallback = {
                    HaveClassActivity.start(this, viewState.id, courseCodeExtra!!)
                    finish()
                }
                dialog.showPopupWindow()
            } else {
                // The course code was already required to be non-null when the join event was sent
                // from onJoinClicked.
                HaveClassActivity.start(this, viewState.id, courseCodeExtra!!)
                finish()
            }
        } else if (viewState is ClassroomError) {
            // The toast shows the message, and the state layout switches from content to its error
            // view.
            ToastUtils.showToast(viewState.msg)
            binding.stateLayout.showError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupRefresh touches the state layout.
        setContentView(binding.root)
        setBackButton()
        setTitleText("线下课堂")
        binding.tvJoinClass.setOnClickListener { onJoinClicked() }
        setupRefresh()
    }

    private fun onJoinClicked() {
        // This assumes the extra exists; setupRefresh has already closed the screen when it is
        // missing or empty.
        val courseCode = courseCodeExtra!!
        viewModel.sendIntent(OfflineJoinClass(courseCode))
    }

}
