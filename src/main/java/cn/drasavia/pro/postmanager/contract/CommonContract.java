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
        void setCancelReturnWithdraw(String orderId,int code);
    }

    /**
     * code from the presenter is not forwarded; the model receives only orderId.
     */
    public interface Model {
        void requestCancelReturnWithdraw(String orderId,MyObserver<Object> observer);
    }
}
