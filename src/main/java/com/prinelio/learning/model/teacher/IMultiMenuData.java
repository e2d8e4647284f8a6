package com.prinelio.learning.model.teacher;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A node in a menu tree. The child list is never null, so a leaf holds an empty list. The parent
 * name is nullable, so a top-level node can leave it unset.
 */
public interface IMultiMenuData {
    @NotNull
    List<IMultiMenuData> getChildList();

    @Nullable
    String getId();

    @NotNull
    String getName();

    @Nullable
    String getParentName();

    boolean isSelected();

    void setChildList(@NotNull List<? extends IMultiMenuData> childList);

    void setParentName(@Nullable String parentName);

    void setSelected(boolean selected);
}
