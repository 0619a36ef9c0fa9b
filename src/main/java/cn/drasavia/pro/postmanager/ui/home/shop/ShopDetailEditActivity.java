/*
 * Lets the user edit the shop passed in under the intent extra "shopDetail", and sends the changes
 * through ShopPresenter. It shows the current name, manager, phone, fee templates and pickup
 * stations, and lets the user pick a new image, fee template and pickup station. Picking an image
 * first checks storage read permission and then opens the gallery; the chosen file is shown and
 * uploaded right away. A presenter success with flag 0 keeps the upload result as upLoadImgUrl.
 * Fee template and pickup choices come back from their own screens through onActivityResult with
 * request codes 1 and 2. Pressing bt_define builds the update map from these fields, and success
 * with flag 1 closes the screen.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ImgSelect2Adapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.ShopContract;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.presenter.ShopPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ShopDetailEditActivity  extends BaseActivity implements ShopContract.View, EasyPermissions.PermissionCallbacks, ImgSelect2Adapter.OnAddImageListener{

    @BindView(R.id.iv_shop_img)
    ImageView iv_shop_img;
    @BindView(R.id.et_name)
    CommonEditText et_name;
    @BindView(R.id.civ_user)
    CommonItemView civ_user;
    @BindView(R.id.civ_phone)
    CommonItemView civ_phone;
    @BindView(R.id.iiv_express_fee_template)
    ImgItemView iiv_express_fee_template;
    @BindView(R.id.iiv_self_pickup)
    ImgItemView iiv_self_pickup;

    /**
     * Created and attached in initData, then detached and set to null in onDestroy.
     */
    private ShopPresenter mPresenter = null;
    private ShopDeatilBean mShopDeatilBean = null;
    /**
     * The ids and the upload URL stay null until a pick or an upload succeeds, and a null or empty
     * value leaves its key out of the update request. The names are only used to set row text.
     */
    private String selectExpressId,selectSelfPickupId,selectExpressName,selectSelfPickupName,upLoadImgUrl = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_detail_edit;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Sets the right-side text of both picker rows to the gray text color.
        iiv_express_fee_template.setRightTextColor(getResources().getColor(R.color.text_color_gray));
        iiv_self_pickup.setRightTextColor(getResources().getColor(R.color.text_color_gray));
    }

    @Override
    protected void initData() {
        mPresenter = new ShopPresenter(this);
        mPresenter.attachView(this);
        // The caller must put a Parcelable ShopDeatilBean under "shopDetail". Without it the
        // screen shows a toast and closes before any view is filled.
        mShopDeatilBean = getIntent().getParcelableExtra("shopDetail");
        if (mShopDeatilBean == null){
            JlbApp.getApp().toast("数据异常，请稍后重试");
            finish();
            return;
        }
        et_name.setText(mShopDeatilBean.shopName);
        civ_user.setRightText(mShopDeatilBean.managerName);
        civ_phone.setRightText(mShopDeatilBean.managerPhone);
        // The current templates and stations stay on screen until a new pick in onActivityResult
        // replaces the row text.
        iiv_express_fee_template.setRightText(mShopDeatilBean.expressFeeTemplateInfoList);
        iiv_self_pickup.setRightText(mShopDeatilBean.selfPickupStationInfoList);


    }

    @OnClick({R.id.iv_shop_img, R.id.iiv_express_fee_template, R.id.iiv_self_pickup, R.id.bt_define})
    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; the switch then handles the four views
        // bound by @OnClick.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_shop_img:
                selectPhoto();
                break;
            case R.id.bt_define:
                // Checked again here because the update request needs the shop id from this bean.
                if (mShopDeatilBean == null){
                    JlbApp.getApp().toast("数据异常，请稍后重试");
                    AlarmSoundUtil.getInstance().play(102);
                    return ;
                }
                Map paramsMap = new HashMap(); //请求参数
                // The id is sent as a string, so id 25 becomes "25".
                paramsMap.put("id",""+mShopDeatilBean.id);
                paramsMap.put("shopName",et_name.getRealText());
                // Unchanged pickers are left out: if the user never returns from the fee template
                // screen with OK, selectExpressId stays null and expressFeeTemplateList is not
                // sent.
                if (!TextUtils.isEmpty(selectExpressId))
                    paramsMap.put("expressFeeTemplateList",selectExpressId);
                if (!TextUtils.isEmpty(selectSelfPickupId))
                    paramsMap.put("selfPickupStationList",selectSelfPickupId);
                if (!TextUtils.isEmpty(upLoadImgUrl))
                    paramsMap.put("shopImage",upLoadImgUrl);
                // The outcome comes back through onSuccess or onFailure, where flag 1 is handled
                // as this update's result.
                mPresenter.shopUpdate(paramsMap);
                break;
            case R.id.iiv_express_fee_template:
                // Request codes 1 and 2 decide which field onActivityResult fills. They are
                // separate from the presenter callback flags 0 and 1.
                IntentUtil.getInstance().startActivityResult(this, ExpressFeeTemplateActivity.class, null, 1);
                break;
            case R.id.iiv_self_pickup:
                IntentUtil.getInstance().startActivityResult(this, SelfPickupStationActivity.class, null, 2);
                break;
        }
    }

    @Override
    public void onSuccess(int callBackFlag, String message, Object data) {
        // Flag 0 takes the data as the uploaded image's URL (a String) and keeps it for the next
        // update. Flag 1 means the update succeeded, so it shows a toast, plays sound 101 and
        // closes the screen.
        switch (callBackFlag){
            case 0:
                upLoadImgUrl = (String) data;
                break;
            case 1:
                JlbApp.getApp().toast(getResources().getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int callBackFlag, String message) {
        // Only update failures (flag 1) are shown. A failed image upload gives no message and
        // leaves upLoadImgUrl as it was, so the next update carries the previous value or no
        // shopImage.
        if (callBackFlag == 1){
            JlbApp.getApp().toast(message);
            AlarmSoundUtil.getInstance().play(102);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view and drops the reference to the presenter.
        if (mPresenter != null){
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    public void addImage(int position) {
        // Callback from ImgSelect2Adapter's add-image action. The position is ignored, and the
        // single shop image picker opens.
        selectPhoto();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Opens a dialog leading to the app settings only when a permission is denied for good. An
        // ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.system_required_permissions)).setRationale(getString(R.string.system_required_permissions_notice)).build().show();
        }
    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(100)
    public void selectPhoto() {
        // Read access is enough to pick from the gallery. Request code 100 must match the
        // @AfterPermissionGranted value so the pick resumes after the grant.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Request code 1000 routes the result to the upload branch of onActivityResult.
            startActivityForResult(intent, 1000);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 100, perms).setRationale(getString(R.string.feed_back_read_external_storage)).setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so earlier picks stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // The compression callback only loads the picked path into the shop image. The
                    // upload below does not wait for it and sends the file at filePath.
                    String filePath = FileUtil.getFilePathFromUri(this, data);
                    ImageUtil.lubanCompress(this, filePath, file -> {
                        Glide.with(this).load(filePath).into(iv_shop_img);
                    });

                    // Builds a multipart form from the common params, a "project" field and a file
                    // part named "file" of type jpeg, then passes its parts to shopUpImg. The
                    // result arrives as flag 0 in onSuccess.
                    MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("project", "sellmate");
                    RetrofitUtils.setMultiPartSingleFile(builder,"file", filePath, "jpeg");
                    List<MultipartBody.Part> parts = builder.build().parts();
                    mPresenter.shopUpImg(parts);
                    break;
                case 1:
                    // The picker returns its choice as "selectId" and "selectName". The id is sent
                    // on update, and the name replaces the row's text.
                    selectExpressId = data.getStringExtra("selectId");
                    selectExpressName = data.getStringExtra("selectName");
                    iiv_express_fee_template.setRightText(selectExpressName);
                    break;
                case 2:
                    // Same result contract as the fee template picker, applied to pickup stations.
                    selectSelfPickupId = data.getStringExtra("selectId");
                    selectSelfPickupName = data.getStringExtra("selectName");
                    iiv_self_pickup.setRightText(selectSelfPickupName);
                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
