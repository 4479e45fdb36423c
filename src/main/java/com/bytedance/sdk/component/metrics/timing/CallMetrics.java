package com.bytedance.sdk.component.metrics.timing;

/**
 * The times recorded for one call by the network stack that runs it.
 */
public interface CallMetrics {
    long getCallStart();

    long getDnsStart();

    long getDnsEnd();

    long getConnectStart();

    long getConnectEnd();

    long getSecureStart();

    long getSecureEnd();

    long getCallEnd();
}
