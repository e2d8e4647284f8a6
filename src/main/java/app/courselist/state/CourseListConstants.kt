/*
 * Holds the course list's default cursor, the string "0".
 */
package app.courselist.state

object CourseListConstants {
    const val DEFAULT_CURSOR: String = "0"
}
