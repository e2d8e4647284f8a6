/*
 * Holds a pager page-content lambda that renders QuestionItem for the given page index.
 */
package app.brasano

import androidx.compose.runtime.Composable
import app.pager.PagerInfo
import com.google.accompanist.pager.ExperimentalPagerApi

object QuestionPagerHolder {

  @ExperimentalPagerApi
  val pagerContent: @Composable PagerInfo.(Int) -> Unit = { page ->
    QuestionItem(page)
  }
}
