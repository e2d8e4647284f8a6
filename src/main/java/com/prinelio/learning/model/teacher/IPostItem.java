package com.prinelio.learning.model.teacher;

import org.jetbrains.annotations.NotNull;

/**
 * Post flags turned into marker text. Each getter returns its tag when the flag is set and an
 * empty string otherwise, so callers can concatenate the results without checks.
 */
public interface IPostItem {
    @NotNull
    Companion COMPANION = Companion.$$INSTANCE;

    @NotNull
    String getEssenceString();

    @NotNull
    String getTopString();

    boolean isEssence();

    boolean isTop();

    public static final class DefaultImpls {
        @NotNull
        public static String getEssenceString(@NotNull IPostItem item) {
            // An empty string, not null, when the post is not essence.
            return item.isEssence() ? COMPANION.getESSENCE_TAG() : "";
        }

        @NotNull
        public static String getTopString(@NotNull IPostItem item) {
            // An empty string, not null, when the post is not on top.
            return item.isTop() ? COMPANION.getTOP_TAG() : "";
        }
    }

    /**
     * Holds the two tag strings. They are exposed only through the getters so every implementer
     * shares the same values.
     */
    public final static class Companion {
        static final Companion $$INSTANCE = new Companion();
        @NotNull
        private static final String TOP_TAG = "%?#top#?%";
        @NotNull
        private static final String ESSENCE_TAG = "%?#essence#?%";

        private Companion() {
        }

        @NotNull
        public final String getESSENCE_TAG() {
            return ESSENCE_TAG;
        }

        @NotNull
        public final String getTOP_TAG() {
            return TOP_TAG;
        }
    }
}
