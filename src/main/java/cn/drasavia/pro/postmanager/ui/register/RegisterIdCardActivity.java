/*
 * Collects the operator name and ID card number for registration, together with photos of both
 * sides of the card, then submits them along with the fields passed in from earlier registration
 * steps. Tapping either card image checks storage and camera permissions and opens a bottom popup
 * offering camera or gallery. The `type` field remembers which side the popup serves, and the
 * chosen file path is stored in frontImg or backImg. setBtnOkStatus keeps the confirm button
 * disabled until both text fields and both image paths are non-empty. After a successful register,
 * onSuccess routes to station choice or to the main screen.
 */
package cn.drasavia.pro.postmanager.ui.register;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.LoginContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.presenter.LoginPresenter;
import cn.drasavia.pro.postmanager.ui.PostChooseActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 注册填写身份证
 */
public class RegisterIdCardActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, LoginContract.View {

    @BindView(R.id.tv_font)
    TextView tv_font;
    @BindView(R.id.tv_behind)
    TextView tv_behind;
    @BindView(R.id.iv_front)
    ImageView iv_front;//身份证人像面
    @BindView(R.id.iv_behind)
    ImageView iv_behind;//身份证国徽面
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.scroll_head)
    NestedScrollView scroll_head;
    @BindViews({ R.id.et_post_name, R.id.edt_id_card })
    List<CommonEditText> commonEditTextList;

    /**
     * Which card side the next photo or gallery pick fills: 1 is the portrait side (frontImg,
     * iv_front), and any other value is the emblem side (backImg, iv_behind).
     */
    private int type = 1;
    /**
     * Local file paths of the two card photos. They stay empty until a picture is chosen, which
     * keeps the confirm button disabled.
     */
    private String frontImg = "";
    private String backImg = "";

    /**
     * 更多弹窗
     */
    private SmartPopupWindow mPopWindow;

    /**
     * 更多Popupmenu
     */
    private View mPopupMoreView;

    private CommonButton btn_take_photo;
    private CommonButton btn_phone_album;
    private CommonButton btn_cancel_pop;

    /**
     * Created and attached in initData, and detached in onDestroy.
     */
    private LoginPresenter mPresenter = null;
    /**
     * Extras from the starting Intent that hold the earlier registration fields read on submit;
     * they also supply createPhone for the station chooser.
     */
    private Bundle mBundleRes = null;
    private Bundle mBundle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register_idcard;
    }

    @Override
    protected void initUI() {
        initTitleBar();

        // Starts disabled; only setBtnOkStatus enables it, once all four inputs are filled.
        bt_define.setEnabled(false);

        // One drawable instance becomes the background of both labels, so changing it later would
        // change both.
        GradientDrawable frontDrawable = new GradientDrawable();
        frontDrawable.setCornerRadius(60f);
        frontDrawable.setColor(ContextCompat.getColor(this, R.color.color_3b3552));

        tv_font.setBackground(frontDrawable);
        tv_behind.setBackground(frontDrawable);

        // The popup content is inflated once here and its three buttons route back to onClick; the
        // same window is reused for every card image tap.
        mPopupMoreView = getLayoutInflater().inflate(R.layout.view_take_photo,null);
        btn_take_photo = mPopupMoreView.findViewById(R.id.btn_take_photo);
        btn_phone_album = mPopupMoreView.findViewById(R.id.btn_phone_album);
        btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancel_pop);
        btn_cancel_pop.setOnClickListener(this);
        btn_phone_album.setOnClickListener(this);
        btn_take_photo.setOnClickListener(this);

        mPopWindow = SmartPopupWindow.Builder.build(this, mPopupMoreView)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.5f)
                .createPopupWindow();

        // Both fields share one watcher, so any edit re-evaluates the confirm button.
        commonEditTextList.get(0).addTextChangedListener(textWatcher);
        commonEditTextList.get(1).addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        mBundleRes = getIntent().getExtras();

        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
    }

    @OnClick({ R.id.iv_front, R.id.iv_behind, R.id.bt_define })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                // checkPermission may show the popup before type is set just below; this still
                // works because the popup buttons read type only when the user later taps them.
                checkPermission();
                type = 1;
                break;
            case R.id.iv_behind:
                checkPermission();
                type = 2;
                break;
            case R.id.bt_define:
                // A tap that SystemUtils rejects as coming too fast after a previous one is
                // ignored, so a double tap does not send the register request twice.
                if (!SystemUtils.getInstance().isNotFastClick()) {
                    return;
                }
                // Only 15 or 18 characters pass; for example, a 17-character entry shows the toast
                // and sends nothing. The name field, the ID number and both image paths come from
                // this screen, and every other argument comes from mBundleRes.
                if (commonEditTextList.get(1).getRealText().length() == 18 ||
                        commonEditTextList.get(1).getRealText().length() == 15) {
                    // 注册
                    mPresenter.requestRegister(mBundleRes.getString("createPhone"), mBundleRes.getString("verifyCode"),
                            mBundleRes.getString("password"), mBundleRes.getString("name"), mBundleRes.getString("contactName"),
                            mBundleRes.getString("contactPhone"), mBundleRes.getString("openTime"), mBundleRes.getInt("type"),
                            mBundleRes.getString("regionCode"), mBundleRes.getString("address"), commonEditTextList.get(0).getRealText(),
                            commonEditTextList.get(1).getRealText(), frontImg, backImg, mBundleRes.getString("note"));
                } else {
                    JlbApp.getApp().toast("身份证号不正确");
                }
                break;
            case R.id.btn_take_photo:
                // The popup is dismissed but kept for reuse (release is false).
                hidePopWindow(false);
                takePhoto(type);
                break;
            case R.id.btn_phone_album:
                hidePopWindow(false);
                // Both branches open the system picker for any image; request code 3 marks the
                // front and 4 the back, though onActivityResult picks the target side from type.
                if (type == 1) {
                    Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent1.setType("image/*");//相片类型
                    startActivityForResult(intent1, 3);
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent2.setType("image/*");//相片类型
                    startActivityForResult(intent2, 4);
                }
                break;
            case R.id.btn_cancel_pop:
                hidePopWindow(false);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到相机，进行拍照
     */
    public void takePhoto(int type) {
        // The output file name depends on the side, so the front and back photos are kept apart;
        // the callback stores the file's absolute path, shows it in the matching image view and
        // rechecks the button.
        CameraUtil.getInstance().openCameraLuBan(this, type == 1 ? "ID_CARD_ONE.jpeg" : "ID_CARD_TWO.jpeg", file -> {
            if (type == 1) {
                frontImg = file.getAbsolutePath();
                ImageUtil.getInstatce().loadLocalImage(RegisterIdCardActivity.this, iv_front, file.getAbsolutePath());
            } else {
                backImg = file.getAbsolutePath();
                ImageUtil.getInstatce().loadLocalImage(RegisterIdCardActivity.this, iv_behind, file.getAbsolutePath());
            }
            setBtnOkStatus();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results are handled only when the user confirmed a pick; a cancelled picker
        // leaves the stored paths untouched.
        if (resultCode == RESULT_OK) {
            // Both gallery codes share this path: the resolved path is compressed, stored for the
            // side in type, and previewed in the matching image view.
            if (requestCode == 3 || requestCode == 4) {
                // 判断手机系统版本号
                if (Build.VERSION.SDK_INT >= 19) {
                    //4.4及以上系统使用这个方法处理图片
                    ImageUtil.getInstatce().luBanCompress(this, ImageUtil.getInstatce().handleImageOnKitKat(this, data));
                    if (type == 1) {
                        frontImg = ImageUtil.getInstatce().handleImageOnKitKat(this, data);
                    } else {
                        backImg = ImageUtil.getInstatce().handleImageOnKitKat(this, data);
                    }
                    ImageUtil.getInstatce().loadLocalImage(this, type == 1 ? iv_front : iv_behind,
                            ImageUtil.getInstatce().handleImageOnKitKat(this, data));
                } else {
                    // Below API 19 the older resolver is used, in the same compress, store and
                    // preview order as above.
                    ImageUtil.getInstatce().luBanCompress(this, ImageUtil.getInstatce().handleImageBeforeKitKat(this, data));
                    if (type == 1) {
                        frontImg = ImageUtil.getInstatce().handleImageBeforeKitKat(this, data);
                    } else {
                        backImg = ImageUtil.getInstatce().handleImageBeforeKitKat(this, data);
                    }
                    ImageUtil.getInstatce().loadLocalImage(this, type == 1 ? iv_front : iv_behind,
                            ImageUtil.getInstatce().handleImageBeforeKitKat(this, data));
                }
                // Re-evaluated after either side is stored, so picking the second image can enable
                // the button.
                setBtnOkStatus();
            }
        }
        // Request code 1 is the station chooser started from onSuccess; the chosen role is read
        // from key_login_user and routed as LoginActivity does.
        if (resultCode == RESULT_OK && requestCode == 1) { // 成功了，直接进入首页
            mPresenter.enterChosenStation(this);
        }
    }

    @Override
    public void onSuccess(int code, String message, Object object) {
        // Only code 0 is acted on; any other code does nothing here.
        if (code == 0) {
            LoginUserBean userBean = (LoginUserBean) object;
            // 当前手机号具有2个以上的站点权限
            if (userBean.stationRoleList != null && !userBean.stationRoleList.isEmpty() && userBean.stationRoleList.size() > 1) {
                mBundle = new Bundle();
                mBundle.putString("phone", mBundleRes.getString("createPhone"));
                mBundle.putSerializable("data", userBean);
                IntentUtil.getInstance().startActivityResult(RegisterIdCardActivity.this, PostChooseActivity.class, mBundle, 1);
            } else {
                IntentUtil.getInstance().startActivity(this, MainUiActivity.class);
                finish();
            }
        }
    }

    /**
     * Failures get no handling in this activity.
     */
    @Override
    public void onFailure(int code, String message) {

    }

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

    /**
     * Enabled only when the name, the ID number, frontImg and backImg are all non-empty; the ID
     * number's length is checked later, on tap, not here.
     */
    private void setBtnOkStatus() {
        if (!TextUtils.isEmpty(commonEditTextList.get(0).getRealText()) && !TextUtils.isEmpty(commonEditTextList.get(1).getRealText())
                && !TextUtils.isEmpty(frontImg) && !TextUtils.isEmpty(backImg)) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs only if initData created the presenter. The popup is dismissed and
        // released, and the presenter's two ID card dialogs are hidden before it detaches.
        if (mPresenter != null) {
            hidePopWindow(true);
            mPresenter.hideIdCardFailDialog();
            mPresenter.hideIdCardSucceedDialog();
            mPresenter.detachView();
        }
    }

    /**
     * When the user grants request 101, EasyPermissions calls this method again through the
     * annotation, so the popup then appears without another tap.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // All three permissions must be held; if any one is missing, all three are requested
        // again.
        String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (EasyPermissions.hasPermissions(RegisterIdCardActivity.this, perms)) {
            // Shows the photo-source popup anchored to the scroll view.
            mPopWindow.showAtAnchorView(scroll_head, 4, 0);
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(RegisterIdCardActivity.this, 101, perms)
                            .setRationale("为了拍照出库正常使用，应用将请求访问本地相册访问权限，相机权限")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial of some permission brings up the dialog that points the user to
        // app settings; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call the granted and denied callbacks and the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 隐藏更多
     */
    private void hidePopWindow(boolean release) {
        // Does nothing when the popup is absent or not showing. With release set, the window is
        // nulled only if it was showing, as onDestroy requests.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
            if (release) {
                mPopWindow = null;
            }
        }
    }
}
