package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

/**
 * Contract tying together the view, model and presenter for courier company lists. Every model
 * call delivers its result through the observer it is given.
 */
public interface CompanyContract {

    interface View extends BaseView {
    }

    /**
     * Model methods match the presenter ones, except they take an observer. The presenter's extra
     * action or showLoading argument does not appear in any model signature.
     */
    interface Model {
        //获取外设给设置
        public void getSettingExpressList(int bindId, int courierId, MyObserver<List<CourierCompanyBean>> observer);
        //判断单号公司名称

        public void fetchExpressList(Map<String, Object> params, MyObserver<List<CourierCompanyBean>> observer);

        //合作快递公司列表
        public void getCompany(MyObserver<List<CourierCompanyBean>> observer);


        public void getCooperationCompany(int type, MyObserver<List<CourierCompanyBean>> observer);

        //获取数据对接快递公司
        public void getDataButtCompany(MyObserver<List<CourierCompanyBean>> observer);
    }

    interface Presenter {
        //获取外设给设置
        public void getSettingExpressList(int bindId, int courierId);
        //判断单号公司名称

        public void fetchExpressList(Map<String, Object> params, int action);

        //合作快递公司列表
        public void getCompany(boolean showLoading);


        public void getCooperationCompany(int type, int action);

        //获取数据对接快递公司
        public void getDataButtCompany(int action);

    }
}
