/*
 * Asks the server for upload data for a local video file and reports the result through one of two
 * callbacks. ossSign reads the file's duration, size, name and MD5, then posts them without a
 * loading dialog. On success the response data is parsed as OssInfoBean, and it reaches
 * ossCallback only when its aliyun data is present. On failure the failure response's data is
 * parsed as VideoDataBean and passed to videoCallback. Neither callback runs when its parse gives
 * null.
 */
package com.brilator.benben.ui.user.activity.persondetail.presenter;

import android.app.Activity;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.FileUtil;
import com.example.framwork.utils.StringUtils;
import com.google.gson.Gson;
import com.brilator.benben.common.BaseRequestInfo;
import com.brilator.benben.common.bean.ResponseBean;
import com.brilator.benben.common.interfaces.CommonBack;
import com.brilator.benben.ui.user.activity.persondetail.bean.OssInfoBean;
import com.brilator.benben.ui.user.activity.persondetail.bean.VideoDataBean;

public class PersonInfoToPresenter extends BasePresenter {

    public PersonInfoToPresenter(Activity context) {
        super(context);
    }

    /**
     * @param fileUrl 本地视频地址
     */
    public void ossSign(String fileUrl, CommonBack<OssInfoBean> ossCallback, CommonBack<VideoDataBean> videoCallback) {
        // The duration string is taken as milliseconds and reduced to whole seconds by integer
        // division; for example, "12500" becomes 12500, then 12.
        String ringDuring = FileUtil.getInstance().getRingDuring(fileUrl);
        int second = StringUtils.toInt(ringDuring);
        int i = second / 1000;

        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("v1/5f432f5063d66", true);
        requestInfo.put("filesize", FileUtil.getInstance().getFileSizeL(context, fileUrl));
        // The name is the base name, a dot and the extension; for example, "clip" and "mp4" give
        // "clip.mp4".
        requestInfo.put("filename", FileUtil.getInstance().getFileName(fileUrl) + "." + FileUtil.getInstance().getExtensionName(fileUrl));
        // The MIME type is always sent as video/mp4, whatever the file's extension is.
        requestInfo.put("mimeType", "video/mp4");
        requestInfo.put("duration", i);
        requestInfo.put("filemd5", FileUtil.getInstance().getFileMD5(fileUrl));
        post(false, new OnInterfaceRespListener<ResponseBean>() {
            @Override
            public void requestSuccess(ResponseBean videoDataBean) {
                if (videoDataBean != null) {
                    // The data of a successful response is parsed again with Gson into the signing
                    // bean.
                    OssInfoBean ossInfoBean = new Gson().fromJson(videoDataBean.getData(), OssInfoBean.class);
                    if (ossInfoBean != null && ossInfoBean.getAliyunData() != null) {
                        ossCallback.getSucc(ossInfoBean);
                    }
                }
            }

            @Override
            public void requestFailed(int code, BaseResponseBean baseResponseBean, Exception e, String msg) {
                // After the base failure handling, the failure response's data is still parsed, so
                // videoCallback is reached through the failure path and not the success path.
                super.requestFailed(code, baseResponseBean, e, msg);
                if (baseResponseBean != null) {
                    VideoDataBean videoDataBean = new Gson().fromJson(baseResponseBean.getData(), VideoDataBean.class);
                    if (videoDataBean != null) {
                        videoCallback.getSucc(videoDataBean);
                    }
                }
            }
        });
    }


}
