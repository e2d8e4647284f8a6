/*
 * Holds shared, mutable course data in one singleton; every field starts null and stays null until
 * some caller assigns it.
 */
package app.course.state

import com.prinelio.learning.model.teaching.CourseIntroModel

object CourseIntroStore {
    /**
     * 缓存的内容
     */
    var courseIntro: CourseIntroModel? = null

    /**
     * 缓存的教学班 id（teachingClassId）
     */
    var teachingClassId: String? = null

    /**
     * 缓存的课程编码（teachingLearningCode），取自课程 id 接口返回的 courseCode
     */
    var teachingLearningCode: String? = null
}
