package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class CabDeliveryDeputyCabAdapter extends BaseAdapter<CabinetInfoBean.SlaveInfoBean> {

    private OnSmoothRadioItemClickListener onItemClickListener;
    private List<Integer> checkPositionlist = new ArrayList<>();
    private Context mContext;
    private boolean isSingleCheck = false;

    public CabDeliveryDeputyCabAdapter(Context context) {
        this(context, false);
    }

    public CabDeliveryDeputyCabAdapter(Context mContext, boolean isSingleCheck) {
        // The constructor flag picks both the row layout and which branch of convert runs.
        super(mContext, !isSingleCheck ? R.layout.item_deputy_cab_delivery : R.layout.item_single_deputy_cab_delivery);
        this.mContext = mContext;
        this.isSingleCheck = isSingleCheck;
    }

    @Override
    protected void convert(int position, ViewHolder helper, CabinetInfoBean.SlaveInfoBean bean) {
        // Idle types are joined with spaces, and one line break is inserted before the first entry
        // containing 宽; the contains check stops a second break. For example ["A","B宽","C宽"] gives
        // "A \nB宽 C宽".
        StringBuilder existedCellTypes = new StringBuilder();
        for (int i = 0; i < bean.idleList.length; i++) {
            if (bean.idleList[i].contains("宽") && !existedCellTypes.toString().contains("\n")) {
                existedCellTypes.append("\n");
            }
            existedCellTypes.append(bean.idleList[i]);
            if (i != bean.idleList.length - 1) {
                existedCellTypes.append(" ");
            }
        }
        helper.setText(R.id.tv_cab_desc, TextUtils.isEmpty(existedCellTypes.toString()) ? "" : existedCellTypes.toString());
        // The radio icon is 25 dp high, and 10 pixels narrower on devices that isIwristPhone
        // reports.
        int size = DeviceInfoUtil.getInstance().dp2px(mContext, 25);
        if (isSingleCheck) {
            helper.setText(R.id.tv_deputy_name, bean.name);
            helper.setImageResource(context,R.id.iv_check,getCheckResId(bean.select));
            LinearLayout ll_radio_check = (LinearLayout) helper.getView(R.id.ll_radio_check);
            ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);
            ViewGroup.LayoutParams layoutParams = iv_check.getLayoutParams();
            layoutParams.height = size;
            layoutParams.width = SystemUtils.getInstance().isIwristPhone() ? size - 10 : size;
            iv_check.setLayoutParams(layoutParams);
            // A tap anywhere on the row is forwarded to the radio container so both go through the
            // same handler.
            helper.itemView.setOnClickListener(v -> {
                ll_radio_check.performClick();
            });
            // Single choice: toggle the clicked item and clear all others
            ll_radio_check.setOnClickListener(v -> {
                // position is the value captured when this row was bound. The rebind through
                // notifyDataSetChanged refreshes every icon, and the listener is called after the
                // flags change, so it sees the new selection.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).select = data.get(i).select == 1 ? 0 : 1;
                    } else {
                        data.get(i).select = 0;
                    }
                }
                notifyDataSetChanged();
                if (onItemClickListener != null)
                    onItemClickListener.onSmoothRadioItemClick(position);
            });
        } else {
            helper.setText(R.id.tv_deputy_name, bean.name);
            ImageView ivSelect = helper.getView(R.id.iv_select);
            ivSelect.setSelected(bean.select == 1);
            // The tag carries the row position to the click handler, which only reports it. This
            // branch never changes select, so the icon shows the flag as it was at bind time.
            helper.itemView.setTag(position);
            helper.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null)
                    onItemClickListener.onSmoothRadioItemClick((Integer) v.getTag());
            });
        }
    }

    /**
     * Maps select 1 to the checked drawable and any other value to the unchecked one.
     */
    private int getCheckResId(int select){
        return   select == 1 ? R.drawable.btn_radio_on_one : R.drawable.btn_radio_off;
    }

    public interface OnSmoothRadioItemClickListener {
        void onSmoothRadioItemClick(int position);
    }

    /**
     * Joins the codes of rows with select 1 by commas, e.g. codes 3 and 5 selected give "3,5".
     * Returns an empty string when nothing is selected or the list is empty.
     */
    public String getResultIds() {
        if (data == null || data.size() == 0)
            return "";
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).select == 1) {
                if (result.length() > 0)
                    result.append(",");
                result.append(data.get(i).code);
            }
        }
        return result.toString();
    }

    public void setSmoothRadioItemClickListener(OnSmoothRadioItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
