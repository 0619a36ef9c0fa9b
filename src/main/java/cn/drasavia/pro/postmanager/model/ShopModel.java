/*
 * Carries the station shop calls for ShopContract.Model. These cover reads of shop config, info,
 * detail, freight templates and self-pickup stations, plus shop submit, update, status change,
 * lookup by code and image upload. Each call builds a request from RetrofitUtils, applies
 * CommonSchedulers.io2Main with the stored context and subscribes the caller's MyObserver. Besides
 * the context, the constructor loads the logged-in station role from SPUtil once. Only shopUpImg
 * reads it, and that call uses the separate NetType.OCR_SUBMIT API.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.ShopContract;
import cn.drasavia.pro.postmanager.entity.ExpressFeeTemplateBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.SelfPickupStationBean;
import cn.drasavia.pro.postmanager.entity.ShopCheckBean;
import cn.drasavia.pro.postmanager.entity.ShopConfigBean;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.entity.ShopInfoBean;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ShopModel implements ShopContract.Model {

    private Context mContext = null;
    /**
     * Snapshot taken in the constructor and never refreshed. shopUpImg therefore sends the
     * sessionId of whoever was logged in when this model was created.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;

    public ShopModel(Context mContext) {
        this.mContext = mContext;
        // Read from SPUtil under the key "key_login_user" and cast. The stored object must be a
        // StationRoleBean for the cast to succeed, and a null result is kept as null.
        this.loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
    }

    /**
     * 获取站点商城配置数据
     */
    @Override
    public void getStationShopConfig(MyObserver<ShopConfigBean> observer) {
        RetrofitUtils.getApiUrl()
                .getStationShopConfig()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 获取商城信息
     */
    @Override
    public void getShopInfo(MyObserver<ShopInfoBean> observer) {
        RetrofitUtils.getApiUrl()
                .getShopInfo()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 获取商城详情
     * @param shopId
     * @param observer
     */
    @Override
    public void getShopDetail(int shopId, MyObserver<ShopDeatilBean> observer) {
        RetrofitUtils.getApiUrl()
                .getShopDetail(shopId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 站点商城运费模版
     * @param params
     * @param observer
     */
    @Override
    public void getExpressFeeTemplateList(Map<String, Object> params, MyObserver<ExpressFeeTemplateBean> observer) {
        // The map goes through unchanged; no paging or filter defaults are added here.
        RetrofitUtils.getApiUrl()
                .getExpressFeeTemplateList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 获取站点自提列表
     * @param params
     * @param observer
     */
    @Override
    public void getSelfPickupStationList(Map<String, Object> params, MyObserver<SelfPickupStationBean> observer) {
        // Uses the same pass-through map pattern as getExpressFeeTemplateList, but replies with a
        // SelfPickupStationBean.
        RetrofitUtils.getApiUrl()
                .getSelfPickupStationList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 上传店铺图片，session_id 取自登录用户
     * @param parts
     * @param observer
     */
    @Override
    public void shopUpImg(List<MultipartBody.Part> parts, MyObserver<Object> observer) {
        // The ""+ turns sessionId into a String whatever its declared type; for example, 42
        // becomes "42". The parts list is forwarded as given to the same NetType.OCR_SUBMIT API
        // that ShelfInventoryModel uses for requestUploadImage.
        RetrofitUtils.getApiUrl(NetType.OCR_SUBMIT)
                .shopUpImg(""+loginUserBean.sessionId,parts)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     *
     * @param params
     * 登录base64(
     * mobile：手机号 ,
     *
     * password：密码 ,
     *
     * store_id：店铺id ,
     *
     * address：地址
     * image：图片id（不带域名）
     * )
     */
    @Override
    public void shopSubmit(Map<String, Object> params, MyObserver<Object> observer) {
        // The map is sent as given. This method neither encodes it nor adds fields, so any
        // preparation of the values is done by the caller.
        RetrofitUtils.getApiUrl()
                .shopSubmit(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     *
     * @param params
     * 登录base64(
     * store_id    int,
     *
     * address    string,
     *
     * image    string
     * )
     */
    @Override
    public void shopUpdate(Map<String, Object> params, MyObserver<Object> observer) {
        // Takes the same kind of pass-through map as shopSubmit, with the reply bound to Object.
        RetrofitUtils.getApiUrl()
                .shopUpdate(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**店铺状态更改
     *
     * @param id
     * @param shopStatus
     * （1正常， 0冻结）
     * @param observer
     */
    @Override
    public void shopStatusUpdate(int id, int shopStatus, MyObserver<Object> observer) {
        // shopStatus is forwarded as an int with no check that it is 0 or 1.
        RetrofitUtils.getApiUrl()
                .shopStatusUpdate(id,shopStatus)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 查询店铺信息
     * @param code
     * @param observer
     */
    @Override
    public void shopCheck(String code, MyObserver<ShopCheckBean> observer) {
        // Queries by the code string; an unknown code is reported by the server through the
        // observer.
        RetrofitUtils.getApiUrl()
                .shopCheck(code)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
