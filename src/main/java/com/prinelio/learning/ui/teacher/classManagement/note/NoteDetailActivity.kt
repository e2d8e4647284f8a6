/*
 * Shows the details of one note for a course and lets the user flip its recommended flag. `start`
 * is the entry point: it puts the course and note ids into the intent as extras, and the lazily
 * built view model takes them from there. On create, the state layout shows its loading view and
 * gets a refresh callback that sends `Refresh`, and `render` turns each state the view model emits
 * into the error view or the filled binding. Tapping the recommended view sends `ToggleRecommend`
 * with the opposite of the note's current flag.
 */
package com.prinelio.learning.ui.teacher.classManagement.note

import app.common2.setTitleRes
import app.common2.WindowInsetsUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinelio.learning.R
import app.time.HtmlTextHelper as HtmlTextRenderer
import app.common2.ActivityLauncher
import com.prinelio.learning.databinding.ActivityNoteDetailBinding
import com.wosika.kale.base.BaseActivity

class NoteDetailActivity : BaseActivity<LearningStatisticsState, LearningStatisticsIntent>() {

    private val binding: ActivityNoteDetailBinding by lazy {
        ActivityNoteDetailBinding.inflate(layoutInflater)
    }

    /**
     * On recreation the provider returns the instance it already stores for this activity, so the
     * factory's object is used only the first time it is asked for.
     */
    private val vm: NoteDetailVM by lazy {
        val noteDetailVM = NoteDetailVM(courseId, noteId)
        // Hands the prepared instance to the provider so it survives configuration changes
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = noteDetailVM as T
        }
        ViewModelProvider(this, factory).get(NoteDetailVM::class.java)
    }

    private val courseId: String by lazy {
        // A missing extra becomes an empty string, which is still passed to the view model and its
        // requests.
        intent.getStringExtra("courseId") ?: ""
    }

    /**
     * Read the same way as `courseId`; a missing extra gives an empty string.
     */
    private val noteId: String by lazy {
        intent.getStringExtra("noteId") ?: ""
    }

    companion object {

        fun start(context: Context, courseId: String, noteId: String) {
            val intent = Intent(context, NoteDetailActivity::class.java).also { intent ->
                val extras = arrayOf(
                    "courseId" to courseId,
                    "noteId" to noteId,
                )
                ActivityLauncher.putExtras(intent, *extras)
                // Starting an activity from a context that is not an Activity requires
                // `FLAG_ACTIVITY_NEW_TASK`, or Android throws.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    private fun setupRefresh() {
        // This callback is the only place in the activity that sends `Refresh`.
        binding.stateLayout.onRefresh {
            viewModel.sendIntent(LearningStatisticsIntent.Refresh)
        }.showLoading()
    }

    /**
     * Reading this property is what first creates `vm`, along with the two lazy ids.
     */
    override val viewModel: NoteDetailVM get() = vm

    override fun render(viewState: LearningStatisticsState) {
        // Any state other than `Failed` and `Loaded` leaves the screen as it is.
        if (viewState is LearningStatisticsState.Failed) {
            binding.stateLayout.showError()
        } else if (viewState is LearningStatisticsState.Loaded) {
            binding.note = viewState.note
            // A null note or null date fills the `publishedIn` format with an empty string.
            binding.tvPublishTime.text = getString(R.string.publishedIn, viewState.note?.createDate ?: "")
            // The rendered HTML is built with `tvContent` as its target view; a null note or
            // content renders an empty string.
            binding.tvContent.text = HtmlTextRenderer.renderHtml(binding.tvContent, viewState.note?.content ?: "")
            binding.stateLayout.showContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is set first so the calls that follow act on the views now on screen.
        setContentView(binding.root)
        WindowInsetsUtils.setLightStatusBars(this, true)
        setTitleRes(R.string.noteDetail)

        setupRefresh()

        binding.tvRecommended.setOnClickListener {
            onRecommendClick(it)
        }
    }

    private fun onRecommendClick(it: View) {
        // Only a value of exactly 1 counts as recommended and sends 0; any other value, or a null
        // note, sends 1.
        if (binding.note?.isRecommend == 1) {
            viewModel.sendIntent(LearningStatisticsIntent.ToggleRecommend(0))
        } else {
            viewModel.sendIntent(LearningStatisticsIntent.ToggleRecommend(1))
        }
    }


}
