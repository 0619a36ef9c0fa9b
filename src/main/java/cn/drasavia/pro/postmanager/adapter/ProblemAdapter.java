/*
 * Shows a list that mixes order header rows and problem sub-order rows, with each item's
 * mLayoutType choosing both the layout and what gets bound. Type 1 shows the order's creation time
 * and sub-order count. Type 2 shows the courier logo, the tracking code, the problem reason and a
 * delete button that passes the row position and sub-order to the listener given to the
 * constructor. Other types inflate the first layout but bind nothing. Glide loads are cleared when
 * a row is recycled.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ProblemBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.bumptech.glide.Glide;

public class ProblemAdapter extends BaseAdapter<ProblemBean> {

    private Context mContext;
    private onClickListener mListener;

    public ProblemAdapter(Context ctx, onClickListener listener){
        // The layout id passed here is 0 because onCreateViewHolder inflates a layout for each
        // view type itself.
        super(ctx, 0);
        mContext = ctx;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so it always matches the switch in convert.
        return data.get(position).mLayoutType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        switch (viewType) {
            case 1://订单信息
                holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_problem_first, parent, false));
                break;
            case 2:
                holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_problem_second, parent, false));
                break;
            default:
                // Unknown types fall back to the order-info layout.
                holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_problem_first, parent, false));
                break;
        }
        return holder;
    }

    @Override
    protected void convert(final int position, final ViewHolder holder, final ProblemBean problemBean) {
        switch (problemBean.mLayoutType) {
            case 1://订单信息
                holder.setText(R.id.tv_time, "" + problemBean.mOrderBean.createTime);
                holder.setText(R.id.tv_count, "" + problemBean.mOrderBean.subCount);
                break;
            case 2:
                // The logo is loaded from expLogo through the holder's setImageUrl with the
                // adapter's context.
                holder.setImageUrl(R.id.iv_exp_logo, context, problemBean.mSubOrderBean.expLogo);
                holder.setText(R.id.tv_exp_code, "" + problemBean.mSubOrderBean.expCode);
                holder.setText(R.id.tv_problem_type, "" + StringUtils.getInstance().getProblemReason(problemBean.mSubOrderBean.recoverType));
                // The click handler is replaced on each bind, so a recycled button reports the
                // position and sub-order captured at its latest bind.
                holder.getView(R.id.btn_del).setOnClickListener(view -> mListener.onClickListener(position, problemBean.mSubOrderBean));
                break;
        }
    }


    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // The null check lets rows whose layout has no logo view pass through untouched.
        ImageView imageView = (ImageView) holder.getView(R.id.iv_exp_logo);
        if (imageView != null)
            Glide.with(context).clear(imageView);
    }

    /**
     * This is the callback used by the delete button on type 2 rows.
     */
    public interface onClickListener {
        void onClickListener(int position, ProblemBean.subOrderBean subOrderBean);
    }
}
