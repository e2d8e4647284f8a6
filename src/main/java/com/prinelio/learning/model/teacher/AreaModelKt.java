/*
 * Returns a new AreaModel built from fixed arguments on every call.
 */
package com.prinelio.learning.model.teacher;

import org.jetbrains.annotations.NotNull;

public final class AreaModelKt {
    @NotNull
    public static final AreaModel getFakeAreaModel() {
        return new AreaModel(null, null, -10086, "", null);
    }
}
