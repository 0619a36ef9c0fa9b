/*
 * Connects a delivery screen's view to MTDeliveryModel. Each request method hands the model a
 * MyObserver, and when a view is still attached that observer passes the result to mView.onSuccess
 * or mView.onFailure with an int request code (0, BATCH_OPEN_BOX_BY_SLAVE or 8). Empty slave, cell
 * or task lists are reported as failures with the message "null". Parcel submission and return
 * also play one sound id on success and another on failure. Apart from requests, the presenter
 * keeps a running count of selected adapter rows: isCheckedAll resets it, itemSelect moves it by
 * one, and both refresh the confirm button and the select-all text.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabDeliveryDeputyCabAdapter;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.MTDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.model.MTDeliveryModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class MTDeliveryPresenter extends BasePresenter<MTDeliveryContract.View> implements MTDeliveryContract.Presenter{
    /**
     * Request code the view receives for batchOpenBoxBySlave results, so it can tell them from the
     * code 0 and code 8 calls.
     */
    public static final int BATCH_OPEN_BOX_BY_SLAVE = 1;

    private Context mContext = null;
    private MTDeliveryContract.Model mModel = null;
    //已选择
    private int select_num = 0;

    public MTDeliveryPresenter(Context context){
        this.mContext = context;
        mModel = new MTDeliveryModel(context);
    }

    /**
     * 获取从柜信息
     */
    @Override
    public void getSlaveList(String cabinetCode, String checkCellConfirm, int activityId) {
        mModel.getSlaveList(cabinetCode, checkCellConfirm, activityId, new MyObserver<CabinetInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(CabinetInfoBean cabinetInfoBean) {
                // The response can arrive after the screen has gone, so nothing is forwarded
                // unless a view is attached.
                if (!isViewAttached()) {
                    return;
                }
                // A response with no slave cabinets is treated like a failed request, so onSuccess
                // only ever carries a non-empty slaveList.
                if (cabinetInfoBean != null && cabinetInfoBean.slaveList != null && cabinetInfoBean.slaveList.size() != 0){
                    mView.onSuccess(0, "", cabinetInfoBean);
                }else {
                    mView.onFailure(0, "null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Calls MyObserver's own failure handling first, then tells the view.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, "null");
            }
        });
    }

    /**
     * 开从柜
     */
    @Override
    public void batchOpenBoxBySlave(String cabinetCode, String slaveCodes, int activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cabinetCode", cabinetCode);
        params.put("slaveCodes", slaveCodes);
        params.put("sampleSource", 1);
        params.put("activityId", activityId);
        // The terminal type is decided per call from the current device.
        params.put("deliveryTerminal", SystemUtils.getInstance().isIwristPhone() ? 2 : 1);//1-台式，2-手麦
        // No onFailure override here, so a failed request gets only MyObserver's handling and the
        // view receives no failure callback for BATCH_OPEN_BOX_BY_SLAVE.
        mModel.batchOpenBoxBySlave(params, new MyObserver<CabOpenCellResult>(mContext, true) {
            @Override
            protected void onSuccess(CabOpenCellResult cabOpenCellResult) {
                if (!isViewAttached()) {
                    return;
                }
                if (cabOpenCellResult != null && cabOpenCellResult.cellList != null && cabOpenCellResult.cellList.size() != 0){
                    mView.onSuccess(BATCH_OPEN_BOX_BY_SLAVE, "", cabOpenCellResult);
                }else {
                    mView.onFailure(BATCH_OPEN_BOX_BY_SLAVE, "null");
                }
            }
        });
    }

    /**
     * 提交派送信息
     */
    @Override
    public void submitDeliveryInfo(List<MultipartBody.Part> parts) {
        mModel.submitDeliveryInfo(parts, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object object) {
                if (!isViewAttached()) {
                    return;
                }
                // The success sound only plays when a view is attached, and it plays before the
                // view is notified.
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(0, "", object);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                AlarmSoundUtil.getInstance().play(104);
                mView.onFailure(0, errorMsg);
            }
        });
    }

    /**
     * 退货
     * @param parcelCode
     * @param cellCode
     * @param cabinetCode
     */
    @Override
    public void mtReturnParcel(String parcelCode, String cellCode, String cabinetCode) {
        mModel.mtReturnParcel(parcelCode, cellCode, cabinetCode, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object object) {
                if (!isViewAttached()) {
                    return;
                }
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(0, "", object);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                AlarmSoundUtil.getInstance().play(104);
                mView.onFailure(0, errorMsg);
            }
        });
    }

    /**
     * 获取任务列表
     */
    @Override
    public void getMtTaskList(boolean showDialog) {
        mModel.getMtTaskList(new MyObserver<List<MTTaskInfoBean>>(mContext,showDialog) {
            @Override
            protected void onSuccess(List<MTTaskInfoBean> list) {
                if (!isViewAttached()) {
                    return;
                }
                if (list != null && list.size() != 0){
                    // Success and failure of the task list both use code 8, so the view can route
                    // them apart from the code 0 results.
                    mView.onSuccess(8, "", list);
                }else {
                    mView.onFailure(8, "null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(8, "null");
            }
        });
    }

    /**
     * 全选
     * @param isChecked
     */
    public void isCheckedAll(boolean isChecked, CommonButton mCommonButton, AppCompatCheckedTextView mCheckAllText, CabDeliveryDeputyCabAdapter mCabDeliveryDeputyCabAdapter){
        // This local counter shadows the field, and the field changes only through setSelectNum
        // after the loop. With 5 rows and isChecked true, the count ends at 5 and every row gets
        // select = 1. With isChecked false, rows with select 1 are cleared and the count is set to
        // 0.
        int select_num = 0;
        for (int i = 0; i < mCabDeliveryDeputyCabAdapter.data.size(); i++) {
            if (isChecked){
                select_num ++;
                mCabDeliveryDeputyCabAdapter.data.get(i).select = 1;
            }else {
                if (mCabDeliveryDeputyCabAdapter.data.get(i).select == 1){
                    mCabDeliveryDeputyCabAdapter.data.get(i).select = 0;
                }
            }
        }
        setSelectNum(isChecked ? select_num : 0);

        mCommonButton.setEnabled(getSelectNum() > 0);
        // Here select-all shows as checked whenever the count is above zero, while itemSelect
        // checks it only when the count equals the row count.
        mCheckAllText.setChecked(getSelectNum() > 0);
        // Fills the R.string.select format string with the count as text.
        mCheckAllText.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
        // Redraws every row with its new select flag. itemSelect does not call this.
        mCabDeliveryDeputyCabAdapter.notifyDataSetChanged();
    }

    /**
     * 每一个条目点击
     * @param select
     */
    public void itemSelect(int select, AppCompatCheckedTextView mCheckAllText, CommonButton mCommonButton, CabDeliveryDeputyCabAdapter mCabDeliveryDeputyCabAdapter){
        // select is the row's new state: 1 adds one to the count and any other value takes one
        // away. Example: with 3 rows and 2 selected, turning one on gives 3, which enables the
        // button and checks select-all. The count stays right only if each call matches a real
        // toggle.
        setSelectNum(select == 1 ? getSelectNum() + 1 : getSelectNum() - 1);
        mCommonButton.setEnabled(getSelectNum() > 0);
        mCheckAllText.setChecked(getSelectNum() == mCabDeliveryDeputyCabAdapter.data.size());
        mCheckAllText.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
    }

    public int getSelectNum() {
        return select_num;
    }

    public void setSelectNum(int select_num) {
        this.select_num = select_num;
    }
}
