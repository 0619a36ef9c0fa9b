/*
 * Declares partition list, edit-mode list, add and delete calls; model and presenter share the
 * same params maps for both lists and add, and both list calls yield List<HjPartitionBean>.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

public interface HjPartitionContract {
    interface View extends BaseView {

    }

    /**
     * Delete takes the id as an int, not as a String like the deletes in other contracts.
     */
    interface Model {
        //获取分区列表
        void getHjPartitionList(Map<String, Object> params, MyObserver<List<HjPartitionBean>> observer);

        /**
         * Same params map and result type as getHjPartitionList; only the method name separates
         * the edit-mode fetch.
         */
        void getHjPartitionListByEdit(Map<String, Object> params, MyObserver<List<HjPartitionBean>> observer);

        //新增分区
        void addHjPartition(Map<String, Object> params, MyObserver<Object> observer);

        //删除分区列表
        void delHjPartition(int id, MyObserver<Object> observer);
    }

    /**
     * delHjPartition takes pos and id. The model's delete takes a single int id.
     */
    interface Presenter {
        //获取分区列表
        void getHjPartitionList(Map<String, Object> params);

        void getHjPartitionListByEdit(Map<String, Object> params);

        //新增分区
        void addHjPartition(Map<String, Object> params);

        //删除分区列表
        void delHjPartition(int pos, int id);
    }
}
