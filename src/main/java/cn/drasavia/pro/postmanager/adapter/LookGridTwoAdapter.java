/*
 * Binds compartment rows and picks the layout and click targets from the cabinet type passed to
 * the constructor. When cellType is 3, rows use item_look_grid_two with one selection marker.
 * Other types use item_look_grid_three, which adds two code columns labelled by getCodeType and
 * two markers. The child view ids registered in the constructor are the ones whose taps reach the
 * host's child click listener.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 格口列表-适配器
 */
public class LookGridTwoAdapter extends BaseQuickAdapter<LookGridTwoBean.LookGridTwoListBean, BaseViewHolder> {
    private Context mContext = null;
    /**
     * 柜体类型，3 时只有一侧选择
     */
    private int cabinetType;

    public LookGridTwoAdapter(Context context, int cellType) {
        // The same cellType choice is made here for the layout and below for the registered click
        // ids, so the two stay paired.
        super(3 == cellType ? R.layout.item_look_grid_two : R.layout.item_look_grid_three);
        mContext = context;
        cabinetType = cellType;
        addChildClickViewIds(3 == cellType ? R.id.ll_select : R.id.ll_select_one, R.id.ll_select_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookGridTwoBean.LookGridTwoListBean item) {

        TextView tvState = (TextView) helper.getView(R.id.tv_grid_state);

        helper.setText(R.id.tv_serial_number, item.desc);
        //格口类型
        helper.setText(R.id.tv_grid_type, StringUtils.getInstance().getGridType(mContext, item.type));
        //占位类型
        helper.setText(R.id.tv_occupy, item.status == 11102 ? StringUtils.getInstance().getOccupyType(item.occupyType) : "--");
        //状态
        helper.setText(R.id.tv_grid_state, StringUtils.getInstance().getGridState(item.status));
        // Status 11103 is drawn white on red; every other status is drawn black on white, which
        // also resets a recycled row.
        tvState.setTextColor(item.status == 11103 ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.text_color_black));
        tvState.setBackgroundColor(item.status == 11103 ? ContextCompat.getColor(getContext(), R.color.red) : ContextCompat.getColor(getContext(), R.color.white));
        if (3 == cabinetType) {
            helper.getView(R.id.iv_select_one).setSelected(item.isSelectOne);

        } else {
            // Each code cell shows the side label above the code in parentheses. For example,
            // codeType 1 and code "123" give "投递侧" then "(123)".
            helper.setText(R.id.tv_code_cast, getCodeType(item.codeType) + "\n" + "(" + item.code + ")");
            //取件码
            helper.setText(R.id.tv_code_take, getCodeType(item.codeTypeTwo) + "\n" + "(" + item.codeTwo + ")");

            helper.getView(R.id.iv_select_one).setSelected(item.isSelectOne);
            helper.getView(R.id.iv_select_two).setSelected(item.isSelectTwo);

        }
    }


    /**
     * code类型 1投递侧，其他取件侧
     */
    public String getCodeType(int codeType) {
        // Only the value 1 maps to the delivery side; 0, negatives and any other value fall
        // through to the pickup side.
        if (1 == codeType) {
            return "投递侧";
        }
        return "取件侧";
    }
}
