/*
 * Holds reusable vertical gaps as composable lambdas with a LazyItemScope receiver, so they can be
 * passed straight in as lazy list item content.
 */
package app.live.action

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LiveDetailSpacers {
    /**
     * Stored as vals in an object, so every use shares the same lambda instance.
     */
    val smallSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val largeSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(15.dp))
    }
}
