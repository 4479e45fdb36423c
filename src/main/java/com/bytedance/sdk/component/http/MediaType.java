package com.bytedance.sdk.component.http;

/**
 * A media type such as {@code text/plain}, kept as its text.
 */
public final class MediaType {
    private final String mediaType;

    private MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns the media type of {@code string}.
     */
    public static MediaType parse(String string) {
        return new MediaType(string);
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
