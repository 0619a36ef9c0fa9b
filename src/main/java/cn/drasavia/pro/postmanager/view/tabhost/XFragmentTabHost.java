/*
 * Each indicator is a vertical LinearLayout whose child 0 is the icon and child 1 the title;
 * updateTabs relies on that order to restyle all tabs. Restyling runs after every change that
 * affects the look: a new tab, a new mode or color, and each tab switch through onTabChanged. A
 * tab's title also serves as its fragment tag, and tag lookup returns the first match, so two tabs
 * with the same title would resolve to the first one.
 */
package cn.drasavia.pro.postmanager.view.tabhost;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

/**
 * Fragment tab host whose tabs are built from TabItems: an icon over a title. The current tab's
 * title takes the active text color, the others the inactive one; in MoveToTop mode the current
 * tab's icon also moves up a little.
 */
public class XFragmentTabHost extends MyFragmentTabHost {

    public enum TabMode {
        MoveToTop
    }

    /**
     * Null until setTabMode is called, and while it stays null no icon is lifted.
     */
    private TabMode mTabMode;
    private int mTextActiveColor = Color.BLACK;
    private int mTextInactiveColor = Color.GRAY;

    public XFragmentTabHost(Context context) {
        super(context);
    }

    public XFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabMode(TabMode tabMode) {
        mTabMode = tabMode;
        updateTabs();
    }

    public void setTextActiveColor(int color) {
        mTextActiveColor = color;
        updateTabs();
    }

    public void setTextInactiveColor(int color) {
        mTextInactiveColor = color;
        updateTabs();
    }

    /**
     * Adds a tab showing the item's icon and title; the title is also the tab's tag.
     */
    public void addTabItem(TabItem item, Class<?> clss, Bundle args) {
        Context context = getContext();
        int pad = DeviceInfoUtil.getInstance().dp2px(context, 5);
        LinearLayout indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.VERTICAL);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(0, pad, 0, pad);

        ImageView icon = new ImageView(context);
        icon.setImageResource(item.getImageResId());
        int size = DeviceInfoUtil.getInstance().dp2px(context, 24);
        indicator.addView(icon, new LinearLayout.LayoutParams(size, size));

        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextSize(11);
        title.setGravity(Gravity.CENTER);
        indicator.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // For the first tab, addTab already selects it, which runs onTabChanged and so updateTabs;
        // this call also colors later tabs, which stay inactive.
        addTab(item.getTitle(), indicator, clss, args);
        updateTabs();
    }

    @Override
    protected void onTabChanged(String tabId) {
        // setCurrentTab stores the new index before it calls this, so updateTabs already sees the
        // new tab as current.
        super.onTabChanged(tabId);
        updateTabs();
    }

    private void updateTabs() {
        // The lift is 3dp; a negative translationY moves the current icon up.
        int lift = mTabMode == TabMode.MoveToTop ? DeviceInfoUtil.getInstance().dp2px(getContext(), 3) : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // Child i is tab i, since addTab adds one indicator per tab in order; children of
            // another shape, as from a direct addTab call, are skipped.
            if (!(tab instanceof LinearLayout) || ((LinearLayout) tab).getChildCount() < 2) {
                continue;
            }
            boolean current = i == getCurrentTab();
            View icon = ((LinearLayout) tab).getChildAt(0);
            TextView title = (TextView) ((LinearLayout) tab).getChildAt(1);
            title.setTextColor(current ? mTextActiveColor : mTextInactiveColor);
            // Every call starts a 150ms animation on every icon, even one already in place, which
            // just stays where it is.
            icon.animate().translationY(current ? -lift : 0).setDuration(150).start();
        }
    }
}
