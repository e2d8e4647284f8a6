/*
 * Models each state of a course action button as a sealed set, where every state supplies the
 * string resource for its label and whether the button can be tapped.
 */
package course.ui

import com.prinelio.learning.R
import com.prinelio.learning.model.xinwei.CourseDetailModel
import com.prinelio.learning.model.xinwei.SchoolDetailModel

/**
 * Callers can read stringRes and isEnable without knowing the concrete state, and a when over the
 * states can be exhaustive.
 */
sealed interface CourseButtonState {
    val stringRes: Int
    val isEnable: Boolean

    data class Added(
        override val stringRes: Int = R.string.has_add_course_cart,
        override val isEnable: Boolean = false,
    ): CourseButtonState

    /**
     * 未添加到购物车
     * 根据课程价格判断, 如果免费是'加入购物车', 收费是立即购买
     */
    data class UnAdd(
        val isRegisterUser: Boolean? = false,
        val teachingClass: SchoolDetailModel.TeachingClass?,
        val course: CourseDetailModel.Course,
    ): CourseButtonState {
        /**
         * UnAdd is enabled whatever the price; only the label changes.
         */
        override val isEnable: Boolean = true

        override val stringRes: Int
            get() = if (isFreeCourse) R.string.add_course_cart else R.string.buy_now

        /**
         * A null cost counts as 0, and any cost of 0 or below after toInt is free. For example,
         * cost 0 shows add_course_cart and cost 99 shows buy_now.
         */
        val isFreeCourse: Boolean
            get() = (course.cost?.toInt() ?: 0) <= 0
    }

    /**
     * 去考试
     */
    data class ToTest(
        override val stringRes: Int = R.string.to_test,
        override val isEnable: Boolean = true,
    ): CourseButtonState

    /**
     * 可直接去学习
     */
    data class ToStudy(
        override val stringRes: Int = R.string.to_study,
        override val isEnable: Boolean = true,
        val teachingClassId: String? = null,
        val isOpen: Boolean,
        val noOpenRes: Int,
        val learningCode: String?,
    ): CourseButtonState
}
