/*
 * Collects a door's serial and name plus at most one photo, then submits them through
 * DevicePresenter. Tapping the adapter's add slot calls addImage, which calls selectPhoto.
 * selectPhoto either opens the system image picker or asks for storage read permission under
 * request code 100, and EasyPermissions calls selectPhoto again once that request is granted. The
 * picked image comes back in onActivityResult under code 1000 and is compressed before it is added
 * to the adapter. The confirm button checks connectivity and sends the inputs; the presenter's
 * result arrives in onSuccess, and opCode 0 closes the screen.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ImgSelect2Adapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.DeviceContract;
import cn.drasavia.pro.postmanager.presenter.DevicePresenter;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class DoorAddActivity extends BaseActivity implements DeviceContract.View, EasyPermissions.PermissionCallbacks, ImgSelect2Adapter.OnAddImageListener {

    @BindView(R.id.door_sn)
    CommonEditText door_sn;

    @BindView(R.id.door_name)
    CommonEditText door_name;

    @BindView(R.id.pic_listview)
    RecyclerView recyclerView;

    /**
     * Holds the chosen picture paths; both onActivityResult and the submit path read or change it.
     */
    private ImgSelect2Adapter imgSelectAdapter;

    /**
     * Stays null until initData runs, which is why onDestroy checks it.
     */
    DevicePresenter devicePresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_door_add;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // setMaxNum(1) limits the grid to one picture; this activity is the listener the adapter
        // calls when its add slot is tapped.
        imgSelectAdapter = new ImgSelect2Adapter.Builder(this).setMaxNum(1).setAddImageListener(this).create();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(imgSelectAdapter);
    }

    @Override
    protected void initData() {
        devicePresenter = new DevicePresenter(this);
        // Attaching this view is what lets the presenter call back into onSuccess and onFailure.
        devicePresenter.attachView(this);
    }

    @Override
    public void addImage(int position) {
        selectPhoto();
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_define:
                // Offline taps show a toast and send nothing, so the inputs stay as typed.
                if (!NetUtils.getInstatce().isConnected(this)) {
                    JlbApp.mApp.toast(getString(R.string.net_erro));
                    return;
                }
                // The inputs are cleared only once the door has been added. Only opCode 0 in
                // onSuccess closes the screen.
                List<String> imgs = imgSelectAdapter.getAllPictureUris();
                devicePresenter.addDoor(door_sn.getRealText(),door_name.getRealText(),imgs);
                break;
        }
    }

    @Override
    public void onSuccess(int opCode, String msg, Object obj) {
        // 0: door added
        if (opCode == 0) {
            door_sn.setText("");
            door_name.setText("");
            imgSelectAdapter.reset();
            finish();
        }
    }

    @Override
    public void onFailure(int opCode, String msg) {

    }


    @Override
    protected void onDestroy() {
        if (devicePresenter != null) {
            devicePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial suppresses the system prompt, so the only way forward is the app
        // settings screen; ordinary denials just leave the picker closed.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
    }

    /**
     * Request code 100 links this method to the request built below, so a grant re-enters it and
     * the permission check then passes.
     */
    @AfterPermissionGranted(100)
    public void selectPhoto() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean permission = EasyPermissions.hasPermissions(this, permissions);
        if (permission) {
            // The picker's result is matched by code 1000 in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 1000);
        } else EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, 100, permissions)
                        .setRationale(getString(R.string.feed_back_read_external_storage))
                        .setPositiveButtonText("确定")
                        .setNegativeButtonText("取消")
                        .build()
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return a code other than RESULT_OK and add nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // The content Uri is turned into a file path first, because compression works
                    // on a path; the compressed file is then appended through the callback.
                    ImageUtil.lubanCompress(this, FileUtil.getFilePathFromUri(this,data), mFile ->{
                        imgSelectAdapter.addItem(mFile);
                    });
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets EasyPermissions route it to
        // onPermissionsGranted/onPermissionsDenied and to the method annotated with the matching
        // code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
