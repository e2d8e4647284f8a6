package com.prinelio.learning.model.teacher;

import org.jetbrains.annotations.Nullable;

/**
 * Expansion is a nullable Boolean, so null is a third state besides true and false. Checked is
 * always a plain boolean.
 */
public interface IQuestionBankItem {
    @Nullable
    Boolean isExpand();

    void isExpand(@Nullable Boolean expand);

    boolean isChecked();

    void isChecked(boolean checked);
}
