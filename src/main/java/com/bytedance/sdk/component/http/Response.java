package com.bytedance.sdk.component.http;

/**
 * An HTTP response; the network stack that runs calls extends it.
 */
public abstract class Response {
}
