package com.prinelio.learning.network.teacher.call;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the int code, the server code is a nullable string that can be set after construction.
 */
public interface ResponseGetter {
    int getCode();

    @Nullable
    String getServerCode();

    void setServerCode(@Nullable String serverCode);

    @NotNull
    Headers getHeaders();

    @NotNull
    String getUrl();
}
