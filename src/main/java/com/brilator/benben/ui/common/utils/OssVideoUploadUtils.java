package com.brilator.benben.ui.common.utils;

import android.text.TextUtils;

import com.brilator.benben.ui.user.activity.persondetail.bean.OssInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads a video file straight to the upload host named by the signature reply (v1/5f432f5063d66):
 * a multipart form with the signature fields, the object key and the file. The host answers JSON
 * with data {id, path, name}.
 */
public class OssVideoUploadUtils {

    /**
     * Upload route of the API, used when the signature reply names no host.
     */
    private static final String UPLOAD_ENDPOINT = "v2/upload_video";

    private static OssVideoUploadUtils sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    private OssVideoUploadUtils() {
    }

    public static synchronized OssVideoUploadUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OssVideoUploadUtils();
        }
        return sInstance;
    }

    /**
     * Object name for an upload: the digits of the given date-time, then a random part (so uploads
     * with the same date-time do not overwrite each other), as an .mp4.
     * "2024-05-01T03:38:01Z" gives e.g. "20240501033801_3f2a….mp4".
     */
    public String setName(String isoDate) {
        String digits = isoDate == null ? "" : isoDate.replaceAll("[^0-9]", "");
        return digits + "_" + UUID.randomUUID().toString().replace("-", "") + ".mp4";
    }

    /**
     * Posts filePath to host; the reply goes to callback (on OkHttp's thread).
     */
    public void upload(String host, String filePath, String name, OssInfoBean sign, Callback callback) {
        String url = TextUtils.isEmpty(host)
                ? System.getProperty("benben.api", "http://api.example/") + UPLOAD_ENDPOINT
                : host;
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String key = name;
        if (sign != null && sign.getAliyunData() != null) {
            JsonElement tree = new Gson().toJsonTree(sign.getAliyunData());
            if (tree.isJsonObject()) {
                JsonObject fields = tree.getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                    if (field.getValue().isJsonPrimitive()) {
                        body.addFormDataPart(field.getKey(), field.getValue().getAsString());
                    }
                }
                // The signature's upload directory goes in front of the object name.
                if (fields.has("dir") && fields.get("dir").isJsonPrimitive()) {
                    key = fields.get("dir").getAsString() + name;
                }
            }
        }
        body.addFormDataPart("key", key);
        body.addFormDataPart("name", name);
        body.addFormDataPart("success_action_status", "200");
        File file = new File(filePath);
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
        Request request = new Request.Builder().url(url).post(body.build()).build();
        mClient.newCall(request).enqueue(callback);
    }
}
