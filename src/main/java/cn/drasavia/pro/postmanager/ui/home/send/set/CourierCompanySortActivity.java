/*
 * Lets the user reorder courier companies by dragging rows. initData attaches a SendSetPresenter,
 * turns dragging on and swiping off, and requests the current order; the list comes back in
 * onSuccess. When a drag ends, the ids of all rows in their new order are joined into one string
 * and sent as an update. Both requests answer through onSuccess and onFailure: code 1 is the
 * update, which shows a toast on success and reloads the list on failure to show the stored order
 * again, while any other code is treated as the list load.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CourierCompanyDragAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**快递公司排序*/

public class CourierCompanySortActivity extends BaseActivity implements SendSetContract.View {
    private SendSetPresenter mPresenter;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.vs_empty)
    public ViewStub vsEmpty;

    /**
     * Starts with no data; rows are filled by setList after the load.
     */
    private CourierCompanyDragAdapter mAdapter = new CourierCompanyDragAdapter(null);

    @Override
    protected int getLayoutID() {
        return R.layout.activity_courier_company_sort;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);

        mAdapter.getDraggableModule().setSwipeEnabled(false);
        mAdapter.getDraggableModule().setDragEnabled(true);
        // Listeners are set before the adapter is attached to the RecyclerView.
        addListener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mPresenter.getExpressOrderList();
    }

    public void addListener() {
        mAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // The dragged row fades from white to light grey, and back again when the drag
                // ends.
                setAnimator(holder, Color.WHITE, Color.rgb(245, 245, 245));
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                setAnimator(holder, Color.rgb(245, 245, 245), Color.WHITE);
                StringBuilder builder = new StringBuilder();
                // The adapter's data is already in the dropped order here, so the whole list is
                // sent, not only the moved row.
                for (CourierCompanyBean bean : mAdapter.getData()) {
                    builder.append(bean.id).append(",");
                }
                String ids = builder.toString();
                // Drops the trailing comma: ids 3, 1 and 2 give "3,1,2," and then "3,1,2".
                ids = ids.substring(0, ids.length() - 1);
                mPresenter.getExpressOrderUpdate(ids);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            JlbApp.mApp.toast(mAdapter.getData().get(position).name);
        });
    }

    private void setAnimator(BaseViewHolder holder, final int from, final int to) {
        // ValueAnimator.ofArgb exists only from API 21, so older devices get no colour change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ValueAnimator animator = ValueAnimator.ofArgb(from, to);
            animator.addUpdateListener(animation -> holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue()));
            animator.setDuration(300);
            animator.start();
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object object) {
        if (code == 1) {
            JlbApp.mApp.toast("更新成功");
        } else {
            vsEmpty.setVisibility(View.GONE);
            List<CourierCompanyBean> list = (List<CourierCompanyBean>) object;
            if (list == null || list.isEmpty()) {
                mAdapter.setList(null);
                vsEmpty.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setList(list);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (code == 1) {
            mPresenter.getExpressOrderList();
        } else {
            // A failed list load shows the empty view, whatever rows are present.
            vsEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }
}
