/*
 * Holds the upload signature reply. host is the address the upload goes to, and the nested
 * AliyunDataBean carries the form values that sign it. Every value stays the string the reply gave
 * and is read only through getters.
 */
package com.brilator.benben.ui.user.activity.persondetail.bean;

/**
 * 视频上传签名：host 为上传地址，aliyunData 为表单签名
 */
public class OssInfoBean {
    private String host;
    /**
     * Null if the reply lacks this object, so a caller must check it before reading the signing
     * fields.
     */
    private AliyunDataBean aliyunData;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public AliyunDataBean getAliyunData() {
        return aliyunData;
    }

    public void setAliyunData(AliyunDataBean aliyunData) {
        this.aliyunData = aliyunData;
    }

    /**
     * Form values for a signed upload: accessid, policy and signature come from one reply, dir
     * names the target directory and callback is passed along as received.
     */
    public static class AliyunDataBean {
        private String accessid;
        private String policy;
        private String signature;
        /**
         * 上传目录
         */
        private String dir;
        private String callback;

        public String getAccessid() {
            return accessid;
        }

        public void setAccessid(String accessid) {
            this.accessid = accessid;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }
}
