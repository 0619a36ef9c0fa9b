/*
 * Reads a QR code from the camera or from a gallery image. When the code holds valid JSON, it
 * becomes a CooperationCourierBean and one of two flows set by the source extra continues. With
 * source 1, SetPresenter checks the courier first and its success opens CourierAddActivity; with
 * source 2, CourierAddActivity opens straight away. lastData suppresses repeated handling of the
 * same code and is reset on every resume, and a RESULT_OK from CourierAddActivity is passed back
 * up before this screen closes.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.service.OcrService;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JsonUtil;

import com.jaeger.library.StatusBarUtil;

/**
 * 扫描添加合作快递员
 */
public class CourierScanActivity extends BaseOcrAndBarCodeActivity implements SetContract.View {
    @BindView(R.id.scan_box)
    View scan_box;
    @BindView(R.id.iv_photo_album)
    ImageView iv_photo_album;
    private SetPresenter mPresenter = null;
    /**
     * Last accepted QR payload; a scan equal to it is ignored, so a code held in front of the
     * camera triggers only once.
     */
    private String lastData = "";
    private int source;
    private Bundle mBundle;

    @Override
    protected void initUI() {
        initTitleBar();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        super.initUI();
    }

    @Override
    protected void initData() {
        // The tips and scan box are hidden before super.initData starts the base class's scanning
        // setup.
        tv_scan_tips.setVisibility(View.GONE);
        scan_box.setVisibility(View.GONE);
        source = getIntent().getIntExtra("source", 0);
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        super.initData();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_scan;
    }


    @OnClick({R.id.iv_photo_album})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_photo_album:
                // Opens a picker for any image type; the chosen image comes back in
                // onActivityResult under request code 102.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    public void onReadBarcode(String data) {
        super.onReadBarcode(data);
        // Empty reads are ignored silently; non-empty text that fails the JSON format check shows
        // an invalid-code toast.
        if (!TextUtils.isEmpty(data)) {
            if (JsonUtil.isDataFormat(data)) {
                if (TextUtils.equals(data, lastData)) return;
                lastData = data;
                // The sound plays only for a new, well-formed code, after the duplicate check.
                AlarmSoundUtil.getInstance().play(103);
                CooperationCourierBean bean = JsonUtil.parseJsonToBean(data, CooperationCourierBean.class);
                if (source == 1) {
                    mPresenter.requestCheckCourier(bean.id, data);
                } else if (source == 2) {
                    //到 添加合作快递公司 tip 的有快递公司 申请合作页面
                    toJump(data);
                }
            } else {
                JlbApp.getApp().toast(getString(R.string.qr_code_invalid));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the CourierAddActivity result and closes this screen with RESULT_OK; code 102
        // is the gallery pick.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 102:
                    // KitKat and later may return document URIs that need unpacking, while older
                    // versions query the returned URI directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleImageOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                    break;
            }

        }
    }


    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, for example image:42, so "42"
                // becomes the _ID selection "_id=42".
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A download document id that is not a number makes Long.valueOf throw
                // NumberFormatException, which leaves imagePath null.
                try {
                    // The download document id is appended as a numeric row id to the public
                    // downloads URI.
                    Uri contentUrl = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUrl, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }
            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // A null path from any branch, including a document authority matching neither check, ends
        // in the failure toast.
        displayImage(imagePath);// 根据图片路径识别二维码
    }

    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first row, or null when there is no cursor, no row or no DATA
     * column.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    private void displayImage(String imagePath) {
        if (imagePath == null) {
            JlbApp.getApp().toast("failed to get image");
            return;
        }
        // The decoded bitmap goes to OcrService for QR detection. The result then passes the same
        // format, duplicate and source checks as a camera scan, but without the sound.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        String data = OcrService.service.detectQrCode(bitmap);
        if (JsonUtil.isDataFormat(data)) {
            if (TextUtils.equals(data, lastData)) return;
            lastData = data;
            CooperationCourierBean bean = JsonUtil.parseJsonToBean(data, CooperationCourierBean.class);
            if (source == 1) {
                mPresenter.requestCheckCourier(bean.id, data);
            } else if (source == 2) {
                //到 添加合作快递公司 tip 的有快递公司 申请合作页面
                    toJump(data);
            }
        } else {
            JlbApp.getApp().toast(getString(R.string.qr_code_invalid));
        }

    }

    /**
     * The presenter's message string is forwarded as the courier data for CourierAddActivity.
     */
    @Override
    public void onSuccess(int actionId, String message, Object obj) {
        //跳转到 添加快递员页面
        toJump(message);
    }

    @Override
    public void onFailure(int errCode, String msg) {
        // Error code 0 shows the added_courier toast; this method shows nothing for other codes.
        if (errCode == 0) {
            JlbApp.getApp().toast(getString(R.string.added_courier));
        }
    }

    /**
     * Launches CourierAddActivity with request code 1, so its RESULT_OK reaches onActivityResult
     * and closes this screen too.
     */
    public void toJump(String data){
        mBundle = new Bundle();
        mBundle.putInt("source", source);
        mBundle.putString("data", data);
        IntentUtil.getInstance().startActivityResult(this, CourierAddActivity.class, mBundle, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing lastData and the service's stored QR code lets the same code be scanned again
        // after returning from another screen.
        lastData = "";
        if (OcrService.service != null)
            OcrService.service.clearQrCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
