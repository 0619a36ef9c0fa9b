/*
 * Presents a full-screen popup with a bottom list of PickUpCodeModeBean options and a cancel
 * button. The constructor inflates the layout and fills a RecyclerView adapter from the given
 * list. It wires three ways to close: cancel, a tap above the list panel, and choosing an item.
 * Choosing an item closes the popup, records the bean and passes it to the listener set through
 * setOnPopuItemClickListener.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.PickUpCodeModeBean;

import java.util.List;

public class PickUpCodeBottomPopuWindow extends PopupWindow {
    private SelectPickUpCodeModeAdapter mAdapter;
    private View view;


    public PickUpCodeBottomPopuWindow(Context context, List<PickUpCodeModeBean> list) {
        view = LayoutInflater.from(context).inflate(R.layout.popu_bottom, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SelectPickUpCodeModeAdapter(context);
        recyclerView.setAdapter(mAdapter);
        // The bean is read from the adapter at the tapped position. With no listener registered,
        // the choice is only stored in selectPickUpCodeModeBean.
        mAdapter.setOnItemClickListener(position -> {
            dismiss();
            selectPickUpCodeModeBean = mAdapter.get(position);
            if (onPopuItemClickListener != null) onPopuItemClickListener.onPopuItemClick(selectPickUpCodeModeBean);
        });
        // A null list leaves the adapter empty, so only the cancel button is shown.
        if (list != null) mAdapter.setData(list);
        btnCancel.setOnClickListener(v -> dismiss());
        this.setOutsideTouchable(true);
        // Every touch that reaches the root view is consumed, and on release a y above the top of
        // pop_layout dismisses. For example, with the panel top at 900 px, lifting at y 400 closes
        // the popup, while lifting at y 1000 does not.
        view.setOnTouchListener((v, event) -> {
            int height = view.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });
        this.setContentView(view);
        // Matching the parent in both directions makes the root view cover the screen, so the
        // background drawable fills the area behind the panel and the tap-above check has room to
        // work.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwindow_anim_style);
    }

    private PickUpCodeModeBean selectPickUpCodeModeBean;
    private Context mContext;


    public interface OnPopuItemClickListener {
        void onPopuItemClick(PickUpCodeModeBean pickUpCodeModeBean);
    }

    public class SelectPickUpCodeModeAdapter extends BaseAdapter<PickUpCodeModeBean> {

        SelectPickUpCodeModeAdapter(Context context) {
            super(context, R.layout.item_pick_up_code_mode);
        }

        @Override
        protected void convert(int position, ViewHolder holder, PickUpCodeModeBean item) {
            holder.setText(R.id.tv_content, item.desc);
            // The divider is hidden on the first row only, so lines appear between rows but not
            // above the list.
            holder.setVisibility(R.id.v_line, position == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private OnPopuItemClickListener onPopuItemClickListener;

    public void setOnPopuItemClickListener(OnPopuItemClickListener onPopuItemClickListener) {
        this.onPopuItemClickListener = onPopuItemClickListener;
    }

}
