package com.example.framwork.noHttp;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * Result of a presenter request, called on the main thread.
 */
public abstract class OnInterfaceRespListener<T> {

    public abstract void requestSuccess(T data);

    /**
     * Base failure handling. The request itself shows the failure toast when its toast flag is on,
     * so nothing is shown here.
     *
     * @param code the reply's code, or the HTTP status / -1 when there is no reply
     * @param bean the reply envelope, null when there is no reply
     * @param e    the exception, null for a reply with a failure code
     * @param msg  the error message
     */
    public void requestFailed(int code, BaseResponseBean bean, Exception e, String msg) {
    }
}
