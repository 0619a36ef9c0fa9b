/*
 * Binds each sent-parcel order to a list row: company logo, waybill number with a copy button,
 * sender and recipient names and provinces, send code, cabinet and cell, and order time. The
 * isSendQuery flag decides what the status line shows: the order status name or the receipt-way
 * name. Fields that are empty hide their views instead of showing blank text, and long names and
 * provinces are shortened by setTextLen.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 寄件单号查询适配器
 */
public class SendExpressOrderAdapter extends BaseQuickAdapter<SendListResult.ListBean, BaseViewHolder> {
    /**
     * Read on every bind and set through setIsSendQueryFlag; it starts false, so rows show the
     * receipt way until the flag is set.
     */
    private boolean isSendQuery = false;

    public SendExpressOrderAdapter(List<SendListResult.ListBean> data) {
        super(R.layout.item_send_express_order, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SendListResult.ListBean item) {
        ImageView ivExpCompanyImg = viewHolder.getView(R.id.iv_exp_company);
        // Glide gets the icon URL, or the default company drawable when the URL is null or empty,
        // so a row without an icon still shows an image.
        Glide.with(getContext())
                .load(!TextUtils.isEmpty(item.getExpIcon()) ? item.getExpIcon() : getContext().getResources().getDrawable(R.drawable.icon_company_default))
                .into(ivExpCompanyImg);
        viewHolder.setText(R.id.tv_exp_name, item.getExpName());
        // The company name shows only for status 2 or 6; every other status hides it.
        viewHolder.setGone(R.id.tv_exp_name, item.getStatus() != 2 && item.getStatus() != 6);
        viewHolder.setText(R.id.tv_bill_number, String.format("运单号:%s", item.getExpCode()));
        // The waybill line and its copy icon hide together when the code is null or empty, so the
        // copy click is only reachable when there is a code.
        viewHolder.setGone(R.id.tv_bill_number, TextUtils.isEmpty(item.getExpCode()));
        viewHolder.setGone(R.id.iv_copy_exp_code, TextUtils.isEmpty(item.getExpCode()));
        // A new listener replaces the one from the row's previous item on every bind, so the
        // copied text is always this item's code.
        viewHolder.getView(R.id.iv_copy_exp_code).setOnClickListener(v -> {
            SystemUtils.getInstance().copyText(getContext(), item.getExpCode());
            JlbApp.mApp.toast(getContext().getString(R.string.copy_success));
        });
        // Example: with isSendQuery true and status 5 this shows 已寄出; with it false and receptWay
        // 3 it shows 柜体订单. Codes with no mapping give an empty string.
        viewHolder.setText(R.id.tv_order_status, isSendQuery ? getStatusName(item.getStatus()) : getReceptWayString(item.getReceptWay()));
        // Names longer than four characters are cut to their first four plus ..., e.g. a
        // five-character name shows four characters and the dots.
        viewHolder.setText(R.id.tv_sender, setTextLen(item.getSenderName(), 4));
        viewHolder.setText(R.id.tv_recipient, setTextLen(item.getConsigneeName(), 4));
        viewHolder.setText(R.id.tv_send_code, item.getSendCode());
        viewHolder.setGone(R.id.tv_send_title, TextUtils.isEmpty(item.getSendCode()));
        viewHolder.setGone(R.id.tv_send_code, TextUtils.isEmpty(item.getSendCode()));
        viewHolder.setText(R.id.tv_sender_address, setTextLen(item.getSenderProvinceName(), 6));
        viewHolder.setText(R.id.tv_recipient_address, setTextLen(item.getConsigneeProvinceName(), 6));
        // The cabinet name is passed as a format argument. The bracket text comes from
        // getCabinetInfo, e.g. cabinetCode "C1" and cellCode "5" give "C1\t5格口".
        viewHolder.setText(R.id.tv_cabinet_info, String.format("%s(%s)", item.getCabinetName(), getCabinetInfo(item)));
        // The whole cabinet row hides when the cabinet name is empty, even if a cabinet or cell
        // code is present.
        viewHolder.setGone(R.id.ll_cabinet_info, TextUtils.isEmpty(item.getCabinetName()));
        viewHolder.setText(R.id.tv_time_title, getTimeTitleFromStatus());
        viewHolder.setText(R.id.tv_create_time, item.getDatetime());
    }

    /**
     * Builds the bracket text from the cabinet and cell codes. It falls back to whichever code is
     * present, and to -- when both are null or empty.
     */
    private String getCabinetInfo(SendListResult.ListBean listBean) {
        String cabinetCode = listBean.getCabinetCode();
        String cellCode = listBean.getCellCode();
        if (!TextUtils.isEmpty(cabinetCode) && !TextUtils.isEmpty(cellCode)) {
            return cabinetCode + "\t" + cellCode + "格口";
        } else if (!TextUtils.isEmpty(cabinetCode)) {
            return cabinetCode;
        } else if (!TextUtils.isEmpty(cellCode)) {
            return cellCode + "格口";
        } else {
            return "--";
        }
    }

    //判断是寄件查询进入该界面
    public void setIsSendQueryFlag(boolean isSendQuery) {
        // No rebind is triggered here; rows already on screen keep their old status text until
        // they are bound again.
        this.isSendQuery = isSendQuery;
    }

    /**
     * Returns text unchanged when it is null, empty or at most len characters long. Otherwise it
     * keeps the first len characters and appends ..., so the result is len + 3 characters.
     * Example: 广东省深圳市南山区 with len 6 gives 广东省深圳市....
     */
    public String setTextLen(String text, int len) {
        if (!TextUtils.isEmpty(text) && text.length() > len) {
            return text.substring(0, len) + "...";
        } else {
            return text;
        }
    }

    /**
     * Maps status codes 2 to 6 to their names; any other value, such as 0 or 1, yields an empty
     * string.
     */
    private String getStatusName(int status) {
        String statusName = "";
        if (status == 2) {
            statusName = "待揽收";
        } else if (status == 3) {
            statusName = "待支付";
        } else if (status == 4) {
            statusName = "已支付";
        } else if (status == 5) {
            statusName = "已寄出";
        } else if (status == 6) {
            statusName = "已取消";
        }
        return statusName;
    }

    /**
     * The title is the same for every status; the method takes no argument.
     */
    private String getTimeTitleFromStatus() {
        return "下单时间:";
    }

    /**
     * Maps receipt-way codes 2, 3 and 4 to the store, cabinet and door-to-door order labels; any
     * other code yields an empty string.
     */
    public String getReceptWayString(int type) {
        String way = "";
        if (type == 2) {
            way = "门店订单";
        } else if (type == 3) {
            way = "柜体订单";
        } else if (type == 4) {
            way = "上门订单";
        }
        return way;
    }
}
