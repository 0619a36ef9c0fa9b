/*
 * Carries the problem-parcel requests: paging the problem list, deleting, adding one or a batch,
 * and looking up the courier company for one code or many. Each method calls one endpoint on the
 * default RetrofitUtils service, composes CommonSchedulers.io2Main with the stored context and
 * subscribes the caller's observer. That context is the only state.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.contract.ProblemContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ProblemBatchBean;
import cn.drasavia.pro.postmanager.entity.ProblemBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class ProblemModel implements ProblemContract.Model {

    private Context mContext = null;

    public ProblemModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The caller never chooses the page size: Constants.PAGE_SIZE is always sent with the given
     * page number, which is passed through without adjusting its base.
     */
    @Override
    public void getProblemData(int page, MyObserver<ProblemBean> observer) {
        RetrofitUtils.getApiUrl()
                .getProblemData(page,Constants.PAGE_SIZE)
                .compose(CommonSchedulers.<ProblemBean>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void deleteProblem(int id, MyObserver<Object> observer) {
        // id is sent as an int.
        RetrofitUtils.getApiUrl()
                .deleteProblemData(id)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * recoverType and isSelectExp are plain ints passed through; no value is checked here.
     */
    @Override
    public void addProblemData(String expCode, int expressId, int recoverType, int isSelectExp, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .addProblemData(expCode,expressId,recoverType,isSelectExp)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Single-code lookup; for many codes at once, matchCompanyByCodes returns a list instead.
     */
    @Override
    public void getCompayInfo(String expCode, MyObserver<CourierCompanyBean> observer) {
        RetrofitUtils.getApiUrl()
                .getCompanyByCode(expCode)
                .compose(CommonSchedulers.<CourierCompanyBean>io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void matchCompanyByCodes(String expCodes, MyObserver<List<ProblemBatchBean>> observer) {
        // expCodes is sent whole as one string, and the reply is a list of ProblemBatchBean.
        RetrofitUtils.getApiUrl()
                .matchCompanyByCode(expCodes)
                .compose(CommonSchedulers.<List<ProblemBatchBean>>io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Batch add takes a string-to-string map, unlike the Object-valued maps elsewhere, and
     * forwards it unchanged.
     */
    @Override
    public void addProblemDataBatch(Map<String, String> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .addProblemDataBatch(params)
                .compose(CommonSchedulers.<Object>io2Main(mContext))
                .subscribe(observer);
    }
}
