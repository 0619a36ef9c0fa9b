/*
 * Serves the operating-data screens. It sets RecyclerViews to lay out fully inside a parent
 * scroller, supplies date-range presets and a one-button notice dialog, and passes each overview
 * request to `OperateDataModel`. Each result reaches the view through `onSuccess` with an integer
 * code naming the dataset. Code 1 is shared by the order, staff and buffet overviews, so a view
 * that gets more than one of these must tell them apart by the bean type. Most handlers drop null
 * data, but the express order and express send overviews pass null on. Only the buffet request
 * reports failures to the view. Two helpers reshape staff rows and express-name tips into lists
 * for display.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.BuffetOrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.DeliveryFeeOverviewBean;
import cn.drasavia.pro.postmanager.entity.DeliveryIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressOrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressSendIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressSendOverviewBean;
import cn.drasavia.pro.postmanager.entity.OrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.PaymentStatOverviewBean;
import cn.drasavia.pro.postmanager.entity.PickupIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ProfitOverviewBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.entity.SendOverviewBean;
import cn.drasavia.pro.postmanager.entity.StaffDataOverviewBean;
import cn.drasavia.pro.postmanager.entity.TotalIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.model.OperateDataModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe:运营数据presenter
 */
public class OperateDataPresenter extends BasePresenter<OperateDataContract.View> implements OperateDataContract.Presenter {
    private Context mContext = null;
    private OperateDataModel mModel = null;

    /**
     * The model gets the same Context, which the observers also use.
     */
    public OperateDataPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new OperateDataModel(mContext);
    }

    /**
     * recycler设置
     */
    public void setRecycler(RecyclerView... mRecyclerView) {
        // Each list gets a layout manager that refuses vertical scrolling, and nested scrolling is
        // turned off. The lists therefore size to their content and scroll with the outer
        // container. Fixed size and no focus are set on every list passed in.
        for (int i = 0; i < mRecyclerView.length; i++) {
            mRecyclerView[i].setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mRecyclerView[i].setNestedScrollingEnabled(false);
            mRecyclerView[i].setHasFixedSize(true);
            mRecyclerView[i].setFocusable(false);
        }
    }

    //筛选日期
    public List<ScreenPopBean> getScreenDate() {
        // The first preset is selected by default. The end date of each range is today, and today
        // counts as one of its days. That is why the 7-day and 30-day presets start at offsets -6
        // and -29: from -6 through 0 is 7 days. The custom preset has empty dates, to be filled
        // elsewhere.
        List<ScreenPopBean> dateList = new ArrayList<>();
        dateList.add(new ScreenPopBean("今日", true, DateUtils.getTodayDate(), DateUtils.getTodayDate()));
        dateList.add(new ScreenPopBean("昨日", false, DateUtils.getNinetyDate(-1), DateUtils.getNinetyDate(-1)));
        dateList.add(new ScreenPopBean("近7天", false, DateUtils.getNinetyDate(-6), DateUtils.getTodayDate()));
        dateList.add(new ScreenPopBean("近30天", false, DateUtils.getNinetyDate(-29), DateUtils.getTodayDate()));
        dateList.add(new ScreenPopBean("自定义", false, "", ""));
        return dateList;
    }

    /**
     * Holds the shown notice dialog so that `hideCommonDialog` can dismiss it.
     */
    private CommonDialog mCommonDialog;//通用确认提示框

    /**
     * 展示通用确认提示框
     *
     * @param message 提示内容
     */
    public void showCommonDialog(String message) {
        // The left button is hidden. The only button just dismisses, so the dialog works as an
        // acknowledgement and triggers no action.
        mCommonDialog = new CommonDialog(mContext).setDialogMessage(message)
                .setLeftVisiable(false)
                .setRightText(mContext.getString(R.string.define_know))
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                });
        mCommonDialog.show();
    }

    /**
     * 隐藏通用确认提示框
     */
    public void hideCommonDialog() {
        // The checks make a second call do nothing. Clearing the field lets the next
        // `showCommonDialog` start fresh.
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    @Override
    public void getOrderOverview(String start, String end) {
        // Order overview results use code 1. Null data and failures are not passed to the view.
        mModel.getOrderOverview(start, end, new MyObserver<OrderOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(OrderOverviewBean data) {
                if (isViewAttached() && data != null) {
                    mView.onSuccess(1, "", data);
                }
            }
        });
    }

    @Override
    public void getExpressOrderOverview(String start, String end) {
        mModel.getExpressOrderOverview(start, end, new MyObserver<ExpressOrderOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(ExpressOrderOverviewBean data) {
                // There is no null check here, so a null body reaches the view with code 2.
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(2, "", data);
            }
        });
    }

    @Override
    public void getExpressSendOverview(String start, String end) {
        mModel.getExpressSendOverview(start, end, new MyObserver<ExpressSendOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(ExpressSendOverviewBean data) {
                // This also skips the null check, so null data reaches the view with code 11.
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(11, "", data);
            }
        });
    }

    @Override
    public void getSendOrderOverview(String start, String end) {
        mModel.getSendOrderOverview(start, end, new MyObserver<SendOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(SendOverviewBean data) {
                // Send-order results use code 10, and null is passed on here too.
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(10, "", data);
            }
        });
    }

    @Override
    public void getPaymentStatOverview(String start, String end) {
        mModel.getPaymentStatOverview(start, end, new MyObserver<PaymentStatOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(PaymentStatOverviewBean data) {
                // Payment statistics use code 4. Null data is dropped.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(4, "", data);
                }
            }
        });
    }

    @Override
    public void getDeliveryIncomeOverview(String start, String end) {
        mModel.getDeliveryIncomeOverview(start, end, new MyObserver<DeliveryIncomeOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(DeliveryIncomeOverviewBean data) {
                // Delivery income uses code 5.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(5, "", data);
                }
            }
        });
    }

    @Override
    public void getPickupIncomeOverview(String start, String end) {
        mModel.getPickupIncomeOverview(start, end, new MyObserver<PickupIncomeOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(PickupIncomeOverviewBean data) {
                // Pickup income uses code 6.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(6, "", data);
                }
            }
        });
    }

    @Override
    public void getTotalIncomeOverview(String start, String end) {
        mModel.getTotalIncomeOverview(start, end, new MyObserver<TotalIncomeOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(TotalIncomeOverviewBean data) {
                // Total income uses code 7.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(7, "", data);
                }
            }
        });
    }

    @Override
    public void getSendIncomeOverview(String start, String end) {
        mModel.getSendIncomeOverview(start, end, new MyObserver<ExpressSendIncomeOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(ExpressSendIncomeOverviewBean data) {
                // Send income overview uses code 12.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(12, "", data);
                }
            }
        });
    }

    @Override
    public void getSendIncomeRecord(Map<String, Object> params) {
        // Unlike the overview calls, this one takes a params map that the caller builds. Its
        // results use code 13.
        mModel.getSendIncomeRecord(params, new MyObserver<WareHouseRecordBean>(mContext, false) {
            @Override
            protected void onSuccess(WareHouseRecordBean data) {
                if (isViewAttached() && data != null) {
                    mView.onSuccess(13, "", data);
                }
            }
        });
    }

    @Override
    public void getProfitOverview(String start, String end) {
        mModel.getProfitOverview(start, end, new MyObserver<ProfitOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(ProfitOverviewBean data) {
                // Profit overview uses code 8.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(8, "", data);
                }
            }
        });
    }

    @Override
    public void getStaffDataOverview(String start, String end) {
        mModel.getStaffDataOverview(start, end, new MyObserver<StaffDataOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(StaffDataOverviewBean data) {
                // Staff data reuses code 1, the same code as the order and buffet overviews.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(1, "", data);
                }
            }
        });
    }

    @Override
    public void getDeliveryFeeOverview(String start, String end) {
        mModel.getDeliveryFeeOverview(start, end, new MyObserver<DeliveryFeeOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(DeliveryFeeOverviewBean data) {
                // Delivery fee uses code 9.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(9, "", data);
                }
            }
        });
    }

    @Override
    public void getBuffetOrderOverview(String start, String end) {
        mModel.getBuffetOrderOverview(start, end, new MyObserver<BuffetOrderOverviewBean>(mContext, false) {
            @Override
            protected void onSuccess(BuffetOrderOverviewBean data) {
                // Buffet overview also uses code 1. It is the one request whose failure is
                // reported, through `onFailure` with code 1 and an empty message.
                if (isViewAttached() && data != null) {
                    mView.onSuccess(1, "", data);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base failure handling runs first. The view is told afterwards, and only when
                // it is still attached.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, "");
            }
        });
    }

    //加工员工数据
    public List<StaffDataOverviewBean> getNewData(List<StaffDataOverviewBean.ListBean> list) {
        // Turns each staff row into a bean that holds the name and five count strings. The order
        // is fixed: delivered, picked up, returned, OCR, fetched, and the display columns depend
        // on it. Example: a row with deliverNum 3 and pickupNum 0 gives a list starting "3", "0".
        // An empty input gives an empty list.
        List<StaffDataOverviewBean> newData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StaffDataOverviewBean childBean = new StaffDataOverviewBean();
            childBean.userName = list.get(i).userName;
            List<String> dataList = new ArrayList<>();
            dataList.add(list.get(i).deliverNum + "");
            dataList.add(list.get(i).pickupNum + "");
            dataList.add(list.get(i).returnNum + "");
            dataList.add(list.get(i).ocrNum + "");
            dataList.add(list.get(i).fetchedNum + "");
            childBean.dataList = dataList;
            newData.add(childBean);
        }
        return newData;
    }

    //获取快递名称提示文字
    public List<String> getExpNameTips() {
        // Copies the constant tip array into a new list in the same order, so callers can change
        // the list without touching the constant array.
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < Constants.exp_name_tips.length; i++) {
            nameList.add(Constants.exp_name_tips[i]);
        }
        return nameList;
    }

}
