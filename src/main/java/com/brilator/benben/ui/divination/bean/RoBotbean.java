/*
 * Mirrors a room broadcast as a list of messages, each with a ct object whose is_robot flag marks
 * robot messages.
 */
package com.brilator.benben.ui.divination.bean;

import java.util.List;

/**
 * 直播间广播：判断是否为机器人消息
 */
public class RoBotbean {
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        private CtBean ct;

        public CtBean getCt() {
            return ct;
        }

        public void setCt(CtBean ct) {
            this.ct = ct;
        }
    }

    public static class CtBean {
        /**
         * 1 机器人
         */
        private int is_robot;

        /**
         * Returns 0 when the flag was never set, so only an explicit 1 marks a robot; msg and ct
         * may be null and need checks first.
         */
        public int getIs_robot() {
            return is_robot;
        }

        public void setIs_robot(int is_robot) {
            this.is_robot = is_robot;
        }
    }
}
