/*
 * Base screen for scanning parcel codes and running text recognition, either from a live
 * back-camera preview or, on isIwristPhone devices other than CourierScanActivity and
 * MorePostScanActivity, from images that BarcodeManager delivers to onReadBarImage. On the camera
 * path, each preview frame is saved as a bitmap while the window has focus and OcrService is
 * running. The frame is checked for codes through OcrService and then passed to detect for
 * recognition. onResume starts the active input and registers this activity as OCR and scan
 * listener, and onPause stops the input. The isDetecting flag lets only one recognition run at a
 * time. Subclasses receive codes by overriding onReadBarcode and steer scanning through
 * getEtBarCode and isCanScanQrCode.
 */
package cn.drasavia.pro.postmanager.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.barcode.BarcodeManager;
import cn.drasavia.pro.postmanager.barcode.interfaces.IBarCodeAndImageListener;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.service.OcrService;
import cn.drasavia.pro.postmanager.service.OcrStatusListener;
import cn.drasavia.pro.postmanager.ui.home.hj_move_warehouse.MoveWareHouseActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseCameraScanActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseScanActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseScanPhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.print.WareHouseSetActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CourierScanActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.MorePostScanActivity;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.LogUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.MoreBarCodeDialog;
import cn.drasavia.pro.postmanager.view.ScanResultView;

import com.huawei.hms.ml.scan.HmsScan;
import com.ralroro.LocalOcrHelper;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Objects;

/**
 * Acts as listener for BarcodeManager, OcrService model results, HMS scan results, view clicks and
 * the multi-code dialog.
 */
public class BaseOcrAndBarCodeActivity extends BaseActivity implements
        IBarCodeAndImageListener, OcrStatusListener, View.OnClickListener, LocalOcrHelper.OnScanSuccessListener,
        MoreBarCodeDialog.onSelectMoreBarCodeListener {
    @BindView(R.id.view_common_camera)
    public View view_common_camera;
    @BindView(R.id.tv_scan_tips)
    public TextView tv_scan_tips;
    @BindView(R.id.iv_print_set)
    public ImageView iv_print_set;
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.focusView)
    FocusView focusView;
    @BindView(R.id.scan_box)
    View scanBox;
    @BindView(R.id.iv_light)
    ImageView iv_light;
    @BindView(R.id.scan_result_view)
    ScanResultView scan_result_view;
    /**
     * Message code that clears the green scan outlines one second after onScanSuccess draws them.
     */
    private final int CODE_CLEAN_SCAN_POINT = 0x01;
    public String lastScanPhone = "";
    /**
     * Target file for saved preview frames; onReadBarImage replaces it with the file made from the
     * bytes or with the given path.
     */
    public File mSouceImgFile;
    /**
     * Written by onWindowFocusChanged; frames are skipped while it is false.
     */
    protected boolean isWindowFocus = true;
    /**
     * Set by detect before calling the service and cleared by onRunModelSuccessed,
     * onRunModelFailed and openCamera, so at most one recognition from detect is pending.
     */
    protected boolean isDetecting;
    private boolean isLight = false;
    private Fotoapparat fotoapparat;
    /**
     * Latest preview frame, overwritten on every call of the frame processor.
     */
    private Frame frame;

    private String detectQrCode = null;
    /**
     * Codes found in the latest frame; the frame processor treats null as nothing found.
     */
    private String[] detectQrCodeArr = null;
    /**
     * Zoom passed to fotoapparat on start and on each focusView tap, which steps it by 0.05 (0.05,
     * about 0.10, about 0.15…) until it is no longer below 0.2, then resets it to 0.05.
     */
    private float curZoom = 0.05f;
    /**
     * Posted with a 200 ms delay by openCamera on HUAWEI-brand devices and removed by closeCamera,
     * so a pause soon after resume does not start the camera after it was stopped.
     */
    private final Runnable mStartCameraTask = () -> {
        fotoapparat.start();
        fotoapparat.setZoom(curZoom);
    };

    /**
     * Created in initData and shown when one frame yields more than one code; dismissed and
     * cleared in onDestroy if still showing.
     */
    MoreBarCodeDialog mMoreBarCodeDialog = null;
    private Bundle mBundle = null;
    /**
     * Bitmap of the latest frame, written by the frame processor; detect does nothing while it is
     * null.
     */
    private Bitmap scanBitmap;
    /**
     * source 操作来源
     */
    public int source = 0;

    /**
     * On isIwristPhone devices other than the two excluded scan screens, the preview is hidden and
     * a static camera image is shown. Otherwise the tips and a scan box appear, and the box fades
     * between 10% and 100% opacity over 3 s, back and forth without end.
     */
    @Override
    protected void initUI() {
        // The same device test is repeated in initData, onResume, onPause and onDestroy; all five
        // must stay identical, or the camera and the BarcodeManager listener would be started and
        // stopped on different paths.
        if (SystemUtils.getInstance().isIwristPhone() && !(this instanceof CourierScanActivity) && !(this instanceof MorePostScanActivity)) {
            cameraView.setVisibility(View.GONE);
            view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
        } else {
            tv_scan_tips.setVisibility(View.VISIBLE);
            scanBox.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
            animation.setDuration(3000);//动画时长
            animation.setRepeatCount(Animation.INFINITE);//无限次数重复
            animation.setRepeatMode(Animation.REVERSE);//动画播放模式，闪烁的话就不能只播放一次
            scanBox.startAnimation(animation);//开始播放
        }
    }

    /**
     * The dialog must exist before frames arrive, since the frame processor shows it.
     */
    @Override
    protected void initData() {
        mMoreBarCodeDialog = new MoreBarCodeDialog(this, this);
        // startService returns before the service is created, so OcrService.service may still be
        // null in the first onResume, and then no listeners are registered there.
        if (OcrService.service == null) {
            startService(new Intent(this, OcrService.class));
        }
        if (SystemUtils.getInstance().isIwristPhone() && !(this instanceof CourierScanActivity) && !(this instanceof MorePostScanActivity)) {
            iv_light.setVisibility(View.GONE);
        } else {
            initFotoapparat();
        }
    }

    /**
     * Starts the active input before super.onResume and attaches this activity to the running
     * OcrService for model results and HMS scan results.
     */
    @Override
    protected void onResume() {
        if (SystemUtils.getInstance().isIwristPhone() && !(this instanceof CourierScanActivity) && !(this instanceof MorePostScanActivity)) {
            BarcodeManager.getInstance().init(this);
            BarcodeManager.getInstance().startListen(this);
        } else {
            openCamera();
        }
        if (OcrService.service != null) {
            OcrService.service.setOcrListener(this);
            OcrService.service.setOnScanSuccessListener(this);
        }
        super.onResume();
    }

    /**
     * Stops the listener or the camera, matching whichever one onResume started.
     */
    @Override
    protected void onPause() {
        if (SystemUtils.getInstance().isIwristPhone() && !(this instanceof CourierScanActivity) && !(this instanceof MorePostScanActivity)) {
            BarcodeManager.getInstance().stopListen();
        } else {
            closeCamera();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (SystemUtils.getInstance().isIwristPhone() && !(this instanceof CourierScanActivity) && !(this instanceof MorePostScanActivity)) {
            view_common_camera.setBackground(null);
        }
        // Drops a pending outline-clear message so it does not run after the activity is
        // destroyed.
        mHandler.removeMessages(CODE_CLEAN_SCAN_POINT);
        if (mMoreBarCodeDialog != null && mMoreBarCodeDialog.isShowing()) {
            mMoreBarCodeDialog.dismiss();
            mMoreBarCodeDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 打开摄像头
     */
    private void openCamera() {
        // Reset so a recognition left unfinished when the camera stopped does not block detect
        // after resume.
        isDetecting = false;
        if (!Objects.equals(fotoapparat, null)) {
            // HUAWEI-brand devices start the camera 200 ms later through the app-wide handler;
            // other brands start it at once, and zoom is always set after start.
            if ("HUAWEI".equals(SystemUtils.getInstance().getDeviceBrand())) {
                JlbApp.getApp().mHandler.postDelayed(mStartCameraTask, 200);
            } else {
                fotoapparat.start();
                fotoapparat.setZoom(curZoom);
            }
        }
    }

    /**
     * 关闭摄像头
     */
    private void closeCamera() {
        // Cancel a delayed start that has not run yet before stopping, or it would restart the
        // camera after pause.
        JlbApp.getApp().mHandler.removeCallbacks(mStartCameraTask);
        if (!Objects.equals(fotoapparat, null)) {
            fotoapparat.stop();
        }
    }

    /**
     * 绑定条形码识别
     */
    private void initFotoapparat() {
        // Every saved frame goes to the same picture_ocr.jpeg under APP_ROOT_DIR, overwriting the
        // last one.
        mSouceImgFile = new File(Constants.APP_ROOT_DIR, "picture_ocr.jpeg");
        fotoapparat = Fotoapparat
                .with(this)
                .into(cameraView)           // view which will draw the camera preview
                .focusView(focusView)       // (optional) we want to have this view
                .previewScaleType(ScaleType.CenterCrop)  // we want the preview to fill the view
                .photoResolution(ResolutionSelectorsKt.highestResolution())   // we want to have the biggest photo possible
                .lensPosition(LensPositionSelectorsKt.back())       // we want back camera 后置摄像头
                // we want to have smooth focus, continuous autofocus 自动聚焦
                .focusMode(SelectorsKt.firstAvailable(
                        FocusModeSelectorsKt.continuousFocusPicture(),
                        FocusModeSelectorsKt.autoFocus(),        // if continuous focus is not available on device, auto focus
                        FocusModeSelectorsKt.fixed()             // if even auto focus is not available - fixed focus
                ))
                // we want to have autoflash if necessary
                .flash(SelectorsKt.firstAvailable(
                        FlashSelectorsKt.autoRedEye(),
                        FlashSelectorsKt.autoFlash(),
                        FlashSelectorsKt.torch()
                ))
                .frameProcessor(frame1 -> {
                    // UI work from this processor is posted with runOnUiThread, and the result is
                    // copied into a final local before it is used.
                    frame = frame1;
                    //扫描二维码
                    if (!isFinishing() && isWindowFocus && OcrService.service != null) {
                        // The saved bitmap is what detect later hands to OcrService.
                        scanBitmap = ImageUtil.getInstatce().saveImageSpeedModel(this, frame1, mSouceImgFile, ImageUtil.PhotoType.SCAN);
                        // The raw frame bytes are wrapped as an NV21 YuvImage with the frame's
                        // width and height, along with the subclass's isCanScanQrCode flag.
                        detectQrCodeArr = OcrService.service.detectQrCodeArr(new YuvImage(frame1.getImage(), ImageFormat.NV21, frame1.getSize().width, frame1.getSize().height, null), isCanScanQrCode());
                        // Final copy, so the posted lambdas use this frame's codes even if the
                        // next frame overwrites the field first.
                        final String[] codes = detectQrCodeArr;
                        // Codes are delivered only while getEtBarCode is empty or null; the base
                        // returns null, so it always delivers, and a subclass can return its
                        // entered text to hold delivery.
                        if (codes != null && TextUtils.isEmpty(getEtBarCode())) {
                            // A single code goes straight to onReadBarcode; with two or more, for
                            // example, the dialog lists them all and the user's choice arrives
                            // through onItemMoreBarCodeClick.
                            if (codes.length == 1) {
                                runOnUiThread(() -> onReadBarcode(codes[0]));
                            } else {
                                runOnUiThread(() -> {
                                    // While the dialog is open, later frames do not replace its
                                    // list.
                                    if (mMoreBarCodeDialog != null && !mMoreBarCodeDialog.isShowing()) {
                                        mMoreBarCodeDialog.setDate(Arrays.asList(codes));
                                        mMoreBarCodeDialog.show();
                                    }
                                });
                            }
                        }
                        // Text recognition is attempted on every processed frame, whether or not
                        // codes were found.
                        detect();
                    }
                })
                .build();
    }

    /**
     * 拍照图片识别文字
     */
    private synchronized void detect() {
        if (DeviceInfoUtil.getInstance().isContainCPU()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (scanBitmap == null) {
                    return;
                }
                if (scanBox == null) {
                    return;
                }
                // Skips frames while a recognition is pending; the model callbacks clear the flag.
                if (!isDetecting) {
                    isDetecting = true;
                    OcrService.service.detect(scanBox, scanBitmap);
                }
            }
        }
    }

    /**
     * 收到扫描图片后文字识别
     */
    @Override
    public void onReadBarImage(byte[] data, String path) {
        if (isFinishing()) {
            return;
        }
        // Default turn applied to byte data unless the device check below sets it to 0.
        int rotation = 180;
        Bitmap bitmap = null;
        if (data != null) {
            mSouceImgFile = ImageUtil.getInstatce().bytesToImageFile(data);
            Bitmap bitmap2 = BitmapFactory.decodeByteArray(data, 0, data.length);
            //以下机型或系统版本不旋转
            if (TextUtils.equals("YGF F7", android.os.Build.MODEL) || TextUtils.equals("7.1.1", android.os.Build.VERSION.RELEASE)
                    || TextUtils.equals("BA1", android.os.Build.MODEL) || TextUtils.equals("95WP-Q", android.os.Build.MODEL)
                    || TextUtils.equals("YGF F20", android.os.Build.MODEL) || TextUtils.equals("YGF F20X", android.os.Build.MODEL)) {
                rotation = 0;
            }
            bitmap = ImageUtil.getInstatce().adjustPhotoRotation(bitmap2, rotation);
        } else if (path != null) {
            mSouceImgFile = new File(path);
            bitmap = BitmapFactory.decodeFile(path);
        }
        // bitmap stays null when neither data nor path is given, and BitmapFactory returns null
        // for unreadable input; then nothing is shown or recognized.
        if (bitmap != null) {
            view_common_camera.setBackground(new BitmapDrawable(getResources(), bitmap));
            OcrService.service.detect(bitmap);
        }
    }

    @Override
    public void onLoadModelSuccessed() {
        LogUtil.d("加载模型成功");
    }

    @Override
    public void onLoadModelFailed() {
        LogUtil.d("加载模型失败");
    }

    /**
     * The recognized text is not used here; the only effect is to release isDetecting so the next
     * frame can start a recognition, unless the activity is finishing.
     */
    @Override
    public void onRunModelSuccessed(String ocrResult) {
        if (isFinishing()) {
            return;
        }
        isDetecting = false;
    }

    @Override
    public void onRunModelFailed() {
        LogUtil.d("onRunModelFailed", "识别失败");
        isDetecting = false;
    }


    /**
     * Stored focus gates frame processing in the camera's frame processor.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            isWindowFocus = true;
        } else {
            isWindowFocus = false;
        }
    }

    @Override
    @OnClick({R.id.iv_print_set, R.id.focusView, R.id.iv_light})
    public void onClick(View view) {
        super.onClick(view);
        // A fresh Bundle on every click, so extras from an earlier click never carry over.
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_print_set:
                if (this instanceof WareHouseScanActivity || this instanceof WareHouseScanPhoneActivity ||
                        this instanceof WareHouseCameraScanActivity) {
                    mBundle.putSerializable("access_type", AccessType.HUOJIA);
                } else if (this instanceof MoveWareHouseActivity) {
                    mBundle.putSerializable("access_type", AccessType.HUOJIA_MOVE);
                } else {
                    mBundle.putSerializable("access_type", AccessType.CAB_DELIVERY);
                }
                mBundle.putInt("source", source);
                IntentUtil.getInstance().startActivityResult(this, WareHouseSetActivity.class, mBundle, 98);
                break;
            case R.id.iv_light:
                // The light button is hidden on the isIwristPhone path, where fotoapparat is never
                // built.
                fotoapparat.updateConfiguration(new UpdateConfiguration.Builder()
                        .flash(isLight ? FlashSelectorsKt.off() : FlashSelectorsKt.torch())
                        .build()
                );
                // Flipped after the update, so isLight true means the torch was just turned on,
                // and the icon follows that state.
                isLight = !isLight;
                iv_light.setImageResource(isLight ? R.drawable.icon_light_on : R.drawable.icon_light_off);
                break;
            case R.id.focusView:
                // Example: 0.05 becomes about 0.10 on the first tap, then about 0.15; once it is
                // no longer below 0.2 the next tap resets it to 0.05.
                if (curZoom < 0.2f) {
                    curZoom += 0.05f;
                } else {
                    curZoom = 0.05f;
                }
                if (fotoapparat != null) {
                    fotoapparat.setZoom(curZoom);
                }
                break;
        }
    }

    /**
     * Clears the previous outlines, draws a green outline for each HmsScan and queues a clear one
     * second later. Each call queues its own clear, and the first one to fire removes the rest:
     * results at 0 s and 0.5 s are both cleared at 1 s.
     */
    @Override
    public void onScanSuccess(HmsScan[] scans) {
        if (scan_result_view == null) {
            return;
        }
        scan_result_view.clear();
        for (int i = 0; i < scans.length; i++) {
            scan_result_view.add(new ScanResultView.HmsScanGraphic(scan_result_view, scans[i], Color.GREEN));
        }
        scan_result_view.invalidate();
        mHandler.sendEmptyMessageDelayed(CODE_CLEAN_SCAN_POINT, 1000);
    }

    /**
     * Empty hook. The frame processor calls it on the UI thread for a single code, and
     * onItemMoreBarCodeClick calls it for a code picked in the dialog; subclasses override it to
     * act on a code.
     */
    @Override
    public void onReadBarcode(String result) {

    }

    /**
     * The code picked in the multi-code dialog goes to onReadBarcode on the UI thread, the same
     * way as a single code from a frame.
     */
    @Override
    public void onItemMoreBarCodeClick(String barCode) {
        runOnUiThread(() -> {
            onReadBarcode(barCode);
        });
    }

    /**
     * A non-empty return stops camera codes from being delivered; returning null, as here, always
     * delivers them.
     */
    protected String getEtBarCode() {
        return null;
    }

    /**
     * Passed to OcrService.detectQrCodeArr with every frame; the base passes true.
     */
    protected boolean isCanScanQrCode() {
        return true;
    }

    /**
     * Created during field initialization, before any callback can queue a clear message.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Clears scan_result_view when the CODE_CLEAN_SCAN_POINT message arrives, and does nothing
     * once the weakly held activity has been collected.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        private WeakReference<BaseOcrAndBarCodeActivity> mActivity = null;

        public MyHandler(BaseOcrAndBarCodeActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case CODE_CLEAN_SCAN_POINT:
                    // Removes any later clear messages still queued, so one clear covers every
                    // onScanSuccess call made so far.
                    removeMessages(CODE_CLEAN_SCAN_POINT);
                    scan_result_view.clear();
                    break;
            }
        }
    }
}
