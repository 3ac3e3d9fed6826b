package com.brilator.benben.ui.user.bean.userhomebean;

import java.util.List;

/**
 * 用户晒单（分页）
 */
public class MasterCommentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int aid;
        private String order_sn;
        private int master_id;
        private String head_img;
        private String user_nickname;
        private String create_time;
        private String cname;
        private String content;
        /**
         * 命理师头像
         */
        private String avatar;
        /**
         * 命理师昵称
         */
        private String nickname;
        /**
         * 评分（10 分制）
         */
        private int score;
        private String cnames;

        public int getAid() {
            return aid;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getMaster_id() {
            return master_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getCnames() {
            return cnames;
        }

        public void setCnames(String cnames) {
            this.cnames = cnames;
        }
    }
}
