/*
 * Shows each courier company's automatic hold setting as a row with the company name and logo, the
 * hold length in days and an on/off switch. The adapter only draws; taps on the day row and the
 * switch go to the owner's child-click listener, which decides what to do.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.widget.Switch;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.AutoTransientBean;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @ClassName AutoTransientAdapter
 * @Description 自动暂存设置快递公司列表适配器
 **/
public class AutoTransientAdapter extends BaseQuickAdapter<AutoTransientBean, BaseViewHolder> {

    public AutoTransientAdapter() {
        super(R.layout.item_auto_transient);
        // The day row and the switch are reported as child clicks.
        addChildClickViewIds(R.id.iiv_delay_time, R.id.sw_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, AutoTransientBean item) {
        final ImgItemView delayTime = holder.getView(R.id.iiv_delay_time);
        final Switch sw = holder.getView(R.id.sw_status);
        // An empty or null name falls back to the default placeholder string.
        delayTime.setLeftText(TextUtils.isEmpty(item.expressName) ? getContext().getString(R.string.default_words) : item.expressName);
        // With no logo URL, the left background is left as it is rather than set.
        if (!TextUtils.isEmpty(item.expressLogo)) delayTime.setLeftBackground(item.expressLogo);
        // The day count gets the day suffix appended, so 3 shows as "3天".
        delayTime.setRightText(item.retentionDay + "天");
        // Status 1 is shown as on; every other value as off.
        sw.setChecked(item.status == 1);
    }
}
