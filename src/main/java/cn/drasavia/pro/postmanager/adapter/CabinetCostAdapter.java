/*
 * Lists tariff entries with their name and creation time, and shows an edit button only when the
 * entry's edit flag is 1. Edit-button taps and taps on parent_rel go to the two callbacks of the
 * CustomerCabinetCostListener passed to the constructor.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;

public class CabinetCostAdapter extends BaseAdapter<CabinetCostBean> {

    public interface CustomerCabinetCostListener {
        void clickEdit(int position, CabinetCostBean bean);

        void clickDetail(int position, CabinetCostBean bean);
    }

    private CabinetCostAdapter.CustomerCabinetCostListener cabinetListener;
    private Context mContext;

    public CabinetCostAdapter(Context context, CabinetCostAdapter.CustomerCabinetCostListener cabinetListener) {
        super(context, R.layout.item_cabinet_cost);
        this.cabinetListener = cabinetListener;
        this.mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, CabinetCostBean bean) {
        holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getName()) ? mContext.getString(R.string.default_words) : "资费名称：" + bean.getName());
        holder.setText(R.id.tv_time, TextUtils.isEmpty(bean.getCreateTime()) ? mContext.getString(R.string.default_words) : bean.getCreateTime());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the same
        // whether editing is allowed or not.
        if (bean.getEditFlag() == 1) {
            holder.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_edit).setVisibility(View.INVISIBLE);
        }
        // Both listeners are rebound on every bind so that a recycled view reports its current
        // position and bean. A null listener turns both taps into no-ops.
        holder.getView(R.id.tv_edit).setOnClickListener(view -> {
            if (cabinetListener != null) {
                cabinetListener.clickEdit(position, bean);
            }
        });
        holder.getView(R.id.parent_rel).setOnClickListener(view -> {
            if (cabinetListener != null) {
                cabinetListener.clickDetail(position, bean);
            }
        });
    }
}
