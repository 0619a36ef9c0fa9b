/*
 * Collects a feedback text, an 11-digit phone number and up to five picked images, then hands them
 * to the feedback presenter to send. initUI sets up the title bar link to the history list, one
 * text watcher per field and the image grid; initData attaches the presenter and fills the phone
 * field from the cached account. Each text change decides again whether submit is enabled. Adding
 * an image goes through a storage permission check, the system picker and compression before the
 * image reaches the adapter. On success the form is cleared and the phone is filled in again; on
 * failure only the message is shown.
 */
package cn.drasavia.pro.postmanager.ui.mine.feedback;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ImgSelectAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.FeedBackContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.presenter.FeedBackPresenter;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * desc:意见反馈
 */

public class FeedBackActivity extends BaseActivity implements FeedBackContract.View, EasyPermissions.PermissionCallbacks, ImgSelectAdapter.OnAddImageListener {

    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.pic_listview)
    RecyclerView recyclerView;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.tv_des_count)
    TextView tv_des_count;

    /**
     * Holds the picked images; initUI caps it at five.
     */
    private ImgSelectAdapter imgSelectAdapter;
    FeedBackPresenter feedBackPresenter = null;
    /**
     * Cached login account read in initData; when it is null the phone field is not filled in.
     */
    private AccountInfoBean accountInfoBean;


    @Override
    protected void initUI() {
        initTitleBar();

        // The title bar's right-hand text opens the feedback history list.
        commonRight.setText(getString(R.string.feedback_record));
        commonRight.setTextColor(getResources().getColor(R.color.text_color_black));
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setOnClickListener(view -> {
            IntentUtil.getInstance().startActivity(this, FeedBackHistoryActivity.class);
        });

        // Both fields use the same watcher class, which tells them apart by view id.
        et_des.addTextChangedListener(new MyTextWatcher(et_des));
        et_tel.addTextChangedListener(new MyTextWatcher(et_tel));


        imgSelectAdapter = new ImgSelectAdapter.Builder(this)
            .setMaxNum(5)
            .setAddImageListener(this)
            .create();
        // Shows the picked images in a grid of three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(imgSelectAdapter);

        bt_define.setText(getString(R.string.submit));
    }

    @Override
    protected void initData() {
        feedBackPresenter = new FeedBackPresenter(this);
        feedBackPresenter.attachView(this);

        // The account is read before showLoginAccount below, which depends on it.
        accountInfoBean = (AccountInfoBean) SPUtil.getInstance().getBean("key_account_info");

        showLoginAccount();
        // Sets the button state once at start; after that, the watchers update it on each edit.
        setBtnOkStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every resume, but only fills the phone when the field is empty, so text
        // the user typed stays.
        showLoginAccount();
    }

    private void showLoginAccount() {
        if (accountInfoBean != null) {
            // Only an empty field is filled, so a number the user typed is never overwritten.
            if (TextUtils.isEmpty(et_tel.getText().toString())) {
                et_tel.setText(String.valueOf(accountInfoBean.getPhone()));
            }
        }
        String str = et_tel.getText().toString();
        et_tel.setSelection(str.length());// 将光标移至文字末尾
    }

    @Override
    protected int getLayoutID() {

        return R.layout.activity_feed_back;
    }

    @Override
    @OnClick({R.id.bt_define})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                // When offline the form is not read or sent; only a toast is shown.
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.mApp.toast(getString(R.string.net_erro));
                    return;
                }
                List<String> imageLists = imgSelectAdapter.getAllPictureUris();
                String desStr = et_des.getText().toString();
                String phoneStr = et_tel.getText().toString();
                // The form is kept until the answer comes; onSuccess resets it.
                feedBackPresenter.sendData(desStr, phoneStr, imageLists);
                break;
        }
    }

    @Override
    public void onSuccess(int resultId, String message, Object obj) {
        // Any success clears the form, whatever the resultId.
        JlbApp.mApp.toast(getString(R.string.feedback_success));

        clearCurrentPageData();
    }

    @Override
    public void onFailure(int resultId, String resultMsg) {
        // The form is left as it was, so the user can send again after a failure.
        JlbApp.mApp.toast(resultMsg);
    }

    private void clearCurrentPageData() {
        // Clearing the fields fires both watchers and disables submit; showLoginAccount then fills
        // the phone again, but the description stays empty, so the button stays disabled.
        et_des.setText("");
        et_tel.setText("");

        showLoginAccount();
        imgSelectAdapter.reset();
    }

    /**
     * 请求权限失败
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; after a plain denial nothing happens,
        // and the next tap on add asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.system_required_permissions))
                .setRationale(getString(R.string.system_required_permissions_notice))
                .build().show();
        }
    }

    /**
     * 请求权限成功
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    private class MyTextWatcher implements TextWatcher {

        /**
         * The field this watcher belongs to; its id decides whether the counter is updated.
         */
        private EditText editText;

        private MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter uses the trimmed text, so "  hi  " shows "2/50".
            String content = s.toString().trim();
            if (editText.getId() == R.id.et_des) {
                tv_des_count.setText(content.length() + "/50");
            }

            // Runs for both fields, so editing either one can enable or disable submit.
            setBtnOkStatus();
        }
    }

    private void setBtnOkStatus() {
        String desStr = et_des.getText().toString();
        String phoneStr = et_tel.getText().toString();

        // Enabled only when the description is non-empty and the phone has exactly 11 characters.
        // The description is not trimmed, so spaces alone count as text. A ten-digit phone keeps
        // the button disabled.
        if (TextUtils.isEmpty(desStr) || TextUtils.isEmpty(phoneStr)) {
            bt_define.setEnabled(false);
        } else {
            // 手机号需为11位
            bt_define.setEnabled(phoneStr.length() == 11);
        }
    }

    /**
     * 从相册选择图片
     */
    @AfterPermissionGranted(100)
    public void selectPhoto() {
        // On permission callbacks, EasyPermissions runs this method again for request code 100
        // once access is granted, so the picker opens right after the user allows it.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Request code 1000 is the one onActivityResult checks for.
            startActivityForResult(intent, 1000);

        } else {
            EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, 100, perms)
                    .setRationale(getString(R.string.feed_back_read_external_storage))
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns here, before the empty result data is read.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1000) {
            // 选择图片
            String path = FileUtil.getFilePathFromUri(this, data);
            // The image is added only when the compression callback fires, not right away.
            ImageUtil.lubanCompress(this, path, multipleImage -> imgSelectAdapter.addItem(multipleImage));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view attached in initData.
        feedBackPresenter.detachView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and the method marked with the request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void addImage() {
        // The adapter calls this when the user asks to add an image; the request goes through the
        // permission check first.
        selectPhoto();
    }
}
