/*
 * Creates a new HomeworkReportViewModel with two empty-string arguments on each invocation.
 */
package homework.ui

import com.prinelio.learning.ui.learn.homework.HomeworkReportViewModel

object HomeworkReportViewModelInitializer : () -> HomeworkReportViewModel by {
    HomeworkReportViewModel("", "")
}
