/*
 * Holds two constant course-type label strings, one per course kind.
 */
package com.prinelio.learning.model.mixteaching;

public final class StudyCourseSecondaryModelKt {

	public static final String MIX_COURSE = "混合课";

	public static final String OFFLINE_COURSE = "线下课";
}
