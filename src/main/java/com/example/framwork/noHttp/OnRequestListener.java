package com.example.framwork.noHttp;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * Result of a mybase presenter request, called on the main thread.
 */
public interface OnRequestListener<T> {

    void onSuccess(T data);

    void onFailed(int code, BaseResponseBean bean, Exception e, String msg);
}
