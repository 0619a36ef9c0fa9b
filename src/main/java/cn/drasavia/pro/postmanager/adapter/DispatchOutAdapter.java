/*
 * Binds each outbound-dispatch row from a DispatchOutListBean.ListBean. BaseQuickAdapter inflates
 * item_delivery_warehouse_list and calls convert for each row it shows. Taps on the camera, copy,
 * waybill and pickup-code views go to whatever item-child click listener the host registers on the
 * adapter. The selection icon only mirrors the item's isSelect flag, so a selection change must
 * update the bean and rebind the row.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DispatchOutAdapter extends BaseQuickAdapter<DispatchOutListBean.ListBean, BaseViewHolder> {

    public DispatchOutAdapter() {
        super(R.layout.item_delivery_warehouse_list);

        // Registering these ids makes the library forward taps on them to the adapter's item-child
        // click listener. A child view left off this list gets no such callback.
        addChildClickViewIds(R.id.iv_camera, R.id.iv_copy_exp_code,
                R.id.tv_exp_code, R.id.tv_pickup_code);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DispatchOutListBean.ListBean item) {

        //全选和取消全选
        ImageView iv_select = helper.getView(R.id.iv_select);

        // 包裹状态
        helper.setText(R.id.tv_status, StringUtils.getInstance()
                .getOrderStatusName(item.status));

        // StringUtils returns a colour resource id for the status. The id is resolved against the
        // current context.
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(),
                StringUtils.getInstance().getOrderStatusColor(item.status)));

        // 滞留天数
        View tv_await_time = helper.getView(R.id.tv_await_time);

        // Rows are recycled, so visibility is set both ways on every bind. For example, delaysDays
        // 3 shows the label, while 0 or less hides it. The text below is filled in either way.
        tv_await_time.setVisibility(item.delaysDays > 0 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_await_time, String.format(getContext().
                getString(R.string.await_time_format), item.delaysDays + ""));

        //入库时间
        helper.setText(R.id.tv_input_time, TextUtils.isEmpty(item.createTime) ?
                getContext().getString(R.string.default_words) :
                String.format(getContext().getString(R.string.input_time_format), item.createTime));

        // 取件码
        helper.setText(R.id.tv_pickup_code, TextUtils.isEmpty(item.openCode) ?
                getContext().getString(R.string.default_words) : item.openCode);

        //收件人信息  收件人手机号
        helper.setText(R.id.tv_receiver_phone, item.userPhone);

        //收件人名字
        helper.setText(R.id.tv_receiver_name, !TextUtils.isEmpty(item.userName) ?
                StringUtils.getInstance().getSafeName(item.userName, true) : "");

        //收件人信息识别失败
        helper.getView(R.id.tv_recognition_fail).setVisibility((item.OcrId != 0 &&
                TextUtils.isEmpty(item.userPhone)) ? View.VISIBLE : View.GONE);

        // The failure notice shows only when OcrId is non-zero and userPhone is null or empty. The
        // fixed ocr_fail text is written on every bind, whether the notice is visible or not.
        helper.setText(R.id.tv_recognition_fail, getContext().getString(R.string.ocr_fail));

        //运单号
        helper.setText(R.id.tv_exp_code, TextUtils.isEmpty(item.expCode) ?
                getContext().getString(R.string.default_words) : item.expCode);

        //快递公司名
        helper.setText(R.id.tv_exp_name, TextUtils.isEmpty(item.expressName) ?
                getContext().getString(R.string.default_words) : item.expressName);
        // setGone hides the bottom option bar for every needPaid value except 1.
        helper.setGone(R.id.ll_bottom_option, item.needPaid != 1);

        //复选框
        iv_select.setSelected(item.isSelect);
    }

}
