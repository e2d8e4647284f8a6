package app.brasano

import androidx.compose.runtime.Composable
import app.pager.PagerInfo

object BrasaNoPagerHolder {

  /**
   * Invoked per page index; each page renders one question item.
   */
  val pagerContent: @Composable PagerInfo.(Int) -> Unit = { page ->
    RenderQuestionItem(page)
  }
}
