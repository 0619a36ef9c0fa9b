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
         * state and packageInfoId are not in the Model getMaxCode, which takes only type and
         * phone.
         */
        void getMaxCode(boolean state, int type, String phone, int packageInfoId);

        void setPickUpCode(boolean state, int type, String phone, String pickUpCodeInfoId);
    }

    interface View extends BaseView {

        /**
         * Receives the pickUpCodeInfoId string to reset with.
         */
        void reSetPickUpCode( String pickUpCodeInfoId);
    }

    interface Model {
        void getMaxCode(int type,String phone,MyObserver<PickUpCodeInfoBean> myObserver);

        void setPickUpCode(int type,String pickUpCodeInfoId,String followerPhone,MyObserver<PickUpCodeInfoBean> myObserver);
    }
}
