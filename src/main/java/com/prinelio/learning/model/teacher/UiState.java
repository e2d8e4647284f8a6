/*
 * Lists four UI states in a fixed order; getEntries returns them as an EnumEntries list that is
 * built once when the class loads.
 */
package com.prinelio.learning.model.teacher;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UiState {
    Error,
    Empty,
    Loading,
    Gone;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<UiState> getEntries() {
        return $ENTRIES;
    }
}
