package com.bytedance.sdk.component.http;

import java.io.IOException;

/**
 * Receives the outcome of a call.
 */
public interface Callback {

    /**
     * Invoked when the request could not be executed.
     */
    void onFailure(Call call, IOException e);

    /**
     * Invoked when a response was returned for the call.
     */
    void onResponse(Call call, Response response) throws IOException;
}
