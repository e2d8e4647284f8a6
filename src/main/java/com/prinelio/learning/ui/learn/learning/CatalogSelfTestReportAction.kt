/*
 * Opens the teaching screen in "selfTestReport" mode for the fragment's course, passing the
 * captured item's homework id as the test id.
 */
package com.prinelio.learning.ui.learn.learning

import com.prinelio.learning.model.teaching.Item
import com.prinelio.learning.ui.learn.teaching.TeachingActivity

private class CatalogSelfTestReportAction(
    private val fragment: LearnCatalogFragment,
    private val item: Item
) : Function0<Unit> {
    override operator fun invoke() {
        TeachingActivity.startTeaching(
            fragment.requireActivity(),
            "selfTestReport",
            fragment.courseId,
            testId = item.homeworkId
        )
    }
}
