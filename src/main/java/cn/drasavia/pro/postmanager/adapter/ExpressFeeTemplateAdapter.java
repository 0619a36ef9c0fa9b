/*
 * Lists express fee templates, each with a name, a billing-type label and a selection check. Taps
 * on the check area report the row position to the ExpressFeeTemplateListener passed to the
 * constructor. The host is expected to flip isSelect and rebind, because the icon only mirrors
 * that flag.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ExpressFeeTemplateBean;

public class ExpressFeeTemplateAdapter extends BaseAdapter<ExpressFeeTemplateBean.ListBean> {

    public static final int NOTICE_FAIL = 2;

    private ExpressFeeTemplateAdapter.ExpressFeeTemplateListener listener;
    private Context mContext;

    public ExpressFeeTemplateAdapter(Context context, ExpressFeeTemplateListener listener) {
        super(context, R.layout.item_express_fee_template);
        this.listener = listener;
        this.mContext = context;

    }

    @Override
    protected void convert(int position, ViewHolder holder, ExpressFeeTemplateBean.ListBean data) {

        //全选和取消全选
        ImageView iv_select = holder.getView(R.id.iv_select);
        // The selector drawable is set on every bind. Its shown state then follows setSelected
        // below.
        iv_select.setImageResource(R.drawable.selector_delivery_img);


        holder.setText(R.id.tv_name, TextUtils.isEmpty(data.templateName) ?
                mContext.getString(R.string.default_words) : data.templateName);

        // billingType 1 reads "按件数" and 2 reads "按重量". No other value sets any text here, so the
        // view keeps whatever it held before.
        switch (data.billingType) {
            case 1:
                holder.setText(R.id.tv_type, "按件数");
                break;
            case 2:
                holder.setText(R.id.tv_type, "按重量");
                break;
        }


        //复选框
        iv_select.setSelected(data.isSelect);

        // With a null listener no click handler is attached to rl_check.
        if (listener != null) {
            holder.getView(R.id.rl_check).setTag(position);
            // The position is kept as a tag and read at click time, so the callback gets the row's
            // latest bound position.
            holder.getView(R.id.rl_check).setOnClickListener(v -> listener.clickItemCheck((int) v.getTag()));

        }

    }


    /**
     * Implemented by the host screen. The adapter calls it only with positions taken from row
     * tags.
     */
    public interface ExpressFeeTemplateListener {
        //点击复选框
        void clickItemCheck(int position);
    }

}
