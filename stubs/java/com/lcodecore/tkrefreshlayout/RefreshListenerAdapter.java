// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter: the callbacks a layout fires when a
// refresh or a load-more starts; both default to no-ops.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
