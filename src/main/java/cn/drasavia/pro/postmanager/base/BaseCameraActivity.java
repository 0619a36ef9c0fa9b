/*
 * Base screen for taking photos with the back camera. Unless the device is a wrist phone, it
 * builds one Fotoapparat session that is started on resume and stopped on pause, and whose frame
 * processor keeps the latest preview frame. A shutter click captures in one of two ways, chosen by
 * a stored preference. Speed mode saves the last preview frame, and stable mode takes a full
 * picture. Both ways write to the same file under Constants.APP_ROOT_DIR and pass the file and
 * bitmap to the overridable onTakePhotoEvent.
 */
package cn.drasavia.pro.postmanager.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.service.OcrService;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseCameraPhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.print.WareHouseSetActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.result.transformer.ResolutionTransformersKt;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.io.File;
import java.util.Objects;

/**
 * 这是拍照类的基类
 */

public class BaseCameraActivity extends BaseActivity {

    /**
     * Stays null when initData skips initFotoapparat on wrist phones. openCamera, closeCamera and
     * the stable-mode capture check it for null before use.
     */
    private Fotoapparat fotoapparat;
    /**
     * Latest preview frame, replaced on every preview frame by the frame processor. Speed-mode
     * capture reads it, and it is null until the first frame arrives.
     */
    private Frame frame;
    @BindView(R.id.iv_light)
    public ImageView iv_light;
    @BindView(R.id.iv_print_set)
    public ImageView iv_print_set;
    /**
     * Torch state, which starts off and is flipped after each light click. It chooses which flash
     * selector the next click applies.
     */
    private boolean isLight = false;
    @BindView(R.id.tv_pickup_code)
    public TextView tv_pickup_code;
    @BindView(R.id.camera_view)
    public CameraView cameraView;
    @BindView(R.id.focusView)
    FocusView focusView;
    /**
     * One output file reused for every capture, so each photo overwrites the one before.
     * handleTakePhoto checks that it exists before reporting success.
     */
    private File mSouceImgFile = new File(Constants.APP_ROOT_DIR, "picture_ocr.jpeg");
    private Bitmap scanBitmap;
    /**
     * Reapplied right after every start, both direct and delayed, so the zoom is restored each
     * time the camera resumes.
     */
    private float curZoom = 0.03f;//相机放大倍数
    /**
     * Kept as a field so that closeCamera can cancel it with removeCallbacks if the screen pauses
     * before the delay runs out.
     */
    private final Runnable delayedStart = () -> {
        fotoapparat.start();
        fotoapparat.setZoom(curZoom);
    };
    public boolean isNowIwristDelivery = false;
    @BindView(R.id.view_common_camera)
    public View view_common_camera;
    @BindView(R.id.ll_set_pickup_code)
    public LinearLayout ll_set_pickup_code;
    /**
     * Replaced by a fresh Bundle on every click, so extras never carry over from an earlier
     * launch.
     */
    private Bundle mBundle = null;
    /**
     * Sent as the "source" extra to the settings screen; it stays 0 unless a subclass assigns it.
     */
    public int source = 0;

    /**
     * On wrist phones the live preview is hidden and a static drawable is shown in its place. The
     * pickup-code row is shown on every device.
     */
    @Override
    protected void initUI() {
        if (SystemUtils.getInstance().isIwristPhone()) {
            cameraView.setVisibility(View.GONE);
            view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
        }
        ll_set_pickup_code.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Starts OcrService only while its static service field is null, so a second camera screen
        // does not start it again.
        if (OcrService.service == null) {
            startService(new Intent(this, OcrService.class));
        }
        // The camera session is built only on devices that are not wrist phones. Otherwise the
        // light button is hidden, because there is no session whose flash it could change.
        if (!SystemUtils.getInstance().isIwristPhone()) {
            initFotoapparat();
        } else {
            iv_light.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        // Paired with closeCamera in onPause, so the camera is held only while the screen is in
        // the foreground.
        openCamera();
        super.onResume();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    @OnClick({R.id.iv_light,
            R.id.ll_take_phone,
            R.id.iv_print_set,
            R.id.focusView})
    public void onClick(View view) {
        super.onClick(view);
        mBundle = new Bundle();
        switch (view.getId()) {
            // The access type depends on the concrete class: HUOJIA for a
            // WareHouseCameraPhoneActivity and CAB_DELIVERY for any other subclass. The settings
            // screen is opened for a result with request code 98.
            case R.id.iv_print_set:
                if (this instanceof WareHouseCameraPhoneActivity) {
                    mBundle.putSerializable("access_type", AccessType.HUOJIA);
                } else {
                    mBundle.putSerializable("access_type", AccessType.CAB_DELIVERY);
                }
                mBundle.putInt("source", source);
                IntentUtil.getInstance().startActivityResult(this, WareHouseSetActivity.class, mBundle, 98);
                break;
            case R.id.ll_take_phone:
                // The preference defaults to true, so speed mode is used unless it has been turned
                // off. Speed mode saves the cached preview frame at once, while stable mode
                // captures a new picture and finishes in a callback.
                if (SPUtil.getInstance().getBoolean("key_open_camera_speed_model", true)) {

                    scanBitmap = ImageUtil.getInstatce().saveImageSpeedModel(this,frame,mSouceImgFile, ImageUtil.PhotoType.PHOTO);
                    handleTakePhoto();
                } else if (!Objects.equals(fotoapparat, null)) {
                    // If the session was never built, a click in stable mode does nothing: no
                    // toast and no sound.
                    fotoapparat.takePicture()
                            .toBitmap(ResolutionTransformersKt.scaled(0.25f)).whenDone(photo -> {
                        // A null photo gets the same failure toast and sound that handleTakePhoto
                        // uses.
                        if (Objects.equals(photo, null)) {
                            JlbApp.mApp.toast(getString(R.string.take_photo_fail));
                            AlarmSoundUtil.getInstance().play(105);
                        } else {
                            // The rotation is passed negated, so the save helper turns the bitmap
                            // back by the angle the camera reported.
                            scanBitmap = ImageUtil.getInstatce().saveImageStableModel(this,photo.bitmap, -photo.rotationDegrees, mSouceImgFile);
                            handleTakePhoto();
                        }
                    });
                }
                break;
            case R.id.iv_light:
                // The flash is chosen from the state before the flip: torch when it is currently
                // off, off when it is currently on. The flag and the icon are updated only after
                // that.
                fotoapparat.updateConfiguration(new UpdateConfiguration.Builder()
                        .flash(isLight == true ? FlashSelectorsKt.off() : FlashSelectorsKt.torch())
                        .build());
                isLight = !isLight;
                iv_light.setImageResource(isLight ? R.drawable.icon_light_on : R.drawable.icon_light_off);
                break;
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Does nothing without a session. For the one device brand matched below, the start is
        // posted 200 ms later on the app handler instead of running at once.
        if (!Objects.equals(fotoapparat, null))
            if ("HUAWEI".equals(SystemUtils.getInstance().getDeviceBrand())) {
                //华为设备延迟启动相机
                JlbApp.getApp().mHandler.postDelayed(delayedStart, 200);
            } else {
                fotoapparat.start();
                fotoapparat.setZoom(curZoom);
            }
    }

    /**
     * 关闭相机
     */
    private void closeCamera() {
        // Cancels any pending delayed start first, so a start that was posted cannot run after the
        // screen has paused.
        JlbApp.getApp().mHandler.removeCallbacks(delayedStart);
        if (!Objects.equals(fotoapparat, null))
            fotoapparat.stop();
    }


    /*初始化镜头*/
    private void initFotoapparat() {
        // Preview fills the view with center-crop, photos use the highest resolution, and the back
        // lens is used. Focus and flash each take the first mode the device supports, in the order
        // listed.
        fotoapparat = Fotoapparat
                .with(this)
                .into(cameraView)           // view which will draw the camera preview
                .previewScaleType(ScaleType.CenterCrop)  // we want the preview to fill the view
                .photoResolution(ResolutionSelectorsKt.highestResolution())   // we want to have the biggest photo possible
                .lensPosition(LensPositionSelectorsKt.back())
                .focusMode(SelectorsKt.firstAvailable(  // (optional) use the first focus mode which is supported by device
                        FocusModeSelectorsKt.continuousFocusPicture(),
                        FocusModeSelectorsKt.autoFocus(),        // in case if continuous focus is not available on device, auto focus will be used
                        FocusModeSelectorsKt.fixed()             // if even auto focus is not available - fixed focus mode will be used
                ))
                .flash(SelectorsKt.firstAvailable(      // (optional) similar to how it is done for focus mode, this time for flash
                        FlashSelectorsKt.autoRedEye(),
                        FlashSelectorsKt.autoFlash(),
                        FlashSelectorsKt.torch()
                ))
                .frameProcessor(frame -> {
                    // Only the most recent frame is kept, and each new frame overwrites the last.
                    BaseCameraActivity.this.frame = frame;
                })
                .build();

    }

    /*
     * 处理拍摄事件
     * */
    private void handleTakePhoto() {
        // A capture fails if the bitmap is null or the file was not written. On success the
        // subclass hook gets the file, an empty text and the bitmap.
        if (scanBitmap == null || !mSouceImgFile.exists()) {
            JlbApp.mApp.toast(getString(R.string.take_photo_fail));
            AlarmSoundUtil.getInstance().play(105);
        } else {
            onTakePhotoEvent(mSouceImgFile, "", scanBitmap);
        }
    }

    /**
     * Default hook that does nothing; subclasses override it to use the captured photo.
     */
    public void onTakePhotoEvent(File file, String text, Bitmap bitmap) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
