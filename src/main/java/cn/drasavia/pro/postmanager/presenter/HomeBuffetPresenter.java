/*
 * Supplies the fixed function entries for the buffet home page and fetches the daily buffet
 * overview, forwarding it to the view under code 0. Both callbacks drop the result when the view
 * has been detached. A null overview is reported as a failure with the text "result == null"
 * rather than passed on.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.HomeBuffetContract;
import cn.drasavia.pro.postmanager.entity.HomeBean;
import cn.drasavia.pro.postmanager.entity.HomeBuffetOverview;
import cn.drasavia.pro.postmanager.enums.HomeEnums;
import cn.drasavia.pro.postmanager.model.HomeBuffetModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.ArrayList;
import java.util.List;

public class HomeBuffetPresenter extends BasePresenter<HomeBuffetContract.View> implements HomeBuffetContract.Presenter {

    private Context mContext = null;
    private HomeBuffetContract.Model mModel = null;

    public HomeBuffetPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new HomeBuffetModel(mContext);
    }

    /**
     * Builds a new list on every call with three entries in a fixed order: manager cabinet,
     * operation data, then order data. Each entry is created with true as its second argument.
     */
    public List<HomeBean> getOneData() {
        List<HomeBean> func_datas = new ArrayList<>();
        func_datas.add(new HomeBean(HomeEnums.BUFFET_MANAGER_CAB, true));
        func_datas.add(new HomeBean(HomeEnums.BUFFET_OPERATION_DATA, true));
        func_datas.add(new HomeBean(HomeEnums.BUFFET_ORDER_DATA, true));
        return func_datas;
    }

    @Override
    public void getBuffetDailyData() {
        mModel.getBuffetDailyData(new MyObserver<HomeBuffetOverview>(mContext, false) {
            @Override
            protected void onSuccess(HomeBuffetOverview data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null overview would give the view nothing to show, so it is turned into a
                // failure and the method returns before the success call.
                if (data == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base observer's failure handling runs before the attachment check, so it
                // still runs after the view detaches; only forwarding to the view is skipped.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }
}
