package app.course.state

import com.prinelio.learning.model.teaching.CourseIntroModel

/**
 * Process-wide mutable cache shared by every caller; null means nothing cached.
 */
object CourseIntroStore {
    /**
     * 缓存的内容
     */
    var courseIntro: CourseIntroModel? = null

    /**
     * 缓存的内容1
     */
    var cachedValueOne: String? = null

    /**
     * 缓存的内容2
     */
    var cachedValueTwo: String? = null
}
