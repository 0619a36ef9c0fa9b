/*
 * Base activity that lets a subclass get a photo either from the camera or from the album, with
 * runtime permissions handled by EasyPermissions. openAlbumOrCameraDialog offers both choices.
 * takePhoto and selectPhoto check permissions and either act or request them under codes 100 and
 * 101. Their @AfterPermissionGranted annotations match those codes, so EasyPermissions reruns them
 * after a grant. Both paths end in onPhotoResult with an old and a new image path, and subclasses
 * supply getTipString for the rationale text.
 */
package cn.drasavia.pro.postmanager.base;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.view.SelectDialog;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public abstract class BaseAlbumAndCameraActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    protected final int OPEN_CAMERA_REQUEST_CODE = 1000;
    /**
     * Request code for the album picker; onActivityResult handles only this code.
     */
    protected final int ALBUM_RESULT_CODE = 1001;
    private SelectDialog mSelectDialog;
    private String newPhotoUrl = "";
    /**
     * Request code that the no-argument selectPhoto passes to startActivityForResult; it stays 0
     * until selectPhoto(int) sets it, and onActivityResult does not handle a 0 result.
     */
    private int resultType;

    /**
     * The annotation value matches the request code below, so after the user grants both
     * permissions EasyPermissions calls this method again and it reaches onReadWriteSuccess.
     */
    @AfterPermissionGranted(103)
    protected void requestReadWritePermission() {
        String[] perms = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            onReadWriteSuccess();
        } else {
            // Ask for permissions
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 103, perms)
                            .setRationale(getString(R.string.print_request_read_writer_permissions))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    protected void openAlbumOrCameraDialog() {
        // List order matters: index 0 is the camera and index 1 the album, matching the branch in
        // setItemClick.
        List<String> picturesTitle = Arrays.asList(getString(R.string.open_camera), getString(R.string.open_photo_album));
        mSelectDialog = new SelectDialog<String>(this)
                .setAdapter(new BaseAdapter<String>(this, R.layout.item_select) {
                    @Override
                    protected void convert(int position, ViewHolder holder, String item) {
                        holder.setText(R.id.tv_content, item);
                    }
                })
                .setData(picturesTitle)
                .setDialogTitle(getString(R.string.please_choose))
                .setItemClick(position -> {
                    // The dialog is dismissed before either action starts; any position other than
                    // 0 opens the album.
                    hideSelectDialog();
                    if (position == 0) {
                        takePhoto();
                    } else {
                        selectPhoto(ALBUM_RESULT_CODE);
                    }
                });
        mSelectDialog.setCanceledOnTouchOutside(true);
        mSelectDialog.setCancelable(true);
        mSelectDialog.show();
    }

    @AfterPermissionGranted(100)
    public void takePhoto() {
        String[] perms = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The callback passes the image's old and new paths to onPhotoResult, so this camera route
        // never goes through onActivityResult.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            CameraUtil.getInstance().openCameraLuBan(this,
                    image -> onPhotoResult(image.getOldImagePath(), image.getImagePath()));
        } else {
            // Ask for permissions
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 100, perms)
                            .setRationale(getString(getTipString()))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }


    /**
     * 需要权限判断
     */
    @AfterPermissionGranted(101)
    public void selectPhoto() {
        // Opens the external-images picker under request code resultType; after a later grant
        // EasyPermissions reruns this method, which reuses the stored code.
        String[] perms = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, resultType);
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale(getString(getTipString()))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    /**
     * Stores the code before delegating, so the value survives a permission round trip.
     */
    public void selectPhoto(int requestCode) {
        resultType = requestCode;
        selectPhoto();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing
        // further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets EasyPermissions call the callbacks and rerun the annotated
        // methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void hideSelectDialog() {
        // Guarded so that repeated calls, from the item click and again from onDestroy, do nothing
        // once the dialog is gone.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
            mSelectDialog = null;
        }
    }

    public abstract void onPhotoResult(String oldImgPath, String newImgPath);

    public abstract int getTipString();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; for an album pick the Uri is resolved to a file
        // path and passed to ImageUtil.lubanCompress, whose result path goes to onPhotoResult
        // alongside the original.
        if (Activity.RESULT_OK == resultCode) {
            if (ALBUM_RESULT_CODE == requestCode) {
                String oldImgPath = FileUtil.getFilePathFromUri(this, data);
                ImageUtil.lubanCompress(this, oldImgPath,
                        result -> onPhotoResult(oldImgPath, result.getImagePath()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSelectDialog();
    }

    /**
     * Empty hook, run once read and write storage permissions are held.
     */
    protected void onReadWriteSuccess() {

    }
}
