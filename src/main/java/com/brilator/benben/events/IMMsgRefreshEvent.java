package com.brilator.benben.events;

/**
 * 刷新消息列表
 */
public class IMMsgRefreshEvent {

    /**
     * 刷新当前消息列表
     */
    public IMMsgRefreshEvent() {
    }

}
