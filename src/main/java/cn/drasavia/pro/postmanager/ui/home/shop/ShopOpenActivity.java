/*
 * Runs the open-a-shop screen. It loads the station's shop configuration through ShopPresenter and
 * shows its name, contact and phone. The user can pick a freight template, a self-pickup template
 * and a shop photo, then submit everything to open the shop. Presenter replies arrive in onSuccess
 * and onFailure keyed by an event number (1 config, 0 image upload, 2 shop submit), and the values
 * they store feed the submit map built in onClick. The photo is uploaded as soon as it is picked,
 * so its URL is ready before submit, and the presenter is attached in onResume and detached in
 * onStop.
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
import cn.drasavia.pro.postmanager.entity.ShopConfigBean;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.presenter.ShopPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.ImageUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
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

/**
 * 开通店铺
 */
public class ShopOpenActivity extends BaseActivity implements ShopContract.View, EasyPermissions.PermissionCallbacks, ImgSelect2Adapter.OnAddImageListener {


    @BindView(R.id.iv_shop_img)
    ImageView iv_shop_img;
    @BindView(R.id.civ_name)
    CommonItemView civ_name;
    @BindView(R.id.civ_user)
    CommonItemView civ_user;
    @BindView(R.id.civ_phone)
    CommonItemView civ_phone;
    @BindView(R.id.iiv_express_fee_template)
    ImgItemView iiv_express_fee_template;
    @BindView(R.id.iiv_self_pickup)
    ImgItemView iiv_self_pickup;


    /**
     * Created in initData; onResume calls attachView on it without a null check, so initData must
     * have run before the first onResume.
     */
    ShopPresenter mPresenter = null;

    /**
     * Stays null until config event 1 succeeds; the confirm button refuses to submit while it is
     * null.
     */
    ShopConfigBean mShopConfigBean = null;
    /**
     * URL returned by the image upload (event 0); while it is null or empty the shopImage key is
     * left out of the submit request.
     */
    private String upLoadImgUrl = null;


    //选择模板id，名称
    private String selectExpressId,selectExpressName;
    /**
     * Filled from the picker results with request codes 1 and 2; the ids go into the submit map,
     * while the names are only shown on the row labels.
     */
    private String selectSelfPickupId,selectSelfPickupName;
    @Override
    protected void initUI() {
        initTitleBar();

        // The grey placeholder text stays until onActivityResult replaces it with the chosen
        // template name.
        iiv_express_fee_template.setRightText("请选择运费模板");
        iiv_express_fee_template.setRightTextColor(getResources().getColor(R.color.text_color_gray));

        iiv_self_pickup.setRightText("请选择自提模板");
        iiv_self_pickup.setRightTextColor(getResources().getColor(R.color.text_color_gray));
    }

    @Override
    protected void initData() {
        mPresenter = new ShopPresenter(this);
        // The reply comes back as event 1, either in onSuccess, which fills the rows, or in
        // onFailure, which shows a retry toast.
        mPresenter.getStationShopConfig();///请求配置数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.attachView(this);
    }


    @Override
    @OnClick({R.id.bt_define,R.id.iv_shop_img,R.id.iiv_express_fee_template,R.id.iiv_self_pickup})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_shop_img://上传店铺图片
                selectPhoto();
                break;
            case R.id.iiv_express_fee_template://运费模板
                // Request code 1 is matched in onActivityResult to read selectId and selectName;
                // code 2 below does the same for the self-pickup picker.
                IntentUtil.getInstance().startActivityResult(this, ExpressFeeTemplateActivity.class, null, 1);
                break;
            case R.id.iiv_self_pickup://自提
                IntentUtil.getInstance().startActivityResult(this, SelfPickupStationActivity.class, null, 2);
                break;
            case R.id.bt_define://确定
                // Blocks a tap that comes before the config has loaded, or after loading it
                // failed.
                if(mShopConfigBean==null){
                    JlbApp.getApp().toast("数据异常，请稍后重试");
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                Map<String,Object> params = new HashMap<>();
                // The request sends name, contactName and contactPhone from the config, the same
                // values the screen shows.
                params.put("shopName",mShopConfigBean.name);
                params.put("managerName",mShopConfigBean.contactName);
                params.put("managerPhone",mShopConfigBean.contactPhone);
                // Optional keys are added only when set; with no pickup template chosen the map
                // has no selfPickupStationList key at all rather than an empty value.
                if(!TextUtils.isEmpty(selectExpressId)){
                    params.put("expressFeeTemplateList",selectExpressId);
                }
                if(!TextUtils.isEmpty(selectSelfPickupId)){
                    params.put("selfPickupStationList",selectSelfPickupId);
                }
                if(!TextUtils.isEmpty(upLoadImgUrl)){
                    params.put("shopImage",upLoadImgUrl);
                }
                mPresenter.shopSubmit(params);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int event, String msg, Object object) {
        switch (event){
            case 1://店铺配置
                // The cast relies on the presenter passing a ShopConfigBean for event 1.
                mShopConfigBean = (ShopConfigBean) object;
                civ_name.setRightText(mShopConfigBean.name);
                civ_user.setRightText(mShopConfigBean.contactName);
                civ_phone.setRightText(mShopConfigBean.contactPhone);
                break;
            case 0://上传图片
                // Event 0 carries the uploaded image URL as a String, which onClick later sends as
                // shopImage.
                upLoadImgUrl = (String) object;
                break;
            case 2://开通店铺
                // A successful submit opens the shop info screen and finishes this one, so back
                // does not return to the form.
                IntentUtil.getInstance().startActivity(this,ShopInfoActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int event, String msg) {
        // The sound plays for every failed event, but event 0 (image upload) has no toast case, so
        // a failed upload gives only the sound and upLoadImgUrl keeps its previous value.
        AlarmSoundUtil.getInstance().play(102);
        switch (event){
            case 1:
                JlbApp.getApp().toast("获取数据失败，请稍后重试");
                break;
            case 2:
                JlbApp.getApp().toast("开通店铺失败，请稍后重试");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching here pairs with attachView in onResume.
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter = null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_open;
    }

    @Override
    public void addImage(int entryID) {
        selectPhoto();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial gets the dialog pointing to app settings; an ordinary denial
        // does nothing, and tapping again asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    /**
     * EasyPermissions calls this method again once request 100 is granted, so the picker opens
     * without a second tap, which is why onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(100)
    public void selectPhoto() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");//相片类型
            startActivityForResult(intent, 1000);
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 100, perms)
                            .setRationale(getString(R.string.feed_back_read_external_storage))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 1000:
                    //得到图片的全路径
                    String imgPath = FileUtil.getFilePathFromUri(this, data);
                    // The preview is loaded from the original path when the compression callback
                    // fires; the callback's img argument is not used.
                    ImageUtil.lubanCompress(this, imgPath, img -> {
                        Glide.with(ShopOpenActivity.this).load(imgPath).into(iv_shop_img);
                    });
                    //构建body格式的参数
                    MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
                    builder.setType(MultipartBody.FORM);
                    builder.addFormDataPart("project", "sellmate");
                    // The multipart body carries the picked file at imgPath, and only its parts
                    // are handed to the presenter; the reply arrives as event 0.
                    RetrofitUtils.setMultiPartSingleFile(builder, "file", imgPath, "jpeg");
                    List<MultipartBody.Part> parts = builder.build().parts();
                    //调用上传图片接口
                    mPresenter.shopUpImg(parts);


                    break;
                case 1://返回运费模板
                    // Picking again overwrites the earlier id and name.
                    selectExpressId = data.getStringExtra("selectId");
                    selectExpressName = data.getStringExtra("selectName");
                    iiv_express_fee_template.setRightText(selectExpressName);
                    break;
                case 2://返回自提模板
                    selectSelfPickupId = data.getStringExtra("selectId");
                    selectSelfPickupName = data.getStringExtra("selectName");
                    iiv_self_pickup.setRightText(selectSelfPickupName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions route the result to onPermissionsGranted or
        // onPermissionsDenied and to the method annotated with AfterPermissionGranted(100).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,  this);
    }
}
