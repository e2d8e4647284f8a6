/*
 * Hosts a DslTabLayout view inside Compose and gives it one ComposeView per index, each showing
 * the caller's item content for that index. The factory attaches the TabSelectionState controller
 * to the layout before it adds the child views. The default controller is remembered with a saver
 * that keeps only currentIndex across saved-state restoration.
 */
package com.prinelio.learning.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.angcyo.tablayout.DslTabLayout
import app.compose.TabSelectionState

@Composable
fun CustomTab(
    modifier: Modifier = Modifier,
    controller: TabSelectionState = rememberCustomTabController(),
    count: Int,
    item: @Composable (index: Int) -> Unit
) {

    // The factory runs only when the view is created, and there is no update block, so later
    // changes to count or item do not reach the layout.
    AndroidView(
        factory = { context ->
            val tabLayout = DslTabLayout(context)
            controller.attach(tabLayout)
            repeat(count){
                val composeView = ComposeView(tabLayout.context).apply {
                    setContent {
                        item(it)
                    }
                }
                tabLayout.addView(composeView)
            }
            tabLayout
        },
        modifier = modifier
    )
}

@Composable
fun rememberCustomTabController(): TabSelectionState {

    return rememberSaveable(
        saver=object :Saver<TabSelectionState,Int>{
            // Only currentIndex is persisted, and restore builds a fresh state from it, so any
            // other controller state starts anew.
            override fun SaverScope.save(value: TabSelectionState): Int? = value.currentIndex

            override fun restore(value: Int): TabSelectionState? = TabSelectionState(currentIndex = value)
        }
    ) {
        TabSelectionState()
    }
}
