/*
 * Lists cabinets to be checked, with each row showing the name with its code in brackets, the
 * pending count and the returned count. Taps on the row's check button go to the
 * CustomerCabinetListener given at construction.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CabinetCheckBean;

public class CabinetCheckAdapter extends BaseAdapter<CabinetCheckBean.CabinetItemBean> {

    /**
     * Callback for the check button. It receives the row position and the bean exactly as they
     * were bound in convert.
     */
    public interface CustomerCabinetListener {
        void clickCheck(int position, CabinetCheckBean.CabinetItemBean bean);
    }
    private CabinetCheckAdapter.CustomerCabinetListener cabinetListener;
    private Context mContext;

    public CabinetCheckAdapter(Context context, CabinetCheckAdapter.CustomerCabinetListener cabinetListener) {
        super(context, R.layout.item_cabinet_check);
        this.cabinetListener = cabinetListener;
        this.mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, CabinetCheckBean.CabinetItemBean bean) {
        holder.setText(R.id.tv_name, bean.getName() + "(" + bean.getCode() + ")");
        holder.setText(R.id.tv_count, TextUtils.isEmpty(bean.getNumber() + "") ? mContext.getString(R.string.default_words) : "待盘点：" + bean.getNumber() + "件");
        holder.setText(R.id.tv_returnCount, TextUtils.isEmpty(bean.getReturnCount() + "") ? mContext.getString(R.string.default_words) : "退回件：" + bean.getReturnCount() + "件");
        // The click listener is reattached on every bind, so a reused row view reports the
        // position and bean it currently shows. A null listener makes the taps do nothing.
        holder.getView(R.id.tv_check).setOnClickListener(view -> {
            if (cabinetListener != null) {
                cabinetListener.clickCheck(position, bean);
            }
        });
    }
}
