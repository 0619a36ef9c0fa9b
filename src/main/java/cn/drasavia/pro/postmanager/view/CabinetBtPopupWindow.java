/*
 * A PopupWindow that shows a vertical RecyclerView list driven by a caller's BaseAdapter. The main
 * constructor takes size, offsets and background choice, with 0 meaning match-parent width or
 * wrap-content height. The width-only constructor uses another layout and a transparent
 * background, and leaves both offsets at 0. showAsDropDown(View) applies the stored offsets, and
 * the window is focusable and outside-touchable, so taps outside can close it.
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

public class CabinetBtPopupWindow extends PopupWindow {
    /**
     * Set only by the main constructor; the width-only constructor leaves both at 0.
     */
    private int offsetX;
    private int offsetY;

    public CabinetBtPopupWindow(Context context, BaseAdapter adapter) {
        // Screen-wide popup with wrap-content height, no offsets and a transparent background.
        this(context, adapter, DeviceInfoUtil.getInstance().getScreenWidth(context),
                0, 0, 0, false);
    }

    public CabinetBtPopupWindow(Context context, BaseAdapter adapter, int popupWidth, int popupHeight, int offsetX, int offsetY, boolean showBg) {
        super(context);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_cabinet_bt, null);
        // Binding fills recyclerView, which the constructor uses at its end.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // A width of 0 means match parent, for example, while 300 sets 300 pixels.
        if (popupWidth == 0) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            setWidth(popupWidth);
        }
        if (popupHeight == 0) {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setHeight(popupHeight);
        }
        if (showBg) {
            // ARGB colors: alpha 0x77 black dims whatever lies behind, while alpha 0 is fully
            // transparent.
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

    public CabinetBtPopupWindow(Context context, BaseAdapter adapter, int width) {
        super(context);
        // This layout also needs a recycler_view id, since the same binding fills recyclerView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_select, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Declared after the constructors but filled by ButterKnife.bind inside each of them before
     * use.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void setHeight(int height) {
        super.setHeight(height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Applies the stored offsets to this single-argument overload only.
        super.showAsDropDown(anchor, offsetX, offsetY);
    }
}
