/*
 * Holds the top level of one live-room socket message: a return code, its text and a list of body
 * items, each field reached only through its getter and setter.
 */
package com.brilator.benben.ui.divination.socket;

import java.util.List;

/**
 * 直播间 socket 消息：retcode "000000" 为成功
 */
public class SocketResponseHeaderBean {
    private String retcode;
    private String retmsg;
    /**
     * Stays null until setMsg is called, so a message without a body list leaves it null.
     */
    private List<SocketResponseBodyBean> msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public List<SocketResponseBodyBean> getMsg() {
        return msg;
    }

    public void setMsg(List<SocketResponseBodyBean> msg) {
        this.msg = msg;
    }
}
