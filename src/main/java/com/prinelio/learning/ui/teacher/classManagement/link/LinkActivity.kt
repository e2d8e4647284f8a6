/*
 * Shows one link together with an HTML note and a title, all read from intent extras that the
 * companion's start method puts in. Tapping the link opens the same URL and title in WebActivity.
 * The screen has no view model, so it gets no view states and builds everything once in onCreate.
 */
package com.prinelio.learning.ui.teacher.classManagement.link

import app.common2.initBack
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.time.HtmlTextHelper as HtmlTextRenderer
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.setTitleText
import com.prinelio.learning.databinding.ActivityLinkBinding
import com.prinelio.learning.ui.web.WebActivity
import com.wosika.kale.base.BaseActivity
import viewaction.HomeworkViewAction
import com.wosika.kale.base.BaseViewModel as BaseStatisticsViewModel
import homework.ui.HomeworkViewState

class LinkActivity : BaseActivity<HomeworkViewState, HomeworkViewAction>() {
    /**
     * With no view model supplied, no states reach this screen, so render stays empty.
     */
    override val viewModel: BaseStatisticsViewModel<HomeworkViewState, HomeworkViewAction>? = null

    /**
     * A missing extra becomes an empty string rather than null, and the same holds for note and
     * title.
     */
    private val url by lazy { intent.getStringExtra("url").orEmpty() }

    private val note by lazy { intent.getStringExtra("note").orEmpty() }

    private val title by lazy { intent.getStringExtra("title").orEmpty() }

    companion object {
        fun start(context: Context, url: String, note: String, title: String) {
            val intent = Intent(context, LinkActivity::class.java)
            intent.putExtras("url" to url, "note" to note, "title" to title)
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK before it can start
            // an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun render(viewState: HomeworkViewState) {}

    private val binding by lazy { ActivityLinkBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBack()
        setTitleText(title)
        // The note extra is treated as HTML markup, not plain text.
        binding.tvNote.setText(HtmlTextRenderer.renderHtml(binding.tvNote, note))
        binding.tvLink.text = url
        binding.tvLink.setOnClickListener { WebActivity.start(this, url, title) }
    }
}
