/*
 * Presents cabinet fee schemes to a view. It pages through the scheme list, fetches one scheme's
 * detail, and sends new or edited schemes to CabinetCostModel, reporting each outcome to the view
 * under one of four action codes. Paging state is shared between onReRefresh, onLoadMore and the
 * list callback: pageIndex, isLoadMore and dataList. A refresh restarts at page 1 and replaces the
 * rows, a load-more appends, and only a successful page moves pageIndex on. Add and update turn
 * many text inputs into one request map, converting money amounts from yuan to fen and passing
 * hours and intervals through as text. The public lengthFilter caps the text it is attached to at
 * one digit after the decimal point.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.CabinetCostContract;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostDetailBean;
import cn.drasavia.pro.postmanager.model.CabinetCostModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mView and isViewAttached are not declared here, so they come from BasePresenter. Every network
 * callback below checks isViewAttached before touching mView.
 */
public class CabinetCostPresenter extends BasePresenter<CabinetCostContract.View> implements CabinetCostContract.Presenter {


    /**
     * Action codes passed as the first argument of every mView.onSuccess and mView.onFailure call,
     * so one pair of view callbacks can tell which request finished: list 0, detail 1, add 2,
     * update 3.
     */
    public static final int ACTION_REQUEST_CABINET_COST_LIST = 0;
    public static final int ACTION_REQUEST_CABINET_COST_DETAIL = 1;
    public static final int ACTION_REQUEST_CABINET_COST_ADD = 2;
    public static final int ACTION_REQUEST_CABINET_COST_UPDATE = 3;
    /**
     * Digits allowed after the decimal point by lengthFilter. With the value 1, the diff computed
     * there equals the count of digits already after the point.
     */
    private static final int DECIMAL_DIGITS = 1;//小数位
    /**
     * Handed to CabinetCostModel and to each MyObserver. Holding it keeps the context reachable
     * for as long as this presenter is referenced.
     */
    private Context mContext = null;
    /**
     * Typed as the contract interface, so every request goes through CabinetCostContract.Model.
     * The constructor supplies the concrete CabinetCostModel.
     */
    private CabinetCostContract.Model mModel = null;

    //------------ 分页 -----------------------
    final private int pageSize = 10;
    /**
     * Page number for the next list request; pageSize above fixes 10 rows per page. It starts at
     * 1, is reset to 1 by onReRefresh, and is raised only after a successful non-null page. A
     * failed or null page therefore leaves it alone, and the next load-more asks for the same page
     * again.
     */
    private int pageIndex = 1;
    /**
     * Rows accumulated across pages. The same list object is handed to mView.onSuccess every time,
     * so the view holds this presenter's list rather than a snapshot, and later pages change it in
     * place.
     */
    private List<CabinetCostBean> dataList = null;
    /**
     * Set by onReRefresh or onLoadMore and read inside the list callback when the response
     * arrives. It decides whether the new page replaces dataList or is added to its end.
     */
    private boolean isLoadMore = false;


    /**
     * Creates the model and an empty dataList before any request can run, so the list callback can
     * clear or append without a null check.
     */
    public CabinetCostPresenter(Context context) {
        mContext = context;
        mModel = new CabinetCostModel(context);
        dataList = new ArrayList<>();
    }

    /**
     * Shared by refresh and load-more. It sends the page request described by param and merges the
     * answer into dataList according to isLoadMore. isShowing is passed unchanged as MyObserver's
     * second argument, while the detail, add and update requests always pass true there.
     */
    private void getCabinetList(Map<String, Object> param, boolean isShowing) {
        mModel.getCabinetCostList(param, new MyObserver<List<CabinetCostBean>>(mContext, isShowing) {
            @Override
            protected void onSuccess(List<CabinetCostBean> cabinetCostBeanList) {
                // The response can arrive after the view has gone. Returning here also leaves
                // pageIndex and dataList untouched, so a later refresh starts from the old state.
                if (!isViewAttached()) {
                    return;
                }
                // A null body counts as a failure of the list action, with the message "null".
                // pageIndex is not advanced, so the same page is requested next time.
                if (cabinetCostBeanList == null) {
                    mView.onFailure(ACTION_REQUEST_CABINET_COST_LIST, "null");
                    return;
                }

                // Example: a refresh stored rows 1 to 10, then a load-more returns 10 more, giving
                // dataList 20 rows. A refresh that returns 3 rows leaves exactly 3, whatever was
                // there before.
                if (isLoadMore) {//加载更多
                    dataList.addAll(cabinetCostBeanList);
                } else {
                    dataList.clear();
                    dataList.addAll(cabinetCostBeanList);
                }
                // The view is notified before pageIndex moves on. An empty but non-null page still
                // reaches this point, so it is shown as an empty or unchanged list and pageIndex
                // still advances.
                mView.onSuccess(ACTION_REQUEST_CABINET_COST_LIST, "", dataList);
                // Example: a refresh sends page 1 and leaves pageIndex at 2. The next load-more
                // sends page 2 and leaves it at 3.
                pageIndex++;
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // super.onFailure runs before the attachment check, so MyObserver's own failure
                // handling happens even when no view is attached. The view is then given the list
                // action with the message "null", not msg.
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(ACTION_REQUEST_CABINET_COST_LIST, "null");
            }
        });
    }

    /**
     * Restarts paging. The flag and page number are reset before the parameters are built, so the
     * request carries page 1 and the callback replaces dataList instead of appending.
     */
    @Override
    public void onReRefresh(String name, boolean isShowing) {
        isLoadMore = false;
        pageIndex = 1;
        Map<String, Object> param = getCabinetCostListPamams(name, pageIndex, pageSize);
        getCabinetList(param, isShowing);
    }

    /**
     * Requests the page that pageIndex holds after the last successful page, without changing it
     * here. The callback advances it only when that page arrives.
     */
    @Override
    public void onLoadMore(String name, boolean isShowing) {
        // Set before the request is sent, so the callback appends the page to dataList rather than
        // replacing it.
        isLoadMore = true;
        Map<String, Object> param = getCabinetCostListPamams(name, pageIndex, pageSize);
        getCabinetList(param, isShowing);
    }

    /**
     * Fetches one scheme by id and reports either the bean or a failure to the view under the
     * detail action. Unlike the list, nothing is stored in the presenter.
     */
    @Override
    public void getCostDetailById(String id) {
        mModel.getCostDetailById(getCabinetCostDetailParams(id), new MyObserver<CabinetCostDetailBean>(mContext, true) {
            @Override
            protected void onSuccess(CabinetCostDetailBean cabinetCostDetailBean) {
                if (!isViewAttached()) {
                    return;
                }
                // A null bean is turned into a failure, so the view's success path for the detail
                // action receives a non-null CabinetCostDetailBean.
                if (cabinetCostDetailBean == null) {
                    mView.onFailure(ACTION_REQUEST_CABINET_COST_DETAIL, "null");
                    return;
                }
                mView.onSuccess(ACTION_REQUEST_CABINET_COST_DETAIL, "", cabinetCostDetailBean);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // As in the list callback, base failure handling runs first, and the view gets
                // "null" as the message instead of msg.
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(ACTION_REQUEST_CABINET_COST_DETAIL, "null");
            }
        });
    }

    /**
     * Sends a new scheme. Every input is first turned into the request map by
     * addCabinetCostDetailParams, so all conversion rules live in that builder, not here.
     */
    @Override
    public void addCostDetail(String name, String pickupMaxAmount, String userUseP10901, String userUseP10902, String userUseP10903, String userUseP10904, String userUseP10905, String userUseP10906, String userUseP10907, String userUseP10908, String userUseP10911, String userUseP10912, String overtimeFreeHour, String overtimeBase, String overtimeInterval, String overtimeP10901, String overtimeP10902, String overtimeP10903, String overtimeP10904, String overtimeP10905, String overtimeP10906, String overtimeP10907, String overtimeP10908, String overtimeP10911, String overtimeP10912, String courierDeliveryP10901, String courierDeliveryP10902, String courierDeliveryP10903, String courierDeliveryP10904, String courierDeliveryP10905, String courierDeliveryP10906, String courierDeliveryP10907, String courierDeliveryP10908, String courierDeliveryP10911, String courierDeliveryP10912, String courierRetrieveFree, String courierRetrieveBase, String courierRetrieveInterval, String courierRetrieveP10901, String courierRetrieveP10902, String courierRetrieveP10903, String courierRetrieveP10904, String courierRetrieveP10905, String courierRetrieveP10906, String courierRetrieveP10907, String courierRetrieveP10908, String courierRetrieveP10911, String courierRetrieveP10912, String overtimeAddP10901, String overtimeAddP10902, String overtimeAddP10903, String overtimeAddP10904, String overtimeAddP10905, String overtimeAddP10906, String overtimeAddP10907, String overtimeAddP10908, String overtimeAddP10911, String overtimeAddP10912, int isHoliday, int pickupPriceSwitch, String storageFreeHour, String storageBase, String storageInterval, String storageP10901, String storageP10902, String storageP10903, String storageP10904, String storageP10905, String storageP10906, String storageP10907, String storageP10908, String storageP10911, String storageP10912) {
        // Arguments are forwarded by position, and the builder's parameters have the same names
        // and order. Because nearly all of them are String, a swapped pair would still compile and
        // send a value under the wrong key.
        mModel.addCostDetail(addCabinetCostDetailParams(name, pickupMaxAmount, userUseP10901, userUseP10902, userUseP10903, userUseP10904, userUseP10905, userUseP10906, userUseP10907, userUseP10908, userUseP10911, userUseP10912, overtimeFreeHour, overtimeBase, overtimeInterval, overtimeP10901, overtimeP10902, overtimeP10903, overtimeP10904, overtimeP10905, overtimeP10906, overtimeP10907, overtimeP10908, overtimeP10911, overtimeP10912, courierDeliveryP10901, courierDeliveryP10902, courierDeliveryP10903, courierDeliveryP10904, courierDeliveryP10905, courierDeliveryP10906, courierDeliveryP10907, courierDeliveryP10908, courierDeliveryP10911, courierDeliveryP10912, courierRetrieveFree, courierRetrieveBase, courierRetrieveInterval, courierRetrieveP10901, courierRetrieveP10902, courierRetrieveP10903, courierRetrieveP10904, courierRetrieveP10905, courierRetrieveP10906, courierRetrieveP10907, courierRetrieveP10908, courierRetrieveP10911, courierRetrieveP10912, overtimeAddP10901, overtimeAddP10902, overtimeAddP10903, overtimeAddP10904, overtimeAddP10905, overtimeAddP10906, overtimeAddP10907, overtimeAddP10908, overtimeAddP10911, overtimeAddP10912, isHoliday, pickupPriceSwitch, storageFreeHour, storageBase, storageInterval, storageP10901, storageP10902, storageP10903, storageP10904, storageP10905, storageP10906, storageP10907, storageP10908, storageP10911, storageP10912), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                // data is forwarded exactly as the model returned it, including null, since this
                // callback has no null check, unlike the list and detail callbacks.
                mView.onSuccess(ACTION_REQUEST_CABINET_COST_ADD, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                // The view gets the add action with "null" as the message, whatever msg held.
                mView.onFailure(ACTION_REQUEST_CABINET_COST_ADD, "null");
            }
        });
    }

    /**
     * Same flow as addCostDetail with the scheme id in front. The map is built by
     * updateCabinetCostDetailPamams, and results are reported under the update action.
     */
    @Override
    public void updateCostDetail(String id, String name, String pickupMaxAmount, String userUseP10901, String userUseP10902, String userUseP10903, String userUseP10904, String userUseP10905, String userUseP10906, String userUseP10907, String userUseP10908, String userUseP10911, String userUseP10912, String overtimeFreeHour, String overtimeBase, String overtimeInterval, String overtimeP10901, String overtimeP10902, String overtimeP10903, String overtimeP10904, String overtimeP10905, String overtimeP10906, String overtimeP10907, String overtimeP10908, String overtimeP10911, String overtimeP10912, String courierDeliveryP10901, String courierDeliveryP10902, String courierDeliveryP10903, String courierDeliveryP10904, String courierDeliveryP10905, String courierDeliveryP10906, String courierDeliveryP10907, String courierDeliveryP10908, String courierDeliveryP10911, String courierDeliveryP10912, String courierRetrieveFree, String courierRetrieveBase, String courierRetrieveInterval, String courierRetrieveP10901, String courierRetrieveP10902, String courierRetrieveP10903, String courierRetrieveP10904, String courierRetrieveP10905, String courierRetrieveP10906, String courierRetrieveP10907, String courierRetrieveP10908, String courierRetrieveP10911, String courierRetrieveP10912, String overtimeAddP10901, String overtimeAddP10902, String overtimeAddP10903, String overtimeAddP10904, String overtimeAddP10905, String overtimeAddP10906, String overtimeAddP10907, String overtimeAddP10908, String overtimeAddP10911, String overtimeAddP10912, int isHoliday, int pickupPriceSwitch, String storageFreeHour, String storageBase, String storageInterval, String storageP10901, String storageP10902, String storageP10903, String storageP10904, String storageP10905, String storageP10906, String storageP10907, String storageP10908, String storageP10911, String storageP10912) {
        mModel.updateCostDetail(updateCabinetCostDetailPamams(id, name, pickupMaxAmount, userUseP10901, userUseP10902, userUseP10903, userUseP10904, userUseP10905, userUseP10906, userUseP10907, userUseP10908, userUseP10911, userUseP10912, overtimeFreeHour, overtimeBase, overtimeInterval, overtimeP10901, overtimeP10902, overtimeP10903, overtimeP10904, overtimeP10905, overtimeP10906, overtimeP10907, overtimeP10908, overtimeP10911, overtimeP10912, courierDeliveryP10901, courierDeliveryP10902, courierDeliveryP10903, courierDeliveryP10904, courierDeliveryP10905, courierDeliveryP10906, courierDeliveryP10907, courierDeliveryP10908, courierDeliveryP10911, courierDeliveryP10912, courierRetrieveFree, courierRetrieveBase, courierRetrieveInterval, courierRetrieveP10901, courierRetrieveP10902, courierRetrieveP10903, courierRetrieveP10904, courierRetrieveP10905, courierRetrieveP10906, courierRetrieveP10907, courierRetrieveP10908, courierRetrieveP10911, courierRetrieveP10912, overtimeAddP10901, overtimeAddP10902, overtimeAddP10903, overtimeAddP10904, overtimeAddP10905, overtimeAddP10906, overtimeAddP10907, overtimeAddP10908, overtimeAddP10911, overtimeAddP10912, isHoliday, pickupPriceSwitch, storageFreeHour, storageBase, storageInterval, storageP10901, storageP10902, storageP10903, storageP10904, storageP10905, storageP10906, storageP10907, storageP10908, storageP10911, storageP10912), new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                // data is forwarded unchanged, including null, as in the add callback.
                mView.onSuccess(ACTION_REQUEST_CABINET_COST_UPDATE, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(ACTION_REQUEST_CABINET_COST_UPDATE, "null");
            }
        });
    }

    /**
     * Builds the list query. name is included only when non-empty, and TextUtils.isEmpty treats
     * null as empty too. Example: name null, page 2, pSize 10 gives {page=2, pSize=10}, with no
     * name key.
     */
    private Map<String, Object> getCabinetCostListPamams(String name, int page, int pSize) {
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            param.put("name", name);
        }
        param.put("page", page);
        param.put("pSize", pSize);
        return param;
    }

    private Map<String, Object> getCabinetCostDetailParams(String id) {
        Map<String, Object> param = new HashMap<>();
        // id is put in even when null, since HashMap accepts null values. This method does not
        // check it.
        param.put("id", id);
        return param;
    }

    /**
     * Turns form text into request values. Money fields go through MathUtil.yuanTofen and then
     * intValue, so they travel as whole fen. Free-time and interval fields stay as the entered
     * text, and isHoliday and pickupPriceSwitch pass through as the caller's ints. Every key here
     * has a twin in updateCabinetCostDetailPamams, which must be kept in step.
     */
    private Map<String, Object> addCabinetCostDetailParams(String name, String pickupMaxAmount, String userUseP10901, String userUseP10902, String userUseP10903, String userUseP10904, String userUseP10905, String userUseP10906, String userUseP10907, String userUseP10908, String userUseP10911, String userUseP10912, String overtimeFreeHour, String overtimeBase, String overtimeInterval, String overtimeP10901, String overtimeP10902, String overtimeP10903, String overtimeP10904, String overtimeP10905, String overtimeP10906, String overtimeP10907, String overtimeP10908, String overtimeP10911, String overtimeP10912, String courierDeliveryP10901, String courierDeliveryP10902, String courierDeliveryP10903, String courierDeliveryP10904, String courierDeliveryP10905, String courierDeliveryP10906, String courierDeliveryP10907, String courierDeliveryP10908, String courierDeliveryP10911, String courierDeliveryP10912, String courierRetrieveFree, String courierRetrieveBase, String courierRetrieveInterval, String courierRetrieveP10901, String courierRetrieveP10902, String courierRetrieveP10903, String courierRetrieveP10904, String courierRetrieveP10905, String courierRetrieveP10906, String courierRetrieveP10907, String courierRetrieveP10908, String courierRetrieveP10911, String courierRetrieveP10912, String overtimeAddP10901, String overtimeAddP10902, String overtimeAddP10903, String overtimeAddP10904, String overtimeAddP10905, String overtimeAddP10906, String overtimeAddP10907, String overtimeAddP10908, String overtimeAddP10911, String overtimeAddP10912, int isHoliday, int pickupPriceSwitch, String storageFreeHour, String storageBase, String storageInterval, String storageP10901, String storageP10902, String storageP10903, String storageP10904, String storageP10905, String storageP10906, String storageP10907, String storageP10908, String storageP10911, String storageP10912) {
        Map<String, Object> param = new HashMap<>();
        param.put("name", name);
        // An int switch passed through as given; this code does not check its range.
        param.put("pickupPriceSwitch", pickupPriceSwitch);
        // Converted like every other amount. Example: an entry of 12.5 yuan becomes 1250 fen.
        param.put("pickupMaxAmount", MathUtil.getInstance().yuanTofen(pickupMaxAmount).intValue());// 代取费用封顶
        // The ten per-type user fees are each passed straight to yuanTofen. Unlike the retrieve
        // and storage fees further down, a lone "." is not replaced by "0" in this group.
        param.put("userUseP10901", MathUtil.getInstance().yuanTofen(userUseP10901).intValue());// 用户使用费用 小号包裹 以下金额均由元转换为分
        param.put("userUseP10902", MathUtil.getInstance().yuanTofen(userUseP10902).intValue());// 用户使用费用 中号包裹
        param.put("userUseP10903", MathUtil.getInstance().yuanTofen(userUseP10903).intValue());// 用户使用费用 大号包裹
        param.put("userUseP10904", MathUtil.getInstance().yuanTofen(userUseP10904).intValue());// 用户使用费用 保价1000
        param.put("userUseP10905", MathUtil.getInstance().yuanTofen(userUseP10905).intValue());// 用户使用费用 保价1500
        param.put("userUseP10906", MathUtil.getInstance().yuanTofen(userUseP10906).intValue());// 用户使用费用 保价2000
        param.put("userUseP10907", MathUtil.getInstance().yuanTofen(userUseP10907).intValue());// 用户使用费用 保价2500
        param.put("userUseP10908", MathUtil.getInstance().yuanTofen(userUseP10908).intValue());// 用户使用费用 寄件
        param.put("userUseP10911", MathUtil.getInstance().yuanTofen(userUseP10911).intValue());// 用户使用费用 代寄
        param.put("userUseP10912", MathUtil.getInstance().yuanTofen(userUseP10912).intValue());// 用户使用费用 代取
        // Free hours are sent as entered text, not converted. overtimeBase, placed between the
        // free hours and the interval, is a money amount and does go to fen.
        param.put("overtimeFreeHour", overtimeFreeHour);// 超时费 免费时长
        param.put("overtimeBase", MathUtil.getInstance().yuanTofen(overtimeBase).intValue());// 基准价
        param.put("overtimeInterval", overtimeInterval);// 超时计费间隔
        // An int passed as given by the caller, in the same map as the overtime fees it belongs
        // with.
        param.put("isHoliday", isHoliday);//节假日是否计费
        // The ten per-type overtime amounts use the same plain conversion as the user fees, with
        // no "." substitution.
        param.put("overtimeP10901", MathUtil.getInstance().yuanTofen(overtimeP10901).intValue());// 超时设置 小号
        param.put("overtimeP10902", MathUtil.getInstance().yuanTofen(overtimeP10902).intValue());// 超时设置 中号
        param.put("overtimeP10903", MathUtil.getInstance().yuanTofen(overtimeP10903).intValue());// 超时设置 大号
        param.put("overtimeP10904", MathUtil.getInstance().yuanTofen(overtimeP10904).intValue());// 超时设置 保价1000
        param.put("overtimeP10905", MathUtil.getInstance().yuanTofen(overtimeP10905).intValue());// 超时设置 保价1500
        param.put("overtimeP10906", MathUtil.getInstance().yuanTofen(overtimeP10906).intValue());// 超时设置 保价2000
        param.put("overtimeP10907", MathUtil.getInstance().yuanTofen(overtimeP10907).intValue());// 超时设置 保价2500
        param.put("overtimeP10908", MathUtil.getInstance().yuanTofen(overtimeP10908).intValue());// 超时设置 寄件
        param.put("overtimeP10911", MathUtil.getInstance().yuanTofen(overtimeP10911).intValue());// 超时设置 代寄
        param.put("overtimeP10912", MathUtil.getInstance().yuanTofen(overtimeP10912).intValue());// 超时设置 代取

        // The ten additional overtime amounts, converted the same plain way and sent under their
        // own overtimeAdd keys.
        param.put("overtimeAddP10901", MathUtil.getInstance().yuanTofen(overtimeAddP10901).intValue());//叠加费用：小号
        param.put("overtimeAddP10902", MathUtil.getInstance().yuanTofen(overtimeAddP10902).intValue());//叠加费用：中号
        param.put("overtimeAddP10903", MathUtil.getInstance().yuanTofen(overtimeAddP10903).intValue());//叠加费用：大号
        param.put("overtimeAddP10904", MathUtil.getInstance().yuanTofen(overtimeAddP10904).intValue());//叠加费用 保价1000
        param.put("overtimeAddP10905", MathUtil.getInstance().yuanTofen(overtimeAddP10905).intValue());//叠加费用 保价1500
        param.put("overtimeAddP10906", MathUtil.getInstance().yuanTofen(overtimeAddP10906).intValue());//叠加费用 保价2000
        param.put("overtimeAddP10907", MathUtil.getInstance().yuanTofen(overtimeAddP10907).intValue());//叠加费用 保价2500
        param.put("overtimeAddP10908", MathUtil.getInstance().yuanTofen(overtimeAddP10908).intValue());//叠加费用：寄件
        param.put("overtimeAddP10911", MathUtil.getInstance().yuanTofen(overtimeAddP10911).intValue());//叠加费用：代寄
        param.put("overtimeAddP10912", MathUtil.getInstance().yuanTofen(overtimeAddP10912).intValue());//叠加费用：代取


        // The ten delivery fees, again converted without any "." substitution.
        param.put("courierDeliveryP10901", MathUtil.getInstance().yuanTofen(courierDeliveryP10901).intValue()); // 投递费 小号
        param.put("courierDeliveryP10902", MathUtil.getInstance().yuanTofen(courierDeliveryP10902).intValue()); // 投递费 中号
        param.put("courierDeliveryP10903", MathUtil.getInstance().yuanTofen(courierDeliveryP10903).intValue()); // 投递费 大号
        param.put("courierDeliveryP10904", MathUtil.getInstance().yuanTofen(courierDeliveryP10904).intValue()); // 投递费 保价1000
        param.put("courierDeliveryP10905", MathUtil.getInstance().yuanTofen(courierDeliveryP10905).intValue()); // 投递费 保价1500
        param.put("courierDeliveryP10906", MathUtil.getInstance().yuanTofen(courierDeliveryP10906).intValue()); // 投递费 保价2000
        param.put("courierDeliveryP10907", MathUtil.getInstance().yuanTofen(courierDeliveryP10907).intValue()); // 投递费 保价2500
        param.put("courierDeliveryP10908", MathUtil.getInstance().yuanTofen(courierDeliveryP10908).intValue()); // 投递费 寄件
        param.put("courierDeliveryP10911", MathUtil.getInstance().yuanTofen(courierDeliveryP10911).intValue()); // 投递费 代寄
        param.put("courierDeliveryP10912", MathUtil.getInstance().yuanTofen(courierDeliveryP10912).intValue()); // 投递费 代取

        // courierRetrieveFree and courierRetrieveInterval are sent as text. courierRetrieveBase is
        // money and, unlike the per-type retrieve fees that follow, gets no "." substitution.
        param.put("courierRetrieveFree", courierRetrieveFree); // 用户提取费 免费提取时间
        param.put("courierRetrieveBase", MathUtil.getInstance().yuanTofen(courierRetrieveBase).intValue()); // 基准价
        param.put("courierRetrieveInterval", courierRetrieveInterval); // 用户提取费 计费间隔
        // Only a string that is exactly "." is replaced. Example: "." becomes "0" and so 0 fen,
        // while "3." reaches yuanTofen unchanged. TextUtils.equals also treats null as unequal to
        // ".", so null passes through as null.
        param.put("courierRetrieveP10901", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10901) ? "0" : courierRetrieveP10901).intValue()); // 用户提取费 小号
        param.put("courierRetrieveP10902", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10902) ? "0" : courierRetrieveP10902).intValue()); // 用户提取费 中号
        param.put("courierRetrieveP10903", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10903) ? "0" : courierRetrieveP10903).intValue()); // 用户提取费 大号
        param.put("courierRetrieveP10904", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10904) ? "0" : courierRetrieveP10904).intValue()); // 用户提取费 保价1000
        param.put("courierRetrieveP10905", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10905) ? "0" : courierRetrieveP10905).intValue()); // 用户提取费 保价1500
        param.put("courierRetrieveP10906", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10906) ? "0" : courierRetrieveP10906).intValue()); // 用户提取费 保价2000
        param.put("courierRetrieveP10907", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10907) ? "0" : courierRetrieveP10907).intValue()); // 用户提取费 保价2500
        param.put("courierRetrieveP10908", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10908) ? "0" : courierRetrieveP10908).intValue()); // 用户提取费 寄件
        param.put("courierRetrieveP10911", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10911) ? "0" : courierRetrieveP10911).intValue()); // 用户提取费 代寄
        param.put("courierRetrieveP10912", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10912) ? "0" : courierRetrieveP10912).intValue()); // 用户提取费 代取

        // The storage group uses the same layout as the retrieve group: free time and interval as
        // text, base price as plain money, and the per-type fees with the "." substitution.
        param.put("storageFreeHour", storageFreeHour); // 存放费 免费存放时间
        param.put("storageBase", MathUtil.getInstance().yuanTofen(storageBase).intValue()); // 基准价
        param.put("storageInterval", storageInterval); // 存放费 计费间隔
        // lengthFilter lets a lone "." through, so a storage fee entered as just "." is replaced
        // by "0". The conversion then receives a number rather than a bare point. In this add path
        // the retrieve fees get the same treatment.
        param.put("storageP10901", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10901) ? "0" : storageP10901).intValue()); // 存放费 小号，只输入"."时按0处理
        param.put("storageP10902", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10902) ? "0" : storageP10902).intValue()); // 存放费 中号
        param.put("storageP10903", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10903) ? "0" : storageP10903).intValue()); // 存放费 大号
        param.put("storageP10904", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10904) ? "0" : storageP10904).intValue()); // 存放费 保价1000
        param.put("storageP10905", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10905) ? "0" : storageP10905).intValue()); // 存放费 保价1500
        param.put("storageP10906", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10906) ? "0" : storageP10906).intValue()); // 存放费 保价2000
        param.put("storageP10907", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10907) ? "0" : storageP10907).intValue()); // 存放费 保价2500
        param.put("storageP10908", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10908) ? "0" : storageP10908).intValue()); // 存放费 寄件
        param.put("storageP10911", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10911) ? "0" : storageP10911).intValue()); // 存放费 代寄
        param.put("storageP10912", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10912) ? "0" : storageP10912).intValue()); // 存放费 代取
        // A new HashMap is built on every call, so the caller owns it. HashMap keeps no insertion
        // order, so the order of the puts above does not reach the request.
        return param;
    }

    /**
     * Builds the update request. It is the same as add plus "id".
     */
    private Map<String, Object> updateCabinetCostDetailPamams(String id, String name, String pickupMaxAmount, String userUseP10901, String userUseP10902, String userUseP10903, String userUseP10904, String userUseP10905, String userUseP10906, String userUseP10907, String userUseP10908, String userUseP10911, String userUseP10912, String overtimeFreeHour, String overtimeBase, String overtimeInterval, String overtimeP10901, String overtimeP10902, String overtimeP10903, String overtimeP10904, String overtimeP10905, String overtimeP10906, String overtimeP10907, String overtimeP10908, String overtimeP10911, String overtimeP10912, String courierDeliveryP10901, String courierDeliveryP10902, String courierDeliveryP10903, String courierDeliveryP10904, String courierDeliveryP10905, String courierDeliveryP10906, String courierDeliveryP10907, String courierDeliveryP10908, String courierDeliveryP10911, String courierDeliveryP10912, String courierRetrieveFree, String courierRetrieveBase, String courierRetrieveInterval, String courierRetrieveP10901, String courierRetrieveP10902, String courierRetrieveP10903, String courierRetrieveP10904, String courierRetrieveP10905, String courierRetrieveP10906, String courierRetrieveP10907, String courierRetrieveP10908, String courierRetrieveP10911, String courierRetrieveP10912, String overtimeAddP10901, String overtimeAddP10902, String overtimeAddP10903, String overtimeAddP10904, String overtimeAddP10905, String overtimeAddP10906, String overtimeAddP10907, String overtimeAddP10908, String overtimeAddP10911, String overtimeAddP10912, int isHoliday, int pickupPriceSwitch, String storageFreeHour, String storageBase, String storageInterval, String storageP10901, String storageP10902, String storageP10903, String storageP10904, String storageP10905, String storageP10906, String storageP10907, String storageP10908, String storageP10911, String storageP10912) {
        Map<String, Object> param = new HashMap<>();
        // Only this key sets the update map apart from the add map. Every other key below must
        // stay identical to addCabinetCostDetailParams, since the two builders are written out
        // separately.
        param.put("id", id); // 标识ID
        param.put("name", name); // 名称
        // pickupPriceSwitch and pickupMaxAmount follow the same rules as in the add builder: an
        // int as given, and an amount converted to fen.
        param.put("pickupPriceSwitch", pickupPriceSwitch);
        param.put("pickupMaxAmount", MathUtil.getInstance().yuanTofen(pickupMaxAmount).intValue());// 代取费用封顶
        // The per-type user fees again use plain conversion without "." substitution, matching the
        // add builder.
        param.put("userUseP10901", MathUtil.getInstance().yuanTofen(userUseP10901).intValue()); // 用户使用费用 小号包裹
        param.put("userUseP10902", MathUtil.getInstance().yuanTofen(userUseP10902).intValue()); // 用户使用费用 中号包裹
        param.put("userUseP10903", MathUtil.getInstance().yuanTofen(userUseP10903).intValue()); // 用户使用费用 大号包裹
        param.put("userUseP10904", MathUtil.getInstance().yuanTofen(userUseP10904).intValue()); // 用户使用费用 保价1000
        param.put("userUseP10905", MathUtil.getInstance().yuanTofen(userUseP10905).intValue()); // 用户使用费用 保价1500
        param.put("userUseP10906", MathUtil.getInstance().yuanTofen(userUseP10906).intValue()); // 用户使用费用 保价2000
        param.put("userUseP10907", MathUtil.getInstance().yuanTofen(userUseP10907).intValue()); // 用户使用费用 保价2500
        param.put("userUseP10908", MathUtil.getInstance().yuanTofen(userUseP10908).intValue()); // 用户使用费用 寄件
        param.put("userUseP10911", MathUtil.getInstance().yuanTofen(userUseP10911).intValue()); // 用户使用费用 代寄
        param.put("userUseP10912", MathUtil.getInstance().yuanTofen(userUseP10912).intValue()); // 用户使用费用 代取
        // Time fields stay text and overtimeBase is converted, as in the add builder.
        param.put("overtimeFreeHour", overtimeFreeHour); // 超时费 免费时长
        param.put("overtimeBase", MathUtil.getInstance().yuanTofen(overtimeBase).intValue()); // 基准价
        param.put("overtimeInterval", overtimeInterval); // 超时计费间隔
        param.put("isHoliday", isHoliday);//节假日是否计费
        // The overtime and overtimeAdd groups below use plain conversion, like the add builder.
        param.put("overtimeP10901", MathUtil.getInstance().yuanTofen(overtimeP10901).intValue()); // 超时设置 小号
        param.put("overtimeP10902", MathUtil.getInstance().yuanTofen(overtimeP10902).intValue()); // 超时设置 中号
        param.put("overtimeP10903", MathUtil.getInstance().yuanTofen(overtimeP10903).intValue()); // 超时设置 大号
        param.put("overtimeP10904", MathUtil.getInstance().yuanTofen(overtimeP10904).intValue()); // 超时设置 保价1000
        param.put("overtimeP10905", MathUtil.getInstance().yuanTofen(overtimeP10905).intValue());// 超时设置 保价1500
        param.put("overtimeP10906", MathUtil.getInstance().yuanTofen(overtimeP10906).intValue());// 超时设置 保价2000
        param.put("overtimeP10907", MathUtil.getInstance().yuanTofen(overtimeP10907).intValue());// 超时设置 保价2500
        param.put("overtimeP10908", MathUtil.getInstance().yuanTofen(overtimeP10908).intValue());// 超时设置 寄件
        param.put("overtimeP10911", MathUtil.getInstance().yuanTofen(overtimeP10911).intValue()); // 超时设置 代寄
        param.put("overtimeP10912", MathUtil.getInstance().yuanTofen(overtimeP10912).intValue());// 超时设置 代取

        param.put("overtimeAddP10901", MathUtil.getInstance().yuanTofen(overtimeAddP10901).intValue()); //叠加费用：小号
        param.put("overtimeAddP10902", MathUtil.getInstance().yuanTofen(overtimeAddP10902).intValue()); //叠加费用：中号
        param.put("overtimeAddP10903", MathUtil.getInstance().yuanTofen(overtimeAddP10903).intValue()); //叠加费用：大号
        param.put("overtimeAddP10904", MathUtil.getInstance().yuanTofen(overtimeAddP10904).intValue());//叠加费用 保价1000
        param.put("overtimeAddP10905", MathUtil.getInstance().yuanTofen(overtimeAddP10905).intValue());//叠加费用 保价1500
        param.put("overtimeAddP10906", MathUtil.getInstance().yuanTofen(overtimeAddP10906).intValue());//叠加费用 保价2000
        param.put("overtimeAddP10907", MathUtil.getInstance().yuanTofen(overtimeAddP10907).intValue());//叠加费用 保价2500
        param.put("overtimeAddP10908", MathUtil.getInstance().yuanTofen(overtimeAddP10908).intValue()); //叠加费用：寄件
        param.put("overtimeAddP10911", MathUtil.getInstance().yuanTofen(overtimeAddP10911).intValue()); //叠加费用：代寄
        param.put("overtimeAddP10912", MathUtil.getInstance().yuanTofen(overtimeAddP10912).intValue()); //叠加费用：代取

        // The delivery fees use plain conversion, matching the add builder.
        param.put("courierDeliveryP10901", MathUtil.getInstance().yuanTofen(courierDeliveryP10901).intValue()); // 投递费 小号
        param.put("courierDeliveryP10902", MathUtil.getInstance().yuanTofen(courierDeliveryP10902).intValue()); // 投递费 中号
        param.put("courierDeliveryP10903", MathUtil.getInstance().yuanTofen(courierDeliveryP10903).intValue()); // 投递费 大号
        param.put("courierDeliveryP10904", MathUtil.getInstance().yuanTofen(courierDeliveryP10904).intValue());// 投递费 保价1000
        param.put("courierDeliveryP10905", MathUtil.getInstance().yuanTofen(courierDeliveryP10905).intValue());// 投递费 保价1500
        param.put("courierDeliveryP10906", MathUtil.getInstance().yuanTofen(courierDeliveryP10906).intValue());// 投递费 保价2000
        param.put("courierDeliveryP10907", MathUtil.getInstance().yuanTofen(courierDeliveryP10907).intValue());// 投递费 保价2500
        param.put("courierDeliveryP10908", MathUtil.getInstance().yuanTofen(courierDeliveryP10908).intValue()); // 投递费 寄件
        param.put("courierDeliveryP10911", MathUtil.getInstance().yuanTofen(courierDeliveryP10911).intValue());// 投递费 代寄
        param.put("courierDeliveryP10912", MathUtil.getInstance().yuanTofen(courierDeliveryP10912).intValue());// 投递费 代取

        // In the retrieve group only the ten per-type fees replace a lone "." with "0". The base
        // price and the two time fields keep the same rules as in the add builder.
        param.put("courierRetrieveFree", courierRetrieveFree);// 用户提取费 免费提取时间
        param.put("courierRetrieveBase", MathUtil.getInstance().yuanTofen(courierRetrieveBase).intValue());  // 基准价
        param.put("courierRetrieveInterval", courierRetrieveInterval);// 用户提取费 计费间隔
        param.put("courierRetrieveP10901", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10901) ? "0" : courierRetrieveP10901).intValue());// 用户提取费 小号
        param.put("courierRetrieveP10902", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10902) ? "0" : courierRetrieveP10902).intValue());// 用户提取费 中号
        param.put("courierRetrieveP10903", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10903) ? "0" : courierRetrieveP10903).intValue());// 用户提取费 大号
        param.put("courierRetrieveP10904", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10904) ? "0" : courierRetrieveP10904).intValue());// 用户提取费 保价1000
        param.put("courierRetrieveP10905", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10905) ? "0" : courierRetrieveP10905).intValue());// 用户提取费 保价1500
        param.put("courierRetrieveP10906", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10906) ? "0" : courierRetrieveP10906).intValue());// 用户提取费 保价2000
        param.put("courierRetrieveP10907", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10907) ? "0" : courierRetrieveP10907).intValue());// 用户提取费 保价2500
        param.put("courierRetrieveP10908", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10908) ? "0" : courierRetrieveP10908).intValue());// 用户提取费 寄件
        param.put("courierRetrieveP10911", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10911) ? "0" : courierRetrieveP10911).intValue());// 用户提取费 代寄
        param.put("courierRetrieveP10912", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", courierRetrieveP10912) ? "0" : courierRetrieveP10912).intValue());// 用户提取费 代取

        // The storage group mirrors the add builder line for line, including the "." substitution
        // on its ten per-type fees.
        param.put("storageFreeHour", storageFreeHour); // 存放费 免费存放时间
        param.put("storageBase", MathUtil.getInstance().yuanTofen(storageBase).intValue()); // 基准价
        param.put("storageInterval", storageInterval); // 存放费 计费间隔
        param.put("storageP10901", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10901) ? "0" : storageP10901).intValue()); // 存放费 小号
        param.put("storageP10902", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10902) ? "0" : storageP10902).intValue());// 存放费 中号
        param.put("storageP10903", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10903) ? "0" : storageP10903).intValue());// 存放费 大号
        param.put("storageP10904", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10904) ? "0" : storageP10904).intValue());// 存放费 保价1000
        param.put("storageP10905", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10905) ? "0" : storageP10905).intValue());// 存放费 保价1500
        param.put("storageP10906", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10906) ? "0" : storageP10906).intValue());// 存放费 保价2000
        param.put("storageP10907", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10907) ? "0" : storageP10907).intValue());// 存放费 保价2500
        param.put("storageP10908", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10908) ? "0" : storageP10908).intValue()); // 存放费 寄件
        param.put("storageP10911", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10911) ? "0" : storageP10911).intValue());// 存放费 代寄
        param.put("storageP10912", MathUtil.getInstance().yuanTofen(TextUtils.equals(".", storageP10912) ? "0" : storageP10912).intValue());// 存放费 代取
        // As with the add map, a new map on each call.
        return param;
    }

    //测试用
    private void TestData() {
        // Ten local beans, with i running from 1 to 10 to match pageSize. They go through the same
        // replace-or-append and pageIndex++ steps as the list callback, without the model and
        // without an isViewAttached check before mView is used.
        List<CabinetCostBean> testDataList = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            CabinetCostBean costBean = new CabinetCostBean();
            costBean.setName("资费名称_" + i);
            costBean.setCreateTime("2022-08-04 12:12:12");
            testDataList.add(costBean);
        }
        // The same isLoadMore rule as the network path, so a refresh shows 10 rows and each
        // load-more adds 10 more.
        if (isLoadMore) {//加载更多
            dataList.addAll(testDataList);
        } else {
            dataList.clear();
            dataList.addAll(testDataList);
        }
        mView.onSuccess(ACTION_REQUEST_CABINET_COST_LIST, "", dataList);
        // Advanced after the view is notified, matching the order in the list callback.
        pageIndex++;
    }

    //限制小数位数
    public InputFilter lengthFilter = new InputFilter() {
        // Android calls this before each edit. Returning null keeps the proposed text, and
        // returning a CharSequence inserts that instead. The check reads only dest, the text
        // before the edit, and counts the digits after its first point. dstart and dend are not
        // consulted, so the limit applies wherever the cursor is.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // source:当前输入的字符
            // start:输入字符的开始位置
            // end:输入字符的结束位置
            // dest：当前已显示的内容
            // dstart:当前光标开始位置
            // dend:当前光标结束位置
            if ("".equals(source.toString())) {
                // An empty source means characters are being removed, so deletions are never
                // trimmed.
                return null;//删除等按键操作
            }
            String dvalue = dest.toString();//原字符
            // split drops trailing empty strings. So "3." yields one element, and a first decimal
            // digit is still allowed, while "3.5" yields ["3","5"]. Text with no point also yields
            // one element.
            String[] splitArray = dvalue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1]; //小数点后面的数字
                // With DECIMAL_DIGITS at 1 this is just the number of digits already after the
                // point. Example: dest "3.5" gives (1 + 1) - 1 = 1.
                int diff = (dotValue.length() + 1) - DECIMAL_DIGITS;//判断小数点后的数字的长度
                if (diff > 0) {//超出时截掉多余的输入
                    // Drops diff characters from the end of the typed text. Example: typing one
                    // character into "3.5" gives subSequence(start, end - 1), which is empty, so
                    // the keystroke is discarded and the field stays "3.5".
                    return source.subSequence(start, end - diff);
                }
            }
            // There is no point yet, or no digit after it, so the input is accepted as typed. This
            // is how a lone "." can be entered.
            return null;
        }
    };

}
