package homework.ui

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements (Int) -> Unit so it can be passed as an index-click callback, and each call launches
 * a separate scroll coroutine.
 */
class PageIndexClickHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val noDoIndex: Ref.IntRef,
    private val showAnswerSheet: MutableState<Boolean>
): (Int) -> Unit {

    // The clicked index is ignored; the pager jumps to the first unanswered question
    override fun invoke(s: Int) {
        scope.launch {
            ScrollToNoDoCoroutine(pagerState, noDoIndex, showAnswerSheet)
        }
    }
}
