/*
 * Lets the user select bound shelf-layer/label rows of one smart shelf and print them on a
 * connected Bluetooth printer. It loads the shelf's rows in pages of 200 through the presenter
 * with flag 1, and keeps a per-row isSelect plus a selectCount total. The print button is enabled
 * only when a row is selected, a printer is connected, and both a print type and a shelf code type
 * are chosen. Printing turns each selected row into one or two entries, depending on the print
 * type, puts a marker before shelf codes according to the shelf type, and hands the list to
 * PrintDataUtil.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SmartShelfOneClickPrintAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 智能货架一键打印
 */
public class SmartShelfOneClickPrintActivity extends BaseActivity implements SetContract.View, OnLoadMoreListener {
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.iiv_shelf_type)
    ImgItemView iiv_shelf_type;//选择货架类型
    @BindView(R.id.iiv_print_type)
    ImgItemView iiv_print_type;//选择打印方式
    @BindView(R.id.iiv_printer)
    ImgItemView iiv_printer;//选择打印机
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.cb_print)
    CommonButton cb_print;//打印
    @BindView(R.id.tv_shelfLayerNo)
    TextView tv_shelfLayerNo;
    @BindView(R.id.tv_lightSn)
    TextView tv_lightSn;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;//全选
    private SmartShelfListBean smartShelfListBean;
    private SetPresenter mPresenter = null;
    private OptionsPickerView optionsPickerView_shelfType;
    private OptionsPickerView optionsPickerView_printType;
    private SmartShelfOneClickPrintAdapter mAdapter;
    /**
     * Last page received from the presenter.
     */
    private SmartShelfDetailsListBean listBean = null;
    private int page = 1;
    /**
     * Index picked from getPrintTypeData, or -1 until one is picked: 0 prints both codes, 1 the
     * shelf code, 2 the label code.
     */
    private int printType = -1;
    /**
     * Index picked from getShelfTypeData, or -1 until one is picked: 0 adds "[z5]" before shelf
     * codes, 1 adds "[z6]".
     */
    private int shelfType = -1;
    /**
     * Number of rows with isSelect set, rebuilt after each toggle and used to enable printing and
     * to label the select-all box.
     */
    private int selectCount = 0;

    @Override
    protected void initUI() {
        initTitleBar();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SmartShelfOneClickPrintAdapter();
        recycler_view.setAdapter(mAdapter);

        MaterialHeader refreshHeader = new MaterialHeader(this);
        smartRefresh.setRefreshHeader(refreshHeader);
        BallPulseFooter refreshFooter = new BallPulseFooter(this);
        refreshFooter.setAnimatingColor(getResources().getColor(R.color.color_ffb31d));
        smartRefresh.setRefreshFooter(refreshFooter);
        smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        smartShelfListBean = getIntent().getParcelableExtra("smartShelfBean");
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        if (smartShelfListBean != null) {
            // Nothing loads when no bean was passed; pages hold 200 rows.
            mPresenter.getLightList(smartShelfListBean.id, page, 200, 1);
        }
        addListener();
    }

    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_select) {
                // Recounts every row after the toggle instead of adjusting the total, so the count
                // stays exact. For example, with 3 rows of which 2 end up selected, selectCount is
                // 2, the select-all box is unchecked and its text shows 2.
                selectCount = 0;
                mAdapter.getData().get(position).isSelect = !mAdapter.getData().get(position).isSelect;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isSelect) {
                        selectCount++;
                    }
                }
                setBtnPrintStatus();
                check_tv_select.setChecked(selectCount == adapter.getData().size());
                check_tv_select.setText(String.format(getString(R.string.select), "" + selectCount));
            }
            // Refreshes the clicked row for any child click, not only the select area.
            mAdapter.notifyItemChanged(position);
        });
    }

    @OnClick({R.id.iiv_shelf_type,
            R.id.iiv_print_type,
            R.id.iiv_printer,
            R.id.check_tv_select,
            R.id.cb_print})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iiv_shelf_type:
                showShelfTypeDialog();
                break;
            case R.id.iiv_print_type:
                showPrintTypeDialog();
                break;
            case R.id.iiv_printer:
                IntentUtil.getInstance().startActivity(SmartShelfOneClickPrintActivity.this, BluetoothPrinterActivity.class);
                break;
            case R.id.check_tv_select://全选/全不选
                // Toggles first, then applies the new checked state to every loaded row, so
                // selectCount becomes either the row count or 0.
                check_tv_select.toggle();
                boolean isSelect = check_tv_select.isChecked();
                selectCount = 0;
                for (SmartShelfDetailsListBean.ListBean bean : mAdapter.getData()) {
                    bean.isSelect = isSelect;
                    if (isSelect) {
                        selectCount++;
                    }
                }
                setBtnPrintStatus();
                check_tv_select.setText(String.format(getString(R.string.select), String.valueOf(selectCount)));
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.cb_print:
                // The checks run in this order: print type, shelf code type, Bluetooth switched
                // on, then printer connected; the first one that fails stops printing with a
                // toast.
                if (printType == -1) {
                    JlbApp.getApp().toast("请选择打印方式");
                    return;
                }
                if (shelfType == -1) {
                    JlbApp.getApp().toast("请选择货架码类型");
                    return;
                }
                if (!BleManager.getInstance().isEnable()) {
                    // When Bluetooth is off, an alarm sound plays as well as the toast.
                    AlarmSoundUtil.getInstance().play(102);
                    JlbApp.getApp().toast(getString(R.string.open_bluetooth));
                    return;
                }
                if (!BleManager.getInstance().isConnectDevices()) {
                    JlbApp.getApp().toast(getString(R.string.no_connect_print));
                    return;
                }

                List<SmartShelfDetailsListBean.ListBean> printList = new ArrayList<>();
                for (SmartShelfDetailsListBean.ListBean bean : mAdapter.getData()) {
                    if (!bean.isSelect) {
                        continue;
                    }
                    String label = bean.shelfLayerNo;
                    String value = bean.lightSn;
                    String shelfFlag = "";
                    // Example: with shelfType 0, printType 0 and a row "A-01" / "L123", this adds
                    // one entry of type 1 with text "A-01" and code "[z5]A-01", then one entry of
                    // type 2 for "L123". The binding screen removes these markers again when it
                    // scans the shelf code.
                    switch (shelfType) {
                        case 0:
                            shelfFlag = "[z5]";
                            break;
                        case 1:
                            shelfFlag = "[z6]";
                            break;
                    }
                    switch (printType) {
                        case 0://两者
                            printList.add(new SmartShelfDetailsListBean.ListBean(1, label, shelfFlag + label));
                            printList.add(new SmartShelfDetailsListBean.ListBean(2, value));
                            break;
                        case 1://货架码
                            printList.add(new SmartShelfDetailsListBean.ListBean(1, label, shelfFlag + label));
                            break;
                        case 2://标签码
                            printList.add(new SmartShelfDetailsListBean.ListBean(2, value));
                            break;
                    }

                }
                // Only selected rows are printed, in list order.
                PrintDataUtil.getInstatce().printSmartShelfCode(printList);
                break;
        }
    }

    @Override
    public void onSuccess(int flag, String msg, Object object) {
        switch (flag) {
            case 1:
                finishLoadRefresh(smartRefresh);
                listBean = (SmartShelfDetailsListBean) object;
                // An empty page returns early, so the list and the select-all box stay as they
                // were.
                if (listBean.list == null || listBean.list.isEmpty()) {
                    return;
                }
                if (page == 1) {
                    mAdapter.setList(listBean.list);
                } else {
                    mAdapter.addData(listBean.list);
                }
                // Appending a page of unselected rows unchecks select-all, because selectCount no
                // longer equals the row count.
                check_tv_select.setChecked(selectCount > 0 && selectCount == mAdapter.getData().size());
                break;
        }
    }

    @Override
    public void onFailure(int flag, String msg) {
        finishLoadRefresh(smartRefresh);
        // Rolls back a failed page so the next load-more asks for the same page again.
        if (flag == 1 && page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a bean, page is left unchanged and nothing is requested.
        if (smartShelfListBean != null) {
            page++;
            mPresenter.getLightList(smartShelfListBean.id, page, 200, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A printer may have been connected on the Bluetooth printer screen, so the button state
        // and the printer text are refreshed whenever this screen returns.
        setBtnPrintStatus();
        iiv_printer.setRightText(BleManager.getInstance().isConnectDevices() ? String.format
                (getString(R.string.print_connect_device_fotmat), BleManager.getInstance().getDevice().getName())
                : getString(R.string.print_select_hint));
    }

    /**
     * 打印方式
     */
    public void showPrintTypeDialog() {
        optionsPickerView_printType = DatePicker.getPickerDay(SmartShelfOneClickPrintActivity.this,
                (options1, option2, options3, v) -> {
                    // Stored before the adapter check below, so printing uses the new type even
                    // when the layout is not changed.
                    this.printType = options1;
                    String text = mPresenter.getPrintTypeData().get(options1);
                    iiv_print_type.setRightText(text);
                    // Column headers and the adapter's row layout change only when the picked type
                    // differs from the adapter's current one.
                    if (mAdapter.getType() != options1) {
                        switch (options1) {
                            case 0:
                                tv_shelfLayerNo.setVisibility(View.VISIBLE);
                                tv_lightSn.setVisibility(View.VISIBLE);
                                break;
                            case 1://货架码
                                tv_shelfLayerNo.setVisibility(View.VISIBLE);
                                tv_lightSn.setVisibility(View.GONE);
                                break;
                            case 2://标签码
                                tv_shelfLayerNo.setVisibility(View.GONE);
                                tv_lightSn.setVisibility(View.VISIBLE);
                                break;
                        }
                        mAdapter.updateUi(options1);
                    }
                    setBtnPrintStatus();
                }, mPresenter.getPrintTypeData());
        optionsPickerView_printType.show();
    }

    public void setBtnPrintStatus() {
        // All four conditions must hold together; losing any one of them, such as the printer
        // disconnecting, disables the button at the next call.
        if (selectCount > 0 && BleManager.getInstance().isConnectDevices() && printType != -1 && shelfType != -1) {
            cb_print.setEnabled(true);
        } else {
            cb_print.setEnabled(false);
        }
    }

    /**
     * 选择货架类型
     */
    public void showShelfTypeDialog() {
        optionsPickerView_shelfType = DatePicker.getPickerDay(SmartShelfOneClickPrintActivity.this,
                (options1, option2, options3, v) -> {
                    // The index maps to the marker chosen when printing; the button state is
                    // re-evaluated right away.
                    shelfType = options1;
                    String text = mPresenter.getShelfTypeData().get(options1);
                    iiv_shelf_type.setRightText(text);
                    setBtnPrintStatus();
                }, mPresenter.getShelfTypeData());
        optionsPickerView_shelfType.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches only when initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_smart_shelf_on_click_print;
    }
}
