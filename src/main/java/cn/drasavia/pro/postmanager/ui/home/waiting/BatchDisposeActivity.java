/*
 * Runs a batch screen where the user picks an order-time range and a courier company, then counts,
 * resets or deletes failed uploads for that company from the chosen start time up to the current
 * time. initData asks CompanyPresenter for the company list and takes a default start time from
 * WaitingPresenter. The two dropdown popups write their choices into the shared fields startTime
 * and expressId and into the labels. Each action button sends those values to WaitingPresenter,
 * and results come back through onSuccess and onFailure, switched on a numeric code.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SimpleExpressItemAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.WaitingContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.presenter.WaitingPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class BatchDisposeActivity extends BaseActivity implements WaitingContract.View, CompanyContract.View {
    /**
     * Index 0 is the order-time arrow and index 1 the company arrow, following the order of the
     * ids in the annotation.
     */
    @BindViews({R.id.iv_order_time, R.id.iv_company})
    List<ImageView> imageViewList;
    /**
     * Index 0 shows the time range, index 1 the company name (its text gates every action button)
     * and index 2 the count.
     */
    @BindViews({R.id.tv_order_time, R.id.tv_company, R.id.tv_count})
    List<TextView> textViewList;

    /**
     * Id of the last view passed to setArrows; the time adapter's click acts only while this
     * equals rl_order_time.
     */
    private int viewId;
    private SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter(this);
    private SimpleExpressItemAdapter companyAdapter = new SimpleExpressItemAdapter(this);
    private SelectPopupWindow popupWindow;
    private SelectPopupWindow companyWindow;
    /**
     * Id of the chosen company; it starts at 0, but the buttons check the company label text, not
     * this field.
     */
    private int expressId;
    private List<CourierCompanyBean> companyBeanList = new ArrayList<>();
    private WaitingPresenter mPresenter = null;
    private CompanyPresenter companyPresenter = null;
    /**
     * Start of every query range; the end is always the current time read when a button is
     * clicked.
     */
    private String startTime = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_batch_dispose;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        addListener();
    }

    @Override
    protected void initData() {
        // The adapter listeners set in initUI use mPresenter only when clicked, so creating the
        // presenters here is early enough.
        companyPresenter = new CompanyPresenter(this);
        companyPresenter.attachView(this);
        companyPresenter.getDataButtCompany(0);
        mPresenter = new WaitingPresenter(this);
        mPresenter.attachView(this);
        // Option 0 gives a start time, so a query can run before the user opens the time popup.
        startTime = mPresenter.getStartTime(0);
    }

    public void addListener() {
        // The position indexes the list from getOrderTime that setArrows put into the adapter, and
        // getStartTime is given the same position.
        simpleItemAdapter.setOnItemClickListener(position -> {
            popupWindow.dismiss();
            if (viewId == R.id.rl_order_time) {
                startTime = mPresenter.getStartTime(position);
                textViewList.get(0).setText(simpleItemAdapter.get(position));
            }
        });
        // Storing the id and filling the label together unlocks the three action buttons.
        companyAdapter.setOnItemClickListener(position -> {
            companyWindow.dismiss();
            expressId = companyAdapter.get(position).id;
            textViewList.get(1).setText(companyAdapter.get(position).name);
        });
    }

    @OnClick({R.id.btn_look, R.id.rl_order_time, R.id.rl_company, R.id.btn_tag_del, R.id.btn_again_push})
    @Override
    public void onClick(android.view.View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_again_push:
                if (TextUtils.isEmpty(textViewList.get(1).getText())) {
                    JlbApp.getApp().toast(getString(R.string.please_choose_express_company));
                    return;
                }
                // The range sent is startTime up to this moment, for the chosen expressId.
                mPresenter.requestUploadFailReset("", expressId, startTime, DateUtils.getCurrentTime());
                break;
            case R.id.btn_look:
                if (TextUtils.isEmpty(textViewList.get(1).getText())) {
                    JlbApp.getApp().toast(getString(R.string.please_choose_express_company));
                    return;
                }
                mPresenter.requestBatchDisposeCount(startTime, DateUtils.getCurrentTime(), expressId);
                break;
            case R.id.btn_tag_del:
                if (TextUtils.isEmpty(textViewList.get(1).getText())) {
                    JlbApp.getApp().toast(getString(R.string.please_choose_express_company));
                    return;
                }
                mPresenter.showUploadFailDeleteDialog("", expressId, startTime, DateUtils.getCurrentTime(), null);
                break;
            case R.id.rl_company:
                // The popup is built once, half as wide as the clicked row, and its dismiss
                // listener puts the company arrow back down.
                if (companyWindow == null) {
                    companyWindow = new SelectPopupWindow(this, companyAdapter, view.getWidth() / 2, 0, 0, 0, false);
                    companyWindow.setOnDismissListener(() -> imageViewList.get(1).setImageResource(R.drawable.ic_down_gray_arrow));
                }
                companyWindow.showAsDropDown(view);
                imageViewList.get(1).setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.rl_order_time:
                // This popup is also built once, but its dismiss listener is set again on each
                // open; setArrows refills its list before it shows.
                if (popupWindow == null) {
                    popupWindow = new SelectPopupWindow(this, simpleItemAdapter, view.getWidth() / 2, 0, 0, 0, false);
                }
                popupWindow.setOnDismissListener(() -> setArrows(view.getId(), false));
                setArrows(view.getId(), true);
                popupWindow.showAsDropDown(view);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        switch (code) {
            case 0:
                // Code 0 treats data as the company list; an empty list leaves the adapter as it
                // was.
                companyBeanList = (List<CourierCompanyBean>) data;
                if (companyBeanList.isEmpty()) {
                    return;
                }
                companyAdapter.setData(companyBeanList);
                break;
            case 1:
                // The count is parsed as a double and cut to an int, so "12.0" shows 12 and "3.7"
                // shows 3.
                textViewList.get(2).setText(String.valueOf((int) Double.valueOf(data.toString()).doubleValue()));
                break;
            case 2:
                // After the dialog, the count shows "--" and the company label is cleared, so the
                // buttons stay blocked until a company is picked again; expressId keeps its old
                // value.
                mPresenter.showBatchPushDialog();
                textViewList.get(2).setText("--");
                textViewList.get(1).setText("");
                textViewList.get(1).setHint(getString(R.string.please_choose_express_company));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        switch (code) {
            case 1:
                // A failed code 1 blanks the count instead of leaving an old number.
                textViewList.get(2).setText("");
                break;
        }
    }

    /**
     * Records the view id, and for the time row refills the adapter and shows the arrow up while
     * open or down once dismissed.
     */
    public void setArrows(int viewId, boolean isChanged) {
        this.viewId = viewId;
        if (viewId == R.id.rl_order_time) {
            simpleItemAdapter.setData(mPresenter.getOrderTime());
            imageViewList.get(0).setImageResource(isChanged ? R.drawable.ic_up_gray_arrow : R.drawable.ic_down_gray_arrow);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initData has created the presenters.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (companyPresenter != null) {
            companyPresenter.detachView();
            companyPresenter = null;
        }
    }
}
