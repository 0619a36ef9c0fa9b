/*
 * Lists denominations as "N元" entries whose highlight comes from each item's isSelect flag. A
 * separate selected index is stored for callers through setPosition and getPosition.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DenominationBean;

public class DenominationAdapter extends BaseAdapter<DenominationBean> {
    /**
     * -1 means no position has been stored yet. convert never reads this field, so highlighting
     * depends only on isSelect.
     */
    private int mPosition=-1;
    public DenominationAdapter(Context context) {
        super(context, R.layout.item_screentype);
    }

    public void setPosition(int position){
        mPosition=position;
    }

    public int getPosition(){
        return mPosition;
    }


    @Override
    protected void convert(int position, ViewHolder holder, DenominationBean item) {
        holder.setText(R.id.tv_content, item.denomination+"元");
        // setSelected sets the selected state on tv_content, which state-dependent drawables or
        // colours on that view can react to.
        holder.getView(R.id.tv_content).setSelected(item.isSelect);
    }
}
