package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ProblemBatchBean;
import cn.drasavia.pro.postmanager.entity.ProblemBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

/**
 * description: 问题件相关契约类
 *
 */
public interface ProblemContract {
    interface Presenter {
        void getProblemData(int departId);
        void getCompayInfo(String expressNumber);
        void addProblemData(String expressNumber,int problemType,int consignee,int departId);
        /**
         * Only id goes to the Model. index stays with the presenter, and View.onDeleteSuccess gets
         * back a position.
         */
        void deleteProblem(int id,int index);
        void matchCompanyByCodes(String expressNumber);
        /**
         * Takes a String-to-String map, unlike the Object maps used elsewhere. matchCompanyByCodes
         * answers with a list of ProblemBatchBean for one expressNumber.
         */
        void addProblemDataBatch(Map<String, String> params);
    }

    interface View extends BaseView {

        void onDeleteSuccess(int position);
    }

    interface Model {
        void getProblemData(int departId,MyObserver<ProblemBean> myObserver);
        void getCompayInfo(String expressNumber,MyObserver<CourierCompanyBean> myObserver);
        void addProblemData(String expressNumber,int problemType,int consignee,int departId,MyObserver<Object> myObserver);
        void deleteProblem(int id,MyObserver<Object> myObserver);
        void matchCompanyByCodes(String expressNumber,MyObserver<List<ProblemBatchBean>> myObserver);
        void addProblemDataBatch(Map<String, String> params, MyObserver<Object> myObserver);
    }
}
