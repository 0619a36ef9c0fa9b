/*
 * Collects a health declaration: five single-choice questions, an optional free-text answer and
 * photos for three questions, all gathered into one HealthInfoBean that the presenter submits.
 * Each radio change, text edit and added image writes into that bean and then calls
 * setBtDefineEnable. That method copies the adapters' picture URIs into the bean and enables
 * submit only when the presenter's isEmpty check returns false. Photos come from the camera or the
 * gallery: the shared type field records which photo list asked, and resultType carries the
 * gallery request code through the permission flow into onActivityResult.
 */
package cn.drasavia.pro.postmanager.ui;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ImgSelect2Adapter;
import cn.drasavia.pro.postmanager.adapter.TakePhotoAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.contract.HealthMarkContract;
import cn.drasavia.pro.postmanager.entity.HealthInfoBean;
import cn.drasavia.pro.postmanager.presenter.HealthMarkPresenter;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SelectDialog;
import cn.drasavia.pro.postmanager.view.SimpleTextWatch;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class HealthMarkActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        EasyPermissions.PermissionCallbacks
        , TakePhotoAdapter.OnTakePhotoListener, ImgSelect2Adapter.OnAddImageListener, HealthMarkContract.View {

    @BindView(R.id.tv_question_one)
    TextView tv_question_one;
    @BindView(R.id.rg_question_one)
    RadioGroup rg_question_one;

    @BindView(R.id.et_input_content)
    CommonEditText et_input_content;

    @BindView(R.id.tv_question_two)
    TextView tv_question_two;
    @BindView(R.id.rg_question_two)
    RadioGroup rg_question_two;

    @BindView(R.id.tv_question_three)
    TextView tv_question_three;
    @BindView(R.id.rg_question_three)
    RadioGroup rg_question_three;

    @BindView(R.id.tv_question_four)
    TextView tv_question_four;
    @BindView(R.id.rg_question_four)
    RadioGroup rg_question_four;

    @BindView(R.id.tv_question_five)
    TextView tv_question_five;
    @BindView(R.id.rg_question_five)
    RadioGroup rg_question_five;

    @BindView(R.id.tv_question_six)
    TextView tv_question_six;
    @BindView(R.id.rv_pic_six)
    RecyclerView rv_pic_six;

    @BindView(R.id.tv_question_seven)
    TextView tv_question_seven;
    @BindView(R.id.rv_pic_seven)
    RecyclerView rv_pic_seven;

    @BindView(R.id.tv_question_eight)
    TextView tv_question_eight;
    @BindView(R.id.rv_pic_eight)
    RecyclerView rv_pic_eight;

    @BindView(R.id.bt_define)
    CommonButton btDefine;

    private SelectDialog mSelectDialog;

    /**
     * Records which photo list started the current capture: -1 for question six's take-photo list,
     * and 0 or 1 for the select lists of questions seven and eight. Camera results are routed by
     * this value when they arrive.
     */
    private int type;

    private TakePhotoAdapter mAdapter6;
    private ImgSelect2Adapter mAdapter7, mAdapter8;
    /**
     * The single answer bean, created in initData and changed in place by every input handler
     * until submission.
     */
    private HealthInfoBean info;
    /**
     * Request code for the gallery pick, 1001 or 1002. It is set before the permission check, so a
     * re-run after permission is granted still uses it.
     */
    private int resultType;
    private static final int IMAGE_STORE = 101;
    private static final int TAKE_PHOTO_REQUEST = 100;
    /**
     * Last file path resolved from a gallery result; it is only passed on to compression.
     */
    String path;

    HealthMarkPresenter mPresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_health_mark;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open choice dialog so that it does not outlive the activity window.
        hideSelectDialog();
        mPresenter.detachView();
    }

    @Override
    protected void initUI() {
        initTitleBar();
        btDefine.setText(getString(R.string.submit));
        // Submit stays disabled until setBtDefineEnable finds that the answers pass the
        // presenter's check.
        btDefine.setEnabled(false);
        tv_question_one.setText(Html.fromHtml(getString(R.string.health_question_one_fotmat)));
        tv_question_two.setText(Html.fromHtml(getString(R.string.health_question_two_fotmat)));
        tv_question_three.setText(Html.fromHtml(getString(R.string.health_question_three_fotmat)));
        tv_question_four.setText(Html.fromHtml(getString(R.string.health_question_four_fotmat)));
        tv_question_five.setText(Html.fromHtml(getString(R.string.health_question_five_fotmat)));
        tv_question_six.setText(Html.fromHtml(getString(R.string.health_question_six_fotmat)));
        tv_question_seven.setText(Html.fromHtml(getString(R.string.health_question_seven_fotmat)));
        tv_question_eight.setText(Html.fromHtml(getString(R.string.health_question_eight_fotmat)));

        // On each change the free-text answer is stored as labelOther and the form is checked
        // again. The watcher reads info and the adapters, which initData creates.
        et_input_content.addTextChangedListener(new SimpleTextWatch(text -> {
            info.setLabelOther(text.toString());
            setBtDefineEnable();
        }));
    }

    @Override
    protected void initData() {
        mPresenter = new HealthMarkPresenter(this);
        mPresenter.attachView(this);

        info = new HealthInfoBean();
        // One listener serves all five groups. The checked radio ids differ across groups, so
        // onCheckedChanged can switch on the id alone.
        rg_question_one.setOnCheckedChangeListener(this);
        rg_question_two.setOnCheckedChangeListener(this);
        rg_question_three.setOnCheckedChangeListener(this);
        rg_question_four.setOnCheckedChangeListener(this);
        rg_question_five.setOnCheckedChangeListener(this);
        // Question six allows one camera photo; its adapter calls takePhoto.
        mAdapter6 = new TakePhotoAdapter.Builder(this)
                .setMaxNum(1)
                .setTakePhotoListener(this)
                .create();
        rv_pic_six.setLayoutManager(new GridLayoutManager(this, 3));
        rv_pic_six.setAdapter(mAdapter6);

        // Question seven allows one image and question eight up to three, and both report through
        // addImage. The switches in this class treat type 0 as mAdapter7 and type 1 as mAdapter8,
        // the same numbers given here as select view types.
        mAdapter7 = new ImgSelect2Adapter.Builder(this)
                .setMaxNum(1)
                .setSelectViewType(0)
                .setAddImageListener(this)
                .create();
        rv_pic_seven.setLayoutManager(new GridLayoutManager(this, 3));
        rv_pic_seven.setAdapter(mAdapter7);
        mAdapter8 = new ImgSelect2Adapter.Builder(this)
                .setMaxNum(3)
                .setSelectViewType(1)
                .setAddImageListener(this)
                .create();
        rv_pic_eight.setLayoutManager(new GridLayoutManager(this, 3));
        rv_pic_eight.setAdapter(mAdapter8);
    }

    @OnClick({R.id.bt_define})
    public void onViewClicked(View view) {
        /**
         * 提交
         */

        mPresenter.submitHealthInfo(info);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_question_one_type1:
                info.setLabel(String.valueOf(1));
                et_input_content.setVisibility(View.GONE);
                break;
            case R.id.rb_question_one_type2:
                info.setLabel(String.valueOf(2));
                et_input_content.setVisibility(View.GONE);
                break;
            // Only the third option of question one shows the free-text field; the first two
            // options hide it.
            case R.id.rb_question_one_type3:
                info.setLabel(String.valueOf(3));
                et_input_content.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_question_two_type1:
                info.setHasPositive(String.valueOf(1));
                break;
            case R.id.rb_question_two_type2:
                info.setHasPositive(String.valueOf(2));
                break;
            case R.id.rb_question_three_type1:
                info.setCodeColor(String.valueOf(1));
                break;
            case R.id.rb_question_three_type2:
                info.setCodeColor(String.valueOf(2));
                break;
            case R.id.rb_question_three_type3:
                info.setCodeColor(String.valueOf(3));
                break;
            case R.id.rb_question_four_type1:
                info.setNucleinAcidStatus(String.valueOf(1));
                break;
            case R.id.rb_question_four_type2:
                info.setNucleinAcidStatus(String.valueOf(2));
                break;
            case R.id.rb_question_four_type3:
                info.setNucleinAcidStatus(String.valueOf(3));
                break;
            case R.id.rb_question_four_type4:
                info.setNucleinAcidStatus(String.valueOf(4));
                break;
            case R.id.rb_question_five_type1:
                info.setVaccineStatus(String.valueOf(1));
                break;
            case R.id.rb_question_five_type2:
                info.setVaccineStatus(String.valueOf(2));
                break;
            case R.id.rb_question_five_type3:
                info.setVaccineStatus(String.valueOf(3));
                break;
            case R.id.rb_question_five_type4:
                info.setVaccineStatus(String.valueOf(4));
                break;
            case R.id.rb_question_five_type5:
                info.setVaccineStatus(String.valueOf(5));
                break;
        }
        // Runs for every group change, so the submit state follows the latest answers.
        setBtDefineEnable();
    }

    private void setBtDefineEnable() {
        // Copies the current picture URIs of all three lists into info before the check, so the
        // check sees the images as well as the radio and text answers.
        info.setImageMasks(mAdapter6.getAllPictureUris());
        info.setImageNucleinAcid(mAdapter7.getAllPictureUris());
        info.setImagePlace(mAdapter8.getAllPictureUris());
        // The button is enabled exactly when isEmpty(info, false) returns false.
        btDefine.setEnabled(!mPresenter.isEmpty(info, false));
    }

    @Override
    public void takePhoto() {
        // -1 routes the camera result to question six's list; this path skips the camera-or-album
        // dialog.
        type = -1;
        checkTakePhotoPermission();
    }

    @Override
    public void addImage(int type) {
        // Stores which select list asked (0 or 1) before the dialog opens, because both the camera
        // callback and onPickPicture read it later.
        this.type = type;
        showSelectDialog();
    }

    private void showSelectDialog() {
        // Item 0 is the camera and item 1 the album; the click handler below relies on this order.
        List<String> items = Arrays.asList(getString(R.string.open_camera), getString(R.string.open_photo_album));
        mSelectDialog = new SelectDialog(this)
                .setAdapter(new BaseAdapter<String>(this, R.layout.item_select) {
                    @Override
                    protected void convert(int position, ViewHolder holder, String item) {
                        holder.setText(R.id.tv_content, item);
                    }
                })
                .setData(items)
                .setDialogTitle(getString(R.string.please_choose))
                .setItemClick(position -> {
                    // Closes the dialog first, then opens the camera for position 0 or the gallery
                    // for any other position.
                    hideSelectDialog();
                    if (position == 0) {
                        checkTakePhotoPermission();
                    } else {
                        onPickPicture();
                    }
                });
        mSelectDialog.setCanceledOnTouchOutside(true);
        mSelectDialog.setCancelable(true);
        mSelectDialog.show();
    }

    private void onPickPicture() {
        // Maps the list to its gallery request code, which onActivityResult reads back: 0 becomes
        // 1001 and 1 becomes 1002. Any other type, such as -1, opens nothing.
        switch (type) {
            case 0:
                selectPhoto(1001);
                break;
            case 1:
                selectPhoto(1002);
                break;
        }
    }

    private void hideSelectDialog() {
        // Does nothing when no dialog is showing, so both onDestroy and the item click can call
        // it.
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
            mSelectDialog = null;
        }
    }

    @AfterPermissionGranted(TAKE_PHOTO_REQUEST)
    private void checkTakePhotoPermission() {
        String[] permission = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        };
        if (!EasyPermissions.hasPermissions(this, permission)) {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, TAKE_PHOTO_REQUEST, permission)
                    .setRationale(getString(R.string.health_take_photos_permissions))
                    .setPositiveButtonText("\u786e\u5b9a")
                    .setNegativeButtonText("\u53d6\u6d88")
                    .build());
        } else {
            // The compressed camera image goes to whichever list type names when the callback
            // runs; then the answers are checked again.
            CameraUtil.getInstance().openCameraLuBan(this, img -> {
                switch (type) {
                    case -1:
                        mAdapter6.addItem(img);
                        break;
                    case 0:
                        mAdapter7.addItem(img);
                        break;
                    case 1:
                        mAdapter8.addItem(img);
                        break;
                }
                setBtDefineEnable();
            });
        }
    }

    @AfterPermissionGranted(IMAGE_STORE)
    public void selectPhoto() {
        //获取相册需要检测读取权限
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};

        if (!EasyPermissions.hasPermissions(this, permission)) {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, IMAGE_STORE, permission)
                    .setRationale(getString(R.string.health_take_photos_permissions))
                    .setPositiveButtonText("\u786e\u5b9a")
                    .setNegativeButtonText("\u53d6\u6d88")
                    .build());
        } else {

            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            intentFromGallery.setType("image/*");
            startActivityForResult(intentFromGallery, resultType);
        }
    }

    public void selectPhoto(int type) {
        // resultType must be set before the permission check, because the later automatic re-run
        // takes no argument.
        resultType = type;
        selectPhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored; only RESULT_OK with request code 1001 or 1002
        // adds an image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    path = FileUtil.getFilePathFromUri(this, data);
                    // Compression reports back through a callback, and only then is the image
                    // added to question seven's list and the form checked.
                    ImageUtil.lubanCompress(this, path, image -> {
                        mAdapter7.addItem(image);
                        setBtDefineEnable();
                    });
                    break;
                case 1002:
                    path = FileUtil.getFilePathFromUri(this, data);
                    // Same flow as above, but the compressed image goes to question eight's list
                    // of up to three.
                    ImageUtil.lubanCompress(this, path, image -> {
                        mAdapter8.addItem(image);
                        setBtDefineEnable();
                    });
                    break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only permanently denied permissions lead to the settings dialog. A plain denial does
        // nothing, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Open app settings screen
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
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    /**
     * 疫情申报信息提交成功
     *
     * @param type    请求区分
     */
    @Override
    public void onSuccess(int type, String message, Object object) {
        // After the success toast the screen closes.
        JlbApp.mApp.toast(getString(R.string.health_submit_success));
        this.finish();
    }

    @Override
    public void onFailure(int code, String errMsg) {
        // On failure the error message is shown and the form stays open with its answers, so it
        // can be submitted again.
        JlbApp.mApp.toast(errMsg);
    }
}
