package com.bytedance.sdk.component.http;

/**
 * The header fields of a single HTTP message, kept as alternating names and
 * values in one array.
 */
public final class Headers {
    /**
     * Names sit at even indexes, each followed by its value; the array is kept as passed in, not
     * copied.
     */
    private final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /**
     * Returns the number of headers.
     */
    public int size() {
        // Integer division: a 5-element array gives 2, so a trailing name without a value is
        // ignored.
        return namesAndValues.length / 2;
    }

    /**
     * Returns the header name at {@code index}.
     */
    public String name(int index) {
        return namesAndValues[index * 2];
    }

    /**
     * Returns the header value at {@code index}.
     */
    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }
}
