/*
 * A function object that builds a new PagerState with default arguments on each call.
 */
package homework.ui

import com.google.accompanist.pager.PagerState

object PagerStateFactory: Function0<PagerState> {

    override fun invoke(): PagerState {
        return PagerState()
    }
}
