/*
 * Holds an outgoing request payload as text or raw bytes, with its media type and a ContentType
 * tag naming the filled field; each create factory picks the matching constructor and tag.
 */
package com.bytedance.sdk.component.http;

public class RequestBody {

    public MediaType contentType;
    public String content;
    public byte[] bytes;
    /**
     * STRING_TYPE pairs with content and BYTE_ARRAY_TYPE with bytes; the no-argument constructor
     * leaves it null.
     */
    public RequestBody.ContentType type;

    //for FormBody实现
    public RequestBody() {
    }

    /**
     * Returns null for a body made from bytes, since that constructor never sets content.
     */
    public String getContent() {
        return content;
    }

    public enum ContentType {
        STRING_TYPE,
        BYTE_ARRAY_TYPE
    }

    public RequestBody(MediaType contentType, String content, ContentType type) {
        this.contentType = contentType;
        this.content = content;
        this.type = type;
    }

    public RequestBody(MediaType contentType, byte[] bytes, ContentType type) {
        this.contentType = contentType;
        this.bytes = bytes;
        this.type = type;
    }

    /**
     * Returns a new request body that transmits {@code content}.
     */
    public static RequestBody create(MediaType contentType, String content) {
        return new RequestBody(contentType, content, ContentType.STRING_TYPE);
    }

    /**
     * Returns a new request body that transmits {@code bytes}.
     */
    public static RequestBody create(MediaType contentType, byte[] bytes) {
        return new RequestBody(contentType, bytes, ContentType.BYTE_ARRAY_TYPE);
    }
}
