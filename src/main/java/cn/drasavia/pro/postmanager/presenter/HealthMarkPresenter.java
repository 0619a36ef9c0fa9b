/*
 * Validates a health report bean, then builds and submits it as a multipart form. The form holds
 * the selected answers, three groups of photos, a fixed source flag and the logged-in user's
 * station name. The user bean is read from SPUtil under "key_login_user" once, in the constructor,
 * and reused for every submission. isEmpty is the gate, and submitHealthInfo only builds and sends
 * the form when it returns false.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.HealthMarkContract;
import cn.drasavia.pro.postmanager.entity.HealthInfoBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.model.HealthMarkModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;

import okhttp3.MultipartBody;

public class HealthMarkPresenter extends BasePresenter<HealthMarkContract.View> implements HealthMarkContract.Presenter {

    private Context mContext = null;
    private HealthMarkContract.Model mModel = null;

    public HealthMarkPresenter(Context mContext) {
        this.mContext = mContext;
        // The stored bean is read only at construction, so a login change saved later is not seen
        // by this presenter instance.
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        mModel = new HealthMarkModel(this.mContext);
    }

    private LoginUserBean.StationRoleBean loginUserBean = null;

    @Override
    public void submitHealthInfo(HealthInfoBean bean) {
        // With isToast true, the user sees a message for the first missing field, and the return
        // stops before any form is built.
        if (isEmpty(bean, true))
            return;
        MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
        builder.setType(MultipartBody.FORM);
        //健康状况
        builder.addFormDataPart("label", bean.getLabel());
        // labelOther is sent only when the label is "3" and the text is non-empty. isEmpty has
        // already rejected label "3" with no text, so here label "3" always carries its text, and
        // other labels never send it even if the bean holds some.
        if (!TextUtils.isEmpty(bean.getLabelOther()) && TextUtils.equals("3", bean.getLabel()))
            //自填内容
            builder.addFormDataPart("labelOther", bean.getLabelOther());
        //是否有确诊病例
        builder.addFormDataPart("hasPositive", bean.getHasPositive());
        //健康码颜色
        builder.addFormDataPart("codeColor", bean.getCodeColor());
        //核酸状态
        builder.addFormDataPart("nucleinAcidStatus", bean.getNucleinAcidStatus());
        //疫苗接种
        builder.addFormDataPart("vaccineStatus", bean.getVaccineStatus());
        // 	口罩照片
        RetrofitUtils.setMultipartJpegFiles(builder, "imageMasks", bean.getImageMasks());
        // 	核酸照片
        RetrofitUtils.setMultipartJpegFiles(builder, "imageNucleinAcid", bean.getImageNucleinAcid());
        //消杀照片
        RetrofitUtils.setMultipartJpegFiles(builder, "imagePlace", bean.getImagePlace());
        // The source field is always sent as "1".
        builder.addFormDataPart("from", String.valueOf(1));//来源
        String stationName = loginUserBean.getStationName();//站点名称
        // The station name is optional in the form and is left out when blank.
        if (!TextUtils.isEmpty(stationName))
            builder.addFormDataPart("stationName", stationName);
        List<MultipartBody.Part> parts = builder.build().parts();
        mModel.submitHealthInfo(parts, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                // The raw response object is handed to the view under code 0.
                mView.onSuccess(0, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                mView.onFailure(0, errorMsg);
            }
        });
    }

    /**
     * Checks the fields in a fixed order and returns true at the first missing one, so the user
     * sees one message at a time. It returns false only when every check passes. Passing isToast
     * as false lets a caller test completeness without showing anything. The bean must not be
     * null.
     */
    public boolean isEmpty(HealthInfoBean bean, boolean isToast) {
        if (TextUtils.isEmpty(bean.getLabel())) {
            if (isToast)
                JlbApp.mApp.toast("请选择健康状况");
            return true;
        }
        // Label "3" is the only choice that also requires the free-text symptom field.
        if (TextUtils.equals("3", bean.getLabel()) && TextUtils.isEmpty(bean.getLabelOther())) {
            if (isToast)
                JlbApp.mApp.toast("请输入症状信息");
            return true;
        }
        if (TextUtils.isEmpty(bean.getHasPositive())) {
            if (isToast)
                JlbApp.mApp.toast("请选择是否有确诊病例");
            return true;
        }
        if (TextUtils.isEmpty(bean.getCodeColor())) {
            if (isToast)
                JlbApp.mApp.toast("请选择健康码颜色");
            return true;
        }
        if (TextUtils.isEmpty(bean.getNucleinAcidStatus())) {
            if (isToast)
                JlbApp.mApp.toast("请选择核酸状态");
            return true;
        }
        if (TextUtils.isEmpty(bean.getVaccineStatus())) {
            if (isToast)
                JlbApp.mApp.toast("请选择新冠疫苗情况");
            return true;
        }
        // The mask photos and the nucleic acid photos each need at least one image, and a null
        // list counts as missing.
        if (bean.getImageMasks() == null || bean.getImageMasks().size() == 0) {
            if (isToast)
                JlbApp.mApp.toast("请上传戴口罩照片");
            return true;
        }
        if (bean.getImageNucleinAcid() == null || bean.getImageNucleinAcid().size() == 0) {
            if (isToast)
                JlbApp.mApp.toast("请上传核酸照片");
            return true;
        }
        // Place photos need at least three. For example, two photos make this return true with the
        // toast, while three or more pass.
        if (bean.getImagePlace() == null || bean.getImagePlace().size() < 3) {
            if (isToast)
                JlbApp.mApp.toast("请上传3张消杀照片");
            return true;
        }
        return false;
    }


}
