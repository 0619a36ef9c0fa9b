package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.net.MyObserver;

/**
 * 公共契约
 */
public interface CommonContract {
    public interface View extends BaseView {
    }

    public interface Presenter {
        void setCancelReturnWithdraw(String orderNo,int userId);
    }

    /**
     * userId from the presenter is not forwarded; the model receives only orderNo.
     */
    public interface Model {
        void requestCancelReturnWithdraw(String orderNo,MyObserver<Object> observer);
    }
}
