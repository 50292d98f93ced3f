/*
 * Small working replacement for SmartRefreshLayout (not served by any registry): the refresh layout as its
 * OnRefreshListener sees it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void autoRefresh();

    void finishRefresh();

    void finishRefresh(int delayed);
}
