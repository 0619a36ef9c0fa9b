/*
 * Collects a name, an ID number and photos of both card sides, then sends them through
 * InformationPresenter. Tapping either image sets type and opens the base class's album-or-camera
 * dialog. onPhotoResult then stores the returned path in frontImg or backImg, chosen by type, and
 * shows the image. A TextWatcher shared by both fields, and every photo result, call
 * setBtnOkStatus, so the submit button turns on once all four values are non-empty. At start the
 * presenter is attached and asked for the earlier submission, which onSuccess writes into the two
 * fields.
 */
package cn.drasavia.pro.postmanager.ui.mine.information;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAlbumAndCameraActivity;
import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.presenter.InformationPresenter;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * 实名认证：姓名、身份证号及正反面照片，提交后由 InformationPresenter 弹出结果
 */
public class IdCardActivity extends BaseAlbumAndCameraActivity implements InformationContract.View {
    private CommonEditText et_name;
    private CommonEditText edt_id_card;
    private ImageView iv_front;//身份证人像面
    private ImageView iv_behind;//身份证国徽面
    private CommonButton bt_define;

    /**
     * 1 while the portrait side is being picked, 2 for the emblem side.
     */
    private int type = 1;
    /**
     * Paths of the picked photos. While either is empty, the submit button stays disabled.
     */
    private String frontImg = "";
    private String backImg = "";
    private InformationPresenter mPresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_id_card;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        et_name = findViewById(R.id.et_name);
        edt_id_card = findViewById(R.id.edt_id_card);
        iv_front = findViewById(R.id.iv_front);
        iv_behind = findViewById(R.id.iv_behind);
        bt_define = findViewById(R.id.bt_define);
        iv_front.setOnClickListener(this);
        iv_behind.setOnClickListener(this);
        bt_define.setOnClickListener(this);
        // Starts disabled; setBtnOkStatus turns it on once both fields and both photos are filled.
        bt_define.setEnabled(false);
        et_name.addTextChangedListener(textWatcher);
        edt_id_card.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        mPresenter = new InformationPresenter(this);
        mPresenter.attachView(this);
        // Called only after attachView, so the reply reaches an attached view.
        mPresenter.getIdCard();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                // type tells onPhotoResult which side the next photo belongs to, so it must be set
                // before the dialog opens.
                type = 1;
                openAlbumOrCameraDialog();
                break;
            case R.id.iv_behind:
                type = 2;
                openAlbumOrCameraDialog();
                break;
            case R.id.bt_define:
                // Leaves at once when isNotFastClick returns false, so repeated taps do not each
                // start an upload.
                if (!SystemUtils.getInstance().isNotFastClick()) {
                    return;
                }
                // Same rule as at registration: only 18- or 15-character numbers are sent.
                if (edt_id_card.getRealText().length() == 18 || edt_id_card.getRealText().length() == 15) {
                    // Both photo paths are non-empty here because the button is enabled only then;
                    // a 17-character number instead falls through to the toast.
                    mPresenter.uploadIdCard(et_name.getRealText(), edt_id_card.getRealText(), frontImg, backImg);
                } else {
                    JlbApp.getApp().toast("身份证号不正确");
                }
                break;
        }
    }

    @Override
    public void onPhotoResult(String oldImgPath, String newImgPath) {
        // Any type other than 1 counts as the emblem side.
        if (type == 1) {
            frontImg = newImgPath;
        } else {
            backImg = newImgPath;
        }
        // The same test picks the preview, so the image shows on the side whose path was just
        // stored.
        ImageUtil.getInstatce().loadLocalImage(this, type == 1 ? iv_front : iv_behind, newImgPath);
        // A photo may have been the last missing value, so the button is checked again.
        setBtnOkStatus();
    }

    @Override
    public int getTipString() {
        return R.string.take_photos_leave_record_permissions;
    }

    @Override
    public void onSuccess(int code, String message, Object object) {
        // The earlier submission, if any, fills in name and number.
        IDCardBean idCardBean = (IDCardBean) object;
        // setText fires the shared TextWatcher, so filling both fields also re-checks the button.
        et_name.setText(idCardBean.name);
        edt_id_card.setText(idCardBean.idCard);
    }

    @Override
    public void onFailure(int code, String message) {

    }

    /**
     * Shared by both fields; only afterTextChanged does anything.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            setBtnOkStatus();
        }
    };

    private void setBtnOkStatus() {
        // All four values must be non-empty. For example, both fields filled but no emblem photo
        // keeps the button disabled.
        bt_define.setEnabled(!TextUtils.isEmpty(et_name.getRealText()) && !TextUtils.isEmpty(edt_id_card.getRealText())
                && !TextUtils.isEmpty(frontImg) && !TextUtils.isEmpty(backImg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown before initData has created the presenter.
        if (mPresenter != null) {
            // Any result dialog the presenter holds is hidden first, then the view is detached.
            mPresenter.hideIdCardFailDialog();
            mPresenter.hideIdCardSucceedDialog();
            mPresenter.detachView();
        }
    }
}
