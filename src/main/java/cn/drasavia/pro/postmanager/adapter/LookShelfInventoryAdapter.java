/*
 * Binds one parcel row of a shelf inventory list from LookShelfInventoryBean.ListBean. The item's
 * status string sets the status label and colour, and also decides which action buttons and notes
 * are visible. Other fields fill in the texts, with default_words standing in for missing values.
 * The constructor registers the tappable child views, whose clicks the host handles through the
 * adapter's child click listener. On a watch-type phone, extra end margins are applied to two
 * buttons.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.LookShelfInventoryBean;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 包裹盘点列表适配器
 */
public class LookShelfInventoryAdapter extends BaseQuickAdapter<LookShelfInventoryBean.ListBean, BaseViewHolder> {

    public LookShelfInventoryAdapter() {
        super(R.layout.item_look_shelfinventory);
        addChildClickViewIds(R.id.tv_pickup_code, R.id.tv_exp_code, R.id.iv_copy_exp_code, R.id.iv_ex_warehous,
                R.id.btn_fill_phone_number, R.id.btn_send_back, R.id.btn_affirm, R.id.iv_amend_phone, R.id.tv_ex_warehous,
                R.id.btn_cancel_return, R.id.tv_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookShelfInventoryBean.ListBean item) {
        // status must be a numeric string, because Integer.valueOf throws NumberFormatException
        // for null or non-numeric text.
        helper.setText(R.id.tv_status, StringUtils.getInstance().getOrderStatusName(Integer.valueOf(item.status).intValue()));
        //订单状态颜色
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(),
                StringUtils.getInstance().getOrderStatusColor(Integer.valueOf(item.status))));
        // setGone(id, true) hides the view. A delayTime of 0 hides the waiting time; otherwise the
        // value is formatted into await_time_format.
        helper.setGone(R.id.tv_await_time, item.delayTime == 0L);
        helper.setText(R.id.tv_await_time, String.format(getContext().getString(R.string.await_time_format), item.delayTime + ""));
        helper.setText(R.id.tv_input_time, TextUtils.isEmpty(item.inTime) ? getContext().getString(R.string.default_words) :
                String.format(getContext().getString(R.string.input_time_format), item.inTime));
        // 取件码
        helper.setText(R.id.tv_pickup_code, TextUtils.isEmpty(item.pickupCode) ?
                getContext().getString(R.string.default_words) : item.pickupCode);
        // 收件人手机号
        helper.setText(R.id.tv_phone, TextUtils.isEmpty(String.valueOf(item.userPhone)) ?
                getContext().getString(R.string.default_words) : item.userPhone + "");
        //UserName
        helper.setText(R.id.tv_receiverName, (!TextUtils.isEmpty(item.userName)) ? item.userName : "");
        //运单号
        helper.setText(R.id.tv_exp_code, TextUtils.isEmpty(item.expCode) ?
                getContext().getString(R.string.default_words) : item.expCode);
        //快递公司
        helper.setText(R.id.tv_exp_name, TextUtils.isEmpty(item.expName) ?
                getContext().getString(R.string.default_words) : item.expName);
        //盘点
        helper.setGone(R.id.iv_inventory, item.inventory == 1);
        // 有运单号且状态为1时显示补填手机号按钮
        if (!TextUtils.isEmpty(item.expCode) && TextUtils.equals("1", item.status)) {
            // The fill-phone button and view_line are toggled in opposite ways, so exactly one of
            // them shows.
            helper.setGone(R.id.btn_fill_phone_number, false);
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.btn_fill_phone_number, true);
            helper.setGone(R.id.view_line, false);
        }
        //确认操作
        helper.setGone(R.id.btn_affirm, !"2".equals(item.status));
        //修改手机号
        helper.setGone(R.id.iv_amend_phone, "6".equals(item.status));
        //取消退回
        helper.setGone(R.id.btn_cancel_return, (TextUtils.isEmpty(item.status) || !"6".equals(item.status)) ? true : false);
        //是否隐藏手机号
        helper.setGone(R.id.layout_phone_name, !StringUtils.getInstance().isPhone(item.userPhone));

        //ocr识别状态
        int status = item.isOcrSuccess == 1 ? View.GONE : View.VISIBLE;
        // The OCR failure note is hidden only when isOcrSuccess is 1; any other value, including
        // 0, shows it.
        helper.getView(R.id.tv_recognition_fail).setVisibility(status);
        helper.setText(R.id.tv_recognition_fail, getContext().getString(R.string.ocr_fail));

        //类型说明
        helper.setText(R.id.tv_type_desc, String.format(getContext().getString(R.string.type_desc), item.recoverDesc));
        // The type description is shown only when recoverDesc is non-empty and status is not "6".
        helper.setGone(R.id.tv_type_desc, !(!TextUtils.isEmpty(item.recoverDesc) && !"6".equals(item.status)));
        //退回说明
        helper.setText(R.id.tv_return_desc, String.format(getContext().getString(R.string.return_desc), item.returnTypeDesc + " " + item.note));
        helper.setGone(R.id.tv_return_desc, TextUtils.isEmpty(item.returnTypeDesc));
        //异常图片
        helper.setGone(R.id.tv_image, TextUtils.isEmpty(item.imageUrl));
        //适配手表手机
        if (SystemUtils.getInstance().isIwristPhone()) {
            // Watch-type phones get a 10dp end margin, converted to pixels, on both btn_send_back
            // and ll_ex_warehous.
            LinearLayout.LayoutParams cachedExpressly = (LinearLayout.LayoutParams) helper.getView(R.id.btn_send_back).getLayoutParams();
            cachedExpressly.setMarginEnd(DensityUtil.getInstance().dip2px(getContext(), 10.0F));
            helper.getView(R.id.btn_send_back).setLayoutParams(cachedExpressly);
            LinearLayout.LayoutParams cached = (LinearLayout.LayoutParams) helper.getView(R.id.ll_ex_warehous).getLayoutParams();
            cached.setMarginEnd(DensityUtil.getInstance().dip2px(getContext(), 10.0F));
            helper.getView(R.id.ll_ex_warehous).setLayoutParams(cached);
        }
    }

}
