/*
 * Lets the user appeal a work order with a required reason, up to three pictures and one
 * attachment file, then submits them through WorkOrderPresenter. The order arrives as the
 * "detailsBean" parcelable extra, and its creation time and code fill the header. The attachment
 * comes from a popup offering a document or an audio file; pickers return under request 1 for a
 * document, 2 for audio and 3 for a gallery picture, and camera pictures arrive through a
 * CameraUtil callback instead. Pictures require the storage and camera permissions before the
 * camera-or-album dialog opens. A successful submit ends the screen with RESULT_OK.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ImgSelect2Adapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.contract.WorkOrderContract;
import cn.drasavia.pro.postmanager.entity.WorkOrderDetailsBean;
import cn.drasavia.pro.postmanager.presenter.WorkOrderPresenter;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SelectDialog;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 *
 * 工单申诉
 */
public class WorkOrderAppealActivity extends BaseActivity implements View.OnClickListener,
        ImgSelect2Adapter.OnAddImageListener, WorkOrderContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.ll_top)
    LinearLayoutCompat ll_top;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.tv_file_name)
    TextView tv_file_name;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.edt_reason)
    CommonEditText edt_reason;
    @BindView(R.id.tv_work_order_number)
    TextView tv_work_order_number;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private CommonButton btnDocument;
    private CommonButton btnAudio;
    private CommonButton btnCancel;
    private View mPopupMoreView;
    private SmartPopupWindow smartPopupWindow;
    private SelectDialog mSelectDialog;
    private ImgSelect2Adapter imgSelectAdapter;
    private String mPath = "";
    /**
     * Absolute path of the most recently picked attachment, empty until one is chosen. A later
     * pick replaces it, so at most one attachment is sent.
     */
    private String filePath = "";
    private WorkOrderPresenter mPresenter = null;
    private WorkOrderDetailsBean detailsBean = null;

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.submit));

        // The popup's content is inflated with no parent because SmartPopupWindow hosts it rather
        // than this activity's layout.
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_express_query_detail_more, null);
        btnDocument = mPopupMoreView.findViewById(R.id.btn_take_phone_pop);
        btnAudio = mPopupMoreView.findViewById(R.id.btn_resend_sms_pop);
        btnCancel = mPopupMoreView.findViewById(R.id.btn_cancle_pop);
        // btnDocument reuses btn_take_phone_pop and opens the document picker (request 1). btnAudio
        // reuses btn_resend_sms_pop and opens the audio picker (request 2).
        btnDocument.setText("文档");
        btnAudio.setText("录音文件");
        btnDocument.setVisibility(View.VISIBLE);
        btnAudio.setVisibility(View.VISIBLE);
        btnAudio.setOnClickListener(this);
        btnDocument.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        smartPopupWindow = SmartPopupWindow.Builder.build(this, mPopupMoreView)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.5f)
                .createPopupWindow();

        // At most three pictures shown in a three-column grid, so a full set fits in one row.
        // Tapping the adapter's add slot calls addImage.
        imgSelectAdapter = new ImgSelect2Adapter.Builder(this).setMaxNum(3).setSelectViewType(0).setAddImageListener(this).create();
        rv_pic.setLayoutManager(new GridLayoutManager(this, 3));
        rv_pic.setAdapter(imgSelectAdapter);

    }

    @Override
    protected void initData() {
        // The presenter is attached before the extra is read, so it exists even when initData
        // returns early, and onDestroy's null check relies on that.
        mPresenter = new WorkOrderPresenter(this);
        mPresenter.attachView(this);
        detailsBean = getIntent().getParcelableExtra("detailsBean");
        // Without the extra the header stays blank, and submit later stops silently at its
        // detailsBean check.
        if (detailsBean == null) {
            return;
        }
        tv_time.setText(detailsBean.createTime);//创建时间
        tv_work_order_number.setText(detailsBean.code + "");//工单编号
    }

    @Override
    @OnClick({R.id.ll_select_file, R.id.bt_define})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_take_phone_pop://文档
                // Closes the popup but keeps the window object, passing false so it can be shown
                // again.
                hidePopWindow(false);

                //调用系统文件管理器选择文件
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Only files of this one Word-document MIME type are offered, not other document
                // formats.
                intent.setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 1);

                break;
            case R.id.btn_resend_sms_pop://录音文件
                hidePopWindow(false);

                //调用系统文件管理器选择文件
                Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                //设置要选择的文件是声音类型的表示
                intent1.setType("audio/*");
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent1, 2);
                break;
            case R.id.btn_cancle_pop:
                hidePopWindow(false);
                break;
            case R.id.ll_select_file://选择附件
                smartPopupWindow.showAtAnchorView(ll_top, 4, 0);
                break;
            case R.id.bt_define://提交申诉
                // Checks run in this order: reason present, attachment size accepted, order
                // loaded. The first one that fails stops the submit.
                if (TextUtils.isEmpty(edt_reason.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_reason));
                    return;
                }
                if (mPresenter.checkFileSize(filePath)) {//判断附件文件大小
                    // 返回true时不执行接口的调用
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                List<String> allPictureUris = imgSelectAdapter.getAllPictureUris();
                // Sends the order id, the reason, every picture URI held by the adapter and the
                // attachment path. The reply arrives in onSuccess or onFailure.
                mPresenter.subWorkOrder(detailsBean.id, edt_reason.getRealText(), 2, allPictureUris, filePath, 0);
                break;

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous attachment path and label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Uri uri = data.getData();
                        filePath = FileUtil.getFileAbsolutePath(this, uri);
                        // For a document, the label comes from FileUtil's name lookup on the URI.
                        // The audio case below labels with the URI's last path segment instead.
                        tv_file_name.setText(FileUtil.getFileNameByUri(this, uri));
                    }
                    break;
                case 2:
                    if (data != null) {
                        Uri uri = data.getData();
                        tv_file_name.setText(uri.getLastPathSegment());
                        filePath = FileUtil.getFileAbsolutePath(this, uri);
                    }
                    break;
                case 3:
                    // For a gallery pick, the chosen image's path is resolved and compressed with
                    // Luban, and the compressed image is added to the grid asynchronously in the
                    // callback.
                    mPath = FileUtil.getFilePathFromUri(this, data);
                    ImageUtil.lubanCompress(this, mPath, image -> {
                        imgSelectAdapter.addItem(image);
                    });
                    break;
            }
        }
    }

    /**
     * 添加图片点击回调
     */
    @Override
    public void addImage(int type) {
        // Every tap on the add slot goes through the permission check, and the source dialog opens
        // only once the permissions are held.
        checkPermission();
    }

    /**
     * 选择拍照或者从相册中选取图片
     */
    private void showSelectDialog() {
        List<String> mData = Arrays.asList(getString(R.string.open_camera), getString(R.string.open_photo_album));
        mSelectDialog = new SelectDialog<String>(this)
                .setAdapter(new BaseAdapter<String>(this, R.layout.item_select) {
                    @Override
                    protected void convert(int position, ViewHolder holder, String item) {
                        holder.setText(R.id.tv_content, item);
                    }
                })
                .setData(mData)
                .setDialogTitle(getString(R.string.please_choose))
                .setItemClick(position -> {
                    hideSelectDialog();
                    // Positions follow mData's order: 0 is the camera entry and 1 is the album
                    // entry.
                    if (position == 0) {// 打开相机
                        // The camera route delivers its compressed image through this callback,
                        // not through onActivityResult.
                        CameraUtil.getInstance().openCameraLuBan(WorkOrderAppealActivity.this, image -> imgSelectAdapter.addItem(image));
                    } else {// 打开相册
                        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        picture.setType("image/*");
                        startActivityForResult(picture, 3);
                    }
                });
        mSelectDialog.setCanceledOnTouchOutside(true);//可触摸外部取消
        mSelectDialog.setCancelable(true);//可点击手机按钮取消
        mSelectDialog.show();
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        // Any successful reply, whatever its type, finishes with RESULT_OK so the launching screen
        // can react to it.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On failure the screen stays open with the reason, pictures and attachment still filled in.
     */
    @Override
    public void onFailure(int type, String msg) {

    }

    /**
     * Annotated with request 101, so EasyPermissions calls this method again once all three
     * permissions are granted, and it then opens the dialog. That is why onPermissionsGranted can
     * stay empty.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {// 检查拍照所需要的权限
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showSelectDialog(); // 拥有权限，打开弹出框拍照
        } else {
            // 没有权限，请求权限
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale(getString(R.string.home_fragment_scan_permissions))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog. An ordinary denial does nothing
        // until the next tap on the add slot.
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
        // The result has to be forwarded here, or neither the permission callbacks nor the
        // @AfterPermissionGranted rerun would fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 隐藏拍照相册选择窗口
     */
    private void hideSelectDialog() {
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
            // The reference is dropped because showSelectDialog builds a new dialog each time.
            mSelectDialog = null;
        }
    }

    //关闭弹窗
    private void hidePopWindow(boolean isDismiss) {
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            // The reference is cleared only when true is passed, as onDestroy does, and only if
            // the window is showing at that moment.
            if (isDismiss)
                smartPopupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both windows are dismissed and the presenter detached only when a presenter exists,
        // which holds once initData has run.
        if (mPresenter != null) {
            hideSelectDialog();
            hidePopWindow(true);
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_work_order_appeal;
    }
}
