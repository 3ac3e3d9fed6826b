/*
 * Contract that lets presenters drive a screen's loading dialog and release its resources.
 */
package com.example.framwork.mybase;

/**
 * 基础视图
 *
 */
public interface BaseView {

    void release();

    void showLoadingDialog(String desc);

    void showNotCancelLoadingDialog(String desc);

    void changeFailureDialog(String str);
    void changeSuccessfulDialog(String str);
    void dismissDialog();
}
