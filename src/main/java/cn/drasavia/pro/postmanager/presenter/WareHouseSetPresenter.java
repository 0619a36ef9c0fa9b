/*
 * Loads and saves station settings through WareHouseSetModel: the shelf auto-match option and the
 * storage reminder configuration. Reads report to the view with code 0 and writes with code 1, so
 * a code-0 success carries either a StationConfig or a WareHouseNoticeBean depending on which read
 * was made. Only updateUserMatch forwards failures to the view; for the other calls the view hears
 * only of success or, in the two notice calls, of a null result turned into a failure.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.WareHouseSetContract;
import cn.drasavia.pro.postmanager.entity.StationConfig;
import cn.drasavia.pro.postmanager.entity.WareHouseNoticeBean;
import cn.drasavia.pro.postmanager.model.WareHouseSetModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

public class WareHouseSetPresenter extends BasePresenter<WareHouseSetContract.View> implements
        WareHouseSetContract.Presenter {
    private Context mContext = null;
    private WareHouseSetContract.Model mModel = null;

    public WareHouseSetPresenter(Context context) {
        mContext = context;
        mModel = new WareHouseSetModel(context);
    }

    /**
     * 获取自动匹配设置
     **/
    @Override
    public void getUserMatchConfig() {
        // No onFailure override here. Errors reach only MyObserver's default handling, and the
        // view is never told.
        mModel.getUserMatchConfig(new MyObserver<StationConfig>(mContext, false) {
            @Override
            protected void onSuccess(StationConfig result) {
                if (!isViewAttached()) {
                    return;
                }
                // There is no null check here, unlike the notice calls, so a null config reaches
                // the view as a success.
                mView.onSuccess(0, "", result);
            }
        });
    }

    /**
     * 是否自动匹配货架
     *
     * @param userMatch 匹配选项
     **/
    @Override
    public void updateUserMatch(int userMatch) {
        mModel.updateUserMatch(userMatch, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base handling runs first, even if the view has already detached.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getNoticeConf() {
        mModel.getNoticeConf(new MyObserver<WareHouseNoticeBean>(mContext, true) {
            @Override
            protected void onSuccess(WareHouseNoticeBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    // A null notice configuration is reported as a failure with code 0 and the
                    // literal message "result == null", the same code a successful read uses.
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }
        });
    }

    /**
     * 暂存提醒设置
     **/
    @Override
    public void setNoticeConf(int id, int noticeMethod, int noticeType, int delayTime, String today, String
            morrow, int delayLogisticSwitch) {
        // All seven settings are passed to the model as given; nothing is checked or defaulted
        // here.
        mModel.setNoticeConf(id, noticeMethod, noticeType, delayTime, today, morrow, delayLogisticSwitch, new
                MyObserver<Object>(mContext, true) {
                    @Override
                    protected void onSuccess(Object result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result == null) {
                            // A null result becomes a code-1 failure, the code updateUserMatch
                            // also uses.
                            mView.onFailure(1, "result == null");
                            return;
                        }
                        mView.onSuccess(1, "", result);
                    }
                });
    }
}
