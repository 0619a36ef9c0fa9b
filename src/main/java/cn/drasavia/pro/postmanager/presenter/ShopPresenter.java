/*
 * Presenter for the shop setup screens. Each request method hands an observer to the ShopModel
 * built in the constructor, and the observer passes the outcome to the attached view as onSuccess
 * or onFailure with an integer request code: 0, 1 or 2, plus 1033 to 1035 from the shop check.
 * These codes let one view tell the requests apart, and results are dropped once no view is
 * attached. The other public methods drive a multi-select list of express fee templates or
 * self-pickup stations. itemSelect and isCheckedAll keep the select_num counter in step with the
 * items' isSelect flags and refresh the count label, action button and select-all box, while
 * getSelectId and getSelectName build their summaries straight from those flags.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpressFeeTemplateAdapter;
import cn.drasavia.pro.postmanager.adapter.SelfPickupStationAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.ShopContract;
import cn.drasavia.pro.postmanager.entity.ExpressFeeTemplateBean;
import cn.drasavia.pro.postmanager.entity.SelfPickupStationBean;
import cn.drasavia.pro.postmanager.entity.ShopCheckBean;
import cn.drasavia.pro.postmanager.entity.ShopConfigBean;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.entity.ShopInfoBean;
import cn.drasavia.pro.postmanager.model.ShopModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ShopPresenter extends BasePresenter<ShopContract.View> implements ShopContract.Presenter {

    private Context mContext = null;
    private ShopContract.Model mModel = null;
    //已选择
    private int select_num = 0;

    public ShopPresenter(Context mContext) {
        this.mContext = mContext;
        // Every request in this class goes through this model; the presenter's context is passed
        // on to it and to each observer.
        this.mModel = new ShopModel(mContext);
    }

    /**
     * 服务站点配置获取
     */
    @Override
    public void getStationShopConfig() {
        // Uses request code 1, not the 0 that getShopInfo uses, so a view that loads both can tell
        // the config result from the shop info. Code 1 is also used by shopUpdate and
        // shopStatusUpdate.
        mModel.getStationShopConfig(new MyObserver<ShopConfigBean>(mContext, true) {
            @Override
            protected void onSuccess(ShopConfigBean result) {
                // The response can come back after the view has been detached; this guard drops it
                // instead of calling into mView.
                if (!isViewAttached()) {
                    return;
                }
                // A successful call with an empty body still goes to the view as a failure under
                // the same request code.
                if (result != null) {
                    mView.onSuccess(1, "", result);
                } else {
                    mView.onFailure(1, "result == null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // The base handling runs first, so it still happens even when no view is attached
                // to receive the error.
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, msg);
            }
        });
    }

    @Override
    public void getShopInfo() {
        mModel.getShopInfo(new MyObserver<ShopInfoBean>(mContext, true) {
            @Override
            protected void onSuccess(ShopInfoBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null) {
                    mView.onSuccess(0, "", result);
                } else {
                    mView.onFailure(0, "result == null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, msg);
            }
        });
    }

    @Override
    public void getShopDetail(int shopId) {
        // Reports under code 0, the same code as getShopInfo, so a view should not issue both at
        // once.
        mModel.getShopDetail(shopId,new MyObserver<ShopDeatilBean>(mContext, true) {
            @Override
            protected void onSuccess(ShopDeatilBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null) {
                    mView.onSuccess(0, "", result);
                } else {
                    mView.onFailure(0, "result == null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, msg);
            }
        });
    }

    @Override
    public void getExpressFeeTemplateList(String templateName, int page) {
        Map<String, Object> params = new HashMap<>();
        // A null or empty name leaves the key out of the map altogether rather than sending an
        // empty value.
        if (!TextUtils.isEmpty(templateName)) {
            params.put("templateName", templateName);
        }
        // The page number is sent as given, and the page size is always the fixed
        // Constants.PAGE_SIZE.
        params.put("page", page);
        params.put("pSize", Constants.PAGE_SIZE);
        mModel.getExpressFeeTemplateList(params, new MyObserver<ExpressFeeTemplateBean>(mContext, false) {
            @Override
            protected void onSuccess(ExpressFeeTemplateBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null) {
                    mView.onSuccess(0, "", result);
                } else {
                    // A null list result is reported with the message "null", not the "result ==
                    // null" used by the single-record calls.
                    mView.onFailure(0, "null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, msg);
            }
        });
    }

    @Override
    public void getSelfPickupStationList(String selfPickupName, int page) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(selfPickupName)) {
            params.put("selfPickupName", selfPickupName);
        }
        params.put("page", page);
        params.put("pSize", Constants.PAGE_SIZE);
        mModel.getSelfPickupStationList(params, new MyObserver<SelfPickupStationBean>(mContext, false) {
            @Override
            protected void onSuccess(SelfPickupStationBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null) {
                    mView.onSuccess(0, "", result);
                } else {
                    mView.onFailure(0, "null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, msg);
            }
        });
    }

    @Override
    public void shopUpImg(List<MultipartBody.Part> parts) {
        // There is no null check here: whatever result arrives, null included, is passed on under
        // code 0.
        mModel.shopUpImg(parts, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, msg);
            }
        });
    }

    @Override
    public void shopSubmit(Map<String, Object> params) {
        mModel.shopSubmit(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // Code 2 is used only by submit, so the view can tell a new shop from an update
                // (code 1).
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(2, msg);
            }
        });
    }

    @Override
    public void shopUpdate(Map<String, Object> params) {
        mModel.shopUpdate(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, msg);
            }
        });
    }

    @Override
    public void shopStatusUpdate(int id, int shopStatus) {
        mModel.shopStatusUpdate(id, shopStatus, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // Shares code 1 with shopUpdate and getStationShopConfig, so the view sees all
                // three the same way.
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, msg);
            }
        });
    }

    @Override
    public void shopCheck(String code) {
        mModel.shopCheck(code, new MyObserver<ShopCheckBean>(mContext, true) {
            @Override
            protected void onSuccess(ShopCheckBean result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<ShopCheckBean> response) {
                if (!isViewAttached()) {
                    // With no view attached, this returns true without calling super, so even the
                    // base handling is skipped.
                    return true;
                }
                // Codes 1033, 1034 and 1035 are each passed on with the response code itself as
                // the request code, plus the server message. Any other code falls through to the
                // base handler unchanged.
                if (response.code == 1033) {
                    mView.onFailure(1033, response.msg);
                    return true;
                } else if (response.code == 1034) {
                    mView.onFailure(1034, response.msg);
                    return true;
                } else if (response.code == 1035) {
                    mView.onFailure(1035, response.msg);
                    return true;
                } else {
                    return super.onHandleCode(response);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, msg);
            }
        });
    }

    /**
     * Called after one row's checkbox changes. It counts the rows of whichever adapter is given,
     * moves the counter by one, and then syncs the action button, the select-all box and the
     * label.
     */
    public void itemSelect(boolean isSelect, AppCompatCheckedTextView textView, CommonButton cbt, ExpressFeeTemplateAdapter templateAdapter, SelfPickupStationAdapter stationAdapter) {
        int num = 0;
        // If both adapters are passed, the template adapter wins; if both are null, num stays 0.
        if (templateAdapter != null) {
            for (ExpressFeeTemplateBean.ListBean data : templateAdapter.data) {
                num++;
            }
        } else if (stationAdapter != null) {
            for (SelfPickupStationBean.ListBean data : stationAdapter.data) {
                num++;
            }
        }
        // For example, with 5 rows and 4 already selected, selecting one more sets the counter to
        // 5, which equals num, so the select-all box becomes checked.
        setSelectNum(isSelect ? (getSelectNum() + 1) : (getSelectNum() - 1));
        // The action button is enabled only while at least one row counts as selected.
        cbt.setEnabled(getSelectNum() > 0);
        textView.setChecked(getSelectNum() == num);
        // The count is passed as text into the R.string.select format.
        textView.setText(String.format(mContext.getString(R.string.select), "" + getSelectNum()));
    }

    /**
     * Sets or clears the isSelect flag on every row of the given adapter, then resets the counter
     * to match.
     */
    public void isCheckedAll(boolean isCheckedAll, CommonButton cbt, AppCompatCheckedTextView textView, ExpressFeeTemplateAdapter templateAdapter, SelfPickupStationAdapter stationAdapter) {
        int num = 0;
        if (templateAdapter != null) {
            for (int i = 0; i < templateAdapter.data.size(); i++) {
                if (isCheckedAll) {
                    num = num + 1;
                    templateAdapter.data.get(i).isSelect = true;
                } else {
                    // When clearing, only rows that are currently selected are written; num stays
                    // 0 in this branch.
                    if (templateAdapter.data.get(i).isSelect) {
                        templateAdapter.data.get(i).isSelect = false;
                    }
                }
            }
        } else if (stationAdapter != null) {
            for (int i = 0; i < stationAdapter.data.size(); i++) {
                if (isCheckedAll) {
                    num = num + 1;
                    stationAdapter.data.get(i).isSelect = true;
                } else {
                    if (stationAdapter.data.get(i).isSelect) {
                        stationAdapter.data.get(i).isSelect = false;
                    }
                }
            }
        }

        // Selecting all sets the counter to the row count; clearing sets it to 0 no matter what it
        // was before.
        setSelectNum(isCheckedAll ? num : 0);
        cbt.setEnabled(getSelectNum() > 0);
        // The box is checked only when the count is above 0, so select-all on an empty list leaves
        // it unchecked.
        textView.setChecked(getSelectNum() > 0);
        textView.setText(String.format(mContext.getString(R.string.select), "" + getSelectNum()));
        // The adapter must be notified, or the rows keep showing their old checkbox state after
        // the flags change.
        if (templateAdapter != null) {
            templateAdapter.notifyDataSetChanged();
        } else if (stationAdapter != null) {
            stationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the ids of the flagged rows with commas; for example, selected ids 3 and 7 give "3,7",
     * and no selection gives "".
     */
    public String getSelectId(ExpressFeeTemplateAdapter templateAdapter, SelfPickupStationAdapter stationAdapter) {
        StringBuffer stringBuffer = new StringBuffer();
        if (templateAdapter != null) {
            for (ExpressFeeTemplateBean.ListBean data : templateAdapter.data) {
                if (data.isSelect) {
                    stringBuffer.append(data.id + ",");
                }
            }
        } else if (stationAdapter != null) {
            for (SelfPickupStationBean.ListBean data : stationAdapter.data) {
                if (data.isSelect) {
                    stringBuffer.append(data.id + ",");
                }
            }
        }
        if (stringBuffer.length() > 0) {
            // Drops the trailing comma that each append leaves behind.
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        return "";
    }

    public String getSelectName(ExpressFeeTemplateAdapter templateAdapter, SelfPickupStationAdapter stationAdapter) {
        StringBuffer stringBuffer = new StringBuffer();
        if (templateAdapter != null) {
            for (ExpressFeeTemplateBean.ListBean data : templateAdapter.data) {
                if (data.isSelect) {
                    // Template labels get a prefix by billing type (1 for per-item, 2 for
                    // by-weight). A selected template with any other type adds nothing to the
                    // result.
                    if (data.billingType == 1) {
                        stringBuffer.append("按件：" + data.templateName + ",");
                    }
                    if (data.billingType == 2) {
                        stringBuffer.append("按重量：" + data.templateName + ",");
                    }
                }
            }
        } else if (stationAdapter != null) {
            for (SelfPickupStationBean.ListBean data : stationAdapter.data) {
                if (data.isSelect) {
                    // Station rows add their station name only, with no prefix.
                    stringBuffer.append(data.stationName + ",");
                }
            }
        }
        if (stringBuffer.length() > 0) {
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        return "";
    }

    public int getSelectNum() {
        return select_num;
    }

    /**
     * Writes the counter directly, without checking it against the item flags.
     */
    public void setSelectNum(int num) {
        this.select_num = num;
    }
}
