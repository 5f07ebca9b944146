/*
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.api;

/** The load-more footer, as named in footer-moving events. This stand-in has no footer view, so it passes null. */
public interface RefreshFooter {
}
