// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh layout as the listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
