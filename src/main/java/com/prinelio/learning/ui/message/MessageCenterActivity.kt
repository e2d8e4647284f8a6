/*
 * Shows the message centre as a tab strip linked to a ViewPager2 that holds a single
 * LearnMainFragment page. The activity has no view model and render does nothing. Everything is
 * set up once in onCreate, and start() launches it.
 */
package com.prinelio.learning.ui.message

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.common2.initBack
import app.common2.setTitleText
import app.common2.startActivity
import app.mvi.UiIntent
import app.mvi.UiState
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinelio.learning.R
import com.prinelio.learning.databinding.ActivityMessageCenterBinding
import com.prinelio.learning.ui.widget.pager.bindActivityAdapter
import com.wosika.kale.base.BaseActivity
import com.wosika.kale.base.BaseViewModel

/** The message centre: the learning messages ([LearnMainFragment], one tab a message kind) under the title bar. */
class MessageCenterActivity : BaseActivity<UiState, UiIntent>() {
    companion object {
        fun start(context: Context) = context.startActivity<MessageCenterActivity>()
    }

    override val viewModel: BaseViewModel<UiState, UiIntent>? get() = null

    private val bind by lazy { ActivityMessageCenterBinding.inflateView(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        initBack()
        setTitleText(getString(R.string.message_center))
        // The tab is a plain TextView added by hand, so the number of tabs has to stay in step
        // with the pager's item count.
        bind.tabLayout.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.study)
        })
        // onGetItemCount returns 1, so the pager only ever creates one LearnMainFragment.
        bind.viewPager.bindActivityAdapter(
            activity = this,
            onCreateFragment = { LearnMainFragment() },
            onGetItemCount = { 1 }
        )
        bind.tabLayout.setupViewPager(ViewPager2Delegate(bind.viewPager, bind.tabLayout, false))
    }

    override fun render(viewState: UiState) {}
}
