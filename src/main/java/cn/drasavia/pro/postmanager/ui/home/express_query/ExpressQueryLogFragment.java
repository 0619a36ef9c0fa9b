/*
 * Shows an order's operation log as a time-line list and lets the user view a log entry's photo or
 * report an OCR error on it. The host passes the title view and order through setData, which may
 * run before or after init. init builds the list and the popup, re-applies the stored data, then
 * creates the presenter. Adapter callbacks drive the rest: a photo click loads the image into a
 * popup below the title, and an error click opens a dialog whose choice is uploaded through the
 * presenter, with success passed on to the host activity.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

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
import cn.drasavia.pro.postmanager.adapter.ExpressQueryOperationLogAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.PhotoView;
import cn.drasavia.pro.postmanager.view.TimeLineDividerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ExpressQueryLogFragment extends BaseFragment implements ExpressQueryOperationLogAdapter.onClickListener, ExpressQueryContract.View {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    ExpressQueryOperationLogAdapter mAdapter = null;

    /**
     * Built once in initOcrPop and reused for every photo; photo_view is the image view inside its
     * content.
     */
    PopupWindow mWindow = null;

    PhotoView photo_view;

    private ExpressQueryPresenter mPresenter = null;
    /**
     * Order last given to setData; its orderId is sent with each error report.
     */
    private OrderDetailBean mBean = null;

    private TextView commonTitle;

    @Override
    protected void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(getItemDecoration());
        mAdapter = new ExpressQueryOperationLogAdapter(mActivity, this);
        recyclerView.setAdapter(mAdapter);
        // setData may have run before the adapter existed, when its guard skipped the list update;
        // calling it again with the stored values fills the list now.
        setData(commonTitle, mBean);
        initOcrPop();
        // The presenter is only created here, so error reports need init to have run first.
        initData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_express_query_details_tab;
    }

    protected void initData() {
        mPresenter = new ExpressQueryPresenter(getActivity());
        mPresenter.attachView(this);
    }


    @Override
    public void onClickListener(String cameraImage) {
        // Closes a popup still showing an earlier photo before the new image is loaded.
        if (mWindow.isShowing()) {
            dismissPop();
        }
        Glide.with(this)
                .load(cameraImage)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        JlbApp.mApp.toast("加载失败");
                        // Returning false leaves Glide's own failure handling of the target in
                        // place after the toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(photo_view);
        // The popup opens below the title view that was passed in through setData.
        mWindow.showAsDropDown(commonTitle);
    }

    private CommonDialog errorDialog;
    @Override
    public void onErrorListener(final int position) {
        // Each error click builds a new dialog, and its right button requires at least one of the
        // two checkboxes.
        errorDialog = new CommonDialog(getActivity())
                .setDialogTitle(getString(R.string.error_reason))
                .setLeftVisiable(true)
                .setCheckVisible(true)
                .setMessageVisible(false)
                .setRightBtnClick(v -> {
                    if(!errorDialog.getExpCodeState() && !errorDialog.getPhoneState()) {
                        JlbApp.getApp().toast(getString(R.string.select_error_type));
                        return;
                    }
                    // Maps the checkboxes to a report type: express code only gives 1, phone only
                    // gives 2, both give 3; selecting neither was rejected above.
                    int type = 1;
                    if(errorDialog.getExpCodeState() && errorDialog.getPhoneState()) {
                        type = 3;
                    }
                    else if(!errorDialog.getExpCodeState() && errorDialog.getPhoneState()) {
                        type = 2;
                    }
                    // Sends the order id, the id of the log entry at the clicked position and the
                    // type; the dialog closes without waiting for the result.
                    mPresenter.uploadOcrError(mBean.orderId,mAdapter.get(position).id, type);
                    hideErrorDialog();
                });
        errorDialog.show();
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new TimeLineDividerItemDecoration(mActivity);
    }

    /**
     * 初始化拍照照片弹框
     */
    private void initOcrPop() {
        mWindow = new PopupWindow(mActivity);
        View rootView = getLayoutInflater().inflate(R.layout.pop_image_view, null);
        photo_view = rootView.findViewById(R.id.photo_view);
        photo_view.setOnClickListener(v -> dismissPop());
        //设置弹出窗体的宽和高
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside-touch dismissal takes effect on platform
        // versions that need one.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击弹窗外隐藏自身
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        //设置窗口里的布局
        mWindow.setContentView(rootView);

    }

    public void setData(TextView commonTitle, OrderDetailBean bean) {
        this.commonTitle = commonTitle;
        this.mBean = bean;
        // If there is no adapter yet or no log entries, only the references are stored and the
        // list keeps its current content.
        if (mAdapter != null && bean != null && bean.operLogInfo != null && !bean.operLogInfo.isEmpty()) {
            mAdapter.setData(bean.operLogInfo);
        }

    }

    /**
     * Host activity callback, set in onAttach; it stays null when the host does not implement the
     * interface.
     */
    private onErrorListener onErrorListener;
    @Override
    public void onSuccess(int code, String message, Object obj) {
        // Any success from the presenter, whatever its code, is forwarded to the host; the message
        // and object are ignored.
        if(onErrorListener != null) {
            onErrorListener.onErrorClick();
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    public interface onErrorListener {
        void onErrorClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement onErrorListener throws ClassCastException here, which
            // is caught and printed, leaving the callback null.
            onErrorListener = (onErrorListener) context;
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissPop() {
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    public void hideErrorDialog() {
        // The field is also nulled, so the next error click starts from a fresh dialog.
        if(errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is null if init never ran, hence the check.
        if(mPresenter != null) {
            mPresenter.detachView();
        }
        // Closes the photo popup so it is not left showing after the fragment is gone.
        dismissPop();
    }

}
