/*
 * Holds base web addresses as compile-time string constants; MICRO_SERVICE_URL is TEACHING_URL
 * with /api appended. The class is package-private, and its private constructor plus INSTANCE make
 * it a singleton.
 */
package com.prinelio.learning.network;

import org.jetbrains.annotations.NotNull;

final class Urls {
    @NotNull
    public static final String XINWEI_URL = "https://www.courses.example/old";
    @NotNull
    public static final String TEACHING_URL = "https://www.courses.example";
    @NotNull
    public static final String MICRO_SERVICE_URL = TEACHING_URL + "/api";
    @NotNull
    public static final Urls INSTANCE = new Urls();

    private Urls() {
    }
}
