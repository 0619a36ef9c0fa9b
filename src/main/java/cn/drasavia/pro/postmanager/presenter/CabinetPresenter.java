/*
 * Drives the cabinet-management screens. Each request method turns screen input into a parameter
 * map or arguments, calls CabinetModel, and through a MyObserver sends the result to the attached
 * view as onSuccess or onFailure, tagged with an integer code. The rest of the class builds
 * CommonDialog confirmations that fire those requests, keeps one shared selection counter for the
 * list screens' select-all controls, and maps list positions to the values the server expects. The
 * stored "key_station_business_type" setting (default 1) switches several paths between the
 * express-cabinet requests and the self-service meal variants.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CopyCabinetSlaveAdapter;
import cn.drasavia.pro.postmanager.adapter.OverallCheckAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.AuthCodeBean;
import cn.drasavia.pro.postmanager.entity.CabLocalOrderBean;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.entity.CabinetDataButtBean;
import cn.drasavia.pro.postmanager.entity.CabinetDetailsBean;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.entity.GridLocusBean;
import cn.drasavia.pro.postmanager.entity.HistoryUserBean;
import cn.drasavia.pro.postmanager.entity.LookGridOneBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;
import cn.drasavia.pro.postmanager.model.CabinetModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DesUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonDropDownDialog;
import cn.drasavia.pro.postmanager.view.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most network methods repeat one shape: build the parameters, call the model, and in the callback
 * return early when no view is attached, then report with a fixed code. Codes overlap across
 * methods. For example, 0 is used by requestCabinetList, requestDetails, requestCountCellByCab,
 * requestSlaveList and others, so a code only means something together with the request the view
 * issued.
 */
public class CabinetPresenter extends BasePresenter<CabinetContract.View> implements CabinetContract.Presenter {
    /**
     * Supplies resource strings, builds the dialogs and is handed to every observer. callDialog,
     * showCellSideTypeDialog and setFlowLayout take their own Activity or Context instead.
     */
    private Context mContext = null;
    /**
     * Created once in the constructor with the same context and used for every server call.
     * Nothing reassigns it afterwards.
     */
    private CabinetContract.Model mModel = null;

    public CabinetPresenter(Context context) {
        this.mContext = context;
        this.mModel = new CabinetModel(mContext);
    }

    /**
     * 查询柜体列表
     *
     * @param keySearch 关键字，搜索编号
     * @param page      页数
     */
    @Override
    public void requestCabinetList(String keySearch, int page) {
        // Keys in this map are the field names the list request sends. "keySearch" may be empty or
        // null and is passed through as given.
        Map<String, Object> param = new HashMap<>();
        param.put("keySearch", keySearch);
        // Chooses which cabinet models to list from the stored business type. With the default 1
        // the filter is "3,4"; any other stored value, for example 2, gives "5,6". getTypeName
        // labels these same four type numbers.
        param.put("models", SPUtil.getInstance().getInt("key_station_business_type", 1) == 1 ? "3,4" : "5,6");
        param.put("page", page);
        // Page size comes from Constants.PAGE_SIZE, so paging on the screen must use the same
        // constant to compute offsets consistently.
        param.put("psize", Constants.PAGE_SIZE);
        mModel.requestCabinetList(param, new MyObserver<CabinetBean>(mContext, false) {
            @Override
            protected void onSuccess(CabinetBean result) {
                // Results that arrive after the view has detached are dropped here, so mView is
                // never touched once it is gone.
                if (!isViewAttached()) return;
                // A null body counts as a failure: the view gets onFailure with the literal
                // message "null" under the same code the success would have used.
                if (result == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                // The base failure handling runs before the attachment check, so it still happens
                // when no view is attached. Only the view callback is skipped.
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    /**
     * 获取授权码
     *
     * @param authCode 授权码
     */
    @Override
    public void requestAuthorizationCode(String authCode) {
        // Sends the entered code as given, with no local emptiness check (unlike requestAdd). The
        // view receives the result under code 1, or "null" when the body is empty.
        mModel.requestAuthorizationCode(authCode, new MyObserver<AuthCodeBean>(mContext, false) {
            @Override
            protected void onSuccess(AuthCodeBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }

    /**
     * 添加主柜
     *
     * @param authCode     授权码
     * @param code         主柜编号
     * @param model        主柜型号
     * @param brand        主柜品牌
     * @param name         主柜名称
     * @param regionCode   省市区code
     * @param addr         详细地址
     * @param phone        电话
     * @param tariffpkgId  计费模板id
     * @param slaveCount   柜体总数
     * @param mainCabinet  主柜
     * @param cabSlaves    柜体列表，包括副柜
     * @param mainIndex    选择的主柜下标
     * @param thresholdId  操作门限id
     */
    @Override
    public void requestAdd(String authCode, String code, int model, String brand, String name, String regionCode, String addr, String phone, int tariffpkgId, String slaveCount, String mainCabinet, List<CabinetDetailsBean.CabinetList> cabSlaves, int mainIndex,int thresholdId) {
        // Validation runs in a fixed order. The first empty or invalid field shows a toast and
        // returns, so no request is sent and later fields are not checked. Only one message ever
        // appears per attempt.
        if (TextUtils.isEmpty(authCode)) {
            JlbApp.getApp().toast(mContext.getString(R.string.authorization_code_hint));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            JlbApp.getApp().toast("请输入柜体名称");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            JlbApp.getApp().toast(mContext.getString(R.string.sms_address_hint));
            return;
        }

        // The phone is only checked for length, not for content. "1234567" (7 characters) is
        // rejected, while any 8 or more characters pass, letters included.
        if (TextUtils.isEmpty(phone) || phone.length() < 8) {
            JlbApp.getApp().toast(mContext.getString(R.string.maintenance_phone_hint));
            return;
        }

        // Only emptiness is checked here. The value is later parsed with Integer.valueOf, so it is
        // expected to be a decimal integer string such as "3".
        if (TextUtils.isEmpty(slaveCount)) {
            JlbApp.getApp().toast("请输入柜体总数");
            return;
        }


        // mainCabinet is only checked for presence and is never sent. The cabinet actually marked
        // main is the one at mainIndex in cabSlaves.
        if (TextUtils.isEmpty(mainCabinet)) {
            JlbApp.getApp().toast(mContext.getString(R.string.cabinet_main_hint));
            return;
        }

        // Builds the slave list as a JSON array of objects with cellNum, main and code. With an
        // empty cabSlaves list the array stays "[]" and the request still proceeds.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < cabSlaves.size(); i++) {
            // A single slave with an empty cellNum aborts the whole add with a toast, even if
            // earlier slaves were already serialized.
            if (TextUtils.isEmpty(cabSlaves.get(i).cellNum)) {
                JlbApp.getApp().toast(mContext.getString(R.string.mouth_number));
                return;
            }
            JSONObject jsonItem = new JSONObject();
            // Writes the main flag back into the caller's list items, so the caller sees the same
            // flags that were sent. For example, with three slaves and mainIndex 1 the flags
            // become 0,1,0. An index outside the list marks none as main.
            cabSlaves.get(i).main = i == mainIndex ? 1 : 0;
            try {
                // cellNum is stored as a string but sent as a JSON number, so it is expected to
                // hold only digits, for example "24" becomes 24.
                jsonItem.put("cellNum", Integer.valueOf(cabSlaves.get(i).cellNum));
                jsonItem.put("main", cabSlaves.get(i).main);
                jsonItem.put("code", cabSlaves.get(i).code);
                jsonArray.put(jsonItem);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }

        Map<String, Object> param = new HashMap<>();
        param.put("authCode", authCode);
        param.put("code", code);
        param.put("model", model);
        param.put("brand", brand);
        param.put("name", name);
        param.put("regionCode", regionCode);
        param.put("addr", addr);
        param.put("phone", phone);
        param.put("tariffpkgId", tariffpkgId);
        param.put("thresholdId", thresholdId);
        // Converted to Integer so the server receives a number, matching the check above that only
        // ensured the string was non-empty.
        param.put("slaveCount", Integer.valueOf(slaveCount));
        // The slave array is sent as one JSON string value in the map, not as a nested structure.
        param.put("cabSlaves", jsonArray.toString());
        // On success the view is told under code 2 after the success toast. On failure only the
        // view callback runs, with no toast here.
        mModel.requestAdd(param, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(2, error);
            }
        });
    }

    /**
     * 柜体编辑
     *
     * @param id          柜体id
     * @param name        柜体名称
     * @param tariffpkgId 计费模板id
     * @param phone       柜体电话
     * @param regionCode  省市区code
     * @param addr        详细地址
     * @param thresholdId  操作门限id
     */
    @Override
    public void requestCompile(int id, String name, int tariffpkgId, String phone, String regionCode, String addr,int thresholdId) {
        // Runs the same name, address and phone checks as requestAdd, in the same order, with the
        // same toasts. The authorization code, slave count and slaves are not part of an edit.
        if (TextUtils.isEmpty(name)) {
            JlbApp.getApp().toast("请输入柜体名称");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            JlbApp.getApp().toast(mContext.getString(R.string.sms_address_hint));
            return;
        }

        if (TextUtils.isEmpty(phone) || phone.length() < 8) {
            JlbApp.getApp().toast(mContext.getString(R.string.maintenance_phone_hint));
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // The cabinet id selects which record is changed. The remaining fields replace the stored
        // values as given, including regionCode, which is not validated.
        param.put("id", id);
        param.put("name", name);
        param.put("tariffpkgId", tariffpkgId);
        param.put("phone", phone);
        param.put("regionCode", regionCode);
        param.put("addr", addr);
        param.put("thresholdId", thresholdId);
        // Success shows a toast and reports code 3. Failure reports code 3 with the error text.
        mModel.requestCompile(param, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(3, error);
            }
        });

    }

    /**
     * 获取柜体详情数据
     *
     * @param cabId 柜体id
     */
    @Override
    public void requestDetails(int cabId) {
        // Uses the single-argument observer constructor, unlike the list calls, and reports under
        // code 0, the same code requestCabinetList uses.
        mModel.requestDetails(cabId, new MyObserver<CabinetDetailsBean>(mContext) {
            @Override
            protected void onSuccess(CabinetDetailsBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    /**
     * 批量修改格口占用类型接口
     * @param idStr       格口ID列表，逗号分隔
     * @param gridStatus  状态
     * @param cellSide 面板面：1-投递测 2-取件侧
     */
    @Override
    public void requestOpenOccupyGrid(String idStr, int gridStatus, int cellSide) {
        Map<String, Object> param = new HashMap<>();
        // The comma-separated id string goes out under the key "slaveIds", and gridStatus under
        // "status".
        param.put("slaveIds", idStr);
        param.put("status", gridStatus);
        // Marks the sending terminal: 2 when SystemUtils reports the wrist-device build, otherwise
        // 1. requestOpenGrid and the set-idle and set-fault dialogs use the same rule.
        param.put("deliveryTerminal", SystemUtils.getInstance().isIwristPhone() ? 2 : 1);
        // A cellSide of 0 means "not specified" and leaves the key out entirely. The values 1 and
        // 2 name the panel side.
        if (0 != cellSide) {
            param.put("cellSide", cellSide);
        }
        mModel.requestOpenOccupyGrid(param, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                // Success toasts and reports code 1, the same code the grid list uses, so a screen
                // issuing both must tell them apart by the result type.
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }

    /**
     * 普通柜体-获取格口占用统计列表
     * @param cabId 主柜id
     */
    @Override
    public void requestCountCellByCab(int cabId) {
        // Reports the per-type occupancy statistics list under code 0, or a "null" failure when
        // the list is missing.
        mModel.requestCountCellByCab(cabId, new MyObserver<List<LookGridOneBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<LookGridOneBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    /**
     * 普通柜体-获取格口列表
     *
     * @param cabinetId            主柜id
     * @param boxType              格口类型
     * @param boxStatus            格口状态
     * @param boxOccupyType        占用类型
     * @param cabinetSearch        格口号模糊匹配
     * @param slaveId              副柜编号
     * @param currentPage              页数
     * @param mailboxCode 柜门编码，为0时不传
     */
    @Override
    public void requestGridList(int cabinetId, int boxType, int boxStatus, int boxOccupyType, String cabinetSearch, int slaveId, int currentPage,int mailboxCode) {
        Map<String, Object> param = new HashMap<>();
        // Screen filter values map onto server keys: cabinetId→cabId, boxType→cellType,
        // boxStatus→cellStatus, boxOccupyType→occupyType, cabinetSearch→cellDesc. The caller
        // converts list positions with getGridType, getGridState and getOccupyStatus.
        param.put("cabId", cabinetId);
        param.put("cellType", boxType);
        param.put("cellStatus", boxStatus);
        param.put("occupyType", boxOccupyType);
        param.put("cellDesc", cabinetSearch);
        param.put("slaveId", slaveId);
        // mailboxCode 0 means no door-code filter, so "normal" is sent only for a nonzero value.
        if (mailboxCode != 0) {
            param.put("normal", mailboxCode);
        }
        param.put("page", currentPage);
        // Grid pages are fixed at 200 rows instead of Constants.PAGE_SIZE, so page 2 starts at row
        // 201.
        param.put("psize", 200);
        // The grid page is reported under code 1, or as a "null" failure when the body is empty.
        mModel.requestGridList(param, new MyObserver<LookGridTwoBean>(mContext, false) {
            @Override
            protected void onSuccess(LookGridTwoBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }

    /**
     * 普通柜体-普通格口打开
     * 快递批量打开格口
     *
     * @param gridId          格口id
     * @param gridNum         格口号
     * @param cabinetId       主柜id
     * @param cellCodes  格口编码
     * @param cellSide 面板面：1-投递测 2-取件侧
     */
    @Override
    public void requestOpenGrid(String gridId, String gridNum, int cabinetId, String cellCodes, int cellSide) {
        Map<String, Object> param = new HashMap<>();
        // A cell can be identified by ids, by descriptions or by codes. Each is added only when
        // non-empty, so callers pass empty strings for the forms they do not use.
        if (!TextUtils.isEmpty(gridId)) {
            param.put("cellIds", gridId);
        }
        if (!TextUtils.isEmpty(gridNum)) {
            param.put("cellDesc", gridNum);
        }
        if (!TextUtils.isEmpty(cellCodes)) {
            param.put("cellCodes", cellCodes);
        }
        if (0 != cellSide) {
            param.put("cellSide", cellSide);
        }
        // The cabinet id and terminal are always sent, while cellSide is sent only when nonzero.
        // openDialog passes 0, so that path never sends a side.
        param.put("cabId", cabinetId);
        param.put("deliveryTerminal", SystemUtils.getInstance().isIwristPhone() ? 2 : 1);
        mModel.requestOpenGrid(param, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                // Success toasts and reports code 2. requestOpenBuffetGrid uses the same code for
                // the meal-cabinet open path.
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(2, error);
            }
        });
    }

    /**
     * 自助柜-开箱
     *
     * @param boxId 格口id
     * @param doorPosition 柜门方向：1-投递测 2-取件侧
     * @param cabId 柜体标识
     */
    @Override
    public void requestOpenBuffetGrid(int cabId, String boxId, int doorPosition) {
        Map<String, Object> param = new HashMap<>();
        // The meal-cabinet open uses other key names than requestOpenGrid: "cellId" and
        // "cabinetId" instead of "cellIds" and "cabId". "cellSide" is always sent here, even when
        // it is 0.
        param.put("cellId", boxId);
        param.put("cellSide", doorPosition);
        param.put("cabinetId", cabId);
        mModel.requestOpenBuffetGrid(param, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                // Sound 101 is played on success. The failure sound used elsewhere in this class
                // is 102.
                AlarmSoundUtil.getInstance().play(101);//成功提示音
                // Reports code 2, matching requestOpenGrid, so the view handles both open paths
                // with one branch.
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(2, error);
            }
        });
    }

    /**
     *  置空闲
     *  部分空闲
     *
     * @param cellIds      格口id，逗号分隔
     * @param deliveryTerminal 投递终端
     */
    @Override
    public void requestGridIdle(String cellIds, int deliveryTerminal) {
        // The id list and terminal are passed straight to the model. Success toasts, plays sound
        // 101 and reports code 3.
        mModel.requestGridIdle(cellIds, deliveryTerminal, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(3, error);
            }
        });
    }

    /**
     *  置故障
     *  部分故障
     *
     * @param cellIds      格口id，逗号分隔
     * @param deliveryTerminal 投递终端
     */
    @Override
    public void requestGridFault(String cellIds, int deliveryTerminal) {
        // Same flow as requestGridIdle, but the result is reported under code 4, so the view can
        // tell the two bulk status changes apart.
        mModel.requestGridFault(cellIds, deliveryTerminal, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(4, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(4, error);
            }
        });
    }

    /**
     * 获取副柜列表
     *
     * @param cabId 柜体标识
     */
    @Override
    public void requestSlaveList(int cabId, int countStatusCell, int countTypeCell) {
        // The two count flags are added only when they equal exactly 1. Any other value, 0 or 2
        // for example, leaves the key out.
        Map<String, Object> param = new HashMap<>();
        param.put("cabId", cabId);
        if (countStatusCell == 1) {
            param.put("countStatusCell", countStatusCell);
        }
        if (countTypeCell == 1) {
            param.put("countTypeCell", countTypeCell);
        }
        mModel.requestSlaveList(param, new MyObserver<List<ViceCabinetBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<ViceCabinetBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    /**
     * 批量修改格口类型
     *
     * @param cellIds        格口ID列表，逗号分隔
     * @param cabId 柜体id
     * @param cellType    格口类型
     */
    @Override
    public void requestUpdateGridType(String cellIds, int cabId, int cellType) {
        // Success toasts and reports code 0. The cell ids are the same comma-separated form
        // produced by getCell and getCellIds.
        mModel.requestUpdateGridType(cellIds, cabId, cellType, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    /**
     * 发送指令
     *
     * @param cabinetCode 柜体编号
     * @param cmd          指令代码
     */
    @Override
    public void requestSendCmd(String cabinetCode, String cmd) {
        // Sends one command code to the cabinet identified by its code. The result goes to the
        // view under code 0 with a toast on success.
        mModel.requestSendCmd(cabinetCode, cmd, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    @Override
    public void requestSendCmdBatch() {
        // Only a success toast is shown. No view callback is made, and no failure override exists,
        // so failures get MyObserver's default handling alone.
        mModel.requestSendCmdBatch(new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
            }
        });
    }

    /**
     * 获取柜体软件新版本信息
     *
     * @param id 柜体id
     */
    @Override
    public void requestCheckSoftVersion(int id) {
        // The upgrade information is reported under code 1. Server codes other than success are
        // routed through onHandleCode below rather than onFailure.
        mModel.requestCheckSoftVersion(id, new MyObserver<CheckUpgradeBean>(mContext, false) {
            @Override
            protected void onSuccess(CheckUpgradeBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", result);
                }
            }

            @Override
            protected boolean onHandleCode(BaseResponse<CheckUpgradeBean> result) {
                // When detached, true is returned so nothing further is done with the code.
                if (!isViewAttached()) return true;
                // Response code 5 is consumed here without notifying the view. Any other code
                // first reports result.msg as a code-1 failure and then falls through to the base
                // handling.
                if (result.code == 5) {
                    return true;
                }
                mView.onFailure(1, result.msg);
                return super.onHandleCode(result);
            }
        });
    }

    /**
     * 修改柜体状态
     *
     * @param id     柜体id
     * @param status 柜体状态
     */
    @Override
    public void requestSetStatus(int id, int status) {
        // Changing the status gives no toast. The view alone decides what to show, under code 2.
        mModel.requestSetStatus(id, status, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(2, error);
            }
        });
    }

    /**
     * 删除柜体
     *
     * @param id 柜体id
     */
    @Override
    public void requestDelCabinet(int id) {
        // Deletion success toasts, plays sound 101 and reports code 3. Failure reports code 3
        // without a sound.
        mModel.requestDelCabinet(id, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(3, error);
            }
        });
    }

    /**
     * 获取可计费收费类型
     */
    @Override
    public void requestCabinetCostList() {
        // The request carries an empty parameter map. The charge types list comes back under code
        // 4.
        HashMap<String, Object> param = new HashMap<>();
        mModel.requestCabinetCostList(param, new MyObserver<List<CabinetCostBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CabinetCostBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(4, "null");
                } else {
                    mView.onSuccess(4, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(4, error);
            }
        });
    }

    /**
     * 验证授权码是否合法
     *
     * @param authCode 授权码
     */
    @Override
    public void requestCheckAuthCode(String authCode) {
        // The result is passed on as received under code 5. A rejected code arrives as onFailure
        // with code 5 and the server's error text.
        mModel.requestCheckAuthCode(authCode, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(5, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(5, error);
            }
        });
    }

    @Override
    public void setPickUpScanCabCodeStatus(int cabId, int isScanCode) {
        // Neither outcome reaches the view. The success branch only checks attachment, so any
        // visible feedback comes from MyObserver itself.
        mModel.setPickUpScanCabCodeStatus(cabId, isScanCode, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
            }
        });
    }

    /**
     * 格口操作记录接口
     *
     * @param cabCode   柜体编号
     * @param cellCode  格口编号
     * @param expCode   运单号
     * @param phone     手机号
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param current   当前页
     */
    @Override
    public void getCellTrack(String cabCode, int cellCode, String expCode, String phone, String startTime, String endTime, int current) {
        // This endpoint pages with "current" and "pageSize" rather than "page" and "psize". The
        // other filters go out as given, even when empty.
        Map<String, Object> param = new HashMap<>();
        param.put("cabCode", cabCode);
        // cellCode is an int and is always present, so 0 is sent as a real value rather than being
        // left out.
        param.put("cellCode", cellCode);
        param.put("expCode", expCode);
        param.put("phone", phone);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("current", current);
        param.put("pageSize", Constants.PAGE_SIZE);
        mModel.requestCellTrack(param, new MyObserver<GridLocusBean>(mContext, false) {
            @Override
            protected void onSuccess(GridLocusBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    /**
     * 订单历史查询
     *
     * @param beginTime    开始
     * @param endTime      结束
     * @param expCode      运单号
     * @param status       订单状态
     * @param storagePid   柜体id
     * @param storageId    格口id
     * @param searchNumber 搜索关键字
     * @param expressId    快递公司id
     * @param currentPage  页数
     */
    @Override
    public void getOrderHistoryList(String beginTime, String endTime, String expCode, int status, int storagePid, int storageId, String searchNumber, int expressId, int currentPage) {
        // The history query fixes storageType 3 and isHistoryOrder 1, and uses "pSize" with a
        // capital S, unlike requestCabinetList's "psize".
        Map<String, Object> param = new HashMap<>();
        param.put("startTime", beginTime);
        param.put("endTime", endTime);
        param.put("expCode", expCode);
        param.put("status", status);
        param.put("storagePid", storagePid);
        param.put("storageId", storageId);
        param.put("searchNumber", searchNumber);
        param.put("expressId", expressId);
        param.put("storageType", 3);
        param.put("isHistoryOrder", 1);
        param.put("page", currentPage);
        param.put("pSize", Constants.PAGE_SIZE);
        mModel.requestOrderHistoryList(param, new MyObserver<ParcelManageBean>(mContext, false) {
            @Override
            protected void onSuccess(ParcelManageBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }

    /**
     * 自选餐订单历史搜索
     *
     * @param beginTime   开始
     * @param endTime     结束
     * @param expCode     运单号
     * @param status      订单状态
     * @param cabinetId   柜体ID
     * @param cellId      格口id
     * @param phone       手机号
     * @param currentPage 页数
     */
    @Override
    public void getOrderBuffetHistoryList(String beginTime, String endTime, String expCode, int status, int cabinetId, int cellId, String phone, int currentPage) {
        // The meal variant filters by cabinetId, cellId and phone, and has no storageType or
        // isHistoryOrder. It shares code 1 and the ParcelManageBean type with getOrderHistoryList.
        Map<String, Object> param = new HashMap<>();
        param.put("startTime", beginTime);
        param.put("endTime", endTime);
        param.put("expCode", expCode);
        param.put("status", status);
        param.put("cabinetId", cabinetId);
        param.put("cellId", cellId);
        param.put("phone", phone);
        param.put("page", currentPage);
        param.put("pSize", Constants.PAGE_SIZE);
        mModel.requestOrderBuffetHistoryList(param, new MyObserver<ParcelManageBean>(mContext, false) {
            @Override
            protected void onSuccess(ParcelManageBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }

    /**
     * 修改是否扫描放回件码
     *
     * @param id         柜体id
     * @param isBackScan   是否扫描放回件码
     */
    @Override
    public void requestSetIsBackScan(int id, int isBackScan) {
        // The new flag is sent as given and the result reported under code 4, with no toast.
        mModel.requestSetIsBackScan(id, isBackScan, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(4, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(4, error);
            }
        });
    }

    /**
     * 更改快递柜预定状态
     *
     * @param id                       柜体id
     * @param isOpenAppointment                 预定状态
     * @param retentionLength
     */
    @Override
    public void updateReservation(int id, int isOpenAppointment, int retentionLength) {
        // The reservation state and retention length go out unchanged. The result is reported
        // under code 5, which requestCheckAuthCode also uses.
        mModel.requestUpdateReservation(id, isOpenAppointment, retentionLength, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(5, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(5, error);
            }
        });
    }

    @Override
    public void cabinetPositionUpdate(int cabinetId, String longitude, String latitude) {
        // The view is notified under code 6 before the toast is shown.
        mModel.requestCabinetPositionUpdate(cabinetId, longitude, latitude, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(6, "", result);
                JlbApp.getApp().toast("位置获取成功");
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(6, error);
            }
        });
    }

    @Override
    public void updateConf(int cabId, String field, int value, int code) {
        // Unlike the other methods, the result code comes from the caller. updateConf(id, field,
        // 1, 7) reports onSuccess(7, ...) or onFailure(7, ...), so one method can serve several
        // settings on one screen.
        mModel.requestUpdateConf(cabId, field, value, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(code, error);
            }
        });
    }

    /**
     * 获取客户历史记录
     *
     * @param cabinetId  柜体id
     * @param phone      手机号
     */
    @Override
    public void getUserMatchList(int cabinetId, String phone) {
        // Looks up cached customers by cabinet and phone, and reports the list under code 0.
        Map<String, Object> param = new HashMap<>();
        param.put("cabId", cabinetId);
        param.put("phone", phone);
        mModel.requestUserMatchList(param, new MyObserver<List<HistoryUserBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<HistoryUserBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });

    }

    /**
     * 修改/删除客户历史缓存
     *
     * @param status 操作类型
     * @param id   记录id
     */
    @Override
    public void updateUserMatch(int status, int id) {
        // The status and record id are passed through. The result is reported under code 1 with no
        // toast.
        mModel.requestUpdateUserMatch(status, id, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });

    }

    /**
     * 复制副柜
     *
     * @param cabId   柜体id
     * @param cabIds  复制的柜体id列表
     */
    @Override
    public void copySlave(int cabId, String cabIds) {
        // Copies slave layout from cabId to the comma-separated cabIds, such as the output of
        // getCodeIdS. The result is reported under code 1.
        mModel.requestCopySlave(cabId, cabIds, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }

    /**
     * 添加柜体顾客缓存
     *
     * @param cabId  柜体id
     * @param phones      用户账号
     */
    @Override
    public void addUserMatch(int cabId, String phones) {
        // On failure this method also shows the define_fail toast before reporting code 1, which
        // most other failure handlers here do not.
        mModel.addUserMatch(cabId, phones, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_fail));
                mView.onFailure(1, error);
            }
        });
    }

    @Override
    public void getCabLocalDeliveryData(String cabCode) {
        // Reports the local delivery list under code 0, or a "null" failure when the list is
        // missing.
        mModel.getCabLocalDeliveryData(cabCode, new MyObserver<List<CabLocalOrderBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CabLocalOrderBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    @Override
    public void delCabLocalDeliveryData(CabLocalOrderBean order) {
        // order must be non-null, since its orderinformId is read before the call. On success the
        // view receives the same order object rather than the server result, so it knows which
        // entry was removed.
        mModel.delCabLocalDeliveryData(order.orderinformId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(1, "", order);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                // The failure path gives only a toast and sound 102. It makes no view callback and
                // does not check attachment first.
                JlbApp.getApp().toast(mContext.getString(R.string.define_fail));
                AlarmSoundUtil.getInstance().play(102);//失败提示音
            }
        });
    }

    /**
     * 开箱取餐
     *
     * @param orderId 订单id
     * @param code   取餐码
     */
    @Override
    public void openPickupMeal(int orderId, String code) {
        // Success reports code 1 with a null payload, so the view cannot read any data from the
        // result.
        mModel.openPickupMeal(orderId, code, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(1, "", null);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                // The raw error text is toasted. Concatenating with "" shows the word "null" if
                // error is null.
                JlbApp.getApp().toast("" + error);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }

    /**
     * 获取数据按钮列表
     *
     * @param cabId 柜体id
     */
    @Override
    public void requestDataButtList(int cabId) {
        // A missing list is reported under code 0 with the message "result == null" rather than
        // "null".
        mModel.requestDataButtList(cabId, new MyObserver<List<CabinetDataButtBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CabinetDataButtBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(0, error);
            }
        });
    }

    /**
     * 数据按钮打开
     *
     * @param id 按钮id
     */
    @Override
    public void requestDataButtOpen(int id) {
        // Opening and closing a data button both report code 1, so the view cannot tell them apart
        // by code alone.
        mModel.requestDataButtOpen(id, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }

    /**
     * 数据按钮关闭
     *
     * @param id 按钮id
     */
    @Override
    public void requestDataButtClose(int id) {
        mModel.requestDataButtClose(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String error) {
                super.onFailure(e, error);
                if (!isViewAttached()) return;
                mView.onFailure(1, error);
            }
        });
    }


    //类型名
    public String getTypeName(int cabType) {
        // Types outside 3 to 6 give an empty string.
        String typeName = "";
        switch (cabType) {
            case 3: {//快递单机
                typeName = mContext.getString(R.string.single_cabinet);
                break;
            }
            case 4: {//快递双机
                typeName = mContext.getString(R.string.double_cabinet);
                break;
            }
            // Types 5 and 6 fall through to one shared label.
            case 5://自选餐单机
            case 6: {//自选餐双机
                typeName = mContext.getString(R.string.single_cabinet_meal);
                break;
            }
        }
        return typeName;
    }

    //选择格口类型list
    public List<String> selectGridTypeList() {
        // Holds the same ten entries as getGridTypeList without the leading "all", so index i here
        // matches index i+1 there, which is the position getGridType expects.
        List<String> gridStateList = new ArrayList<>();
        gridStateList.add(mContext.getString(R.string.super_big_box));
        gridStateList.add(mContext.getString(R.string.big_box));
        gridStateList.add(mContext.getString(R.string.middle_box));
        gridStateList.add(mContext.getString(R.string.small_box));
        gridStateList.add(mContext.getString(R.string.super_small_box));
        gridStateList.add(mContext.getString(R.string.super_big_box_wide));
        gridStateList.add(mContext.getString(R.string.big_box_wide));
        gridStateList.add(mContext.getString(R.string.middle_box_wide));
        gridStateList.add(mContext.getString(R.string.small_box_wide));
        gridStateList.add(mContext.getString(R.string.super_small_box_wide));
        return gridStateList;
    }

    //格口类型列表
    public List<String> getGridTypeList() {
        // Index 0 is the "all" entry. getGridType maps position 0 to 0, and the other positions
        // follow this order.
        List<String> gridStateList = new ArrayList<>();
        gridStateList.add(mContext.getString(R.string.all));
        gridStateList.add(mContext.getString(R.string.super_big_box));
        gridStateList.add(mContext.getString(R.string.big_box));
        gridStateList.add(mContext.getString(R.string.middle_box));
        gridStateList.add(mContext.getString(R.string.small_box));
        gridStateList.add(mContext.getString(R.string.super_small_box));
        gridStateList.add(mContext.getString(R.string.super_big_box_wide));
        gridStateList.add(mContext.getString(R.string.big_box_wide));
        gridStateList.add(mContext.getString(R.string.middle_box_wide));
        gridStateList.add(mContext.getString(R.string.small_box_wide));
        gridStateList.add(mContext.getString(R.string.super_small_box_wide));
        return gridStateList;
    }

    //格口状态列表
    public List<String> getGridStateList() {
        // The order must match getGridState: position 0 maps to 0, and positions 1 to 3 map to
        // 11101 to 11103.
        List<String> gridStateList = new ArrayList<>();
        gridStateList.add(mContext.getString(R.string.all));
        gridStateList.add(mContext.getString(R.string.idle));
        gridStateList.add(mContext.getString(R.string.occupy));
        gridStateList.add(mContext.getString(R.string.fault));
        return gridStateList;
    }

    //占用类型列表
    public List<String> getOccupyTypeList() {
        // The order must match getOccupyStatus: position 0 maps to -1, and positions 1 to 4 map to
        // 0, 4, 1 and 5 in that order.
        List<String> gridStateList = new ArrayList<>();
        gridStateList.add(mContext.getString(R.string.all));
        gridStateList.add(mContext.getString(R.string.dispatch));
        gridStateList.add(mContext.getString(R.string.predetermine));
        gridStateList.add(mContext.getString(R.string.reservation));
        gridStateList.add(mContext.getString(R.string.deposit));
        return gridStateList;
    }

    //新增收费项目list
    public List<String> addExpensesName(List<CabinetCostBean> lists) {
        // Returns the charge names in input order, so a picked index also indexes the original
        // list.
        List<String> expenseList = new ArrayList<>();
        for (CabinetCostBean name : lists) {
            expenseList.add(name.getName());
        }
        return expenseList;
    }

    //获取主柜集合
    public List<String> getCabinetMain(List<CabinetDetailsBean.CabinetList> lists) {
        List<String> mainCabinet = new ArrayList<>();
        for (CabinetDetailsBean.CabinetList name : lists) {
            // Each label is the slave code followed by the number_cabinet suffix. Indexes line up
            // with lists, so a picked position can serve as mainIndex in requestAdd.
            mainCabinet.add(name.code + mContext.getString(R.string.number_cabinet));
        }
        return mainCabinet;
    }

    //获取操作门限集合
    public List<String> addThresholdName(List<ThresholdBean> lists) {
        List<String> mainCabinet = new ArrayList<>();
        for (ThresholdBean name : lists) {
            mainCabinet.add(name.name);
        }
        return mainCabinet;
    }

    //获取字母
    public static String letterCode(int autoInt) {
        // Turns a positive number into a letter label in bijective base 26: 1 is "A", 26 is "Z",
        // 27 is "AA". Zero or a negative number gives an empty string.
        String sign = "";
        while (autoInt > 0) {
            int sub = autoInt % 26;
            // A remainder of 0 is taken as 26 ("Z") because this system has no zero digit.
            if (sub == 0) {
                sub = 26;
            }
            // 64 + sub falls in the character range 'A' to 'Z' for sub 1 to 26. Each new letter
            // goes in front because the low digit is found first.
            sign = (char) (64 + sub) + sign;
            // Example: 28 gives sub 2 ("B"), then (28-2)/26 = 1 gives "A", so the result is "AB".
            // For 52, sub is 26 ("Z"), then (52-26)/26 = 1 gives "A", so the result is "AZ".
            autoInt = (autoInt - sub) / 26;
        }
        return sign;
    }


    //快递集合
    public List<String> getOrderState() {
        // Index 0 is "all". The other entries' order is the one the order-history screen pairs
        // with its status filter.
        List<String> mainCabinet = new ArrayList<>();
        mainCabinet.add(mContext.getString(R.string.all));
        mainCabinet.add(mContext.getString(R.string.to_be_delivered));
        mainCabinet.add(mContext.getString(R.string.to_be_checked_phone));
        mainCabinet.add(mContext.getString(R.string.stay_cabinet_response));
        mainCabinet.add(mContext.getString(R.string.stay_send_back));
        mainCabinet.add(mContext.getString(R.string.have_outbound));
        mainCabinet.add(mContext.getString(R.string.has_been_returned));
        return mainCabinet;
    }

    //自选餐集合
    public List<String> getBuffetOrderState() {
        // The meal-order counterpart of getOrderState, with index 0 as "all" and three statuses
        // after it.
        List<String> mainCabinet = new ArrayList<>();
        mainCabinet.add(mContext.getString(R.string.all));
        mainCabinet.add(mContext.getString(R.string.to_be_delivered_buffet));
        mainCabinet.add(mContext.getString(R.string.stay_cabinet_response));
        mainCabinet.add(mContext.getString(R.string.have_outbound_buffet));
        return mainCabinet;
    }

    /**
     * Each show method assigns a new dialog to its field, and the matching hide method dismisses
     * it and clears the field only while it is showing. managerDialog is shared by the password
     * dialog and the pick-up confirmation.
     */
    private CommonDialog managerDialog, openDialog, leisureDialog, faultDialog, openPickupDialog;
    private CommonDialog explainDialog;//说明弹框
    /**
     * These hold the last explainDialog texts between calls. They start empty.
     */
    private String dialog_title = "";
    private String dialog_content = "";


    /**
     * @param cellIds  格口id
     * @param cellDesc 格口号
     * @param cabId    柜体id
     * @param cellCodes  格口编码
     */
    public void openDialog(String cellIds, String cellDesc, int cabId, String cellCodes) {
        // Confirms before opening. The request starts only from the right button, and the dialog
        // is closed right after the request is dispatched.
        openDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage("确定打开格口?")
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    // With business type 1 the express open is used with cellSide 0, so no side is
                    // sent. Otherwise the meal open is used with the same ids on side 1.
                    if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                        requestOpenGrid(cellIds, cellDesc, cabId, cellCodes,0);
                    } else {
                        requestOpenBuffetGrid(cabId,cellIds, 1);
                    }
                    hideOpenDialog();
                });
        openDialog.show();
    }


    /**
     * @param adapter 格口列表数据
     */
    public void leisureDialog(BaseQuickAdapter<LookGridTwoBean.LookGridTwoListBean, BaseViewHolder> adapter,int type) {
        // Confirmation for setting selected grids idle. The message warns in red that orders left
        // in those cells are discarded.
        leisureDialog = new CommonDialog(mContext)
                .setDialogTitle("确定置空闲?")
                .setDialogMessage("如果格口有未取走订单,将自动变为废弃!")
                .setDialogMessageCol(ContextCompat.getColor(mContext, R.color.red))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                        // Type 3 collects each selected row's id. Any other type collects cellId
                        // values through getCell(adapter, 2). The terminal follows the
                        // wrist-device rule.
                        requestGridIdle(3==type?getCellIds(adapter):getCell(adapter,2), SystemUtils.getInstance().isIwristPhone() ? 2 : 1);
                    } else {
                        // The meal path collects cellId values with getBuffetCellIds and always
                        // sends terminal 1.
                        requestGridIdle(getBuffetCellIds(adapter), 1);
                    }
                    hideLeisureDialog();
                });
        leisureDialog.show();
    }

    public void leisureBuffetDialog(String cellIds) {
        // Writes the same leisureDialog field as leisureDialog, so hideLeisureDialog closes
        // whichever of the two was shown last.
        leisureDialog = new CommonDialog(mContext)
                .setDialogTitle("确定置空闲?")
                .setDialogMessage("如果格口有未取走订单,将自动变为废弃!")
                .setDialogMessageCol(ContextCompat.getColor(mContext, R.color.red))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    requestGridIdle(cellIds, 1);
                    hideLeisureDialog();
                });
        leisureDialog.show();
    }

    /**
     * @param adapter 格口列表数据
     */
    public void faultDialog(BaseQuickAdapter<LookGridTwoBean.LookGridTwoListBean, BaseViewHolder> adapter,int type) {
        // Same structure as leisureDialog, but it sends requestGridFault, which reports code 4.
        faultDialog = new CommonDialog(mContext)
                .setDialogTitle("确定置故障?")
                .setDialogMessage("如果格口有未取走订单,将自动变为废弃!")
                .setDialogMessageCol(ContextCompat.getColor(mContext, R.color.red))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                        // The id source is chosen as in leisureDialog: type 3 uses the row ids,
                        // any other type uses the cellId values.
                        requestGridFault(3==type?getCellIds(adapter):getCell(adapter,2), SystemUtils.getInstance().isIwristPhone() ? 2 : 1);
                    } else {
                        requestGridFault(getBuffetCellIds(adapter), 1);
                    }
                    hideFaultDialog();
                });
        faultDialog.show();
    }

    public void faultBuffetDialog(String cellIds) {
        // Shares faultDialog with faultDialog(...) and takes a ready-made id string instead of
        // reading an adapter.
        faultDialog = new CommonDialog(mContext)
                .setDialogTitle("确定置故障?")
                .setDialogMessage("如果格口有未取走订单,将自动变为废弃!")
                .setDialogMessageCol(ContextCompat.getColor(mContext, R.color.red))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    requestGridFault(cellIds, 1);
                    hideFaultDialog();
                });
        faultDialog.show();
    }

    private CommonDialog openIdleDialog;

    /**
     * @param slaveIds 格口id列表
     * @param cellSide 面板面：1-投递测 2-取件侧
     */
    public void openLeisureDialog(String slaveIds, int status, int cellSide) {
        // Confirms before a bulk open by status. The three values are handed to
        // requestOpenOccupyGrid, where a cellSide of 0 is left out.
        openIdleDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage("确定打开格口?")
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    requestOpenOccupyGrid(slaveIds, status, cellSide);
                    hideOpenIdleDialog();
                });
        openIdleDialog.show();
    }


    //获取开箱的cellIds
    public String getCellIds(BaseQuickAdapter<LookGridTwoBean.LookGridTwoListBean, BaseViewHolder> adapter) {
        // Collects the id of every row whose first side is selected. The second-side flag is
        // ignored.
        StringBuffer sb = new StringBuffer();
        for (LookGridTwoBean.LookGridTwoListBean lockGrid : adapter.getData()) {
            if (lockGrid.isSelectOne) {
                sb.append(lockGrid.id + ",");
            }
        }
        // Removes the trailing comma. Rows with ids 4 and 9 selected give "4,9", and no selection
        // gives "".
        return sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
    }

    //获取自助测开箱的cellIds
    public String getBuffetCellIds(BaseQuickAdapter<LookGridTwoBean.LookGridTwoListBean, BaseViewHolder> adapter) {
        // Same as getCellIds but reads each row's cellId field.
        StringBuffer sb = new StringBuffer();
        for (LookGridTwoBean.LookGridTwoListBean lockGrid : adapter.getData()) {
            if (lockGrid.isSelectOne) {
                sb.append(lockGrid.cellId + ",");
            }
        }
        return sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
    }

    /**
     * 获取选中格口集合
     *
     * @param adapter 数据
     * @param type    1 格口编码 2 格口cellId
     * @return String
     */
    public String getCell(BaseQuickAdapter<LookGridTwoBean.LookGridTwoListBean, BaseViewHolder> adapter, int type) {
        StringBuffer sb = new StringBuffer();
        for (LookGridTwoBean.LookGridTwoListBean lockGrid : adapter.getData()) {
            // Type 1 collects door codes: a row with both sides selected adds code and codeTwo,
            // otherwise only the side that is selected. Rows A (both: 11, 12) and B (second only:
            // 22) give "11,12,22".
            if(1==type){
                if (lockGrid.isSelectOne && lockGrid.isSelectTwo) {
                    sb.append(lockGrid.code + "," + lockGrid.codeTwo + ",");
                } else if (lockGrid.isSelectOne) {
                    sb.append(lockGrid.code + ",");
                } else if (lockGrid.isSelectTwo) {
                    sb.append(lockGrid.codeTwo + ",");
                }
            }else if(2==type){
                // Type 2 adds a row's cellId once whichever sides are selected. Any type other
                // than 1 or 2 returns "".
                if (lockGrid.isSelectOne && lockGrid.isSelectTwo) {
                    sb.append(lockGrid.cellId + ",");
                } else if (lockGrid.isSelectOne) {
                    sb.append(lockGrid.cellId + ",");
                } else if (lockGrid.isSelectTwo) {
                    sb.append(lockGrid.cellId + ",");
                }
            }
        }
        // Strips the final comma only when something was appended, so an empty selection gives ""
        // rather than an error.
        return  sb.length() > 0?sb.toString().substring(0, sb.toString().length()-1):"";
    }

    /**
     * 说明弹框
     *
     * @param position 1 短信模板 2 联系电话说明 3 添加柜体说明 4 柜体排序说明
     */
    public void explainDialog(int position) {
        // Positions 1 to 4 set the texts. Any other position reuses the texts from the previous
        // call, which are empty on the first call.
        if (position == 1) {
            dialog_title = "短信模板";
            dialog_content = "【近邻宝】凭「取件密码」到「短信地址」\n「格口号」取件。询「运维电话」";
        } else if (position == 2) {
            dialog_title = mContext.getString(R.string.reminder);
            dialog_content = "该联系方式将显示在快递柜屏幕下方，\n通常作为快递柜客服运营电话！";

        } else if (position == 3) {
            dialog_title = mContext.getString(R.string.reminder);
            dialog_content = "1.柜体添加成功后需要到柜体上更新配置\n2.在更多 - 配置格口类型列表中配置实际格口类型 ";
        } else if (position == 4) {
            dialog_title = mContext.getString(R.string.reminder);
            dialog_content = "1.柜体的排序按照您添加的柜体总数从左至右依次排序\n2.您在编辑格口类型时，格口的排序按照从左至右，从上至下依次排序";
        }

        // Only the right acknowledge button is shown, and it just closes the dialog.
        explainDialog = new CommonDialog(mContext)
                .setDialogTitle(dialog_title)
                .setDialogMessage(dialog_content)
                .setLeftVisiable(false)
                .setRightText(mContext.getString(R.string.define_know))
                .setRightBtnClick(view -> {
                    hideExplainDialog();
                });
        explainDialog.show();
    }

    public void showMangerDialog() {
        // Shows the string from DesUtil.getInstatce().getAdmainPassWord() at text size 28 with a
        // single acknowledge button.
        managerDialog = new CommonDialog(mContext)
                .setDialogTitle("请妥善保管")
                .setDialogMessage(DesUtil.getInstatce().getAdmainPassWord())
                .setDialogMessageSize(28)
                .setLeftVisiable(false)
                .setRightText(mContext.getString(R.string.define_know))
                .setRightBtnClick(view -> {
                    hideManagerDialog();
                });
        managerDialog.show();
    }

    public void hideManagerDialog() {
        // Checking isShowing keeps dismiss from running on an unshown dialog. A dialog that is not
        // showing keeps its field reference.
        if (managerDialog != null && managerDialog.isShowing()) {
            managerDialog.dismiss();
            managerDialog = null;
        }
    }

    public void hideOpenDialog() {
        if (openDialog != null && openDialog.isShowing()) {
            openDialog.dismiss();
            openDialog = null;
        }
    }

    public void hideOpenIdleDialog() {
        if (openIdleDialog != null && openIdleDialog.isShowing()) {
            openIdleDialog.dismiss();
            openIdleDialog = null;
        }
    }

    public void hideLeisureDialog() {
        if (leisureDialog != null && leisureDialog.isShowing()) {
            leisureDialog.dismiss();
            leisureDialog = null;
        }
    }

    public void hideFaultDialog() {
        if (faultDialog != null && faultDialog.isShowing()) {
            faultDialog.dismiss();
            faultDialog = null;
        }
    }

    public void hideExplainDialog() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
            explainDialog = null;
        }
    }


    /**
     * One counter shared by every selection helper below, so only one selectable list should use
     * it at a time. Callers reset it with setSelectNum or isCheckedAll.
     */
    public int select_num = 0;

    /**
     * 选中数量
     */
    public int getSelectNum() {
        return select_num;
    }

    public void setSelectNum(int seleNum) {
        this.select_num = seleNum;
    }

    /**
     * 副柜单个选中状态
     *
     * @param isCheck           是否被选中
     * @param allChoose         全选按钮
     * @param btnOpen           开单组件
     * @param adapter           数据
     * @param btnBatchUnbundled 解绑按钮
     */
    public void itemSelect(boolean isCheck, AppCompatCheckedTextView allChoose, CommonButton btnOpen, CommonButton btnBatchUnbundled, CopyCabinetSlaveAdapter adapter) {
        // Adjusts the counter by one per toggle, so each check and uncheck must be reported
        // exactly once. The open and unbind buttons are enabled only while the count is positive.
        setSelectNum(isCheck ? (getSelectNum() + 1) : (getSelectNum() - 1));
        btnOpen.setEnabled(getSelectNum() > 0);
        if (null != btnBatchUnbundled) {
            btnBatchUnbundled.setEnabled(getSelectNum() > 0);
        }
        // Select-all shows as checked only when the count equals the list size. For example, with
        // 5 items it is checked at 5 and unchecked at 4.
        allChoose.setChecked(getSelectNum() == adapter.getData().size());
        // The label is the select format string filled with the current count, for example the
        // count 3 as text.
        allChoose.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
    }

    /**
     * 全选，反选，或者批量取消选中状态
     *
     * @param isCheck  是否被选中
     * @param btnOpen  开单组件
     * @param allCheck 全选按钮
     * @param adapter  数据
     */
    public void isCheckedAll(boolean isCheck, CommonButton btnOpen, AppCompatCheckedTextView allCheck, OverallCheckAdapter adapter) {
        // Sets the count to the list size when selecting all and to 0 when clearing, then sets
        // every row's flag to match.
        setSelectNum(isCheck ? adapter.getData().size() : 0);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (isCheck) {
                if (!adapter.getData().get(i).isSelect) {
                    adapter.getData().get(i).isSelect = true;
                }
            } else {
                if (adapter.getData().get(i).isSelect) {
                    adapter.getData().get(i).isSelect = false;
                }
            }
        }
        btnOpen.setEnabled(getSelectNum() > 0);
        allCheck.setChecked(getSelectNum() == adapter.getData().size());
        allCheck.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
        // Refreshes every row so the new flags appear.
        adapter.notifyDataSetChanged();
    }


    /**
     * item单个选中状态
     *
     * @param isCheck   是否被选中
     * @param allChoose 全选按钮
     * @param btnOpen   开单组件
     * @param btnClose  关单按钮
     * @param adapter1  数据
     * @param adapter2  数据
     */
    public void itemSelect(boolean isCheck, AppCompatCheckedTextView allChoose, CommonButton btnOpen, CommonButton btnClose, OverallCheckAdapter adapter1, BaseQuickAdapter adapter2) {
        // Same counting as the other itemSelect, for screens with an optional close button.
        setSelectNum(isCheck ? (getSelectNum() + 1) : (getSelectNum() - 1));
        btnOpen.setEnabled(getSelectNum() > 0);
        if (null != btnClose) {
            btnClose.setEnabled(getSelectNum() > 0);
        }
        // adapter2 supplies the size when adapter1 is null.
        int adapterSize = adapter1 == null ? adapter2.getData().size() : adapter1.getData().size();
        allChoose.setChecked(getSelectNum() == adapterSize);
        allChoose.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
    }

    /**
     * 全选，反选，或者批量取消选中状态
     *
     * @param isCheck      是否被选中
     * @param btnOpen      开单组件
     * @param btnClose     关单组件
     * @param check        全选按钮
     * @param adapter      数据
     * @param showStatusId 展示类型，3或5时每行只计一个格口，否则计两个
     */
    public void isCheckedAll_ViewGrid(boolean isCheck, CommonButton btnOpen, CommonButton btnClose, AppCompatCheckedTextView check, BaseQuickAdapter<LookGridTwoBean.LookGridTwoListBean, BaseViewHolder> adapter, int showStatusId) {
        // In display modes 3 and 5 each row counts as one selectable cell, and in any other mode
        // as two sides. Ten rows in mode 1 give a count of 20, and in mode 3 a count of 10.
        setSelectNum(isCheck ? (showStatusId == 3||showStatusId == 5 ? adapter.getData().size() : adapter.getData().size()*2) : 0);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (isCheck) {     //判断是全选，还是反选
                // Selecting all marks both sides of each row even in the single-cell modes.
                // Clearing resets both sides.
                if (!adapter.getData().get(i).isSelectOne || !adapter.getData().get(i).isSelectTwo) { //判断是全选，还是反选
                    adapter.getData().get(i).isSelectOne = true;
                    adapter.getData().get(i).isSelectTwo = true;
                }
            } else {
                if (adapter.getData().get(i).isSelectOne || adapter.getData().get(i).isSelectTwo) {
                    adapter.getData().get(i).isSelectOne = false;
                    adapter.getData().get(i).isSelectTwo = false;
                }
            }
        }
        btnOpen.setEnabled(getSelectNum() > 0);
        if (null != btnClose) {
            btnClose.setEnabled(getSelectNum() > 0);
        }
        // The expected total uses the same rule as the count, so select-all shows checked right
        // after selecting all.
        int adapterSize = showStatusId == 3||showStatusId == 5 ? adapter.getData().size() : adapter.getData().size()*2;
        check.setChecked(getSelectNum() == adapterSize);
        check.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选，反选，或者批量取消选中状态
     *
     * @param isCheck   是否被选中
     * @param btnOpen   开单组件
     * @param checkText 全选按钮
     * @param adapter   数据
     */
    public void isCheckedAll_ViewGrid(boolean isCheck, CommonButton btnOpen, AppCompatCheckedTextView checkText, CopyCabinetSlaveAdapter adapter) {
        // The copy-slave version uses each item's single isSelect flag, so the count is simply the
        // list size or 0.
        setSelectNum(isCheck ? adapter.getData().size() : 0);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (isCheck) {     //判断是全选，还是反选
                if (!adapter.getData().get(i).isSelect) { //判断是全选，还是反选
                    adapter.getData().get(i).isSelect = true;
                }
            } else {
                if (adapter.getData().get(i).isSelect) {
                    adapter.getData().get(i).isSelect = false;
                }
            }
        }
        btnOpen.setEnabled(getSelectNum() > 0);
        checkText.setChecked(getSelectNum() == adapter.getData().size());
        checkText.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
        adapter.notifyDataSetChanged();
    }

    public List<String> getTime() {
        List<String> liat = new ArrayList<>();
        // Returns "1小时", "2小时" and "3小时", so index i means i+1 hours.
        for (int i = 1; i < 4; i++) {
            liat.add(i + "小时");
        }
        return liat;
    }

    /**
     * 获取选中副柜的id，逗号分隔
     *
     * @return String
     */
    public String getCodeIdS(CopyCabinetSlaveAdapter adapter) {
        // Joins the id of each selected slave with commas, in list order.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect) {
                builder.append(adapter.getData().get(i).id + ",");
            }
        }
        // Drops the trailing comma. At least one item must be selected, because with none the
        // builder is empty and substring(0, -1) throws.
        return builder.substring(0, builder.toString().length() - 1);
    }

    //拨打电话弹框
    private CommonDialog callDialog;

    /**
     * Uses the Activity passed in rather than mContext, both for the dialog and to start the
     * dialer.
     */
    public void callDialog(Activity activity, String phone) {
        callDialog = new CommonDialog(activity)
                .setDialogMessage(activity.getString(R.string.skip_tel_title))
                .setRightText(activity.getString(R.string.call))
                .setRightBtnClick(view -> {
                    // The dialog is closed before the dialer starts.
                    hideCallDialog();
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in. It does not place
                    // the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    activity.startActivity(intent);
                });
        callDialog.show();
    }

    public void hideCallDialog() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    //设置flowLayout标签
    public void setFlowLayout(final Context context, final FlowLayout mFflowLayout, List<String> mLabel, OnFlowItemClickListener clickListener) {
        // Clears the layout first, so each call replaces the labels, and a null or empty list
        // leaves the layout empty.
        mFflowLayout.removeAllViews();
        if (mLabel == null || mLabel.isEmpty()) {
            return;
        }
        for (int i = 0; i < mLabel.size(); i++) {
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // context is cast to Activity, so callers must pass an Activity. The view is inflated
            // without a parent and gets its size from params when added.
            View view = LayoutInflater.from((Activity) context).inflate(R.layout.item_flow_labels2, null);
            final TextView tv_flow_name = view.findViewById(R.id.tv_flow_name);
            tv_flow_name.setText(mLabel.get(i));
            tv_flow_name.setOnClickListener(v -> {
                if (clickListener != null) {
                    // The listener receives the label text rather than an index, so duplicate
                    // labels cannot be told apart.
                    clickListener.onFlowItemClick(tv_flow_name.getText().toString());
                }
            });
            mFflowLayout.addView(view, params);

        }

    }

    //选择面板面类型
    public List<String> cellSideTypeList() {
        // The order sets the side values: position 0 becomes side 1, and position 1 becomes side 2
        // in showCellSideTypeDialog.
        List<String> gridStateList = new ArrayList<>();
        gridStateList.add("投递侧");
        gridStateList.add("取件侧");
        return gridStateList;
    }

    private CommonDropDownDialog businessTypeDialog;

    public void showCellSideTypeDialog(Activity activity,String cellId,int cabId) {
        // Starts on position 0, the first side, and opens the chosen cell through
        // requestOpenBuffetGrid.
        businessTypeDialog = new CommonDropDownDialog(activity)
                .setDialogTitle("温馨提示")
                .setDialogMessage("开箱方向")
                .setNormalPosition(0)
                .setDialogHint("投递侧")
                .setDialogAdapterData(cellSideTypeList())
                .setRightText("确定")
                .setRightClickListener((position, data) -> {
                    // Turns the zero-based pick into the side value, so the second entry sends 2.
                    requestOpenBuffetGrid(cabId,cellId, position + 1);
                    hideCellSideTypeDialog();
                });
        businessTypeDialog.show();
    }

    public void hideCellSideTypeDialog() {
        if (businessTypeDialog != null && businessTypeDialog.isShowing()) {
            businessTypeDialog.dismiss();
            businessTypeDialog = null;
        }
    }

    /**
     * Callback for setFlowLayout label taps. It receives the tapped label's text.
     */
    public interface OnFlowItemClickListener {
        void onFlowItemClick(String flowName);
    }

    /**
     * Limits an input field to at most two characters, with no leading zero typed at the start. It
     * returns "" to reject an edit and source to accept it.
     */
    public InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        // Typing "0" at position 0 is rejected. Typing "0" after "5" is allowed and gives "50".
        if (dstart == 0 && "0".contentEquals(source)) {
            return "";
        } else if ((dest.length() - (dend - dstart)) > 1) {
            return "";
        } else {
            return source;
        }
    };


    /**
     * Stores this dialog in managerDialog, so hideManagerDialog and hideOpenPickupDialog both
     * close it.
     */
    public void showOpenPickupDialog(int pickupOrderId, String code) {
        managerDialog = new CommonDialog(mContext)
                .setDialogTitle("确定开箱取餐?")
                .setDialogMessage("开箱后订单结束")
                .setDialogMessageCol(ContextCompat.getColor(mContext, R.color.red))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    // Confirming sends openPickupMeal with the same order id and code and closes
                    // the dialog.
                    openPickupMeal(pickupOrderId,code);
                    hideOpenPickupDialog();
                });
        managerDialog.show();
    }

    public void hideOpenPickupDialog() {
        // Works on the same managerDialog field as hideManagerDialog.
        if (managerDialog != null && managerDialog.isShowing()) {
            managerDialog.dismiss();
            managerDialog = null;
        }
    }

    //格口状态列表下标转状态值
    public int getGridState(int adapterPosition) {
        // Position 0 and any position outside 1 to 3 give 0, the same value as the "all" entry.
        int status = 0;
        switch (adapterPosition) {
            case 1:
                status = 11101;
                break;
            case 2:
                status = 11102;
                break;
            case 3:
                status = 11103;
                break;
        }
        return status;
    }

    //格口类型列表下标转类型值
    public int getGridType(int adapterPosition) {
        // Positions map to values that are not in step with them: 1 gives 10911, 2 gives 10901,
        // and 6 gives 10912. Position 0 and positions beyond 10 give 0.
        int status = 0;
        switch (adapterPosition) {
            case 1:
                status = 10911;
                break;
            case 2:
                status = 10901;
                break;
            case 3:
                status = 10902;
                break;
            case 4:
                status = 10903;
                break;
            case 5:
                status = 10904;
                break;
            case 6:
                status = 10912;
                break;
            case 7:
                status = 10905;
                break;
            case 8:
                status = 10906;
                break;
            case 9:
                status = 10907;
                break;
            case 10:
                status = 10908;
                break;
        }
        return status;
    }


    //占用类型列表下标转占用状态值
    public int getOccupyStatus(int occupyType) {
        // Position 0 and positions beyond 4 give -1 rather than 0, because 0 is the value for
        // position 1.
        int status = -1;
        switch (occupyType){
            case 1:
                status = 0;
                break;
            case 2:
                status = 4;
                break;
            case 3:
                status = 1;
                break;
            case 4:
                status = 5;
                break;
        }
        return status;
    }

}
