/*
 * Copies the timestamps of one call's phases (whole call, DNS lookup, connect, secure handshake)
 * from a CallMetrics object into public start and end fields.
 */
package com.bytedance.sdk.component.http;

import com.bytedance.sdk.component.metrics.timing.CallMetrics;

public class EventTimings {
    public long callStart;
    public long dnsStart;
    public long dnsEnd;
    public long connectStart;
    public long connectEnd;
    public long secureStart;
    public long secureEnd;
    public long callEnd;

    public EventTimings(CallMetrics timings) {
        // With null metrics no getter runs and every field stays at its default of 0.
        if (timings != null) {
            callStart = timings.getCallStart();
            dnsStart = timings.getDnsStart();
            dnsEnd = timings.getDnsEnd();
            connectStart = timings.getConnectStart();
            connectEnd = timings.getConnectEnd();
            secureStart = timings.getSecureStart();
            secureEnd = timings.getSecureEnd();
            callEnd = timings.getCallEnd();
        }

    }
}
