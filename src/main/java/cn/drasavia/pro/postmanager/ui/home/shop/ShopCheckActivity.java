/*
 * Checks a shop code from a QR code, read either live through the camera callback onReadBarcode or
 * from a picked gallery image. For a picked image, the Uri is resolved to a file path, decoded to
 * a bitmap and passed to OcrService.service.detectQrCode. Both routes end in mPresenter.shopCheck,
 * guarded by lastData so that the same code is not sent twice in a row; onResume clears that
 * guard. The presenter answers through onSuccess, which opens WebViewActivity on the order detail
 * page for the returned subOrderId, or through onFailure, which shows a toast and plays an alarm
 * for three codes. The presenter is attached in initData and detached and dropped in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.annotation.TargetApi;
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
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.ShopContract;
import cn.drasavia.pro.postmanager.entity.ShopCheckBean;
import cn.drasavia.pro.postmanager.presenter.ShopPresenter;
import cn.drasavia.pro.postmanager.service.OcrService;
import cn.drasavia.pro.postmanager.ui.home.send.set.WebViewActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.jaeger.library.StatusBarUtil;

public class ShopCheckActivity extends BaseOcrAndBarCodeActivity implements ShopContract.View {

    @BindView(R.id.scan_box)
    View scan_box;

    /**
     * The last code sent to the presenter. A code that stays in the camera frame is reported again
     * and again, so repeats of this value are dropped until onResume resets it to empty.
     */
    private String lastData = "";
    private ShopPresenter mPresenter = null;
    private Bundle mBundle = null;

    @Override
    protected void initUI() {
        // The status bar is coloured black before the base class sets up the scan views.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        super.initUI();
        initTitleBar();
        // tv_scan_tips comes from the base class and is shown here with a hint to place the QR
        // code inside the frame.
        tv_scan_tips.setVisibility(View.VISIBLE);
        tv_scan_tips.setText("将二维码放入框内，即可自动验证");
    }

    @Override
    protected void initData() {
        // The presenter is created and attached before super.initData, so mPresenter is already
        // set by the time any base-class setup runs.
        mPresenter = new ShopPresenter(this);
        mPresenter.attachView(this);
        super.initData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_check;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the web view or the manual input screen makes the same code checkable
        // again. The stored QR code in the static OcrService instance is cleared only if that
        // instance exists.
        lastData = "";
        if (OcrService.service != null)
            OcrService.service.clearQrCode();
    }

    @Override
    @OnClick({R.id.ll_input, R.id.ll_photo})
    public void onClick(View v) {
        // The base handler runs first; only the two ids bound here are acted on below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_input:
                IntentUtil.getInstance().startActivity(this, ShopCheckManualInputActivity.class);
                break;
            case R.id.ll_photo:
                // Any image the user picks comes back to onActivityResult under request code 102.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                startActivityForResult(intent, 102);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReadBarcode(String barCode) {
        super.onReadBarcode(barCode);
        // Empty reads are ignored, and a read equal to lastData returns early, so one code in view
        // gives one check.
        if (!TextUtils.isEmpty(barCode)) {
            if (TextUtils.equals(barCode, lastData)) {
                return;
            }
            lastData = barCode;
            mPresenter.shopCheck(barCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with RESULT_OK is handled, so a cancelled pick does nothing.
        switch (requestCode) {
            case 102:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        // 4.4及以上系统使用这个方法处理图片
                        handleImageOnKitKat(data);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form "type:number". For example, "image:42" gives id
                // "42" and the selection "_id=42".
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A numeric download document id is appended to the public downloads Uri. Any
                // other id leaves the path null.
                if (!TextUtils.isEmpty(docId) && TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // If no branch above matched, imagePath is still null, and displayImage shows the "failed
        // to get image" toast.
        displayImage(imagePath); // 根据图片路径显示图片
    }

    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        // Before API 19 the picked Uri is queried directly for its DATA column.
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first matching row. It returns null when the query gives no
     * cursor, no rows or no DATA column, and the cursor is closed whenever one was returned.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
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
        if (imagePath != null) {
            // The decoded bitmap is handed to the shared OcrService for QR detection. The result
            // goes through the same empty and lastData checks as the camera path.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            String qrCode = OcrService.service.detectQrCode(bitmap);
            Log.d("displayImage", "qrCode:" + qrCode);
            // An empty detection result means no QR code was found in the image, which leads to
            // the invalid-code toast.
            if (!TextUtils.isEmpty(qrCode)) {
                if (TextUtils.equals(qrCode, lastData)) {
                    return;
                }
                lastData = qrCode;
                mPresenter.shopCheck(qrCode);
            } else JlbApp.getApp().toast(getString(R.string.qr_code_invalid));
        } else JlbApp.getApp().toast("failed to get image");
    }

    @Override
    public void onSuccess(int cmd, String message, Object data) {
        switch (cmd) {
            case 0:
                // cmd 0 carries a ShopCheckBean. Its subOrderId is appended to the order detail
                // address, which is passed as authorizeUrl together with an empty title.
                ShopCheckBean shopCheckBean = (ShopCheckBean) data;
                mBundle = new Bundle();
                mBundle.putString("title", "");
                mBundle.putString("authorizeUrl", "https://shop.example/order/detail?id=" + shopCheckBean.subOrderId);
                IntentUtil.getInstance().startActivity(this, WebViewActivity.class, mBundle);

                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // 1033 and 1034 share alarm 102, and 1035 plays alarm 101. Every other code is ignored
        // without a toast or a sound.
        switch (code) {
            case 1033:
            case 1034:
                JlbApp.getApp().toast(message);
                AlarmSoundUtil.getInstance().play(102);
                break;
            case 1035:
                JlbApp.getApp().toast(message);
                AlarmSoundUtil.getInstance().play(101);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and nulling the presenter means later callbacks no longer reach this activity,
        // and a second onDestroy skips the block.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
