/*
 * Shows one fixed barcode value as a horizontal and a vertical barcode image, and lets a tap on
 * the horizontal image start printing. initUI creates and attaches the send presenter before it
 * wires the click handler, because that handler calls the presenter. onDestroy detaches the
 * presenter and hides its dialogs.
 */
package cn.drasavia.pro.postmanager.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.utils.BarCodeGenerateUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;

public class CustomExpSheetActivity extends BaseActivity implements SendContract.View {

    private SendPresenter mPresenter;

    @BindView(R.id.iv_v_bar_code)
    ImageView iv_v_bar_code;
    @BindView(R.id.iv_h_bar_code)
    ImageView iv_h_bar_code;

    private String barCode = "31213671370566";

    @Override
    protected int getLayoutID() {
        return R.layout.custom_express_sheet_layout;
    }

    @Override
    protected void initUI() {
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);
        // The horizontal bitmap is built at once, at 3000 by 700, before the view is shown.
        final Bitmap bitmap = BarCodeGenerateUtil.getInstance().createBarcode(barCode, 3000, 700);
        // The vertical barcode (800 by 210) is built in a posted runnable, so it runs later on the
        // UI thread, after this initialisation step returns.
        iv_v_bar_code.post(() -> {
            final Bitmap bitmap1 = BarCodeGenerateUtil.getInstance().createBarcodeVertical(barCode, 800, 210);
            iv_v_bar_code.setImageBitmap(bitmap1);
        });
        iv_h_bar_code.setImageBitmap(bitmap);
        iv_h_bar_code.setOnClickListener(view -> {
            // Printing happens only while a Bluetooth device is connected, but checkIsOpenPrint is
            // called on every tap whether or not anything was printed.
            if (BleManager.getInstance().isConnectDevices()) {
                PrintDataUtil.getInstatce().printExpressSheetBmp("zz", PrintDataUtil.getInstatce().CUSTOM_EXP_SHEET);
            }

            mPresenter.checkIsOpenPrint();
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initUI has created the presenter.
        if (mPresenter!=null){
            mPresenter.detachView();
            mPresenter.hideAllDialog();
        }
    }

    @Override
    public void onSuccess(int type, String message, Object object) {

    }

    @Override
    public void onFailure(int code, String errMsg) {

    }
}
