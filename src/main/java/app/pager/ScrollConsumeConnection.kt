/*
 * Nested scroll connection that, after children scroll, lets leftover drag pass to parents and
 * hands leftover fling motion to consumeOffset and consumeVelocity with the horizontal and
 * vertical flags.
 */
package app.pager

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScrollConsumeConnection(
    private val consumeHorizontal: Boolean,
    private val consumeVertical: Boolean
) : NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = when (source) {
        // Returning zero consumes nothing, so leftover drag delta continues to ancestors.
        NestedScrollSource.Drag -> Offset.Zero
        NestedScrollSource.Fling -> available.consumeOffset(consumeHorizontal, consumeVertical)
        else -> Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        available.consumeVelocity(consumeHorizontal, consumeVertical)
}
