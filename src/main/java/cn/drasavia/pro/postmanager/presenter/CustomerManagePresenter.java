/*
 * Forwards customer-list, delete and add/edit requests to a CustomerManageModel and reports
 * results to the attached view with action codes: 0 for the list query and for add/edit, 1 for
 * delete. Each request uses an anonymous MyObserver that ignores results once the view is detached
 * and passes the observer's failure message through to the view. Delete and add/edit show a
 * success toast before notifying the view. getPosition separately maps a tab type to an index.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.CustomerManageContract;
import cn.drasavia.pro.postmanager.entity.CustomerManageBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.model.CustomerManageModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomerManagePresenter extends BasePresenter<CustomerManageContract.View> implements CustomerManageContract.Presenter {
    private Context mContext = null;
    private CustomerManageContract.Model mModel = null;

    public CustomerManagePresenter(Context context) {
        mContext = context;
        mModel = new CustomerManageModel(mContext);
    }

    @Override
    public void requestCustomerManage(String mobile, String customerName, int labelId, int page) {
        // The page size is fixed at 10, so consecutive values of page cover consecutive blocks of
        // ten records.
        Map<String, Object> params = new HashMap<>();
        // These keys are the names the model receives. HashMap accepts null values, so a null
        // mobile or name is still stored under its key.
        params.put("phone", mobile);
        params.put("name", customerName);
        params.put("label", labelId);
        params.put("page", page);
        params.put("psize", Constants.PAGE_SIZE);
        mModel.requestCustomerManage(params, new MyObserver<CustomerManageBean>(mContext, false) {
            @Override
            protected void onSuccess(CustomerManageBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    // Only the list query checks for a null result, which it reports with the
                    // message "result == null".
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                // msg is passed through as received rather than replaced by a fixed text.
                mView.onFailure(0, msg);
            }
        });
    }

    @Override
    public void requestDeleteCustomerManage(String id) {
        mModel.requestDeleteCustomerManage(id, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // Delete does not check result for null; any success shows the toast and plays
                // sound 101 before the view gets action 1.
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(1, msg);
            }
        });
    }

    @Override
    public void requestAddCustomerManage(String id, String customerName, String mobile, int labelId, int status, String remark) {
        Map params = new HashMap();
        params.put("id", id);
        params.put("name", customerName);
        params.put("phone", mobile);
        params.put("label", labelId);
        params.put("status", status);
        // String concatenation turns a null remark into the text "null"; a non-null remark is sent
        // unchanged.
        params.put("note", "" + remark);
        // Success is reported under action 0, the same code the list query uses.
        mModel.requestAddCustomerManage(params, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(0, msg);
            }
        });
    }

    /**
     * Maps ALL to 0 and COMMON to 1. Every other value, null included, yields 2, because an ==
     * comparison with null never throws.
     */
    public int getPosition(TabSwitchType index) {
        if (index == TabSwitchType.ALL)
            return 0;
        else if (index == TabSwitchType.COMMON) {
            return 1;
        } else {
            return 2;
        }

    }
}
