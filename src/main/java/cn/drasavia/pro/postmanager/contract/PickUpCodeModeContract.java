package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

/**
 * description: 取件码相关契约类
 *
 */
public interface PickUpCodeModeContract {
    interface Presenter {
        /**
         * isSmartHj and resultCode are not in the Model getMaxCode, which takes only codeType and
         * codeInit.
         */
        void getMaxCode(boolean isSmartHj, int codeType, String codeInit, int resultCode);

        void setPickUpCode(boolean isSmartHj, int codeType, String pickupCode, String codeInit);
    }

    interface View extends BaseView {

        /**
         * Receives the pickupCode string to reset with.
         */
        void reSetPickUpCode( String pickupCode);
    }

    interface Model {
        void getMaxCode(int codeType,String codeInit,MyObserver<PickUpCodeInfoBean> myObserver);

        void setPickUpCode(int codeType,String pickupCode,String codeInit,MyObserver<PickUpCodeInfoBean> myObserver);
    }
}
