/*
 * Shows the details of one shop and lets the user toggle its business status or open the edit
 * screen. The shopId comes from the launching intent, and the detail is fetched again on every
 * onResume. onSuccess stores the bean and fills the image, the text rows and the status switch
 * from it. A user toggle sends status 1 or 2 through the presenter, and a failure with code 1
 * flips the switch back.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.ShopContract;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.presenter.ShopPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonItemView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ShopDetailActivity extends BaseActivity implements ShopContract.View {

    @BindView(R.id.iv_shop_img)
    ImageView iv_shop_img;
    @BindView(R.id.civ_name)
    CommonItemView civ_name;
    @BindView(R.id.civ_user)
    CommonItemView civ_user;
    @BindView(R.id.civ_phone)
    CommonItemView civ_phone;
    @BindView(R.id.civ_express_fee_template)
    CommonItemView civ_express_fee_template;
    @BindView(R.id.civ_self_pickup)
    CommonItemView civ_self_pickup;
    @BindView(R.id.sw_status)
    Switch swSwitch;

    private ShopPresenter mPresenter = null;
    private ShopDeatilBean mShopDeatilBean = null;
    private Bundle mBundle = null;
    /**
     * Read from the "shopId" extra, which falls back to 0 when the extra is absent.
     */
    private int shopId;

    @Override
    protected void initUI() {
        initTitleBar();
        commonRight.setVisibility(View.VISIBLE);
        // commonRight is the title bar's right-hand action and is shown here as the edit button.
        commonRight.setText("编辑");
    }

    @Override
    protected void initData() {
        shopId = getIntent().getIntExtra("shopId", 0);
        mPresenter = new ShopPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume makes changes saved in ShopDetailEditActivity show up when the
        // user returns.
        mPresenter.getShopDetail(shopId);
    }

    @Override
    @OnClick({R.id.common_right})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_right:
                mBundle = new Bundle();
                // The last loaded bean is passed as a parcelable so the edit screen starts from
                // the shown values.
                mBundle.putParcelable("shopDetail", mShopDeatilBean);
                IntentUtil.getInstance().startActivity(this, ShopDetailEditActivity.class, mBundle);
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.sw_status})
    public void OnCheckedChangeListener(CompoundButton view, boolean isChecked) {
        // setChecked calls made in code also fire this listener. The isPressed test lets only a
        // user's touch send an update, and only once a detail has loaded and mShopDeatilBean holds
        // the id.
        if (!view.isPressed() || mShopDeatilBean == null) return;
        switch (view.getId()) {
            case R.id.sw_status:
                // Checked sends 1 and unchecked sends 2, which matches onSuccess reading
                // businessStatus 1 as checked.
                mPresenter.shopStatusUpdate(mShopDeatilBean.id, isChecked ? 1 : 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int cmd, String message, Object data) {
        switch (cmd) {
            case 0:
                mShopDeatilBean = (ShopDeatilBean) data;
                // With an empty shopImage the launcher icon is loaded instead, and the same icon
                // is shown if loading fails.
                Glide.with(this)
                        .load(!TextUtils.isEmpty(mShopDeatilBean.shopImage) ? mShopDeatilBean.shopImage : getDrawable(R.mipmap.ic_launcher))
                        .apply(new RequestOptions().error(getDrawable(R.mipmap.ic_launcher)))
                        .into(iv_shop_img);
                civ_name.setRightText(mShopDeatilBean.shopName);
                civ_user.setRightText(mShopDeatilBean.managerName);
                civ_phone.setRightText(mShopDeatilBean.managerPhone);
                swSwitch.setChecked(1 == mShopDeatilBean.businessStatus ? true : false);
                // An empty template or pickup list shows the default_words string.
                civ_express_fee_template.setRightText(TextUtils.isEmpty(mShopDeatilBean.expressFeeTemplateInfoList) ? getString(R.string.default_words) : mShopDeatilBean.expressFeeTemplateInfoList);
                civ_self_pickup.setRightText(TextUtils.isEmpty(mShopDeatilBean.selfPickupStationInfoList) ? getString(R.string.default_words) : mShopDeatilBean.selfPickupStationInfoList);
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // The alarm sounds for every failure, whatever its code.
        AlarmSoundUtil.getInstance().play(102);
        switch (code) {
            case 1:
                // Flipping the current state undoes the toggle the user has just made, so the
                // switch goes back to its earlier value.
                swSwitch.setChecked(!swSwitch.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
