// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMCallBack): result of an IM call without a value, on the main thread.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
