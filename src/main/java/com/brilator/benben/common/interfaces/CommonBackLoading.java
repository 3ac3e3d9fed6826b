/*
 * Request callback that hands back the caller's loading flag and extra object with either outcome.
 */
package com.brilator.benben.common.interfaces;

/**
 * 带加载标记的请求结果回调：isLoading 为用户主动发起的请求，extra 为调用方附带的对象
 */
public interface CommonBackLoading<T> {

    void getSucc(T data, boolean isLoading, Object extra);

    void getError(int code, String msg, boolean isLoading, Object extra);
}
