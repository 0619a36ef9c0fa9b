/*
 * Binds the rows of the one-click print list. mType decides whether the layer number, the light
 * serial or both are shown. updateUi switches the mode and rebinds every row; the check icon
 * mirrors each item's isSelect.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SmartShelfOneClickPrintAdapter extends BaseQuickAdapter<SmartShelfDetailsListBean.ListBean, BaseViewHolder> {

    /**
     * Read by convert on every bind and exposed through getType.
     */
    private int mType = 0; // 0 层号和灯号都显示 ， 1 只显示层号 ，2 只显示灯号

    public SmartShelfOneClickPrintAdapter() {
        super(R.layout.item_smart_shelf_one_click_print);
        addChildClickViewIds(R.id.ll_select);
    }

    /**
     * The mode only shows after notifyDataSetChanged has rebound all rows.
     */
    public void updateUi(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    public int getType(){
        return mType;
    }

    @Override
    protected void convert(BaseViewHolder holder, SmartShelfDetailsListBean.ListBean item) {
        // A type outside 0–2 matches no case, so the views keep whatever visibility the recycled
        // row had.
        switch (mType) {
            case 0:
                holder.setVisible(R.id.tv_shelfLayerNo, true);
                holder.setVisible(R.id.tv_lightSn, true);
                break;
            case 1:
                holder.setVisible(R.id.tv_shelfLayerNo, true);
                holder.setGone(R.id.tv_lightSn, true);
                break;
            case 2:
                holder.setGone(R.id.tv_shelfLayerNo, true);
                holder.setVisible(R.id.tv_lightSn, true);
                break;
        }
        holder.setText(R.id.tv_shelfLayerNo, item.shelfLayerNo + "");
        holder.setText(R.id.tv_lightSn, item.lightSn + "");
        // Selection is drawn from the item only; taps on ll_select are reported as child clicks
        // for the caller to handle.
        holder.getView(R.id.iv_select_one).setSelected(item.isSelect);
    }
}
