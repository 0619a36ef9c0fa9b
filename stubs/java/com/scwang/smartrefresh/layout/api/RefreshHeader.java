// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown at the top of a refresh layout while it refreshes.
 */
public interface RefreshHeader {

    View getView();

    void setRefreshing(boolean refreshing);
}
