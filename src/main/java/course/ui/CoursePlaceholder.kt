/*
 * Declares an empty class with no members, state or behavior.
 */
package course.ui

class CoursePlaceholder
