/*
 * Sends courier-company queries through a CompanyModel built in the constructor and hands each
 * outcome to the attached view as onSuccess or onFailure with an integer action code. Each request
 * wraps its two callbacks in an anonymous MyObserver that drops results once the view is detached.
 * A null list is turned into a failure, so the view's success path never receives null. Failures
 * in this presenter always carry the message "null", whatever the observer received. getCompany
 * reports action 0, getSettingExpressList reports 2, and the other three echo the action their
 * caller passed in.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.model.CompanyModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

public class CompanyPresenter extends BasePresenter<CompanyContract.View> implements CompanyContract.Presenter {
    private Context mContext = null;
    private CompanyContract.Model mModel = null;

    public CompanyPresenter(Context context) {
        mContext = context;
        // The model shares the presenter's context and is made once here, so every request below
        // goes to the same instance.
        mModel = new CompanyModel(mContext);
    }

    /**
     * 获取快递公司列表
     */
    @Override
    public void getCompany(boolean showLoading) {
        // Only this request forwards the caller's showLoading as MyObserver's second argument; the
        // others here always pass false.
        mModel.getCompany(new MyObserver<List<CourierCompanyBean>>(mContext,showLoading) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> result) {
                // Responses arrive after the request was made; when isViewAttached reports false
                // the result is discarded and mView is not touched.
                if(!isViewAttached()) return;
                // A null list is reported as a failure under the same action code: getCompany with
                // a null body calls onFailure(0, "null") instead of onSuccess.
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // The base class handling runs before the attach check, so it takes place even
                // when the view has already gone.
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0, "null");
            }
        });
    }

    /**
     * 获取合作的快递公司列表
     */
    @Override
    public void getCooperationCompany(int type, int action) {
        // type is only used to build the request. action is echoed back unchanged in both
        // callbacks, so action 3 returns as onSuccess(3, ...) or onFailure(3, "null") and the view
        // can match the answer to its call.
        mModel.getCooperationCompany(type,new MyObserver<List<CourierCompanyBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> result) {
                if(!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(action, "null");
                    return;
                }
                mView.onSuccess(action, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(action, "null");
            }
        });
    }

    /**
     * 查询我的快递列表
     */
    @Override
    public void fetchExpressList(Map<String, Object> params, int action) {
        // params is passed to the model as given; the presenter adds no keys of its own.
        mModel.fetchExpressList(params,new MyObserver<List<CourierCompanyBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> result) {
                if(!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(action, "null");
                    return;
                }
                mView.onSuccess(action, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(action, "null");
            }
        });
    }

    /**
     * 获取对接快递列表
     */
    @Override
    public void getDataButtCompany(int action) {
        // Apart from the observer this request takes no arguments; action only tags the two
        // callbacks.
        mModel.getDataButtCompany(new MyObserver<List<CourierCompanyBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> result) {
                if(!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(action, "null");
                    return;
                }
                mView.onSuccess(action, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(action, "null");
            }
        });
    }

    /**
     * 获取快递配置信息
     */
    @Override
    public void getSettingExpressList(int bindId, int courierId) {
        // bindId and courierId only go to the model. The reported action is fixed at 2, so two
        // calls with different arguments reach the view under the same code.
        mModel.getSettingExpressList(bindId, courierId, new MyObserver<List<CourierCompanyBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> result) {
                if(!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(2, "null");
                    return;
                }
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // As in the other failure handlers, the observer's message is replaced by "null",
                // so the view has only the action code 2 to act on.
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(2, "null");
            }
        });
    }

}
