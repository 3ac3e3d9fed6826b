/*
 * Declares the presenter operation that fetches the user's message count.
 */
package com.brilator.benben.ui.user.activity.me.presenter;

public interface IMineImpl {
    void getMessageNum();
}
