/*
 * Presenter that loads statistics through a TodayStatisticsModel and passes them to the attached
 * view. A result with no rows is treated as a failure.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.TodayStatisticsContract;
import cn.drasavia.pro.postmanager.entity.DataStatisticsBean;
import cn.drasavia.pro.postmanager.model.TodayStatisticsModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

public class TodayStatisticsPresenter extends BasePresenter<TodayStatisticsContract.View> implements TodayStatisticsContract.Presenter {

    private Context mContext = null;
    private TodayStatisticsContract.Model mModel = null;

    public TodayStatisticsPresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel = new TodayStatisticsModel(mContext);
    }

    @Override
    public void getStatistics(int type) {
        mModel.getStatistics(type, new MyObserver<DataStatisticsBean>(mContext, false) {
            @Override
            protected void onSuccess(DataStatisticsBean result) {
                if (!isViewAttached()) {
                    return;
                }
                // A null bean, a null list or a list with zero rows is reported as failure code 1;
                // only non-empty data reaches onSuccess with code 0. Transport errors reach only
                // the base handling, since onFailure is not overridden.
                if (result != null && result.list != null && result.list.size() != 0) {
                    mView.onSuccess(0, "", result);
                } else {
                    mView.onFailure(1, "result == null");
                }
            }
        });
    }

    @Override
    public void getTodayInventory(int selectDay) {
        // The same emptiness check applies here, with the selected day passed straight to the
        // model.
        mModel.getTodayInventory(selectDay, new MyObserver<DataStatisticsBean>(mContext, false) {
            @Override
            protected void onSuccess(DataStatisticsBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.list != null && result.list.size() != 0) {
                    mView.onSuccess(0, "", result);
                } else {
                    mView.onFailure(1, "result == null");
                }
            }
        });
    }

    public void setData(BarChart barChart, List<DataStatisticsBean.TodayDataStatisticsResult> todayDataStatisticsResults) {
    }
}
