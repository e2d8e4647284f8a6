package com.prinelio.learning.model.teacher;

/**
 * A selection flag for list items.
 */
public interface ISelectItem {
    boolean isSelected();

    void setSelected(boolean selected);
}
