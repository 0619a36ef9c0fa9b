/*
 * Shows a BaseAdapter in a vertical list inside a PopupWindow placed under an anchor. The offsets
 * stored by the long constructor are added on every showAsDropDown. The three-argument constructor
 * leaves both offsets at 0 and always uses wrap-content height and a transparent background.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

/*
    显示在控件下面的PopupWindow
 */
public class SelectPopupWindow extends PopupWindow {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private int offsetX, offsetY;

    public SelectPopupWindow(Context context, BaseAdapter adapter) {
        // Defaults: screen width, wrap-content height, no offsets and a transparent background.
        this(context, adapter, DeviceInfoUtil.getInstance().getScreenWidth(context), 0, 0, 0, false);
    }

    public SelectPopupWindow(Context context, BaseAdapter adapter, int width, int height, int offsetX, int offsetY, boolean darkBackground) {
        super(context);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null);
        ButterKnife.bind(this, popupView);
        setContentView(popupView);
        // A width of 0 means match parent; any other value is used in pixels.
        if (width == 0) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            setWidth(width);
        }
        // A height of 0 gives wrap content. Any other value gives match parent, and the number
        // itself is not applied.
        if (height == 0) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        if (darkBackground) {
            // An alpha of 0x77 gives partly transparent black to dim what lies behind; 0x00000000
            // is fully transparent.
            setBackgroundDrawable(new ColorDrawable(0x77000000));
        } else {
            setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * offsetX and offsetY are never set here, so they stay 0.
     */
    public SelectPopupWindow(Context context, BaseAdapter adapter, int width) {
        super(context);

        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null);
        ButterKnife.bind(this, popupView);
        setContentView(popupView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The popup is placed under the anchor and shifted by the stored offsets; e.g. offsetY 10
        // moves it 10 px lower.
        super.showAsDropDown(anchor, offsetX, offsetY);
    }
}
