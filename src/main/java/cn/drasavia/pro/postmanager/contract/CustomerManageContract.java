package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CustomerManageBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * Contract for the customer list, adding to the blacklist, and deleting entries.
 */
public interface CustomerManageContract {
    interface View extends BaseView {
    }

    interface Model {
        //获取客户管理
        void requestCustomerManage(Map<String, Object> params, MyObserver<CustomerManageBean> observer);

        //添加黑名单
        void requestAddCustomerManage(Map<String, Object> params, MyObserver<Object> observer);

        //删除
        void requestDeleteCustomerManage(String id, MyObserver<Object> observer);
    }

    /**
     * The presenter takes separate fields, while the model expects a ready params map. Delete
     * passes its id as one String, matching the model's single id parameter.
     */
    interface Presenter {
        //获取客户管理
        void requestCustomerManage(String mobile, String customerName, int labelId, int page);

        //添加黑名单
        void requestAddCustomerManage(String id, String customerName, String mobile, int labelId, int status, String remark);

        //删除
        void requestDeleteCustomerManage(String id);
    }
}
