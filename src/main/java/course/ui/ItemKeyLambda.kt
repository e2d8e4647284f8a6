/*
 * Turns a per-course key function into an index-based one by reading items[idx]. An index out of
 * range throws.
 */
package course.ui

import com.prinelio.learning.model.xinwei.SelectCourseListModel

/**
 * The key lambda.
 */
internal class ItemKeyLambda(
    private val key: (SelectCourseListModel.Site.Course) -> Any,
    private val items: List<SelectCourseListModel.Site.Course>
) : (Int) -> Any {
    override fun invoke(idx: Int) = key(items[idx])
}
