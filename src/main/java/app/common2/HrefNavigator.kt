/*
 * Opens the screen an app link points to, starting it from the activity ActivityStack reports as
 * current. HrefType maps each kind of target to the integer type that links carry, and navigate
 * first checks whether the id is itself a URL before choosing a screen by kind. If
 * ActivityStack.currentActivity is null, nothing opens on any path.
 */
package app.common2

import android.app.Activity
import com.prinelio.learning.ui.course.CourseDetailActivity
import com.prinelio.learning.ui.digitalCourseware.CoursewareCatalogActivity
import com.prinelio.learning.ui.live.LiveIntroActivity
import com.prinelio.learning.ui.rating.QuestionnaireInfoActivity
import com.prinelio.learning.ui.web.WebComposeActivity

/** What an href opens, by the type number app links carry. */
enum class HrefType(val type: Int) { course(1), live(2), dc(3), kcp(4), ldy(5) }

object HrefNavigator {

    fun navigate(hrefType: HrefType, id: String) {
        // A URL id overrides hrefType. Any id starting with "http" opens CourseDetailActivity when
        // it contains "/home/course/", and WebComposeActivity otherwise. The return stops the
        // kind-based branch from also running, so a course URL passed with ldy still opens course
        // detail.
        if (id.startsWith("http")) {
            // Links: course pages open natively, everything else in the web view
            if (id.contains("/home/course/")) {
                // Course detail case
                ActivityStack.currentActivity?.let { activity ->
                    CourseDetailActivity.start(activity, id)
                }
            } else {
                // Other cases
                ActivityStack.currentActivity?.let { activity ->
                    WebComposeActivity.start(activity, id)
                }
            }
            return
        }

        // Ids that are not URLs are passed unchanged to the screen chosen by kind.
        when (hrefType) {
            HrefType.course -> {
                // Course detail
                ActivityStack.currentActivity?.let { activity ->
                    CourseDetailActivity.start(activity, id)
                }
            }

            // The live screen takes a third argument, which is always an empty string here.
            HrefType.live -> {
                // Live intro
                ActivityStack.currentActivity?.let { activity ->
                    LiveIntroActivity.start(activity, id, "")
                }
            }

            HrefType.dc -> {
                // Courseware catalog
                ActivityStack.currentActivity?.let { activity ->
                    CoursewareCatalogActivity.start(activity, id)
                }
            }

            HrefType.kcp -> {
                // Questionnaire info
                ActivityStack.currentActivity?.let { activity ->
                    QuestionnaireInfoActivity.start(activity, id)
                }
            }

            HrefType.ldy -> {
                // Web page
                ActivityStack.currentActivity?.let { activity ->
                    WebComposeActivity.start(activity, id)
                }
            }

            else -> {
                // Other types: nothing to open
            }
        }
    }
}
