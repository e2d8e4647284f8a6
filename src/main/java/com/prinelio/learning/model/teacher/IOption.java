package com.prinelio.learning.model.teacher;

import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

/**
 * Parcelable, so options can travel in a Bundle or Intent.
 */
public interface IOption extends Parcelable {
    @Nullable
    String getContent();

    @Nullable
    String getIndex();

    boolean isRightAnswer();
}
