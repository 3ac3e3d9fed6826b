// Stand-in for Tencent IM SDK (com.tencent.imsdk.TIMRefreshListener): told on the main thread when login, conversations or messages change.
package com.tencent.imsdk;

public interface TIMRefreshListener {
    void onRefresh();
}
