package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CabinetCheckBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * 柜格口状态巡检契约
 */
public interface CabinetCheckContract {
    public interface View extends BaseView {
        /**
         * The count arrives separately from onSuccess, so a screen can update it without a list
         * result.
         */
        void onCountSuccess(int count);
    }

    /**
     * Refresh and load-more take identical arguments and differ only in how the presenter treats
     * the page it gets back.
     */
    public interface Presenter {
        /**
         * 重新刷新
         *
         * @param keyWord
         * @param selectDay
         * @param isShowLoading
         */
        void onReRefresh(String keyWord, int selectDay, boolean isShowLoading);

        /**
         * 加载更多
         *
         * @param keyWord
         * @param selectDay
         * @param isShowLoading
         */
        void onLoadMore(String keyWord, int selectDay, boolean isShowLoading);
    }

    /**
     * keyWord and selectDay reach the model only as entries in the params map.
     */
    public interface Model {
        /**
         * 获取柜子列表
         *
         * @param params
         * @param observer
         */
        void getCabinetList(Map<String, Object> params, MyObserver<CabinetCheckBean> observer);
    }
}
