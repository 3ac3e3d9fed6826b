/*
 * The presenter operations for the message list screen, implemented by MessageListPresenter.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

public interface IMessageListImpl {
    void getMessageList();

    void getNoticeNews();

    void readMessageList();
}
