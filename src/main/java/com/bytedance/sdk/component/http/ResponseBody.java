package com.bytedance.sdk.component.http;

import java.io.Closeable;
import java.io.InputStream;

/**
 * The body of a single HTTP response.
 */
public abstract class ResponseBody implements Closeable {

    /**
     * Returns the media type of this body.
     */
    public abstract MediaType contentType();

    /**
     * Returns the length of the body.
     */
    public abstract long contentLength();

    /**
     * Returns input stream for this body.
     */
    public abstract InputStream byteStream();

    /**
     * Returns the contents of this body as a byte array.
     */
    public abstract byte[] bytes();

    /**
     * Returns the contents of this body as a string, the text counterpart of bytes().
     */
    public abstract String string();

    /**
     * Closes the body and releases its resources.
     */
    @Override
    public abstract void close();
}
