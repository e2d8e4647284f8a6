/*
 * Enumerates five question kinds, each holding three fixed strings: a display name in Chinese, a
 * romanized value returned by getRequestType, and a delimited marker returned by getLabelStr.
 * getEntries exposes the constants as a Kotlin EnumEntries list that is built once when the class
 * loads.
 */
package com.prinelio.learning.model.teacher;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum QuestionType {
    /**
     * Each labelStr puts a distinct word between the same ^#&??? and ???#&^ delimiters, so the
     * five labels all differ.
     */
    Single("单选题","danxuan", "^#&???single???#&^"),
    Multi("多选题","duoxuan", "^#&???multi???#&^"),
    Judge("判断题","panduan", "^#&???judge???#&^"),
    GapFill("填空题","tiankong", "^#&???gapFill???#&^"),
    Subjective("主观题","wenda", "^#&???subjective???#&^");

    /**
     * This list is built once, so getEntries returns the same object on every call, unlike
     * values(), which returns a new array each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The arguments are stored unchanged, in the order display name, request type, label.
     */
    QuestionType(String typeStr, String requestType, String labelStr) {
        this.typeStr = typeStr;
        this.requestType = requestType;
        this.labelStr = labelStr;
    }

    @NotNull
    public static EnumEntries<QuestionType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLabelStr() {
        return labelStr;
    }

    @NotNull
    public final String getRequestType() {
        return requestType;
    }

    /**
     * 该题目类型的字符串，用于更友好地展示该题目类型
     */
    @NotNull
    public final String getTypeStr() {
        return typeStr;
    }

    @NotNull
    private final String typeStr;
    @NotNull
    private final String requestType;
    @NotNull
    private final String labelStr;
}
