package com.bytedance.sdk.component.http;

import java.io.IOException;

/**
 * Observes, modifies, and potentially short-circuits requests going out and the
 * corresponding responses coming back in.
 */
public interface Interceptor {
    /**
     * Returns the response for the chain's request, either by calling chain.proceed or by
     * returning a response without passing the request on.
     */
    Response intercept(Chain chain) throws IOException;

    /**
     * The chain an interceptor uses to read the request and pass it on.
     */
    interface Chain {
        /**
         * Returns the request to proceed.
         */
        Request request();

        /**
         * Passes the request on along the chain and returns the response.
         */
        Response proceed(Request request) throws IOException;
    }
}
