/*
 * Shows a link screen with a title, an HTML note and a tappable URL that opens in WebActivity. The
 * three values travel as string extras set by start and are read lazily, falling back to empty
 * strings when absent.
 */
package com.prinelio.learning.ui.learn.learning.doc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prinelio.learning.databinding.ActivityLinkBinding
import com.prinelio.learning.ui.web.WebActivity
import com.wosika.kale.base.BaseActivity
import app.common2.ActivityLauncher.putExtras as putExtras
import app.common2.initBack as setBackButton
import app.common2.setTitleText
import app.time.HtmlTextHelper
import app.mvi.UiIntent
import app.mvi.UiState
import com.wosika.kale.base.BaseViewModel as BaseViewModel2

class LinkActivity : BaseActivity<UiState, UiIntent>() {

    /**
     * No view model is attached: viewModel returns this null field and render does nothing, so the
     * screen has no state flow.
     */
    private val presenter: BaseViewModel2<UiState, UiIntent>? = null
    private val url: String by lazy { intent.getStringExtra("url")?:"" }
    private val note: String by lazy { intent.getStringExtra("note")?:"" }
    private val linkTitle: String by lazy { intent.getStringExtra("title")?:"" }

    /**
     * Inflated on first access in onCreate, just before setContentView uses its root.
     */
    private val bind: ActivityLinkBinding by lazy { ActivityLinkBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        setBackButton()
        setTitleText(linkTitle)
        bind.tvNote.text = HtmlTextHelper.renderHtml(bind.tvNote,note)
        bind.url.text = url
        bind.url.setOnClickListener{
            openWebPage(it)
        }
    }

    /**
     * 打开网页
     */
    private fun openWebPage(view: View) {

        WebActivity.start(this, url, linkTitle)
    }

    override val viewModel: BaseViewModel2<UiState, UiIntent>? get() = presenter

    override fun render(viewState: UiState) {}

    companion object {

        /**
         * Starting an activity from a non-Activity context, such as an application or service,
         * requires FLAG_ACTIVITY_NEW_TASK, which is added only in that case.
         */
        fun start(context: Context, url: String, note: String, title: String) {
            val args = arrayOf(
                "url" to url,
                "note" to note,
                "title" to title,
            )
            val intent = Intent(context, LinkActivity::class.java)
            intent.putExtras(*args)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
