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
        void getProblemData(int page);
        void getCompayInfo(String expCode);
        void addProblemData(String expCode,int expressId,int recoverType,int isSelectExp);
        /**
         * Only id goes to the Model. position stays with the presenter, and View.onDeleteSuccess gets
         * back a position.
         */
        void deleteProblem(int id,int position);
        void matchCompanyByCodes(String expCodes);
        /**
         * Takes a String-to-String map, unlike the Object maps used elsewhere. matchCompanyByCodes
         * answers with a list of ProblemBatchBean for one expCodes string.
         */
        void addProblemDataBatch(Map<String, String> params);
    }

    interface View extends BaseView {

        void onDeleteSuccess(int position);
    }

    interface Model {
        void getProblemData(int page,MyObserver<ProblemBean> myObserver);
        void getCompayInfo(String expCode,MyObserver<CourierCompanyBean> myObserver);
        void addProblemData(String expCode,int expressId,int recoverType,int isSelectExp,MyObserver<Object> myObserver);
        void deleteProblem(int id,MyObserver<Object> myObserver);
        void matchCompanyByCodes(String expCodes,MyObserver<List<ProblemBatchBean>> myObserver);
        void addProblemDataBatch(Map<String, String> params, MyObserver<Object> myObserver);
    }
}
