/*
 * Presenter for the problem-parcel screens. Each network method passes its request to a
 * ProblemModel built from the same Context and wraps the reply in a MyObserver subclass, whose
 * callbacks forward results to the view's onSuccess/onFailure with an integer tag: 0 for the
 * problem list and batch matches, 1 for a registered problem, 2 for a company lookup. The view
 * must tell replies apart by that tag. Successful registrations show a toast and play sound 101,
 * while a signed waybill or an empty batch match plays sound 102. getProblemListToMap and
 * isExpCode prepare and check input locally, without any request.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.ProblemContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.ProblemBatchBean;
import cn.drasavia.pro.postmanager.entity.ProblemBean;
import cn.drasavia.pro.postmanager.model.ProblemModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemPresenter extends BasePresenter<ProblemContract.View> implements ProblemContract.Presenter {

    private Context mContext = null;//上下文
    private ProblemContract.Model mModel = null;

    public ProblemPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new ProblemModel(mContext);
    }

    @Override
    public void getProblemData(int page) {
        mModel.getProblemData(page, new MyObserver<ProblemBean>(mContext, false) {
            @Override
            protected void onSuccess(ProblemBean result) {
                // Each callback returns early once the view has detached, so a reply that arrives
                // after the screen is gone changes nothing.
                if (!isViewAttached()) {
                    return;
                }
                // A null or empty list is reported as a failure under tag 0, so an empty page
                // reaches the view the same way a missing result does.
                if (result != null && result.list != null && result.list.size() != 0) {
                    mView.onSuccess(0, "", result);
                } else {
                    mView.onFailure(0, "result == null");
                }
            }
        });
    }

    @Override
    public void deleteProblem(int id, int position) {
        // Only the id goes to the model; position is captured and handed back on success so the
        // view can drop that row.
        mModel.deleteProblem(id, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onDeleteSuccess(position);
            }
        });
    }

    @Override
    public void getCompayInfo(final String expCode) {
        mModel.getCompayInfo(expCode, new MyObserver<CourierCompanyBean>(mContext, true, true) {

            @Override
            protected void onSuccess(CourierCompanyBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null) {
                    mView.onSuccess(2, "", result);
                } else {
                    // expCode is sent as the failure message so the view knows which code had no
                    // company.
                    mView.onFailure(2, expCode);
                }
            }

            @Override
            protected boolean onHandleCode(BaseResponse<CourierCompanyBean> response) {
                // Code 5 is answered here as an ordinary lookup failure under tag 2 and returns
                // true instead of going to the superclass handler; other codes fall through to it.
                if(response.code == 5){//有的快递无法获取快递名称
                    if (!isViewAttached()) {
                        return true;
                    }
                    mView.onFailure(2, expCode);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                if (!isViewAttached()) {
                    return;
                }
                // The view hears about the failure before the base class handles it, which is the
                // reverse of the order used in ProductSalePresenter.
                mView.onFailure(2, expCode);
                super.onFailure(e, errorMsg);
            }
        });

    }

    @Override
    public void addProblemData(String expCode, int expressId, int recoverType, int isSelectExp) {
        mModel.addProblemData(expCode, expressId, recoverType, isSelectExp, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                // 声音提醒
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(1, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                // A signed waybill (code 7) ends here with a toast and failure sound 102. The view
                // gets neither onSuccess nor onFailure for it.
                if (response.code == 7) {//运单已签收
                    JlbApp.mApp.toast(mContext.getString(R.string.problem_sign));
                    // 执行失败音效
                    AlarmSoundUtil.getInstance().play(102);
                    return true;
                }
                return super.onHandleCode(response);
            }
        });

    }

    @Override
    public void matchCompanyByCodes(String expCodes) {
        mModel.matchCompanyByCodes(expCodes, new MyObserver<List<ProblemBatchBean>>(mContext, true, true) {
            @Override
            protected void onSuccess(List<ProblemBatchBean> result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.size() != 0) {
                    mView.onSuccess(0, "", result);
                } else {
                    // An empty match gets the same toast and sound 102 as a signed waybill, and
                    // then a tag 0 failure.
                    JlbApp.mApp.toast(mContext.getString(R.string.problem_sign));
                    // 执行失败音效
                    AlarmSoundUtil.getInstance().play(102);
                    mView.onFailure(0, "null");
                }
            }
        });
    }

    @Override
    public void addProblemDataBatch(Map<String, String> params) {
        mModel.addProblemDataBatch(params, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // Gives the same success feedback as addProblemData: toast, sound 101 and tag 1.
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                // 声音提醒
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(1, "", result);
            }
        });
    }

    /**
     * Builds the "recoverList" entry as a JSON array string, one object per bean. The map is
     * filled before it is returned. Null or empty beans leave the map without that key.
     * stationId falls back to 0 when no login bean is stored.
     */
    public HashMap<String, String> getProblemListToMap(final int recoverType, final int isSelectExp, final List<ProblemBatchBean> beans) {
        final HashMap<String, String> map = new HashMap<>();
        LoginUserBean.StationRoleBean mLoginBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean
                ("key_login_user"); //登陆保存的实体类信息
        try {
            if (beans != null && !beans.isEmpty()) {
                JSONArray array = new JSONArray();
                // Example: two beans give recoverList =
                // "[{expCode,expressId,stationId,recoverType,isSelectExp},{...}]", where every
                // object shares the same recoverType, isSelectExp and stationId.
                for (ProblemBatchBean expData : beans) {
                    JSONObject obj = new JSONObject();
                    obj.put("expCode", expData.expCode);
                    obj.put("expressId", expData.expressId);
                    obj.put("stationId", mLoginBean != null ? mLoginBean.stationId : 0);
                    obj.put("recoverType", recoverType);
                    obj.put("isSelectExp", isSelectExp);
                    array.put(obj);
                }
                map.put("recoverList", array.toString());
            }
        } catch (JSONException e) {
        }
        return map;
    }

    /**
     * 判断快递单号格式是否正确
     */
    public boolean isExpCode(String expCode) {
        // A code is accepted when its length is 9 to 30.
        boolean ok = false;
        // With commas, one valid piece is enough: "12345678,1234567890" gives true because the
        // 10-character piece passes even though the 8-character one does not. An empty string has
        // no comma and length 0, so it gives false.
        if (expCode.contains(",")) {
            String[] tempCode = expCode.split(",");
            for (int i = 0; i < tempCode.length; i++) {
                if (tempCode[i].length() >= 9 && tempCode[i].length() <= 30) {
                    ok = true;
                }
            }
        } else if (expCode.length() >= 9 && expCode.length() <= 30) {
            ok = true;
        }
        return ok;
    }
}
