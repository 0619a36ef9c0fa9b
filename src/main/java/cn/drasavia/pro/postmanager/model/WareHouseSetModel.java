/*
 * Reads and updates station settings: the user-match flag and its config, and the notice
 * configuration. Each method builds one call from RetrofitUtils.getApiUrl(), composes it with
 * CommonSchedulers.io2Main using the stored Context and subscribes the caller's observer. Reads
 * and writes are separate requests and a write does not refresh any read value here, so a caller
 * that shows the setting fetches it again.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.WareHouseSetContract;
import cn.drasavia.pro.postmanager.entity.StationConfig;
import cn.drasavia.pro.postmanager.entity.WareHouseNoticeBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

public class WareHouseSetModel implements WareHouseSetContract.Model {
    private Context mContext = null;

    public WareHouseSetModel(Context context) {
        mContext = context;
    }


    /**
     * userMatch is sent unchanged; the matching read, getUserMatchConfig, calls getStationConfig
     * and yields the whole StationConfig.
     */
    @Override
    public void updateUserMatch(int userMatch, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .updateUserMatch(userMatch)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void getUserMatchConfig(MyObserver<StationConfig> myObserver) {
        RetrofitUtils.getApiUrl()
                .getStationConfig()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The WareHouseNoticeBean read here pairs with setNoticeConf, which takes an id along with the
     * values.
     */
    @Override
    public void getNoticeConf(MyObserver<WareHouseNoticeBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getNoticeConf()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Seven values go out positionally in this order. Five are ints, so swapping two of them
     * compiles without warning. Nothing here checks that the time strings parse.
     */
    @Override
    public void setNoticeConf(int id, int noticeMethod, int noticeType, int delayTime, String today, String morrow, int delayLogisticSwitch, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl()
                .setNoticeConf(id,noticeMethod,noticeType,delayTime,today,morrow,delayLogisticSwitch)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

}
