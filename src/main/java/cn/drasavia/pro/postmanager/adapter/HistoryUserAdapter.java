/*
 * Lists history users with their creation time, phone number and a match sign shown when status is
 * not 1. The phone is formatted by getSafePhone, and the eye checkbox switches the flag passed to
 * it. A rebind with payloads only refreshes the match sign and leaves phone text and checkbox as
 * they are.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.CheckBox;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.HistoryUserBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HistoryUserAdapter extends BaseQuickAdapter<HistoryUserBean, BaseViewHolder> {

    public HistoryUserAdapter() {
        super(R.layout.item_history_user);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload list takes the partial path instead of the full convert.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            HistoryUserBean item = getItem(position);
            changeItemViews(holder, item);
        }
    }

    private void changeItemViews(BaseViewHolder holder, HistoryUserBean item) {
        // Status 1 hides the match sign; any other status shows it.
        holder.setVisible(R.id.tv_match_sign, item.status != 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryUserBean item) {
        helper.setText(R.id.tv_time, item.createTime + "");
        helper.setGone(R.id.tv_match_sign, item.status == 1);
        helper.setText(R.id.tv_phone, StringUtils.getInstance().getSafePhone(item.phone, false));
        CheckBox cbEye = helper.getView(R.id.cb_eyes);
        // The box is reset to unchecked on each bind, matching the false flag used for the phone
        // text just above.
        cbEye.setChecked(false);
        cbEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed limits updates to user taps, so programmatic changes such as the reset
            // above, which would otherwise run the previous bind's listener with a stale item, are
            // ignored.
            if (buttonView.isPressed()) {
                helper.setText(R.id.tv_phone, StringUtils.getInstance().getSafePhone(item.phone, isChecked));
            }
        });
    }
}
