package com.prinelio.learning.model.teacher;

import android.os.Parcelable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Parcelable question with a type used for grouping. The options are typed as Object, so callers
 * must cast them.
 */
public interface IQuestion extends Parcelable {
    @NotNull
    String getId();

    @NotNull
    List<Object> getOptions();

    @NotNull
    String getTitle();

    @NotNull
    QuestionType getType();
}
