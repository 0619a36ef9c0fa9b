/*
 * Lists shelves with their parcel and return counts; each row holds a collapsible nested list of
 * the shelf's items. Row buttons report the row position to the shelfInventoryListener. Item-level
 * check and look events come from the nested adapter into this adapter's check and look methods,
 * which forward them to the same listener. On watch devices the check and look buttons give way to
 * a single more button.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ShelfInventoryBean;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

public class ShelfInventoryAdapter extends BaseAdapter<ShelfInventoryBean.ListBean> implements ShelfInventoryItemAdapter.ShelfInventoryItemListener {

    private Context mContext;
    private shelfInventoryListener shelfInventoryListener;

    public ShelfInventoryAdapter(Context context, shelfInventoryListener shelfInventoryListener) {
        super(context, R.layout.item_shelfinventory);
        this.mContext = context;
        this.shelfInventoryListener = shelfInventoryListener;
    }

    @Override
    protected void convert(int position, ViewHolder viewHolder, ShelfInventoryBean.ListBean itemData) {
        ImageView ivArrows = (ImageView) viewHolder.getView(R.id.iv_arrows);
        View topLine = viewHolder.getView(R.id.view_top_line);
        // The divider above the row is hidden only for the first row.
        topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        View line = viewHolder.getView(R.id.view_line);
        viewHolder.setText(R.id.tv_name, itemData.name + "货架");
        viewHolder.setText(R.id.tv_number, itemData.num + "件");
        viewHolder.setText(R.id.tv_return, mContext.getString(R.string.return_shipment) + itemData.returnNum + mContext.getString(R.string.piece));

        RecyclerView mRecyclerView = (RecyclerView) viewHolder.getView(R.id.recycler_view);
        // A new layout manager and item adapter are built on every bind. The item adapter gets
        // this adapter as its listener, plus the shelf name.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ShelfInventoryItemAdapter adapter = new ShelfInventoryItemAdapter(context, this, itemData.name);
        adapter.setData(itemData.itemList);
        mRecyclerView.setAdapter(adapter);
        // INVISIBLE rather than GONE keeps the arrow's space in the layout when the shelf has no
        // items.
        ivArrows.setVisibility(itemData.itemList != null && !itemData.itemList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        // Each bind starts collapsed, whatever state the recycled row had: list and line hidden,
        // arrow pointing down.
        line.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        ivArrows.setImageResource(R.drawable.ic_down_gray_arrow);
        ivArrows.setOnClickListener(v -> {
            // The arrow image is chosen from the visibility before the toggle, and the line from
            // the visibility after it. Example: from GONE, the arrow turns up, the list shows and
            // the line shows.
            ivArrows.setImageResource(mRecyclerView.getVisibility() == View.GONE ? R.drawable.ic_up_gray_arrow : R.drawable.ic_down_gray_arrow);
            mRecyclerView.setVisibility(mRecyclerView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            line.setVisibility(mRecyclerView.getVisibility() != View.GONE ? View.VISIBLE : View.GONE);
        });
        // Button listeners are set only when a listener was given; each button's tag holds the row
        // position for its click.
        if (shelfInventoryListener != null) {
            viewHolder.getView(R.id.btn_check).setTag(position);
            viewHolder.getView(R.id.btn_check).setOnClickListener(v -> {
                shelfInventoryListener.clickCheck((Integer) v.getTag());
            });
            viewHolder.getView(R.id.btn_look).setTag(position);
            viewHolder.getView(R.id.btn_look).setOnClickListener(v -> {
                shelfInventoryListener.clickLook((Integer) v.getTag());
            });
            viewHolder.getView(R.id.btn_more).setTag(position);
            viewHolder.getView(R.id.btn_more).setOnClickListener(v -> {
                shelfInventoryListener.clickMore((Integer) v.getTag());
            });
        }
        //适应手表
        viewHolder.getView(R.id.btn_check).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        viewHolder.getView(R.id.btn_look).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        // The more button is the inverse of the other two: it is shown only on watch devices.
        viewHolder.getView(R.id.btn_more).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void check(int pos, String name, String num) {
        // Called by the nested item adapter. It forwards without a null check, so the listener
        // passed to the constructor must be non-null when item events arrive.
        shelfInventoryListener.clickItemCheck(pos, name, num);
    }

    @Override
    public void look(int pos, String name, String num) {
        // Forwards the nested list's look event to clickItemLook with the same three arguments, in
        // the same order.
        shelfInventoryListener.clickItemLook(pos, name, num);
    }

    public interface shelfInventoryListener{
        //货架盘点
        void clickItemCheck(int pos, String name, String num);
        //查看
        void clickItemLook(int pos, String code, String name);

        void clickCheck(int position);
        void clickLook(int position);
        void clickMore(int position);
    }
}
