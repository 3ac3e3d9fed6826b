// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMValueCallBack): result of an IM call with a value, on the main thread.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
