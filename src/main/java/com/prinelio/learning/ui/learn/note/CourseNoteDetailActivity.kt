/*
 * Shows one note's detail: the id and courseId extras build a CourseNoteDetailVM through its
 * factory, and render maps each NoteDetailResult to the refresh layout's content, empty or error
 * state. A note that arrives is bound to the layout and its content is wrapped by
 * WebContentBuilder and loaded into a WebView as HTML. A separate mark text is collapsed to two
 * lines once a layout pass reports more than two, with a toggle that expands or collapses it by
 * animating its height. The expanded flag lives in the toggle view's tag, and pulling to refresh
 * dispatches Retry.
 */
package com.prinelio.learning.ui.learn.note

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.common2.ActivityLauncher
import app.common2.WebContentBuilder
import app.common2.initBack as setBackButton
import app.common2.setTitleRes
import app.note.detail.NoteDetailIntent
import app.note.detail.NoteDetailResult
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActCourseNoteDetialBinding
import com.wosika.kale.base.BaseActivity

class CourseNoteDetailActivity : BaseActivity<NoteDetailResult, NoteDetailIntent>() {

    companion object {
        fun start(context: Context, id: String, courseId: String) {
            val intent = Intent(context, CourseNoteDetailActivity::class.java)
            ActivityLauncher.putExtras(
                intent,
                "id" to id,
                "courseId" to courseId
            )
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActCourseNoteDetialBinding.inflate(layoutInflater)
    }

    private val id by lazy {
        intent.getStringExtra("id") ?: ""
    }

    private val courseId by lazy {
        intent.getStringExtra("courseId") ?: ""
    }

    /**
     * The factory passes courseId and id to the view model, each an empty string when its extra is
     * missing.
     */
    override val viewModel by lazy {
        ViewModelProvider(
            this, CourseNoteDetailVM.CourseNoteVMFactory(courseId, id)
        ).get<CourseNoteDetailVM>()
    }

    private fun setupRefresh() {
        // The tag is always set before this click can happen, because the line-count listener
        // calls setExpanded(false) in the same pass that makes the toggle visible.
        binding.markLayout.llExpand.setOnClickListener {
            val expanded = binding.markLayout.llExpand.tag as Boolean
            setExpanded(!expanded)
        }
        // showLoading sets the first visible state, which stays until render receives a Success or
        // an Error.
        binding.refresh.onRefresh {
            viewModel.dispatch(NoteDetailIntent.Retry)
        }.showLoading()
    }

    override fun render(viewState: NoteDetailResult) {
        if (viewState is NoteDetailResult.Success) {
            val note = viewState.data
            // A Success with no data shows the empty view; results other than Success or Error
            // leave the screen as it is.
            if (note == null) {
                binding.refresh.showEmpty()
            } else {
                binding.note = note
                binding.webView.loadDataWithBaseURL(
                    null,
                    WebContentBuilder.build(binding.note?.content.orEmpty()),
                    "text/HTML",
                    "UTF-8",
                    null
                )
                binding.refresh.showContent()
            }
        } else if (viewState is NoteDetailResult.Error) {
            binding.refresh.showError()
        }
    }

    // 首次调用不播放动画
    private var firstToggle = true
    /**
     * Height is animated from the current height to a target. Example: lineHeight 40 and 5 lines
     * give an expanded end of (40+8)*5 = 240, a collapsed end of (40+4)*2 = 88, and from 88 the
     * expand delta targetH is 152.
     */
    private fun setExpanded(isExpand: Boolean) {
        binding.markLayout.llExpand.tag = isExpand
        var targetH: Int
        var start = binding.markLayout.tvMarkContent.height
        var end: Int
        // Zero duration makes the first collapse to two lines happen at once; later toggles
        // animate over 260 ms.
        val duration = if (firstToggle) {
            0L
        } else {
            260L
        }
        if (isExpand) {
            end = (binding.markLayout.tvMarkContent.lineHeight + 8) * binding.markLayout.tvMarkContent.lineCount
            binding.markLayout.tvExpand.text = "收起"
            binding.markLayout.ivExpand.animate().setDuration(duration).rotation(180f)
        } else {
            end = (binding.markLayout.tvMarkContent.lineHeight + 4) * 2
            binding.markLayout.tvExpand.text = "展开"
            // Rotating to 360 looks the same as 0, so the arrow points back to its collapsed
            // direction.
            binding.markLayout.ivExpand.animate().setDuration(duration).rotation(360f)
        }
        targetH = end - start
        val anim: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                super.applyTransformation(interpolatedTime, t)
                // Each frame sets the height to start plus the fraction of the delta, reaching end
                // when interpolatedTime is 1.
                binding.markLayout.tvMarkContent.height = (start + targetH * interpolatedTime).toInt()
            }
        }
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = duration
        binding.markLayout.tvMarkContent.startAnimation(anim)
        firstToggle = false
    }

    /**
     * Line count is only known after layout, so the check runs on global layout; while the text
     * has two lines or fewer the listener stays registered and does nothing, so a later layout
     * with more lines still triggers the collapse.
     */
    private fun setupLineCountListener() {
        binding.markLayout.tvMarkContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.markLayout.tvMarkContent.lineCount > 2) {
                    binding.markLayout.tvMarkContent.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    if (binding.markLayout.tvMarkContent.lineCount > 2) {
                        binding.markLayout.llExpand.visibility = View.VISIBLE
                    } else {
                        binding.markLayout.llExpand.visibility = View.GONE
                    }
                    setExpanded(false)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBackButton()
        setTitleRes(R.string.note_detail)
        // Registered in onCreate so the first layout pass after content is set is observed.
        setupLineCountListener()
        setupRefresh()
    }
}
