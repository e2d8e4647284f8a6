/*
 * Creates a new accompanist PagerState with default arguments on each call.
 */
package app.exam.review

import com.google.accompanist.pager.PagerState

object PagerStateFactory : () -> PagerState {
    override fun invoke(): PagerState = PagerState()
}
