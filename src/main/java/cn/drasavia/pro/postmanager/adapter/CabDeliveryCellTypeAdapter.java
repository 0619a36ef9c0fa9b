package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.OpenCellBean;
import cn.drasavia.pro.postmanager.view.AddAndSubView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CabDeliveryCellTypeAdapter extends BaseAdapter<CabinetInfoBean.CellInfoBean> {

    private OnItemValueChangeListener onItemValueChangeListener;

    public CabDeliveryCellTypeAdapter(Context mContext) {
        super(mContext, R.layout.item_cab_cell_delivery);
    }

    @Override
    protected void convert(int position, ViewHolder helper, CabinetInfoBean.CellInfoBean bean) {
        helper.setText(R.id.tv_cell_type, bean.desc);
        // The label is a fixed prefix followed by the idle count of this type.
        helper.setText(R.id.tv_cell_num, "剩余" + bean.idleCount);
        AddAndSubView aas_num = helper.getView(R.id.aas_num);
        // The position is stored as a tag so the change callback can tell whether the view still
        // shows this row.
        aas_num.setTag(position);
        // The control is limited to the range 0 to idleCount, starting from the amount already
        // stored in the bean.
        aas_num.setMax(bean.idleCount);
        aas_num.setMin(0);
        aas_num.setDefaultValue(bean.value);
        aas_num.setOnValueChangeListener(new AddAndSubView.OnValueChangeListener() {
            @Override
            public void onValueChange(int value) {
                // A callback arriving after the view was rebound to another position is ignored.
                if (position != (Integer) aas_num.getTag())
                    return;
                // The bean is only updated while a listener is registered.
                if (onItemValueChangeListener != null) {
                    // Values above idleCount are clamped: with 3 idle cells a value of 5 stores 3
                    // and resets the control to 3.
                    if (value > bean.idleCount) {
                        bean.value = bean.idleCount;
                        aas_num.setDefaultValue(bean.idleCount);
                    } else {
                        bean.value = value;
                    }
                    onItemValueChangeListener.onItemValueChange((Integer) aas_num.getTag(), bean.value);
                }
            }
        });
    }

    public interface OnItemValueChangeListener {
        void onItemValueChange(int position, int value);
    }

    /**
     * Builds one request per type with both idle cells and a positive chosen amount; e.g. types
     * with amounts 2, 0 and 1 give two entries. Passing through a HashSet drops entries that
     * OpenCellBean treats as equal, and the returned order is not the row order.
     */
    public List<OpenCellBean> getResultList() {
        List<OpenCellBean> result = new ArrayList<>();
        if (data == null || data.size() == 0)
            return result;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).idleCount > 0 && data.get(i).value > 0) {
                result.add(new OpenCellBean(data.get(i).type, data.get(i).value));
            }
        }
        Set<OpenCellBean> set = new HashSet<>(result);
        return new ArrayList<>(set);
    }

    public void setOnItemValueChangeListener(OnItemValueChangeListener onItemValueChangeListener) {
        this.onItemValueChangeListener = onItemValueChangeListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so every row counts as a distinct type.
        return position;
    }
}
