/*
 * Presenter for delivering to a cabinet's slave units. It loads a cabinet's slave list, opens the
 * chosen slaves in one request, submits multipart delivery data and returns a parcel; each call
 * goes through ProductSaleModel with a MyObserver that forwards results only while the view is
 * attached. It also keeps the number of selected slave rows in select_num. isCheckedAll and
 * itemSelect share that count, and from it they drive the adapter, the next button and the
 * select-all checkbox. Submit and return play sound 101 on success and 104 on failure.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabDeliveryDeputyCabAdapter;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.ProductSaleContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.model.ProductSaleModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ProductSalePresenter extends BasePresenter<ProductSaleContract.View> implements ProductSaleContract.Presenter {

    private Context mContext = null;//上下文
    private ProductSaleContract.Model mModel = null;
    public static final int BATCH_OPEN_BOX_BY_SLAVE = 1;//批量开子柜
    /**
     * The count is rebuilt from the adapter only by isCheckedAll. itemSelect moves it by one, so
     * every row toggle has to be reported to keep it in step with the rows' select flags.
     */
    private int select_num = 0; //选择的条数

    public ProductSalePresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new ProductSaleModel(mContext);
    }

    @Override
    public void getSlaveList(String cabinetCode, String checkCellConfirm) {
        mModel.getSlaveList(cabinetCode, checkCellConfirm, new MyObserver<CabinetInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(CabinetInfoBean result) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty slave list is reported under tag 0 with "null", which is the same
                // message onFailure sends for a failed request.
                if (result != null && result.slaveList != null && result.slaveList.size() != 0) {
                    mView.onSuccess(0, "", result);
                } else {
                    mView.onFailure(0, "null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base class handles the error first, and then the view gets its tag 0
                // failure.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, "null");
            }
        });
    }

    @Override
    public void batchOpenBoxBySlave(String cabinetCode, String slaveCodes) {
        Map<String, Object> map = new HashMap<>();
        map.put("cabinetCode", cabinetCode);
        map.put("slaveCodes", slaveCodes);
        // sampleSource is always 2. deliveryTerminal is 1 unless SystemUtils reports an iwrist
        // phone, and then it is 2.
        map.put("sampleSource", 2);
        map.put("deliveryTerminal", !SystemUtils.getInstance().isIwristPhone() ? 1 : 2);
        mModel.batchOpenBoxBySlave(map, new MyObserver<CabOpenCellResult>(mContext, true) {
            @Override
            protected void onSuccess(CabOpenCellResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.cellList != null && result.cellList.size() != 0) {
                    // The tag BATCH_OPEN_BOX_BY_SLAVE (1) keeps this reply apart from the tag 0
                    // replies of the other requests.
                    mView.onSuccess(BATCH_OPEN_BOX_BY_SLAVE, "", result);
                } else {
                    mView.onFailure(BATCH_OPEN_BOX_BY_SLAVE, "null");
                }
            }
        });
    }

    @Override
    public void submitDeliveryInfo(List<MultipartBody.Part> parts) {
        mModel.submitDeliveryInfo(parts, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                AlarmSoundUtil.getInstance().play(101);
                // Submit, return and slave list all report under tag 0, so the view has to track
                // which request is outstanding.
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                AlarmSoundUtil.getInstance().play(104);
                // Unlike getSlaveList, the failure passes the real errorMsg to the view.
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void returnParcel(String parcelCode, String cellCode, String cabinetCode) {
        mModel.returnParcel(parcelCode, cellCode, cabinetCode, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(0, "", result);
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
     * Example: with 5 rows, checking marks every row 1, so the count is 5, the button is enabled
     * and the text shows 5. Unchecking clears the flags and sets the count to 0.
     */
    public void isCheckedAll(boolean isChecked, CommonButton next_btn, AppCompatCheckedTextView checkAll, CabDeliveryDeputyCabAdapter cabDeliveryDeputyCabAdapter) {
        int selectNum = 0;
        for (int i = 0; i < cabDeliveryDeputyCabAdapter.data.size(); i++) {
            if (isChecked) {//全选
                selectNum++;
                cabDeliveryDeputyCabAdapter.data.get(i).select = 1;
            } else {
                // Only rows flagged 1 are reset; a row holding any other select value keeps it.
                if (cabDeliveryDeputyCabAdapter.data.get(i).select == 1) {
                    cabDeliveryDeputyCabAdapter.data.get(i).select = 0;
                }
            }
        }
        setSelectNum(isChecked ? selectNum : 0);
        next_btn.setEnabled(getSelectNum() > 0);
        // Here the box stays checked for any count above zero, while itemSelect checks it only
        // when every row is selected.
        checkAll.setChecked(getSelectNum() > 0);
        checkAll.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
        cabDeliveryDeputyCabAdapter.notifyDataSetChanged();
    }

    public void itemSelect(int select, AppCompatCheckedTextView checkAll, CommonButton next_btn, CabDeliveryDeputyCabAdapter cabDeliveryDeputyCabAdapter) {
        // select is the toggled row's new state: 1 adds one and any other value subtracts one.
        // Example: 3 rows at count 2 with select 1 give 3 and a checked box; then select 0 gives 2
        // and the box is unchecked.
        int selectNum = select == 1 ? getSelectNum() + 1 : getSelectNum() - 1;
        setSelectNum(selectNum);
        next_btn.setEnabled(getSelectNum() > 0);
        // itemSelect leaves the adapter's data alone and does not call notifyDataSetChanged, so
        // the row itself must already hold its new flag.
        checkAll.setChecked(getSelectNum() == cabDeliveryDeputyCabAdapter.data.size());
        checkAll.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
    }

    public int getSelectNum() {
        return select_num;
    }

    public void setSelectNum(int select_num) {
        this.select_num = select_num;
    }
}
