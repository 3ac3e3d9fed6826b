// Stand-in for Tencent TBS X5 (com.tencent.smtt.sdk.ValueCallback): a callback that receives one value.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
