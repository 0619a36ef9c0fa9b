/*
 * Declares the view, presenter and model roles of the locker tariff screens. The presenter takes
 * raw screen input for the list (refresh and load-more, with an optional name filter), a tariff's
 * detail by id, and add and update. The model takes a request map for each call and reports
 * through a MyObserver, whose body is the tariff list, one tariff's detail, or an untyped Object
 * for add and update.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostDetailBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

/**
 * 快递柜资费契约
 */
public interface CabinetCostContract {
    /**
     * Empty; the tariff screens use only the callbacks BaseView declares.
     */
    public interface View extends BaseView {
    }

    /**
     * The add and update parameters come in fixed groups: the name and pickupMaxAmount, then price
     * groups for userUse, overtime, courierDelivery, courierRetrieve, overtimeAdd and storage,
     * each with the same ten suffixes (10901 to 10908, 10911, 10912). Overtime, courierRetrieve
     * and storage also take a free period, a base and an interval. isHoliday and pickupPriceSwitch
     * are ints and everything else is a string. Update repeats the add order after the id, so a
     * change to one list must be made to the other, to the implementing presenter and to its
     * callers alike.
     */
    public interface Presenter {
        /**
         * 刷新资费列表
         *
         * @param name 资费名称, 为空时不按名称筛选
         */
        void onReRefresh(String name, boolean isShowing);

        /**
         * 加载更多
         */
        void onLoadMore(String name, boolean isShowing);

        /**
         * 资费详情
         */
        void getCostDetailById(String id);

        /**
         * 新增资费, 金额单位为元
         */
        void addCostDetail(String name, String pickupMaxAmount, String userUseP10901, String userUseP10902, String userUseP10903, String userUseP10904, String userUseP10905, String userUseP10906, String userUseP10907, String userUseP10908, String userUseP10911, String userUseP10912, String overtimeFreeHour, String overtimeBase, String overtimeInterval, String overtimeP10901, String overtimeP10902, String overtimeP10903, String overtimeP10904, String overtimeP10905, String overtimeP10906, String overtimeP10907, String overtimeP10908, String overtimeP10911, String overtimeP10912, String courierDeliveryP10901, String courierDeliveryP10902, String courierDeliveryP10903, String courierDeliveryP10904, String courierDeliveryP10905, String courierDeliveryP10906, String courierDeliveryP10907, String courierDeliveryP10908, String courierDeliveryP10911, String courierDeliveryP10912, String courierRetrieveFree, String courierRetrieveBase, String courierRetrieveInterval, String courierRetrieveP10901, String courierRetrieveP10902, String courierRetrieveP10903, String courierRetrieveP10904, String courierRetrieveP10905, String courierRetrieveP10906, String courierRetrieveP10907, String courierRetrieveP10908, String courierRetrieveP10911, String courierRetrieveP10912, String overtimeAddP10901, String overtimeAddP10902, String overtimeAddP10903, String overtimeAddP10904, String overtimeAddP10905, String overtimeAddP10906, String overtimeAddP10907, String overtimeAddP10908, String overtimeAddP10911, String overtimeAddP10912, int isHoliday, int pickupPriceSwitch, String storageFreeHour, String storageBase, String storageInterval, String storageP10901, String storageP10902, String storageP10903, String storageP10904, String storageP10905, String storageP10906, String storageP10907, String storageP10908, String storageP10911, String storageP10912);

        /**
         * 修改资费, 参数同 addCostDetail, 另加资费 id
         */
        void updateCostDetail(String id, String name, String pickupMaxAmount, String userUseP10901, String userUseP10902, String userUseP10903, String userUseP10904, String userUseP10905, String userUseP10906, String userUseP10907, String userUseP10908, String userUseP10911, String userUseP10912, String overtimeFreeHour, String overtimeBase, String overtimeInterval, String overtimeP10901, String overtimeP10902, String overtimeP10903, String overtimeP10904, String overtimeP10905, String overtimeP10906, String overtimeP10907, String overtimeP10908, String overtimeP10911, String overtimeP10912, String courierDeliveryP10901, String courierDeliveryP10902, String courierDeliveryP10903, String courierDeliveryP10904, String courierDeliveryP10905, String courierDeliveryP10906, String courierDeliveryP10907, String courierDeliveryP10908, String courierDeliveryP10911, String courierDeliveryP10912, String courierRetrieveFree, String courierRetrieveBase, String courierRetrieveInterval, String courierRetrieveP10901, String courierRetrieveP10902, String courierRetrieveP10903, String courierRetrieveP10904, String courierRetrieveP10905, String courierRetrieveP10906, String courierRetrieveP10907, String courierRetrieveP10908, String courierRetrieveP10911, String courierRetrieveP10912, String overtimeAddP10901, String overtimeAddP10902, String overtimeAddP10903, String overtimeAddP10904, String overtimeAddP10905, String overtimeAddP10906, String overtimeAddP10907, String overtimeAddP10908, String overtimeAddP10911, String overtimeAddP10912, int isHoliday, int pickupPriceSwitch, String storageFreeHour, String storageBase, String storageInterval, String storageP10901, String storageP10902, String storageP10903, String storageP10904, String storageP10905, String storageP10906, String storageP10907, String storageP10908, String storageP10911, String storageP10912);
    }

    /**
     * Each method takes a finished request map and returns nothing; results, server error codes
     * and transport errors all arrive only through the observer.
     */
    public interface Model {
        /**
         * The body is one page of tariffs; which paging and filter keys the map carries is up to
         * the presenter.
         */
        void getCabinetCostList(Map<String, Object> map, MyObserver<List<CabinetCostBean>> observer);

        /**
         * The body is one tariff's full detail, as the edit screen needs it.
         */
        void getCostDetailById(Map<String, Object> map, MyObserver<CabinetCostDetailBean> observer);

        /**
         * The body is typed Object, so success shows only as onSuccess being reached with code 0.
         */
        void addCostDetail(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * Same as add: only reaching onSuccess marks success.
         */
        void updateCostDetail(Map<String, Object> map, MyObserver<Object> observer);
    }
}
