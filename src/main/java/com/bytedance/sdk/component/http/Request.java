package com.bytedance.sdk.component.http;

/**
 * An HTTP request; the network stack that runs calls extends it.
 */
public abstract class Request {
}
