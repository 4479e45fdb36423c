package com.bytedance.sdk.component.http;

import java.io.Closeable;

/**
 * A closeable supplier of bytes.
 */
public interface Source extends Closeable {
}
