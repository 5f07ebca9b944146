/*
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this app
 * calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** Told where the load-more footer is; override what you need. */
public class SimpleMultiPurposeListener {
    /**
     * offset is how far the footer is pulled out, in pixels; 0 when it is back at rest.
     */
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }
}
