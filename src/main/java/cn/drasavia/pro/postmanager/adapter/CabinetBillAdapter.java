/*
 * Binds each cabinet bill detail into an item_cabinet_bill row of a BaseQuickAdapter list. Status
 * and OCR codes become labels, and optional views are hidden when their data is empty. The code,
 * express number and check views are registered for child clicks, so taps on them reach the
 * adapter's child-click listener instead of the row click.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabinetBillBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CabinetBillAdapter extends BaseQuickAdapter<CabinetBillBean.CabinetBillDetail, BaseViewHolder> {
    public CabinetBillAdapter() {
        super(R.layout.item_cabinet_bill);
        addChildClickViewIds(R.id.tv_code,R.id.tv_express_number,R.id.tv_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, CabinetBillBean.CabinetBillDetail item) {
        helper.setText(R.id.tv_status, StringUtils.getInstance().getOrderStatusName(item.getStatus()));
        // An empty delay falls back to the default_words string, and any other value is wrapped in
        // fixed text, e.g. "2" becomes 滞留2天. A value of "0" is still formatted, but the next line
        // hides the view.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getDelayTime()) ? getContext().getString(R.string.default_words) : "滞留" + item.getDelayTime() + "天");
        helper.setGone(R.id.tv_date, "0".equals(item.getDelayTime()));
        helper.setText(R.id.tv_code, TextUtils.isEmpty(item.getCellDesc() + "") ? getContext().getString(R.string.default_words) : item.getCellDesc() + "");
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getInTime()) ? getContext().getString(R.string.default_words) : "入库时间：" + item.getInTime());
        if (TextUtils.isEmpty(item.getUserPhone())) {
            helper.setGone(R.id.tv_tel, true);
        } else {
            helper.setGone(R.id.tv_tel, false);
            helper.setText(R.id.tv_tel,item.getUserPhone());
        }
        // Only an OCR state of 3 shows the in-progress suffix, and only state 2 shows the failure
        // reason further down. Any other value hides both.
        if (item.getIsOcrSuccess() != 3) {
            helper.setGone(R.id.tv_progress, true);
        } else {
            helper.setGone(R.id.tv_progress, false);
            helper.setText(R.id.tv_progress, "/识别中");
        }
        if (TextUtils.isEmpty(item.getUserName())) {
            helper.setGone(R.id.tv_name, true);
        } else {
            helper.setGone(R.id.tv_name, false);
            helper.setText(R.id.tv_name,item.getUserName());
        }

        helper.setText(R.id.tv_reason,"ocr识别失败");
        helper.setGone(R.id.tv_reason,item.getIsOcrSuccess()!=2);

        helper.setText(R.id.tv_express_number, TextUtils.isEmpty(item.getExpCode()) ? getContext().getString(R.string.default_words) : item.getExpCode());
        helper.setText(R.id.tv_express_name, TextUtils.isEmpty(item.getExpName()) ? getContext().getString(R.string.default_words) : item.getExpName());
        // Remarks appear only for status 6, while tv_type_desc is hidden for status 6 or when the
        // recover description is empty. The two views therefore never show together.
        helper.setGone(R.id.tv_remarks, item.getStatus() != 6);
        helper.setText(R.id.tv_remarks, item.getTypeDesc() + (TextUtils.isEmpty(item.getNote()) ? "" : "：" + item.getNote()));
        helper.setText(R.id.tv_type_desc, String.format(getContext().getString(R.string.type_desc), item.getRecoverDesc()));
        helper.setGone(R.id.tv_type_desc, TextUtils.isEmpty(item.getRecoverDesc()) || 6 == item.getStatus());
        // The phone/progress row collapses only when both of its parts were hidden above: no phone
        // and no OCR-in-progress suffix.
        if (TextUtils.isEmpty(item.getUserPhone()) && item.getIsOcrSuccess() != 3) {
            helper.setGone(R.id.ll_tel_progress, true);
        } else {
            helper.setGone(R.id.ll_tel_progress, false);
        }
    }
}
