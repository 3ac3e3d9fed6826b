/*
 * Presenter contract for fetching the details of one notice by id.
 */
package com.brilator.benben.ui.user.activity.message.presenter;

public interface INoticeDetailImpl {
    void getNoticeDetail(String id);
}
