package course.ui

import com.prinelio.learning.model.xinwei.SelectCourseListModel

/**
 * Content type that is always null.
 */
internal object NullContentTypeLambda : (SelectCourseListModel.Site.Course) -> Any? {
    /**
     * A null content type puts every item into one shared type for reuse.
     */
    override fun invoke(summaryItem: SelectCourseListModel.Site.Course) = null
}
