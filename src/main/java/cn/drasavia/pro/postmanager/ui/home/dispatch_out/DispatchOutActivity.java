/*
 * Screen for dispatching parcels out. A tracking number comes from the scanner callback, from
 * manual entry with the search key, or from the confirm button, and is passed to
 * DispatchOutPresenter, which answers through onSuccess and onFailure keyed by action type. On
 * isIwristPhone devices the number goes straight to requestBarcodeDispatchOut with the scan image.
 * On other devices the pending list is queried, and the counts it returns decide whether to submit
 * at once or open DispatchOutListActivity. mScanImgFile and isLoadPicture link a scan to the later
 * submit, and the image file is deleted on rescan, after action type 3 succeeds, on some failures
 * and on destroy.
 */
package cn.drasavia.pro.postmanager.ui.home.dispatch_out;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.DispatchOutContract;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.presenter.DispatchOutPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.jaeger.library.StatusBarUtil;

import java.io.File;

public class DispatchOutActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, DispatchOutContract.View, TextView.OnEditorActionListener, ExpNameTipsAdapter.OnExpNameItemClickListener {
    @BindView(R.id.view_common_camera)
    View view_common_camera;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    // 快递公司名称提示
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    // 发件出库P层的实例
    private DispatchOutPresenter mPresenter = null;
    // 是否有软键盘
    private boolean isKeyBoardShow = false;
    // 传给页面的对象
    private Bundle mBundle;
    // 出库列表返回
    private DispatchOutListBean dispatchOutListBean;
    // 待收费单条对象
    private DispatchOutListBean.ListBean listBean;

    // 快递名提示
    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    // 是否带扫描图片提交
    private boolean isLoadPicture = false;
    // 扫描图片，以快递单号为文件名
    private File mScanImgFile = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dispatch_out;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // isIwristPhone devices get a fixed camera drawable as the camera view background.
        if (SystemUtils.getInstance().isIwristPhone()) {
            view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
        }
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));

        // 软键盘显示/隐藏监听
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        // 给输入框输入条件监听
        et_code.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // 扫描提示
        tv_scan_tips.setText(getString(R.string.please_scan_code));
        // 给presenter进行初始化
        mPresenter = new DispatchOutPresenter(this);
        // Attaching here, before the tip adapter calls getExpNameTips, routes presenter results to
        // this activity's onSuccess and onFailure; onDestroy detaches it.
        mPresenter.attachView(this);

        // 快递提示
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The tips strip is laid out in one row; keyBoardShow and keyBoardHide switch its
        // visibility.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(manager);
        mExpNmeTipsAdapter = new ExpNameTipsAdapter(this);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter);
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
    }

    /**
     * 点击事件统一回调处理
     */
    @Override
    @OnClick(R.id.bt_define)
    public void onClick(View view) {
        // When isNotFastClick returns false the click is dropped entirely, and the base onClick is
        // not called either.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            // 确认
            case R.id.bt_define:
                if (TextUtils.isEmpty(et_code.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_express_code));
                    return;
                }
                // A manual confirm never submits with the picture, even if an earlier scan left
                // mScanImgFile set. On isIwristPhone devices that file is still passed to
                // requestBarcodeDispatchOut.
                isLoadPicture = false;
                // 新的扫描枪，需用点击的扫描枪的图片和此编号做一个匹配
                if (SystemUtils.getInstance().isIwristPhone()) {
                    mPresenter.requestBarcodeDispatchOut(et_code.getRealText(), mScanImgFile);
                } else {
                    // 查询待发出列表
                    mPresenter.requestDispatchOutFreeList(et_code.getRealText(), true);
                }
                break;
        }
    }

    /*****************************
     * 文字识别
     *****************************/
    // 识别成功
    @Override
    public void onRunModelSuccessed(String result) {
        super.onRunModelSuccessed(result);
    }

    /**
     * 获取输入框中的条形码
     */
    @Override
    protected String getEtBarCode() {
        // Unlike the getRealText calls elsewhere, this reads the raw EditText text, trimmed, for
        // the base class.
        return et_code.getText().toString().trim();
    }

    // 扫描枪读取到条形码后的回调
    @Override
    public void onReadBarcode(String code) {
        super.onReadBarcode(code);
        // Codes that are empty or fail isExpCode are not submitted, but clearEdtData at the end
        // still runs for every code.
        if (!TextUtils.isEmpty(code) && StringUtils.getInstance().isExpCode(this, code)) {
            // 快递单号
            et_code.setText(code + "");
            // 先判断是否生成过图片，如果已经生成则删除后重新生成，文件名为条形码
            if (mScanImgFile != null && mScanImgFile.exists()) {
                // 删除文件
                mScanImgFile.delete();
            }
            // The image is named after the code, so code 123 becomes 123.jpeg in APP_ROOT_DIR.
            // Scanning the same code twice reuses that path, and the previous file is deleted
            // first whatever its name.
            mScanImgFile = new File(Constants.APP_ROOT_DIR, code + ".jpeg");
            FileUtil.copyfile(mSouceImgFile, mScanImgFile);
            // 提示扫码成功
            AlarmSoundUtil.getInstance().play(103);
            // 有图片，提交时带上图片
            isLoadPicture = true;
            // isLoadPicture only matters on the non-iwrist path, where action 0 in onSuccess reads
            // it to choose between submitPickUp and requestSubmitDispatchOut.
            if (SystemUtils.getInstance().isIwristPhone()) {
                // 此处需要根据条形码匹配到当前输入框中的快递
                mPresenter.requestBarcodeDispatchOut(et_code.getRealText(), mScanImgFile);
            } else {
                // 查询待发出列表
                mPresenter.requestDispatchOutFreeList(et_code.getRealText(), true);
            }
        }
        // 清理输入框数据
        mPresenter.clearEdtData(code, et_code);
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    /**********************************
     * 出库发件接口回调
     ***********************************/
    @Override
    public void onSuccess(int actionType, String msg, Object object) {
        // The object's type depends on actionType: a DispatchOutListBean for 0, a
        // DispatchOutListBean.ListBean for 10012, and it is not read for 1 to 3.
        switch (actionType) {
            // 获取发件出库列表
            case 0:
                // Worked by counts: free 0 and pay 0 rejects with sound 113; free 1 and pay 0
                // submits list.get(0) directly; anything else, such as free 2 and pay 0 or free 1
                // and pay 1, opens the list screen. The direct path reads list.get(0), so list
                // must hold an entry when freeCount is 1.
                dispatchOutListBean = ((DispatchOutListBean) object);
                // 没有待发出和待收费
                if (dispatchOutListBean.freeCount == 0 && dispatchOutListBean.payCount == 0) {
                    et_code.setText("");
                    // 不可操作
                    JlbApp.getApp().toast(getString(R.string.order_no));
                    AlarmSoundUtil.getInstance().play(113);
                } else if (dispatchOutListBean.freeCount == 1 && dispatchOutListBean.payCount == 0) {
                    // 只有一条待发出数据，直接发出
                    if (isLoadPicture) {
                        // 带图片
                        mPresenter.submitPickUp(dispatchOutListBean.list.get(0).id, mScanImgFile);
                    } else {
                        // 直接发件
                        mPresenter.requestSubmitDispatchOut(dispatchOutListBean.list.get(0).id);
                    }
                } else {
                    // 跳转到发件出库列表页面
                    mBundle = new Bundle();
                    // The list screen reads expCode from this bundle. Request code 1 gets no
                    // handling in onActivityResult here, which acts only on 2.
                    mBundle.putString("expCode", et_code.getRealText());
                    mBundle.putInt("free_count", dispatchOutListBean.freeCount);
                    mBundle.putInt("pay_count", dispatchOutListBean.payCount);
                    IntentUtil.getInstance().startActivityResult(this, DispatchOutListActivity.class, mBundle, 1);
                }
                break;
            // Actions 1 and 2 only clear the input and keep the scan image, unlike action 3.
            case 1:
            case 2:
                et_code.setText("");
                break;
            case 3:
                et_code.setText("");
                if (mScanImgFile != null && mScanImgFile.exists()) {
                    mScanImgFile.delete();
                }
                break;
            // 待收费，跳转到扫码支付发件页面
            case 10012:
                mBundle = new Bundle();
                listBean = ((DispatchOutListBean.ListBean) object);
                mBundle.putString("orderId", listBean.id);
                // Request code 2 is what onActivityResult checks before resubmitting after
                // payment.
                IntentUtil.getInstance().startActivityResult(this, ScanPayDeliverActivity.class, mBundle, 2);
                break;
        }
    }

    @Override
    public void onFailure(int actionType, String msg) {
        // Only these four failure codes clear the input and remove the scan image; any other
        // failure leaves both as they are.
        if (actionType == 5 || actionType == 10000 || actionType == 10014 || actionType == 10015) {
            et_code.setText("");
            if (mScanImgFile != null && mScanImgFile.exists()) {
                mScanImgFile.delete();
            }
        }
    }

    /*****************************
     * 跳转步骤
     ******************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers onActivityResult before onResume, so et_code still holds the code here;
        // onResume clears it right afterwards. This resubmit uses requestBarcodeDispatchOut on
        // every device type.
        if (RESULT_OK == resultCode && 2 == requestCode) {
            // 扫码支付完成后重新发件出库
            mPresenter.requestBarcodeDispatchOut(et_code.getRealText(), mScanImgFile);
        }
    }




    /*****************************
     * 处理收键盘
     ******************************/

    // 点击输入框以外区域时收起键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Taps inside the tips strip pass straight through, so a tip can be picked before the
            // keyboard closes and keyBoardHide hides the strip.
            if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, ev.getX(), ev.getY())) {
                return super.dispatchTouchEvent(ev);
            }
            View view = getCurrentFocus();
            // Returning true consumes the ACTION_DOWN. A tap outside the input while the keyboard
            // is open therefore only closes the keyboard and never reaches the tapped view.
            if (SystemUtils.getInstance().isShouldHideInput(view, ev) && isKeyBoardShow) {
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 软键盘出现
     */
    @Override
    public void keyBoardShow(int height) {
        isKeyBoardShow = true;
        rv_exp_tips.setVisibility(View.VISIBLE);
    }

    /**
     * 软键盘隐藏
     */
    @Override
    public void keyBoardHide() {
        isKeyBoardShow = false;
        rv_exp_tips.setVisibility(View.GONE);
        // 当输入框有焦点时清除焦点并清理数据
        if (et_code.hasFocus()) {
            et_code.clearFocus();
            // Hiding the keyboard runs clearEdtData on the current text, the same way
            // onReadBarcode does after a scan.
            mPresenter.clearEdtData(et_code.getRealText(), et_code);
        }
    }


    /*****************************
     * 处理生命周期
     ******************************/
    @Override
    protected void onResume() {
        super.onResume();
        // This also wipes the code after returning from either child screen. The scan image file
        // is not touched here.
        et_code.setText("");
        isLoadPicture = false;
    }

    /*****************************
     * 响应输入框中的输入提交键
     ******************************/
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action submits. An invalid code just clears the field. Returning false
        // lets the editor's default handling go on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            et_code.clearFocus();
            isLoadPicture = false;
            // 单号合法性校验
            if (StringUtils.getInstance().isExpCode(this, et_code.getRealText())) {
                // 新的扫描枪，需用点击的扫描枪的图片和此编号做一个匹配
                if (SystemUtils.getInstance().isIwristPhone()) {
                    mPresenter.requestBarcodeDispatchOut(et_code.getRealText(), mScanImgFile);
                } else {
                    // 查询待发出列表
                    mPresenter.requestDispatchOutFreeList(et_code.getRealText(), true);
                }
            } else {
                et_code.setText("");
            }
            // 需要隐藏掉输入法
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
        }
        return false;
    }



    @Override
    protected boolean isCanScanQrCode() {
        return false;
    }

    @Override
    public void OnExpNameItemClick(int position) {
        // The tapped tip replaces the whole input, and the cursor is moved to its end.
        et_code.setText(mExpNmeTipsAdapter.get(position));
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // 删除文件
        if (mScanImgFile != null && mScanImgFile.exists()) {
            mScanImgFile.delete();
        }
    }
}
