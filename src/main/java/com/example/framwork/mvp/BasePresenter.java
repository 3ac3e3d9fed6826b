package com.example.framwork.mvp;

import android.app.Activity;

import com.example.framwork.noHttp.OnInterfaceRespListener;

import java.util.HashMap;

/**
 * Base of the app's presenters. A subclass sets requestInfo (its "methodName" is the endpoint
 * path, the other entries are the fields) and, when the reply's data is to be parsed, request;
 * then it calls one of the helpers below. The String argument of a helper is the loading text
 * ("" for the default one).
 */
public class BasePresenter {
    protected Activity context;
    /**
     * The parser of the next request. Null: the listener receives the whole BaseResponseBean.
     */
    protected CustomRequest request;
    protected HashMap requestInfo;

    public BasePresenter(Activity context) {
        this.context = context;
        this.requestInfo = new HashMap();
    }

    public BasePresenter(Activity context, Class<?> entityClass, EntityType type) {
        this(context);
        this.request = new CustomRequest(entityClass, type);
    }

    @SuppressWarnings("unchecked")
    private <T> void send(CustomRequest parser, boolean get, HashMap<String, Object> files, boolean loading,
                          String loadingText, boolean toast, OnInterfaceRespListener<T> listener) {
        if (parser == null) {
            parser = new CustomRequest(null, EntityType.ENTITY);
        }
        parser.execute(context, get, requestInfo, files, loading, loadingText, toast, listener);
    }

    /*********************************************** POST ***********************************************/

    public <T> void post(String loadingText, OnInterfaceRespListener<T> listener) {
        send(request, false, null, true, loadingText, true, listener);
    }

    public <T> void post(boolean isLoading, OnInterfaceRespListener<T> listener) {
        send(request, false, null, isLoading, "", isLoading, listener);
    }

    public <T> void post(String loadingText, boolean isToast, OnInterfaceRespListener<T> listener) {
        send(request, false, null, true, loadingText, isToast, listener);
    }

    public <T> void post(boolean isLoading, boolean isToast, OnInterfaceRespListener<T> listener) {
        send(request, false, null, isLoading, "", isToast, listener);
    }

    public <T> void postNoLoad(OnInterfaceRespListener<T> listener) {
        send(request, false, null, false, "", true, listener);
    }

    public <T> void postNoToast(String loadingText, OnInterfaceRespListener<T> listener) {
        send(request, false, null, true, loadingText, false, listener);
    }

    /*********************************************** form POST ***********************************************/

    /**
     * With isLoading the request shows the loading box and failure toasts; without, it runs silently.
     */
    public <T> void postFrom(boolean isLoading, OnInterfaceRespListener<T> listener) {
        send(request, false, null, isLoading, "", isLoading, listener);
    }

    public <T> void postFrom(String loadingText, OnInterfaceRespListener<T> listener) {
        send(request, false, null, true, loadingText, true, listener);
    }

    public <T> void postFrom(boolean isLoading, String loadingText, OnInterfaceRespListener<T> listener) {
        send(request, false, null, isLoading, loadingText, isLoading, listener);
    }

    public <T> void postFrom(boolean isLoading, boolean isToast, OnInterfaceRespListener<T> listener) {
        send(request, false, null, isLoading, "", isToast, listener);
    }

    /**
     * No toast on failure; the listener still receives the code and message.
     */
    public <T> void postFromNoToast(boolean isLoading, OnInterfaceRespListener<T> listener) {
        send(request, false, null, isLoading, "", false, listener);
    }

    /*********************************************** GET ***********************************************/

    public <T> void get(String loadingText, OnInterfaceRespListener<T> listener) {
        send(request, true, null, true, loadingText, true, listener);
    }

    public <T> void get(boolean isLoading, OnInterfaceRespListener<T> listener) {
        send(request, true, null, isLoading, "", isLoading, listener);
    }

    public <T> void get(boolean isLoading, String loadingText, OnInterfaceRespListener<T> listener) {
        send(request, true, null, isLoading, loadingText, isLoading, listener);
    }

    /*********************************************** upload ***********************************************/

    /**
     * Multipart POST of requestInfo's fields and the files of fileMap (key "file[]", a local path),
     * parsed as entityClass / type. No failure toast.
     */
    public <T> void postImageNoToast(String loadingText, Class entityClass, EntityType type,
                                     HashMap<String, Object> fileMap, OnInterfaceRespListener<T> listener) {
        send(new CustomRequest(entityClass, type), false, fileMap, true, loadingText, false, listener);
    }

    /**
     * Like postImageNoToast, with several paths (a List) under one key, parsed by request.
     */
    public <T> void postImageMoreNoToast(String loadingText, HashMap<String, Object> fileMap,
                                         OnInterfaceRespListener<T> listener) {
        send(request, false, fileMap, true, loadingText, false, listener);
    }

    public <T> void postImageMoreNoToast(boolean isLoading, String loadingText, HashMap<String, Object> fileMap,
                                         OnInterfaceRespListener<T> listener) {
        send(request, false, fileMap, isLoading, loadingText, false, listener);
    }
}
