// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown at the bottom of a refresh layout while it loads more.
 */
public interface RefreshFooter {

    View getView();

    void setLoading(boolean loading);
}
