/*
 * Presenter contract for loading notices by category and for requesting a chat URL.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

public interface INoticeListImpl {
    void getNoticeList(int category_id);

    void getChatUrl(int id);
}
