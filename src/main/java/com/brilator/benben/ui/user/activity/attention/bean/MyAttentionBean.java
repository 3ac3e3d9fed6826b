package com.brilator.benben.ui.user.activity.attention.bean;

import java.util.List;

/**
 * 我关注的命理师（分页）
 */
public class MyAttentionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int master_id;
        private String avatar;
        private String level;
        private String nickname;
        /**
         * 评分（10 分制）
         */
        private int score;
        private String intro;
        /**
         * 服务分类，逗号分隔
         */
        private String cnames;

        public int getMaster_id() {
            return master_id;
        }

        public void setMaster_id(int master_id) {
            this.master_id = master_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCnames() {
            return cnames;
        }

        public void setCnames(String cnames) {
            this.cnames = cnames;
        }
    }
}
