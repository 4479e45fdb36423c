/*
 * Unit tests for the http component's value types. Each test builds one object and checks its
 * fields: Headers built from a flat name/value array, a FormBody built by a Builder, the two
 * RequestBody.create overloads, and EventTimings copied from a CallMetrics.
 */
package com.bytedance.sdk.component.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.component.metrics.timing.CallMetrics;

import org.junit.Test;

import java.util.Arrays;

public class HttpComponentTest {

    @Test
    public void headersPairNamesWithValuesAndIgnoreATrailingName() {
        // Five strings make two full pairs. The unpaired "Orphan" at the end is expected to be
        // dropped, so size is 2 and index 1 holds Host and meteo.
        Headers headers = new Headers(new String[]{"Accept", "text/plain", "Host", "meteo", "Orphan"});
        assertEquals(2, headers.size());
        assertEquals("Host", headers.name(1));
        assertEquals("meteo", headers.value(1));
    }

    @Test
    public void formBodyKeepsFieldsInOrderPaired() {
        FormBody body = new FormBody.Builder().add("ville", "Paris").add("pays", "FR").build();
        // Names and values are expected as two parallel lists in the order add was called, so the
        // same index gives one field.
        assertEquals(Arrays.asList("ville", "pays"), body.names);
        assertEquals(Arrays.asList("Paris", "FR"), body.values);
    }

    @Test
    public void requestBodyCreateKeepsTextOrBytes() {
        MediaType type = MediaType.parse("text/plain");
        RequestBody text = RequestBody.create(type, "bonjour");
        assertEquals(RequestBody.ContentType.STRING_TYPE, text.type);
        assertEquals("bonjour", text.getContent());
        assertEquals("text/plain", text.contentType.toString());
        // With the byte overload, the bytes are expected in the bytes field and getContent returns
        // null; only a STRING_TYPE body gives text back.
        RequestBody bytes = RequestBody.create(type, new byte[]{1, 2});
        assertEquals(RequestBody.ContentType.BYTE_ARRAY_TYPE, bytes.type);
        assertArrayEquals(new byte[]{1, 2}, bytes.bytes);
        assertNull(bytes.getContent());
    }

    @Test
    public void eventTimingsCopiesTheEightValuesAndNullLeavesZeros() {
        // Each getter returns its position, 1 to 8, so if two fields were copied in swapped order
        // the array comparison shows where.
        EventTimings timings = new EventTimings(new CallMetrics() {
            public long getCallStart() { return 1; }
            public long getDnsStart() { return 2; }
            public long getDnsEnd() { return 3; }
            public long getConnectStart() { return 4; }
            public long getConnectEnd() { return 5; }
            public long getSecureStart() { return 6; }
            public long getSecureEnd() { return 7; }
            public long getCallEnd() { return 8; }
        });
        assertArrayEquals(new long[]{1, 2, 3, 4, 5, 6, 7, 8}, new long[]{timings.callStart, timings.dnsStart,
                timings.dnsEnd, timings.connectStart, timings.connectEnd, timings.secureStart, timings.secureEnd,
                timings.callEnd});
        // A null CallMetrics is expected to leave the fields at zero; only callEnd is checked.
        assertEquals(0, new EventTimings(null).callEnd);
    }
}
