/*
 * Callback of a request: either the parsed data, or an error code and message.
 */
package com.brilator.benben.common.interfaces;

/**
 * 网络请求结果回调
 */
public interface CommonBack<T> {

    void getSucc(T data);

    void getError(int code, String msg);
}
