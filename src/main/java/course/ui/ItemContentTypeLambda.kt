/*
 * Turns a per-course content-type function into an index-based one by looking up items[idx]. An
 * index out of range throws.
 */
package course.ui

import com.prinelio.learning.model.xinwei.SelectCourseListModel

/**
 * The content-type lambda.
 */
internal class ItemContentTypeLambda(
    private val contentType: (SelectCourseListModel.Site.Course) -> Any?,
    private val items: List<SelectCourseListModel.Site.Course>
) : (Int) -> Any? {
    override fun invoke(idx: Int) = contentType(items[idx])
}
