package com.bytedance.sdk.component.http;

import java.io.IOException;

/**
 * A request that has been prepared for execution.
 */
public interface Call extends Cloneable {

    Response execute() throws IOException;

    /**
     * Unlike execute, this reports the outcome through responseCallback instead of returning it.
     */
    void enqueue(Callback responseCallback);
}
