package com.example.framwork.noHttp;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * Sees every reply before its listener (set with CustomRequest.setFilterExecuteListener).
 */
public interface FilterExecuteLinstener {

    /**
     * @return true when the reply is handled here: its listener is not called and no toast shows
     */
    boolean filterOperation(Context context, BaseResponseBean responseBean, boolean success, int err_code);

    boolean logoutOfDate(BaseResponseBean responseBean, int err_code);
}
