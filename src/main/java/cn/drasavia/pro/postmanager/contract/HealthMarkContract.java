/*
 * Declares one submit call: the presenter takes a HealthInfoBean, while the model takes multipart
 * parts, so the bean's fields must become parts before the model call.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.HealthInfoBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;

import okhttp3.MultipartBody;

public interface HealthMarkContract {
    interface View extends BaseView {
    }

    interface Model {
        //打标
        void submitHealthInfo(List<MultipartBody.Part> parts, MyObserver<Object> observer);
    }

    interface Presenter {
        void submitHealthInfo(HealthInfoBean healthInfoBean);
    }
}
