/*
 * Prints a barcode for either one cabinet or a list of grids on a Bluetooth printer. initData
 * reads the extras: with isCabinetCode true it shows the cabinet code and texts, otherwise it
 * shows how many grids came in mList. The print button is enabled only while BleManager reports a
 * connected device, which is checked in onResume and again before printing. The ll_print row opens
 * BluetoothPrinterActivity to pick a printer, and the chosen size radio button sets the size value
 * passed to PrintDataUtil.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.util.List;

/**
 * des:打印柜格编号
 */

public class PrintGridNumberActivity extends BaseActivity {
    @BindView(R.id.tv_bluetooth_printer)
    TextView tv_bluetooth_printer;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    /**
     * Order matters: index 0 is the number line, and 1 and 2 are the explanation texts, as listed
     * in the ids.
     */
    @BindViews({R.id.tv_number, R.id.tv_explain, R.id.tv_explain_two})
    List<TextView> textViewList;
    /**
     * When index 0 is checked, printing passes size 10; any other choice passes 5.
     */
    @BindViews({R.id.rb_size_one, R.id.rb_size_two})
    List<RadioButton> radioButtonList;

    //判断是否是打印柜体编号
    private boolean isCabinetCode;

    private String code;
    private List<LookGridTwoBean.LookGridTwoListBean> mList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_print_grid_number;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Stays disabled until onResume or a print attempt finds a connected printer.
        bt_define.setEnabled(false);
    }

    @Override
    protected void initData() {
        bt_define.setText("开始打印");
        isCabinetCode = getIntent().getBooleanExtra("isCabinetCode", false);
        code = getIntent().getStringExtra("code");
        mList = getIntent().getParcelableArrayListExtra("mList");
        if (isCabinetCode) {
            commonTitle.setText("打印柜体编号");
            textViewList.get(0).setText(code);
            textViewList.get(1).setText("本次打印柜体编号");
            textViewList.get(2).setText("2.打印机仅支持：汉印A300L、A300型号");
        } else {
            // In grid mode the number line shows the grid count, e.g. "3" for three entries, or is
            // left empty when no list was passed.
            textViewList.get(0).setText(mList != null ? mList.size() + "" : "");

        }
    }

    @Override
    @OnClick({R.id.ll_print, R.id.bt_define})
    public void onClick(View view) {
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_print:
                //打印连接
                IntentUtil.getInstance().startActivity(this, BluetoothPrinterActivity.class);
                break;
            case R.id.bt_define:
                //开始打印
                //检测蓝牙功能是否打开
                if (!BleManager.getInstance().isEnable()) {
                    //未打开
                    AlarmSoundUtil.getInstance().play(102);
                    // Bluetooth is off, so an alarm sound and a toast are given and nothing is
                    // printed.
                    JlbApp.getApp().toast(getString(R.string.open_bluetooth));
                    return;
                }
                //判断是否已连接设备
                boolean isConnectDevice = BleManager.getInstance().isConnectDevices();
                // Without a connection the button is disabled again and the printer label reset,
                // so the screen matches the missing device.
                if (!isConnectDevice) {
                    setBtnPrintStatus();
                    tv_bluetooth_printer.setText(getString(R.string.print_select_hint));
                    JlbApp.getApp().toast(getString(R.string.no_connect_print));
                    return;
                }

                if (isCabinetCode) {
                    //获取打印尺寸
                    PrintDataUtil.getInstatce().printBarCode(code, radioButtonList.get(0).isChecked() ? 10 : 5);
                } else {
                    // Grid mode uses the overload that also takes the list, with the same size
                    // rule.
                    PrintDataUtil.getInstatce().printBarCode(code, mList, radioButtonList.get(0).isChecked() ? 10 : 5);
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is refreshed with the device name or the select hint each time the screen
        // resumes, e.g. after returning from BluetoothPrinterActivity.
        tv_bluetooth_printer.setText(BleManager.getInstance().isConnectDevices() ?
                String.format(getString(R.string.print_connect_device_fotmat), BleManager.getInstance().getDevice().getName()) :
                getString(R.string.print_select_hint));
        setBtnPrintStatus();
    }

    private void setBtnPrintStatus() {
        if (BleManager.getInstance().isConnectDevices()) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }


}
