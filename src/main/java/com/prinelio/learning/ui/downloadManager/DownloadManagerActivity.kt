/*
 * Lists downloaded courses and lets the user check and delete them, with the course and chapter
 * rows removed from the Room database. render takes view-model states and either replaces the
 * recycler list or prepends one course, then recomputes the storage line from the list. The title
 * view's tag ("manager" or "delete") is the mode flag: the toolbar toggle flips it, onBind reads
 * it to show checkboxes, and row clicks read the delete bar's visibility to either toggle a check
 * or open DocumentManagerActivity. Each course's isCheck flag carries the selection from onChecked
 * to the delete handler, and an EventClosePanel event reloads the list.
 */
package com.prinelio.learning.ui.downloadManager

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityDownloadManagerBinding
import com.prinelio.learning.databinding.ItemLearnBinding
import com.prinelio.learning.model.CourseWithChapterModel
import com.prinelio.learning.room.AppRoomDatabase
import com.wosika.kale.base.BaseActivity
import app.common2.initBack as setBackButton
import app.common2.setRightText as setPublishTitleRes
import app.common2.setTitleRes
import course.DownloadManagerIntent
import course.DownloadManagerState
import app.event.AppEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.ScreenUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.time.dpToPx
import app.time.formatFileSize

class DownloadManagerActivity : BaseActivity<DownloadManagerState, DownloadManagerIntent>() {

    override val viewModel by lazy { ViewModelProvider(this)[DownloadManagerVM::class.java] }
    private val bind by lazy { ActivityDownloadManagerBinding.inflate(layoutInflater) }

    @SuppressLint("NotifyDataSetChanged")
    override fun render(viewState: DownloadManagerState) {
        when (viewState) {
            is DownloadManagerState.DownloadData -> {
                // An empty result shows the empty state, but models is still assigned so stale
                // rows are replaced either way.
                if (viewState.myCourseModels.isEmpty()) {
                    bind.stateLearn.showEmpty()
                } else {
                    bind.stateLearn.showContent()
                }
                bind.rvLearn.models = viewState.myCourseModels
                // Runs after models is assigned because the total size is summed from the current
                // list.
                refreshStorage()
            }

            is DownloadManagerState.AddDownloadDataSuccess -> {
                if (bind.rvLearn.models?.isEmpty() == true) {
                    bind.stateLearn.showContent()
                }
                // Index 0 puts the added course at the top of the list.
                bind.rvLearn.addModels(listOf(viewState.courseModel), index = 0)
            }

            else -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleRes(R.string.file_manager)
        // The tag starts as "manager", meaning browse mode; the toggle and onBind compare against
        // these exact literals.
        bind.title.titleText.tag = "manager"
        setupToolbar()
        setupRecycler()
        // Requests the initial list; the result comes back through render as DownloadData.
        viewModel.sendIntent(DownloadManagerIntent.CourseDetailDefault)
        // The subscription is tied to this activity's lifecycle at STARTED and runs on the main
        // dispatcher. Each EventClosePanel reloads the whole list.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                AppEvent.EventClosePanel::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: AppEvent.EventClosePanel ->
                viewModel.sendIntent(DownloadManagerIntent.CourseDetailDefault)
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupToolbar() {
        // In manage mode the delete bar is shown, the storage line hidden and the title text
        // switched to the exit label; a second tap restores browse mode.
        setPublishTitleRes(R.string.manager, {
            if (bind.title.titleText.tag == "manager") {
                bind.title.titleText.tag = "delete"
                bind.rlDelete.visibility = View.VISIBLE
                bind.title.titleText.text = getString(R.string.exit_manager)
                bind.tvStorage.visibility = View.GONE
            } else {
                bind.title.titleText.tag = "manager"
                bind.rlDelete.visibility = View.GONE
                bind.title.titleText.text = getString(R.string.manager)
                bind.tvStorage.visibility = View.VISIBLE
            }
            // Every row must rebind, since onBind reads the tag to decide checkbox visibility.
            bind.rvLearn.bindingAdapter.notifyDataSetChanged()
        })
        bind.tvDelete.setOnClickListener {
            // Database deletion runs off the main thread. Each checked course row is deleted first,
            // then its chapters by courseId, then it is removed from the adapter list in place.
            launch(Dispatchers.Main) {
                // Remove the checked courses from the list and the database
                val iterator = (bind.rvLearn.models as? MutableList<*>)?.iterator()
                // If models is not a MutableList the cast gives null and nothing is deleted.
                // Removing through the iterator keeps the walk valid: with [A checked, B, C
                // checked], A and C are deleted and [B] remains.
                while (iterator?.hasNext() == true) {
                    val courseWithChapter = iterator.next() as CourseWithChapterModel
                    val course = courseWithChapter.courseModel!!
                    if (course.isCheck) {
                        // The coroutine suspends here on the main thread until both deletes
                        // finish, so a row leaves the list only after its database rows are gone.
                        withContext(Dispatchers.IO) {
                            val db = AppRoomDatabase.getInstance()
                            db.getCourseDao().deleteCourse(course)
                            db.getMyCourseDao().deleteChapterByCourseId(course.courseId)
                        }
                        iterator.remove()
                        bind.rvLearn.bindingAdapter.notifyDataSetChanged()
                    }
                }
                // The adapter was told of each removal; the storage text follows once the list has
                // been pruned.
                refreshStorage()
                // After deletion an emptied list switches to the empty state.
                if (bind.rvLearn.models.isNullOrEmpty()) {
                    bind.stateLearn.showEmpty()
                }
            }
        }
        bind.tvAllCheck.setOnClickListener {
            // The new state is the opposite of the button's selection, and passing it twice makes
            // the icon either fully checked or unchecked, never half.
            val selected = !bind.tvAllCheck.isSelected
            refreshSelectAll(selected, selected)
            bind.rvLearn.bindingAdapter.checkedAll(selected)
        }
    }

    /**
     * Free bytes are available blocks times block size, e.g. 1,000,000 blocks of 4096 bytes give
     * 4,096,000,000.
     */
    private fun getAvailableStorage(): Long {
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path?.absolutePath)
        return stat.availableBlocksLong * stat.blockSizeLong
    }

    private fun refreshStorage() {
        var totalSize = 0L
        // Only CourseWithChapterModel rows count toward the total downloaded size.
        bind.rvLearn.models?.forEach {
            if (it is CourseWithChapterModel) {
                totalSize += it.allSizeLong
            }
        }
        val allSize = formatFileSize(totalSize)
        val size = formatFileSize(getAvailableStorage())
        val span = SpannableStringBuilder().append(getString(R.string.avail_space, allSize, size))
        // The colour span assumes the downloaded size starts at character offset 5 of the
        // formatted string; with an allSize of "12.5MB" it covers offsets 5 to 11.
        val startIndex = 5
        val endIndex = startIndex + allSize.length
        val color = ContextCompat.getColor(this, R.color.color666666)
        val fcs = ForegroundColorSpan(color)
        span.setSpan(fcs, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bind.tvStorage.text = span
    }

    /**
     * isAll wins and gives the full icon; otherwise any checked row gives the half icon and none
     * gives the plain one.
     */
    private fun refreshSelectAll(isChecked: Boolean, isAll: Boolean) {
        val drawableId = if (isAll) {
            R.drawable.ic_multi_radio_selected20
        } else {
            if (isChecked) {
                R.drawable.ic_multi_half_selected
            } else {
                R.drawable.ic_mul_nor
            }
        }
        val drawable: Drawable? = ContextCompat.getDrawable(this, drawableId)
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // intrinsic minimum size.
        drawable?.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        bind.tvAllCheck.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecycler() {
        bind.rvLearn.linear().setup {
            addType<CourseWithChapterModel>(R.layout.item_learn)
            onClick(R.id.rl) {
                val data = getModel<CourseWithChapterModel>()
                val visible = bind.rlDelete.isVisible
                // The delete bar's visibility marks manage mode, where a row tap toggles its check
                // instead of opening the course.
                if (visible) {
                    val isSelect = data.courseModel?.isCheck ?: false
                    setChecked(adapterPosition, !isSelect)
                } else {
                    // Missing course fields are passed as empty strings rather than null.
                    val courseId = data.courseModel?.courseId ?: ""
                    val courseName = data.courseModel?.courseName ?: ""
                    val classId = data.courseModel?.teachingClassId ?: ""
                    val code = data.courseModel?.teachingLearningCode ?: ""
                    DocumentManagerActivity.start(
                        this@DownloadManagerActivity,
                        courseId,
                        courseName,
                        classId,
                        code
                    )
                }
            }
            // The model's isCheck is updated first, then all rows are scanned for any check: with
            // 2 of 3 checked, selected is true and isAllChecked false, giving the half icon.
            onChecked { position, isChecked, isAllChecked ->
                val courseWithChapter = getModel<CourseWithChapterModel>(position)
                val course = courseWithChapter.courseModel
                course?.isCheck = isChecked
                var selected = false
                models?.forEach {
                    val model = (it as CourseWithChapterModel).courseModel
                    if (model?.isCheck == true) {
                        selected = true
                    }
                }
                bind.tvAllCheck.isSelected = isAllChecked
                refreshSelectAll(selected, isAllChecked)
                // When everything is checked the whole list is refreshed; otherwise only the
                // changed row is redrawn.
                if (isAllChecked) {
                    notifyDataSetChanged()
                } else {
                    notifyItemChanged(position)
                }
            }
            onClick(R.id.ivCheck) {
                val courseWithChapter = getModel<CourseWithChapterModel>()
                val course = courseWithChapter.courseModel!!
                // The checkbox toggles the same isCheck state a row tap does in manage mode.
                setChecked(adapterPosition, !course.isCheck)
            }
            onBind {
                val learnBinding = getBinding<ItemLearnBinding>()
                learnBinding.course = getModel<CourseWithChapterModel>()
                // Checkboxes appear only while the tag is "delete".
                learnBinding.checkView.isVisible = bind.title.titleText.tag == "delete"
                val layoutParams = learnBinding.layout.layoutParams as LinearLayout.LayoutParams
                // Row width is screen width minus dpToPx(28); if that returns 84, a 1080-pixel
                // screen gives 996.
                layoutParams.width = ScreenUtils.getScreenSize(context)[0] - dpToPx(28)
                learnBinding.layout.layoutParams = layoutParams
            }
        }
    }
}
