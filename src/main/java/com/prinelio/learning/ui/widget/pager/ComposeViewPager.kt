/*
 * Embeds a ViewPager2 in Compose and draws each page with a composable that receives the page
 * index. The factory builds the pager once. It attaches the page selector and the optional tab
 * binder, then installs an adapter whose item views are ComposeViews. On each recomposition,
 * update changes the adapter's count only when it differs, and the pages keep reading the newest
 * content lambda. rememberComposeViewPagerController stores the current item index so that the
 * same page comes back after saved-state restoration.
 */
package com.prinelio.learning.ui.widget.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewpager2.widget.ViewPager2
import app.ui.PageSelector
import app.compose.TabLayoutBinder

@Composable
fun ComposeViewPager(
    modifier: Modifier = Modifier,
    composeViewPagerController: PageSelector = rememberComposeViewPagerController(),
    tabController: TabLayoutBinder?=null,
    count: Int,
    content: @Composable (Int) -> Unit = {}
) {
    // factory runs once; the pages read the latest content, and update hands a new count to the
    // adapter.
    val currentContent by rememberUpdatedState(content)
    AndroidView(
        modifier = modifier,
        factory = {
            ViewPager2(it).apply {
                composeViewPagerController.attach(this)
                tabController?.bindViewPager(this)
                // The adapter's holders must use a ComposeView as their item view, because
                // onBindViewHolder casts to ComposeView.
                this.adapter=object : ViewPagerAdapter(count) {
                    override fun onBindViewHolder(
                        holder: ViewHolder,
                        position: Int
                    ) {
                        val composeView = holder.itemView
                        (composeView as ComposeView).setContent {
                            // Reads the delegated state when the page composes, so a new content
                            // lambda reaches pages that are already bound without binding them
                            // again.
                            currentContent(position)
                        }
                    }
                }
            }
        },
        update = { pager ->
            (pager.adapter as ViewPagerAdapter).apply {
                // If only the content changes and the count stays the same, no adapter refresh
                // happens here, and the pages pick up the change through currentContent.
                if (this.count != count) {
                    this.count = count
                    notifyDataSetChanged()
                }
            }
        }
    )
}

// Remembers a controller whose current item survives saved-state restoration
@Composable
fun rememberComposeViewPagerController(): PageSelector =
    rememberSaveable(
        saver = Saver(save = { it.getCurrentItem() },
        restore = { PageSelector(it) })
    ) { PageSelector() }
