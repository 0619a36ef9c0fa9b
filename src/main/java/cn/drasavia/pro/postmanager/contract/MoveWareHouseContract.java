package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CheckPickUpCodeBean;
import cn.drasavia.pro.postmanager.entity.OrderMoveQureyBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * description: 移库契约类
 *
 */
public interface MoveWareHouseContract {
    /**
     * orderMove takes a map that is already built, the same shape as its Model form, while the
     * other calls take separate fields.
     */
    interface Presenter {
        void checkPickUpCode(int packageInfoId, String phone);

        void orderMove(Map<String, Object> map);

        void orderMoveQuery(String code);
        void setPickUpCode(int packageInfoId, String pickUpCode, String followerPhone);

    }

    interface View extends BaseView {

    }

    interface Model {
        void checkPickUpCode(int packageInfoId, String phoneNumber, MyObserver<CheckPickUpCodeBean> myObserver);

        void orderMove(Map<String, Object> map, MyObserver<PickUpCodeInfoBean> myObserver);

        void orderMoveQuery(String code, MyObserver<OrderMoveQureyBean> myObserver);
        /**
         * Like orderMove, this answers with PickUpCodeInfoBean, so both results can be handled by
         * the same code.
         */
        void setPickUpCode(int packageInfoId, String pickUpCode, String followerPhone, MyObserver<PickUpCodeInfoBean> myObserver);
    }
}
