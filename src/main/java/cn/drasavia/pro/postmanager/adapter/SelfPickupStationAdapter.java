/*
 * Pickup-station rows with name, detail and a selection icon whose state comes from the item's
 * isSelect. When a listener is given, tapping the check area reports the row's position, and the
 * adapter itself never changes isSelect. Empty names or details fall back to the default words.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.SelfPickupStationBean;

public class SelfPickupStationAdapter extends BaseAdapter<SelfPickupStationBean.ListBean> {

    public static final int NOTICE_FAIL = 2;

    /**
     * May be null; without it no click handler is attached to the check area.
     */
    private SelfPickupStationListener listener;
    private Context mContext;

    public SelfPickupStationAdapter(Context context, SelfPickupStationListener listener) {
        super(context, R.layout.item_express_fee_template);
        this.listener = listener;
        mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder helper, SelfPickupStationBean.ListBean item) {
        ImageView iv_select =helper.getView(R.id.iv_select);
        // The drawable is a selector, so setSelected below decides which state image appears.
        iv_select.setImageResource(R.drawable.selector_delivery_img);
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.stationName) ?  mContext.getString(R.string.default_words) :item.stationName);
        helper.setText(R.id.tv_type, TextUtils.isEmpty(item.detail) ?  mContext.getString(R.string.default_words) :item.detail);
        iv_select.setSelected(item.isSelect);
        if (listener != null) {
            // The position is stored as the view's tag and read back at click time, so a reused
            // row reports the position it was most recently bound to.
            helper.getView(R.id.rl_check).setTag(position);
            helper.getView(R.id.rl_check).setOnClickListener(v -> listener.clickItemCheck((int)v.getTag()));
        }
    }

    /**
     * Receives the position of the tapped row; updating selection and refreshing the list is up to
     * the implementer.
     */
    public interface SelfPickupStationListener {
        void clickItemCheck(int position);
    }
}
