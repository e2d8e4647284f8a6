package com.prinelio.learning.model.teacher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Course data as the UI reads it. Every text field may be null, so display code must handle
 * missing values.
 */
public interface ICourseUiModel {
    @Nullable
    String getClassName();

    @Nullable
    String getCourseId();

    @Nullable
    String getCourseName();

    @Nullable
    String getId();

    @Nullable
    String getImgUrl();

    @Nullable
    String getLearningCode();

    @Nullable
    String getSemester();

    @Nullable
    String getType();

    boolean isLive();

    boolean isMixCourse();

    /**
     * Implementers that do not override isMixCourse always report false.
     */
    public static final class DefaultImpls {
        public static boolean isMixCourse(@NotNull ICourseUiModel model) {
            return false;
        }
    }
}
