/*
 * Creates a pager state by calling the constructor with no arguments.
 */
package app.brasano

import com.google.accompanist.pager.PagerState

fun PagerStateFactory() = PagerState()
