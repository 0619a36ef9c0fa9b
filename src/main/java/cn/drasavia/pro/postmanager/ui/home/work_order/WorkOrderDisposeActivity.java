/*
 * Shows one work order for handling and lets the user pay its fine and submit a response made of
 * text, up to three photos and one document or audio file. initData reads the order from the
 * "data" extra and asks WorkOrderPresenter for its details. The presenter answers through
 * onSuccess, keyed by request code, which fills the views and caches detailsBean, payStatus,
 * penaltyAmount and filePath. The submit and pay handlers read that cached state. Picked files and
 * photos come back through onActivityResult and image callbacks into localFilePath and
 * imgSelectAdapter, and the submit step sends them to the presenter.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ImagesAdapter;
import cn.drasavia.pro.postmanager.adapter.ImgSelect2Adapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.contract.WorkOrderContract;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.entity.WorkOrderDetailsBean;
import cn.drasavia.pro.postmanager.presenter.WorkOrderPresenter;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.GlideEngine;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SelectDialog;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.luck.picture.lib.basic.PictureSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Acts as the presenter's view, the popup buttons' click listener, the image adapter's add
 * callback and the permission callback target, so each of these flows lands in a method of this
 * one activity.
 */
public class WorkOrderDisposeActivity extends BaseActivity implements View.OnClickListener, ImgSelect2Adapter.OnAddImageListener, WorkOrderContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.ll_top)
    LinearLayoutCompat ll_top;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.edt_data)
    CommonEditText edt_data;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.rl_file)
    RelativeLayout rl_file;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.fine_money)
    TextView fine_money;
    @BindView(R.id.rl_fine_money)
    RelativeLayout rl_fine_money;
    @BindView(R.id.tv_pay_succeed)
    TextView tv_pay_succeed;
    @BindView(R.id.btn_pay)
    CommonButton btn_pay;
    @BindView(R.id.tv_local_path)
    TextView tv_local_path;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_feedbackName)
    TextView tv_feedbackName;
    @BindView(R.id.tv_feedbackPhone)
    TextView tv_feedbackPhone;
    @BindView(R.id.tv_channelName)
    TextView tv_channelName;

    /**
     * Popup content holding the document, audio and cancel buttons; it is inflated once in initUI
     * and reused each time the popup opens.
     */
    private View mPopupMoreView;
    private CommonButton mBtnDocument, mBtnAudio, mBtnCancel;
    private ImgSelect2Adapter imgSelectAdapter;
    /**
     * mPath holds the last gallery photo path before compression. localFilePath is the picked
     * document or audio file sent on submit, and stays empty if none is picked. filePath is the
     * order's existing attachment, opened by tapping the file name.
     */
    private String mPath = "", localFilePath = "",filePath="";
    private SelectDialog mSelectDialog;
    private WorkOrderPresenter mPresenter = null;
    private SmartPopupWindow smartPopupWindow;
    private WorkOrderBean workOrderBean = null;
    /**
     * Null until the details arrive in onSuccess; the submit handler checks it, so nothing is sent
     * if the details never loaded.
     */
    private WorkOrderDetailsBean detailsBean = null;
    /**
     * Shows the order's own images for viewing only, while imgSelectAdapter holds the new photos
     * to upload.
     */
    private ImagesAdapter imagesAdapter = new ImagesAdapter();
    private int penaltyAmount;//罚款
    /**
     * Copied from the details. A value of 1 shows the pay button and, when a fine is set, blocks
     * submission; a finished payment sets it to 2.
     */
    private int payStatus;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_work_order_dispose;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.submit));
        // Inflated with a null parent because it becomes the popup's content rather than part of
        // the activity layout.
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_express_query_detail_more, null);
        mBtnDocument = mPopupMoreView.findViewById(R.id.btn_take_phone_pop);
        mBtnAudio = mPopupMoreView.findViewById(R.id.btn_resend_sms_pop);
        mBtnCancel = mPopupMoreView.findViewById(R.id.btn_cancle_pop);
        // The labels are reassigned. mBtnDocument (btn_take_phone_pop) picks a document with request
        // 1, and mBtnAudio (btn_resend_sms_pop) picks audio with request 2. onClick keys on the
        // ids, not the field names.
        mBtnDocument.setText("文档");
        mBtnAudio.setText("录音文件");
        mBtnDocument.setVisibility(View.VISIBLE);
        mBtnAudio.setVisibility(View.VISIBLE);
        mBtnAudio.setOnClickListener(this);
        mBtnDocument.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // Built once; hidePopWindow(false) only dismisses it, so ll_select_file can show it again.
        smartPopupWindow = SmartPopupWindow.Builder.build(this, mPopupMoreView)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha((float) 0.5)
                .createPopupWindow();
        // Holds up to three new photos in a three-column grid; the adapter reports taps on its add
        // cell through addImage.
        imgSelectAdapter = new ImgSelect2Adapter.Builder(this)
                .setMaxNum(3)
                .setSelectViewType(0)
                .setAddImageListener(this)
                .create();
        rv_pic.setLayoutManager(new GridLayoutManager(this, 3));
        rv_pic.setAdapter(imgSelectAdapter);
        // Second grid for the order's own images; addListener opens a preview when one is tapped.
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        rv_img.setAdapter(imagesAdapter);
        addListener();
    }

    @Override
    protected void initData() {
        // The presenter is attached before the details request so that the reply can reach
        // onSuccess.
        mPresenter = new WorkOrderPresenter(this);
        mPresenter.attachView(this);
        workOrderBean = getIntent().getParcelableExtra("data");
        // Without the extra no request is made, detailsBean stays null, and submit returns early.
        if (workOrderBean == null) {
            return;
        }
        mPresenter.getWorkOrderDetails(workOrderBean.id);
    }

    @OnClick({R.id.tv_file_name, R.id.ll_select_file, R.id.bt_define, R.id.btn_pay})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_file_name://查看附件
                // filePath comes from the details, and rl_file, which holds this name, is hidden
                // when that value is empty.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(filePath)));
                break;
            case R.id.ll_select_file://选择文件弹窗
                smartPopupWindow.showAtAnchorView(ll_top, 4, 0);
                break;
            case R.id.btn_take_phone_pop://选择文件
                // Each popup choice dismisses the popup first; false keeps the window for reuse.
                hidePopWindow(false);
                Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                // Only .docx documents are offered, and the result comes back as request 1.
                intent2.setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                intent2.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent2, 1);
                break;
            case R.id.btn_resend_sms_pop://选择录音文件
                hidePopWindow(false);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The audio pick comes back as request 2 and replaces any document already picked.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_cancle_pop://取消
                hidePopWindow(false);
                break;
            case R.id.bt_define://提交
                // Checks run in order: an unpaid fine, then an empty reason, then missing details
                // or a failing size check. For example, penaltyAmount 500 with payStatus 1 shows
                // the pay hint and sends nothing.
                if (penaltyAmount != 0 && payStatus == 1) {
                    JlbApp.getApp().toast(getString(R.string.pay_penalty_hint));
                    return;
                }
                if (TextUtils.isEmpty(edt_data.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.dispose_reason));
                    return;
                }
                // A true result from checkFileSize aborts; with no attachment picked, the path
                // passed is the empty string.
                if (detailsBean == null || mPresenter.checkFileSize(localFilePath)) {
                    return;
                }
                List<String> imageList = imgSelectAdapter.getAllPictureUris();
                // Sends the order id, reason, fixed value 1, photo URIs and attachment path under
                // request code 2, which onSuccess answers by closing the screen.
                mPresenter.subWorkOrder(detailsBean.id, edt_data.getRealText(), 1, imageList, localFilePath, 2);
                break;
            case R.id.btn_pay://支付
                // Passes the fine as stored in detailsBean, not the formatted text shown on
                // screen.
                mPresenter.showFineDialog(detailsBean.id, detailsBean.penaltyAmount);
                break;
            default:
                break;
        }
    }

    private void addListener() {
        // Tapping a shown image opens a full-screen preview that starts at that position and
        // covers the adapter's whole list.
        imagesAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureSelector.create(WorkOrderDisposeActivity.this)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, false, (ArrayList) imagesAdapter.getData());
        });
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object attach) {
        // Code 0 carries the details in attach, 1 is a finished payment and 2 a finished
        // submission; other codes are ignored.
        switch (requestCode) {
            case 0:
                detailsBean = (WorkOrderDetailsBean) attach;
                // Caches the fields that the click handlers read later.
                payStatus = detailsBean.payStatus;
                penaltyAmount = detailsBean.penaltyAmount;
                filePath= detailsBean.files;
                tv_time.setText( detailsBean.createTime);
                tv_number.setText( detailsBean.code);
                tv_type.setText( detailsBean.workTypeName);
                tv_channelName.setText( detailsBean.channelName);
                tv_feedbackName.setText( detailsBean.feedbackName);
                tv_feedbackPhone.setText( detailsBean.feedbackPhone);
                tv_reason.setText( detailsBean.describe);
                imagesAdapter.setList(mPresenter.getImages(detailsBean.images));
                // The amount is passed as its integer string, so 1500 becomes "1500" before
                // conversion, and 元 is appended; both money labels show the same figure.
                tv_money.setText(MathUtil.getInstance().fenToyuan(String.valueOf(detailsBean.penaltyAmount)) + "元");
                fine_money.setText("罚款金额：" + MathUtil.getInstance().fenToyuan(String.valueOf(detailsBean.penaltyAmount)) + "元");
                // A zero fine hides both money rows. payStatus 1 shows the pay button and hides
                // the paid note, and any other value does the reverse.
                ll_money.setVisibility(detailsBean.penaltyAmount == 0 ? View.GONE : View.VISIBLE);
                rl_fine_money.setVisibility(detailsBean.penaltyAmount == 0 ? View.GONE : View.VISIBLE);
                rl_file.setVisibility(TextUtils.isEmpty(detailsBean.files) ? View.GONE : View.VISIBLE);
                ll_img.setVisibility(TextUtils.isEmpty(detailsBean.images) ? View.GONE : View.VISIBLE);
                tv_pay_succeed.setVisibility(detailsBean.payStatus == 1 ? View.GONE : View.VISIBLE);
                btn_pay.setVisibility(detailsBean.payStatus == 1 ? View.VISIBLE : View.GONE);
                break;
            case 1:
                // Setting 2 lifts the submit block without reloading the details.
                payStatus = 2;
                tv_pay_succeed.setVisibility(View.VISIBLE);
                btn_pay.setVisibility(View.GONE);
                break;
            case 2://处理工单
                // RESULT_OK tells the calling screen that the order was handled before this one
                // closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK, such as a cancelled pick, leave the current selection
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://文件
                    if (data != null) {
                        Uri uri = data.getData();
                        // A new pick replaces localFilePath, so at most one attachment, document
                        // or audio, is sent.
                        localFilePath = FileUtil.getFileAbsolutePath(this, uri);
                        tv_local_path.setText(FileUtil.getFileNameByUri(this, uri));
                    }
                    break;
                case 2://录音文件
                    if (data != null) {
                        Uri uri = data.getData();
                        // The audio label uses the URI's last path segment, while the document
                        // label asks FileUtil for a file name.
                        tv_local_path.setText(uri.getLastPathSegment());
                        localFilePath = FileUtil.getFileAbsolutePath(this, uri);
                    }
                    break;
                case 3://本地图片
                    // The photo is compressed first, and only the compressed result from the
                    // callback is added to the grid.
                    mPath = FileUtil.getFilePathFromUri(this, data);
                    //压缩图片
                    ImageUtil.lubanCompress(this, mPath, image -> {
                        imgSelectAdapter.addItem(image);
                    });
                    break;
            }
        }
    }

    /**
     * The index of the tapped cell is not used; every add goes through the permission check.
     */
    @Override
    public void addImage(int index) {
        checkPermission();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Offers camera or gallery. A camera result goes straight into the grid through CameraUtil,
     * while a gallery pick returns through onActivityResult as request 3.
     */
    private void showSelectDialog() {
        List<String> data = Arrays.asList(getString(R.string.open_camera), getString(R.string.open_photo_album));
        mSelectDialog = new SelectDialog(this)
                .setAdapter(new BaseAdapter<String>(this, R.layout.item_select) {
                    @Override
                    protected void convert(int position, ViewHolder holder, String item) {
                        holder.setText(R.id.tv_content, item);
                    }
                })
                .setData(data)
                .setDialogTitle(getString(R.string.please_choose))
                .setItemClick(position -> {
                    hideSelectDialog();
                    if (position == 0) {
                        CameraUtil.getInstance().openCameraLuBan(this, bitmap -> {
                            imgSelectAdapter.addItem(bitmap);
                        });
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent, 3);
                    }
                });
        mSelectDialog.setCanceledOnTouchOutside(true);
        mSelectDialog.setCancelable(true);
        mSelectDialog.show();
    }

    /**
     * After a request with code 101, EasyPermissions calls this method again once all three
     * permissions are granted, and it then opens the picker dialog.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showSelectDialog();
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale(getString(R.string.home_fragment_scan_permissions))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial leaves the
        // picker closed.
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
        // Hands the grant result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void hideSelectDialog() {
        // The dialog is nulled so that showSelectDialog builds a fresh one next time.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
            mSelectDialog = null;
        }
    }

    private void hidePopWindow(boolean isDestroy) {
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            // Only a true argument discards the window, and every call here passes false.
            if (isDestroy) smartPopupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in initData; mPresenter is null if initData never ran.
        if (mPresenter != null) mPresenter.detachView();
    }
}
