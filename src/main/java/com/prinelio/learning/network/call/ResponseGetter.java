package com.prinelio.learning.network.call;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;

/**
 * Response details: numeric code, headers and url.
 */
public interface ResponseGetter {
    int getCode();

    @NotNull
    Headers getHeaders();

    @NotNull
    String getUrl();
}
