/*
 * Abstract scheduler for calls: subclasses supply the limit setter and the lists of queued and
 * running calls, while the limit and executor getters return fixed defaults.
 */
package com.bytedance.sdk.component.http;

import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class Dispatcher {

    @Deprecated
    public abstract void setMaxRequests(int maxRequests);

    /**
     * Returns the maximum number of requests; 64 unless overridden.
     *
     * @see #setMaxRequests(int)
     */
    public int getMaxRequests() {
        return 64;
    }

    public abstract List<Call> queuedCalls();

    public abstract List<Call> runningCalls();

    public ExecutorService getExecutorService() {
        return null;
    }
}
