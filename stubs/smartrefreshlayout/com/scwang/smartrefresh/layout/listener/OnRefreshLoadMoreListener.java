/*
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
