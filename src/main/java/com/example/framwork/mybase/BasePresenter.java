package com.example.framwork.mybase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.TypeReference;
import com.example.framwork.mvp.CustomRequest;
import com.example.framwork.noHttp.OnRequestListener;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;

/**
 * Builds requests from the parameters queued in requestInfo. Each helper fixes the method, the
 * body kind and three flags, passed in the order login, loading, toast, as postImage names them.
 */
public abstract class BasePresenter<V extends BaseView> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();
    /**
     * 请求类
     */

    protected CustomRequest request;
    /**
     * Parameters for the next map-based request. getRequestInfo empties it when a request takes
     * them.
     */
    protected HashMap<String, Object> requestInfo = new HashMap<>();


    /**
     * 基础视图
     */
    protected V mBaseView;
    /**
     * Null until setContext is called. BaseActivity sets it in onCreate.
     */
    protected Context context;

    /**
     * 设置基本视图
     *
     * @param mBaseView 基础视图
     */
    public void setBaseView(V mBaseView) {
        this.mBaseView = mBaseView;
    }

    /**
     * 设置上下文
     *
     * @param context 上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Runs onLoadData when the lifecycle owner dispatches ON_CREATE.
        onLoadData();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    /**
     * 加载数据
     */
    public abstract void onLoadData();

    /**
     * 获得请求信息，取出后清空已设置的参数
     *
     * @return {@link HashMap<String, Object>}
     */
    HashMap<String, Object> getRequestInfo() {
        // Copies, then clears, so each request gets its own snapshot and later puts cannot change
        // it. For example, put "page" as 1 and call post: it sends {page=1}. The next post sends
        // {} unless page is put again.
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.putAll(requestInfo);
        requestInfo.clear();
        return hashMap;
    }


    /**
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postNoToast(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        // request holds only the most recent request. Each call replaces it. Here login and
        // loading are on and toast is off.
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        request.resultModel(context, RequestMethod.POST, map, true, true, false, url, listener);
    }

    /**
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void post(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Login, loading and toast are all on.
        request.resultModel(context, RequestMethod.POST, map, true, true, true, url, listener);
    }


    /**
     *
     * @param tTypeReference type引用
     * @param loading        加载
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void post(TypeReference<Entity> tTypeReference, boolean loading, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // One loading flag drives both the loading dialog and the toast. No url is passed here.
        request.resultModel(context, RequestMethod.POST, map, true, loading, loading, "", listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param loading        加载
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void post(TypeReference<Entity> tTypeReference, boolean loading, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        request.resultModel(context, RequestMethod.POST, map, true, loading, loading, url, listener);
    }

    /**
     * POST请求，不显示加载
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postNoLoad(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Loading is off and toast is on.
        request.resultModel(context, RequestMethod.POST, map, true, false, true, "", listener);
    }

    /**
     * 发布无加载和吐司
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postNoLoadNoToast(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        request.resultModel(context, RequestMethod.POST, map, true, false, false, "", listener);
    }

    /**
     * 发布无登录、无加载
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postNoLoginNoLoading(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Login and loading are off, and toast is still on.
        request.resultModel(context, RequestMethod.POST, map, false, false, true, "", listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postNoLogin(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Login is off, while loading and toast are on.
        request.resultModel(context, RequestMethod.POST, map, false, true, true, url, listener);
    }

    /**
     * POST请求，无登录、无加载、无吐司
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void post3NoLogin(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // All three flags are off.
        request.resultModel(context, RequestMethod.POST, map, false, false, false, "", listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postLoadTxt(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Same flags and url as post with a url.
        request.resultModel(context, RequestMethod.POST, map, true, true, true, url, listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param map            图片参数
     * @param login          是否需要登录
     * @param loading        加载
     * @param toast          吐司
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postImage(TypeReference<Entity> tTypeReference, HashMap<String, Object> map, boolean login, boolean loading, boolean toast, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // fromMap carries the queued parameters, and map carries the image parameters as given by
        // the caller.
        HashMap<String, Object> fromMap = getRequestInfo();
        request.resultPostImageModel(context, map, fromMap, login, loading, toast, url, listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param map            图片参数
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postImage(TypeReference<Entity> tTypeReference, String url, HashMap<String, Object> map, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> fromMap = getRequestInfo();
        // Login, loading and toast are all on.
        request.resultPostImageModel(context, map, fromMap, true, true, true, url, listener);

    }



    /*************************************************************************************************************************/
    public <Entity> void get(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // GET with login, loading and toast on and no url.
        request.resultModel(context, RequestMethod.GET, map, true, true, true, "", listener);
    }


    public <Entity> void getNoToast(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Toast is off, while login and loading are on.
        request.resultModel(context, RequestMethod.GET, map, true, true, false, url, listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void get(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        request.resultModel(context, RequestMethod.GET, map, true, true, true, url, listener);
    }

    /**
     * GET请求
     *
     * @param tTypeReference type引用
     */
    public <Entity> void get(TypeReference<Entity> tTypeReference, boolean loading, OnRequestListener<Entity> listener) {

        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // The loading flag controls both loading and toast.
        request.resultModel(context, RequestMethod.GET, map, true, loading, loading, "", listener);

    }

    /**
     *
     * @param tTypeReference type引用
     * @param loading        加载
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void get(TypeReference<Entity> tTypeReference, boolean loading, String url, OnRequestListener<Entity> listener) {

        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        request.resultModel(context, RequestMethod.GET, map, true, loading, loading, url, listener);

    }

    /**
     * GET请求，不显示加载
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void getNoLoad(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Loading is off and toast is on.
        request.resultModel(context, RequestMethod.GET, map, true, false, true, "", listener);
    }

    /**
     * GET请求，无登录、无加载
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void getNoLoginNoLoading(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Login and loading are off, and toast is on.
        request.resultModel(context, RequestMethod.GET, map, false, false, true, "", listener);
    }

    /**
     * 获得不登录
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void getNoLogin(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Login is off, while loading and toast are on.
        request.resultModel(context, RequestMethod.GET, map, false, true, true, url, listener);
    }

/**
 * GET请求，无登录、无加载、无吐司
 *
 * @param tTypeReference type引用
 * @param listener
 * @param <Entity>       实体
 */
    public <Entity> void get3NoLogin(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // All three flags are off.
        request.resultModel(context, RequestMethod.GET, map, false, false, false, "", listener);
    }

/**
 * GET请求，显示加载文本
 *
 * @param tTypeReference type引用
 * @param url            网址
 * @param listener
 * @param <Entity>       实体
 */
    public <Entity> void getLoadTxt(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Same flags and url as get with a url.
        request.resultModel(context, RequestMethod.GET, map, true, true, true, url, listener);
    }


    /**
     * 表单POST请求
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFrom(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Form body through resultFromModel. The flags are in the same order as in resultModel.
        request.resultFromModel(context, RequestMethod.POST, map, true, true, true, "", listener);
    }

    /**
     * 表单POST请求，不显示吐司
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFromNoToast(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Toast is off, while login and loading are on.
        request.resultFromModel(context, RequestMethod.POST, map, true, true, false, url, listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFrom(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        request.resultFromModel(context, RequestMethod.POST, map, true, true, true, url, listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param loading        加载
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFrom(TypeReference<Entity> tTypeReference, boolean loading, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // The loading flag controls both loading and toast.
        request.resultFromModel(context, RequestMethod.POST, map, true, loading, loading, "", listener);
    }

    /**
     *
     * @param tTypeReference type引用
     * @param loading        加载
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFrom(TypeReference<Entity> tTypeReference, boolean loading, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        request.resultFromModel(context, RequestMethod.POST, map, true, loading, loading, url, listener);
    }

    /**
     * 表单POST请求，不显示加载
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFromNoLoad(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Loading is off and toast is on.
        request.resultFromModel(context, RequestMethod.POST, map, true, false, true, "", listener);
    }

    /**
     * 表单POST请求，无登录、无加载
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFromNoLoginNoLoading(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Login and loading are off, and toast is on.
        request.resultFromModel(context, RequestMethod.POST, map, false, false, true, "", listener);
    }

    /**
     * 表单POST请求，无登录
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFromNoLogin(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Login is off, while loading and toast are on.
        request.resultFromModel(context, RequestMethod.POST, map, false, true, true, url, listener);
    }

    /**
     * 表单POST请求，无登录、无加载、无吐司
     *
     * @param tTypeReference type引用
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFrom3NoLogin(TypeReference<Entity> tTypeReference, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // All three flags are off.
        request.resultFromModel(context, RequestMethod.POST, map, false, false, false, "", listener);
    }

    /**
     * 表单POST请求，显示加载文本
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postFromLoadTxt(TypeReference<Entity> tTypeReference, String url, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        HashMap<String, Object> map = getRequestInfo();
        // Same flags and url as postFrom with a url.
        request.resultFromModel(context, RequestMethod.POST, map, true, true, true, url, listener);
    }


    /**
     * JSON POST请求
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param params         参数
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJson(TypeReference<Entity> tTypeReference, String url, String params, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // JSON requests send params as given and never read requestInfo. Anything queued there
        // stays for the next map-based request.
        request.resultJsonModel(context, url, params, tags, true, true, true, "", listener);

    }


    public <Entity> void postJsonNoToast(TypeReference<Entity> tTypeReference, String url, String tag, String params, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // Toast is off. tag fills the final string slot.
        request.resultJsonModel(context, url, params, tags, true, true, false, tag, listener);
    }

    /**
     * JSON POST请求
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param tag            标签
     * @param params         参数
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJson(TypeReference<Entity> tTypeReference, String url, String tag, String params, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        request.resultJsonModel(context, url, params, tags, true, true, true, tag, listener);
    }

    /**
     * @param tTypeReference type引用
     * @param loading        加载
     * @param tag            标签
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJson(TypeReference<Entity> tTypeReference, String url, boolean loading, String tag, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // The loading flag controls both loading and toast.
        request.resultJsonModel(context, url, tag, tags, true, loading, loading, "", listener);

    }

    /**
     * JSON POST请求
     *
     * @param tTypeReference type引用
     * @param loading        加载
     * @param tag            标签
     * @param params         参数
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJson(TypeReference<Entity> tTypeReference, String url, boolean loading, String tag, String params, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // The loading flag controls both loading and toast. tag fills the final string slot.
        request.resultJsonModel(context, url, params, tags, true, loading, loading, tag, listener);

    }

    /**
     * JSON POST请求，不显示加载
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param tag            标签
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJsonNoLoad(TypeReference<Entity> tTypeReference, String url, String tag, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // Loading is off and toast is on.
        request.resultJsonModel(context, url, tag, tags, true, false, true, "", listener);
    }

    /**
     * JSON POST请求，无登录、无加载
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param tag            标签
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJsonNoLoginNoLoading(TypeReference<Entity> tTypeReference, String url, String tag, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // Login and loading are off, and toast is on.
        request.resultJsonModel(context, url, tag, tags, false, false, true, "", listener);
    }

    /**
     * JSON POST请求，无登录
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param tag            标签
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJsonNoLogin(TypeReference<Entity> tTypeReference, String url, String tag, String params, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // Login is off, while loading and toast are on.
        request.resultJsonModel(context, url, params, tags, false, true, true, tag, listener);
    }

    /**
     * JSON POST请求，无登录、无加载、无吐司
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param tag            标签
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJson3NoLogin(TypeReference<Entity> tTypeReference, String url, String tag, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // All three flags are off.
        request.resultJsonModel(context, url, tag, tags, false, false, false, "", listener);
    }

    /**
     * JSON POST请求，显示加载文本
     *
     * @param tTypeReference type引用
     * @param url            网址
     * @param tag            标签
     * @param params         参数
     * @param listener
     * @param <Entity>       实体
     */
    public <Entity> void postJsonLoadTxt(TypeReference<Entity> tTypeReference, String url, String tag, String params, Object tags, OnRequestListener<Entity> listener) {
        request = new CustomRequest(tTypeReference);
        // Same arguments as postJson with a tag.
        request.resultJsonModel(context, url, params, tags, true, true, true, tag, listener);
    }


}
