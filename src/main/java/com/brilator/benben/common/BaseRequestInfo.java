/*
 * Builds request parameter maps that carry the method name and, when a user is logged in, the
 * user's token. The singleton keeps the application context, cast to AppApplication, so the app's
 * Application class must be that type. The token is read through AccountManger.getUserInfo, which
 * reloads the profile from storage each time, after isLogin has checked the in-memory copy.
 */
package com.brilator.benben.common;

import android.content.Context;

import com.brilator.benben.app.AppApplication;

import java.util.HashMap;

public class BaseRequestInfo {

    private static BaseRequestInfo instance;
    private Context context;
    private AppApplication application;

    public BaseRequestInfo(Context context) {
        this.context = context.getApplicationContext();
        this.application = (AppApplication) context.getApplicationContext();

    }


    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static BaseRequestInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseRequestInfo.class) {
                if (instance == null) {
                    instance = new BaseRequestInfo(context);
                }
            }
        }
        return instance;
    }


    /**
     * Token goes under the key "user-token", unlike the static variant below.
     */
    public HashMap getRequestInfo(String  methodName, boolean isRequestToken) {
        HashMap params = new HashMap();
        params.clear();
        params.put("methodName", methodName);
        if (isRequestToken && AccountManger.getInstance().isLogin()
                && AccountManger.getInstance().getUserInfo() != null) {
            params.put("user-token", AccountManger.getInstance().getUserInfo().user_token);
        }
        return params;
    }



    /**
     * Static variant that stores the token under "token" and does not need an instance.
     */
    public static HashMap getBaseRequestInfo(String  methodName, boolean isRequestToken) {
        HashMap params = new HashMap();
        params.clear();
        params.put("methodName", methodName);
        if (isRequestToken && AccountManger.getInstance().isLogin()
                && AccountManger.getInstance().getUserInfo() != null) {
            params.put("token", AccountManger.getInstance().getUserInfo().getUser_token());
        }
        return params;

    }

    /**
     * Returns null when not logged in or when no profile is stored.
     */
    public String getToken() {
        return AccountManger.getInstance().isLogin() && AccountManger.getInstance().getUserInfo() != null
                ? AccountManger.getInstance().getUserInfo().user_token : null;
    }

}
