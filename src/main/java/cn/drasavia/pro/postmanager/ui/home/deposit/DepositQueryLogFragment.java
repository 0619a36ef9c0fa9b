/*
 * Shows a deposit order's operation log as a timeline list and lets the user view an image
 * attached to a log entry. init sets up the list, its timeline divider and adapter, and builds a
 * full-width popup holding a PhotoView, then calls the empty initData hook. setData supplies the
 * log entries and the title view the popup is anchored under. setData must run before any image
 * tap, because onClickListener shows the popup below that title. An image tap loads the URL with
 * Glide into the popup's view and shows it, and a tap on the image or outside closes it.
 */
package cn.drasavia.pro.postmanager.ui.home.deposit;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DepositQueryOperationLogAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.view.PhotoView;
import cn.drasavia.pro.postmanager.view.TimeLineDividerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class DepositQueryLogFragment extends BaseFragment implements DepositQueryOperationLogAdapter.onClickListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    PhotoView photo_view;
    DepositQueryOperationLogAdapter mAdapter = null;
    PopupWindow mWindow = null;
    private ExpressQueryPresenter mPresenter = null;
    private DepositDetailBean mBean = null;
    private TextView commonTitle;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_express_query_details_tab;
    }

    @Override
    protected void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(getItemDecoration());
        // The adapter gets this fragment as its click listener, which is how image taps reach
        // onClickListener.
        mAdapter = new DepositQueryOperationLogAdapter(mActivity, this);
        recyclerView.setAdapter(mAdapter);
        initOcrPop();
        initData();
    }

    protected void initData() {
    }

    @Override
    public void onClickListener(String imageUrl) {
        // A popup that is already open is closed before the new image is loaded, so only one is
        // shown at a time.
        if (mWindow.isShowing()) {
            dismissPop();
        }
        Glide.with(this).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed load shows a toast. Returning false lets Glide go on with its normal
                // failure handling for the target.
                JlbApp.mApp.toast("加载失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(photo_view);
        // commonTitle comes from setData. The popup drops down below it, so setData must have been
        // called first.
        mWindow.showAsDropDown(commonTitle);
    }

    /**
     * 设置recyclerview的分割线样式
     */
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new TimeLineDividerItemDecoration(mActivity);
    }

    private void initOcrPop() {
        // The background drawable together with focusable and outside-touchable settings lets a
        // touch outside the popup close it. A tap on the image itself also closes it through
        // dismissPop.
        mWindow = new PopupWindow(mActivity);
        View mPopView = getLayoutInflater().inflate(R.layout.pop_image_view, null);
        photo_view = mPopView.findViewById(R.id.photo_view);
        photo_view.setOnClickListener(v -> dismissPop());
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setContentView(mPopView);
    }

    public void setData(TextView commonTitle, DepositDetailBean mBean) {
        this.commonTitle = commonTitle;
        this.mBean = mBean;
        // Entries reach the adapter only when the adapter already exists and the log is non-empty.
        // A call before init, or with an empty log, leaves the list unchanged while still storing
        // the title and bean.
        if (mAdapter != null && mBean != null && mBean.operLogInfo != null && !mBean.operLogInfo.isEmpty()) {
            mAdapter.setData(mBean.operLogInfo);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void dismissPop() {
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Closes an open image popup so it is not left showing after the fragment is destroyed.
        dismissPop();
    }
}
