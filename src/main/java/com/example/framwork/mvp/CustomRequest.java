/*
 * Builds an OkHttp request from a parameter map (query GET, form POST, multipart POST) or from a
 * JSON body, sends it asynchronously, and turns the reply into a Result that reaches one of two
 * listener adapters on the main thread. send assembles the request and enqueue shows an optional
 * loading dialog and runs the call. parse and parseData then decode the envelope and its data with
 * Gson, using either the constructor's class and EntityType or the TypeReference type. post
 * dismisses the dialog, asks the static filter, toasts and calls the Delivery. The HTTP client,
 * main handler and filter are static, so every instance shares them.
 */
package com.example.framwork.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.example.framwork.R;
import com.example.framwork.dialog.LoadingDialog;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.FilterExecuteLinstener;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.noHttp.OnRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one request to the API and parses its reply {"code":1,"msg":..,"data":..} (code 1 is
 * success). The reply's data becomes one object of the class (ENTITY) or a List of it (LIST); with
 * BaseResponseBean as the class, or no request at all, the whole envelope is handed over. Replies
 * are handled on the main thread: the loading dialog is dismissed, the filter sees the envelope,
 * then the listener is called (and a failure is toasted when the toast flag is on).
 */
public class CustomRequest<T> {
    /**
     * Key of requestInfo that holds the endpoint path, like "v1/5d67ac9454d53".
     */
    static final String METHOD_NAME = "methodName";

    /**
     * Only this reply code counts as success; every other code goes to failed, as do the HTTP
     * statuses and -1 that the request itself uses for errors.
     */
    private static final int SUCCESS_CODE = 1;
    private static final Gson GSON = new Gson();
    /**
     * Created on first use by getClient, under the class lock, and then shared by every request.
     */
    private static OkHttpClient client;
    private static Handler mainHandler;
    /**
     * One filter serves all requests; while it is null, replies go straight to their listeners.
     */
    private static FilterExecuteLinstener filterExecuteListener;

    /**
     * Null for the TypeReference constructor, where parseType decides instead; parseData checks
     * parseType first.
     */
    private final Class<?> clazz;
    private final EntityType entityType;
    /**
     * Set by the TypeReference constructor: data is parsed into this type.
     */
    private final Type parseType;

    /**
     * parseType stays null, so parseData goes by clazz and entityType; a null clazz or a
     * BaseResponseBean subclass yields the envelope instead of the data.
     */
    public CustomRequest(Class<?> clazz, EntityType type) {
        this.clazz = clazz;
        this.entityType = type;
        this.parseType = null;
    }

    /**
     * Only parseType drives parsing here, so entityType is ignored and a List target must be
     * written into the TypeReference itself.
     */
    public CustomRequest(TypeReference<T> typeReference) {
        this.clazz = null;
        this.entityType = null;
        this.parseType = typeReference.getType();
    }

    /**
     * The filter sees every parsed reply before its listener (e.g. code -202, logged in elsewhere).
     */
    public static void setFilterExecuteListener(FilterExecuteLinstener listener) {
        // Read by post on the main thread each time a reply is delivered, so it applies to replies
        // that arrive after this call.
        filterExecuteListener = listener;
    }

    /**
     * The API base URL: the system property benben.api.
     */
    static String getApiUrl() {
        // Read on every toUrl call, so a later change of the property affects only requests built
        // after it; the path is appended without an added slash.
        return System.getProperty("benben.api", "http://api.example/");
    }

    /*********************************************** mybase ***********************************************/

    /**
     * GET (parameters as query) or POST (form body). url is the endpoint path; when empty, the
     * path is the map's methodName.
     */
    public <E> void resultModel(Context context, RequestMethod method, HashMap<String, Object> params, boolean login,
                                boolean loading, boolean toast, String url, OnRequestListener<E> listener) {
        // Any method other than GET becomes a form POST; files are null, so multipart is never
        // used, and the empty loading text selects the default string.
        send(context, method == RequestMethod.GET, url, params, null, loading, "", toast, new RequestCallback(listener));
    }

    public <E> void resultFromModel(Context context, RequestMethod method, HashMap<String, Object> params, boolean login,
                                    boolean loading, boolean toast, String url, OnRequestListener<E> listener) {
        // Takes the same route through send as resultModel.
        send(context, method == RequestMethod.GET, url, params, null, loading, "", toast, new RequestCallback(listener));
    }

    /**
     * Multipart POST: every entry of fileParams is a file (a path or a List of paths), formParams
     * are the fields.
     */
    public <E> void resultPostImageModel(Context context, HashMap<String, Object> fileParams, HashMap<String, Object> formParams,
                                         boolean login, boolean loading, boolean toast, String url, OnRequestListener<E> listener) {
        // When fileParams is null or empty, send falls back to a plain form POST of formParams.
        send(context, false, url, formParams, fileParams, loading, "", toast, new RequestCallback(listener));
    }

    /**
     * POST of a JSON body to url; tags is the request's tag and tag the loading text.
     */
    public <E> void resultJsonModel(Context context, String url, String jsonBody, Object tags, boolean login,
                                    boolean loading, boolean toast, String tag, OnRequestListener<E> listener) {
        // The url goes through toUrl, so absolute URLs are kept as given; a null jsonBody is sent
        // as empty text.
        Request request = new Request.Builder().url(toUrl(url)).tag(tags)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody == null ? "" : jsonBody))
                .build();
        enqueue(context, request, loading, tag, toast, new RequestCallback(listener));
    }

    /*********************************************** mvp ***********************************************/

    /**
     * Request of mvp.BasePresenter: the path is params' methodName, the other entries are the
     * fields; files (may be null) go as multipart parts.
     */
    <E> void execute(Activity context, boolean get, HashMap<String, Object> params, HashMap<String, Object> files,
                     boolean loading, String loadingText, boolean toast, OnInterfaceRespListener<E> listener) {
        // The path is null, so the methodName entry of params always names the endpoint.
        send(context, get, null, params, files, loading, loadingText, toast, new RespCallback(listener));
    }

    /*********************************************** core ***********************************************/

    private void send(Context context, boolean get, String path, Map<String, Object> params, Map<String, Object> files,
                      boolean loading, String loadingText, boolean toast, Delivery delivery) {
        // Works on a copy so that removing methodName leaves the caller's map untouched; a null
        // params gives no fields.
        HashMap<String, Object> fields = new HashMap<>();
        if (params != null) {
            fields.putAll(params);
        }
        // Removed before any field is written, so methodName is never sent as a parameter, even
        // when an explicit path overrides it.
        Object methodName = fields.remove(METHOD_NAME);
        // Example: path "" with methodName "v1/abc" gives toUrl("v1/abc"), the base URL plus
        // "v1/abc"; with neither, the request goes to the base URL alone.
        if (TextUtils.isEmpty(path)) {
            path = methodName == null ? "" : methodName.toString();
        }
        Request.Builder builder = new Request.Builder();
        if (get) {
            // HttpUrl.get throws for a malformed URL; this happens on the caller's thread, before
            // enqueue, so it does not reach the listener.
            HttpUrl.Builder url = HttpUrl.get(toUrl(path)).newBuilder();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                // Null values are skipped in every body kind; the rest are sent as String.valueOf,
                // so an Integer 3 becomes "3".
                if (entry.getValue() != null) {
                    url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(url.build()).get();
        } else if (files != null && !files.isEmpty()) {
            // Multipart is used only for a POST with at least one file; a GET leaves files out.
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            for (Map.Entry<String, Object> entry : files.entrySet()) {
                // A List value adds one part per element under the same key, e.g. "img" with two
                // paths gives two "img" parts.
                if (entry.getValue() instanceof List) {
                    for (Object path1 : (List<?>) entry.getValue()) {
                        addFile(body, entry.getKey(), String.valueOf(path1));
                    }
                } else if (entry.getValue() != null) {
                    addFile(body, entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(toUrl(path)).post(body.build());
        } else {
            // A POST without files sends a urlencoded form, which is empty when every value is
            // null.
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(toUrl(path)).post(body.build());
        }
        enqueue(context, builder.build(), loading, loadingText, toast, delivery);
    }

    /**
     * The part's filename is the file's last path segment; OkHttp reads the file only when it
     * writes the body, so an unreadable file surfaces later as a call failure.
     */
    private static void addFile(MultipartBody.Builder body, String key, String path) {
        File file = new File(path);
        body.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    private static String toUrl(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        return getApiUrl() + (path == null ? "" : path);
    }

    private void enqueue(final Context context, Request request, boolean loading, String loadingText,
                         final boolean toast, final Delivery delivery) {
        // Created on the caller's thread before the call starts; null when loading is off or
        // showLoading declines.
        final LoadingDialog dialog = loading ? showLoading(context, loadingText) : null;
        // Both callbacks run on an OkHttp worker thread, so each result goes through post to reach
        // the main thread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code -1 with no bean, so the filter is skipped and only the listener's failure
                // path runs.
                post(context, dialog, toast, delivery, new Result(-1, null, e, "网络连接失败，请稍后重试", null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Result result;
                // try-with-resources closes the body on every path, including a failing status or
                // a parse error.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes a failure whose code is the HTTP status; the body
                    // is not parsed and the bean stays null.
                    if (!response.isSuccessful()) {
                        result = new Result(response.code(), null, new IOException("HTTP " + response.code()),
                                "网络请求失败(" + response.code() + ")", null);
                    } else {
                        result = parse(body.string(), delivery.listenerType());
                    }
                } catch (Exception e) {
                    // Any parse error, such as reply text that is not a JSON object, becomes code
                    // -1 with no bean.
                    result = new Result(-1, null, e, "数据解析失败", null);
                }
                post(context, dialog, toast, delivery, result);
            }
        });
    }

    /**
     * Parses the reply text into the envelope and, for a success, into the parse target.
     */
    private Result parse(String text, Type listenerType) {
        // getAsJsonObject throws for a reply that is not an object; onResponse catches that.
        JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
        JsonElement data = reply.get("data");
        // Parsed through envelope() so that object, array or number data fits BaseResponseBean's
        // String data field.
        BaseResponseBean bean = GSON.fromJson(envelope(reply, data), BaseResponseBean.class);
        // A failure code skips data parsing; the bean is still passed on so that the filter and
        // failed() can read code and msg, with e null.
        if (bean.code != SUCCESS_CODE) {
            return new Result(bean.code, bean, null, bean.msg, null);
        }
        try {
            return new Result(bean.code, bean, null, bean.msg, parseData(reply, data, bean, listenerType));
        } catch (Exception e) {
            return new Result(bean.code, bean, e, "数据解析失败", null);
        }
    }

    /**
     * Order of precedence: parseType, then the envelope cases, then LIST, then String, then absent
     * data, and finally a single object of clazz.
     */
    private Object parseData(JsonObject reply, JsonElement data, BaseResponseBean bean, Type listenerType) {
        if (parseType != null) {
            // Only a plain Class can be tested here; a parameterized parseType goes on to data
            // parsing.
            if (parseType instanceof Class && BaseResponseBean.class.isAssignableFrom((Class<?>) parseType)) {
                return GSON.fromJson(envelope(reply, data), parseType);
            }
            if (parseType == String.class) {
                // A String target receives the raw JSON text of data, e.g. data {"a":1} yields the
                // text {"a":1}.
                return bean.data;
            }
            // Gson returns null when data is absent.
            return GSON.fromJson(data, parseType);
        }
        if (clazz == null || BaseResponseBean.class.isAssignableFrom(clazz)) {
            // The whole envelope: as the request's class when it is a subclass of
            // BaseResponseBean, else as the listener's type when that is a subclass (such as
            // OnInterfaceRespListener<ResponseBean> with ResponseBean extends BaseResponseBean).
            Class<?> target = BaseResponseBean.class;
            if (clazz != null && clazz != BaseResponseBean.class) {
                target = clazz;
            } else if (listenerType instanceof Class
                    && BaseResponseBean.class.isAssignableFrom((Class<?>) listenerType)) {
                target = (Class<?>) listenerType;
            }
            // Example: clazz null and a listener of OnInterfaceRespListener<ResponseBean> give
            // target ResponseBean, so the envelope is parsed again into it; a plain
            // BaseResponseBean target reuses the bean already parsed.
            return target == BaseResponseBean.class ? bean : GSON.fromJson(envelope(reply, data), target);
        }
        if (entityType == EntityType.LIST) {
            // LIST needs data to be a JSON array; null data gives null, and an object makes Gson
            // throw, which parse turns into a failure.
            return GSON.fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
        }
        if (clazz == String.class) {
            return bean.data;
        }
        // JSON null and a missing "data" key are treated alike.
        if (data == null || data.isJsonNull()) {
            // no data (as "data":null): nothing to parse, so no adapter is built for clazz
            return null;
        }
        return GSON.fromJson(data, clazz);
    }

    /**
     * The reply with data replaced by its raw JSON text (a JSON string stays its value).
     */
    private static JsonObject envelope(JsonObject reply, JsonElement data) {
        // A deep copy, because parseData still reads the original data element after this.
        JsonObject copy = reply.deepCopy();
        // Example: "data":{"id":3} becomes the string "{\"id\":3}", "data":"ok" stays "ok", and
        // null or missing data is left alone, so bean.data is null.
        if (data != null && !data.isJsonNull() && !(data.isJsonPrimitive() && data.getAsJsonPrimitive().isString())) {
            copy.addProperty("data", data.toString());
        }
        return copy;
    }

    private static void post(final Context context, final LoadingDialog dialog, final boolean toast,
                             final Delivery delivery, final Result result) {
        // On the main thread the steps run in a fixed order: dismiss the dialog, ask the filter,
        // then toast and call the listener.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // A dialog whose Activity is already destroyed is not dismissed.
                if (dialog != null && dialog.isShowing()
                        && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                    dialog.dismiss();
                }
                // Success needs both no exception and code 1, so a code-1 reply whose data failed
                // to parse is a failure.
                boolean success = result.e == null && result.code == SUCCESS_CODE;
                // The filter runs only when an envelope was parsed; a true return stops here, with
                // no toast and no listener call.
                if (result.bean != null && filterExecuteListener != null
                        && filterExecuteListener.filterOperation(context, result.bean, success, result.code)) {
                    return;
                }
                if (success) {
                    delivery.success(result.data);
                } else {
                    // The toast needs the flag on, a context and a non-empty message; failed() is
                    // called either way.
                    if (toast && context != null && !TextUtils.isEmpty(result.msg)) {
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    }
                    delivery.failed(result.code, result.bean, result.e, result.msg);
                }
            }
        });
    }

    private static LoadingDialog showLoading(Context context, String text) {
        // Only an Activity that is not finishing gets a dialog; otherwise the request runs without
        // one. The dialog is shown on the calling thread, so loading requests are expected to
        // start from the main thread.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setContent(TextUtils.isEmpty(text) ? context.getString(R.string.please_wait) : text);
        // Touches outside the dialog do not close it; post dismisses it when the reply arrives.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Lazy creation under the class lock, so concurrent first requests share one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Outcome of one call: bean is null when no envelope was parsed, e is null unless an exception
     * occurred, and data is set only on success.
     */
    private static class Result {
        final int code;
        final BaseResponseBean bean;
        final Exception e;
        final String msg;
        final Object data;

        Result(int code, BaseResponseBean bean, Exception e, String msg, Object data) {
            this.code = code;
            this.bean = bean;
            this.e = e;
            this.msg = msg;
            this.data = data;
        }
    }

    /**
     * One of the two listener kinds.
     */
    private interface Delivery {
        /**
         * parseData uses this to pick an envelope subclass from the listener's type argument.
         */
        Type listenerType();

        void success(Object data);

        void failed(int code, BaseResponseBean bean, Exception e, String msg);
    }

    private static class RespCallback implements Delivery {
        private final OnInterfaceRespListener listener;

        RespCallback(OnInterfaceRespListener<?> listener) {
            this.listener = listener;
        }

        /**
         * The type argument of the listener's class, e.g. ResponseBean for
         * new OnInterfaceRespListener&lt;ResponseBean&gt;() {..}; null for a raw one.
         */
        @Override
        public Type listenerType() {
            // Walks up the class chain, so a subclass of a subclass still finds the argument; a
            // type variable may be returned, and parseData then ignores it because it is not a
            // Class.
            for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                Type type = c.getGenericSuperclass();
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == OnInterfaceRespListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void success(Object data) {
            // An unchecked call: the parsed object's type must match the listener's type argument,
            // or the listener's own cast fails at this point.
            listener.requestSuccess(data);
        }

        @Override
        public void failed(int code, BaseResponseBean bean, Exception e, String msg) {
            listener.requestFailed(code, bean, e, msg);
        }
    }

    private static class RequestCallback implements Delivery {
        private final OnRequestListener listener;

        RequestCallback(OnRequestListener<?> listener) {
            this.listener = listener;
        }

        @Override
        public Type listenerType() {
            // Always null, so these requests never choose their envelope class from the listener.
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void success(Object data) {
            listener.onSuccess(data);
        }

        @Override
        public void failed(int code, BaseResponseBean bean, Exception e, String msg) {
            listener.onFailed(code, bean, e, msg);
        }
    }
}
