/*
 * Presenter for staff management. Each request method sends its arguments through the
 * StaffManageModel built in the constructor and passes the outcome to the attached view, dropping
 * it once no view is attached. Request code 0 marks list and search results, 1 marks add, delete
 * and edit, and 2 marks the phone check. The phone check and edit also pass the server's own
 * response code to onFailure. A successful add, delete or edit shows a success toast, and add and
 * edit also play sound 101.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.StaffManageContract;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.model.StaffManageModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;

import java.util.HashMap;
import java.util.Map;

public class StaffManagePresenter extends BasePresenter<StaffManageContract.View> implements StaffManageContract.Presenter {
    private Context mContext = null;
    private StaffManageContract.Model mModel = null;

    public StaffManagePresenter(Context context) {
        mContext = context;
        mModel = new StaffManageModel(mContext);
    }

    /**
     * 网点员工列表查询
     *
     * @param role
     */
    @Override
    public void requestStaffList(int role) {
        // A null bean is reported as failure code 0 with the message "null".
        mModel.requestStaffList(role, new MyObserver<StaffManageBean>(mContext, false) {

            @Override
            protected void onSuccess(StaffManageBean staffManageBean) {
                if (!isViewAttached()) {
                    return;
                }
                if (staffManageBean != null) {
                    mView.onSuccess(0, "", staffManageBean);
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

    /**
     * 验证手机号信息
     *
     * @param phone
     */
    @Override
    public void requestStaffCheckPhone(String phone) {
        // There is no onFailure override here, so only onHandleCode reports errors to the view.
        mModel.requestStaffCheckPhone(phone, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object object) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(2, "", object);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                if (!isViewAttached()) {
                    return true;
                }
                // Every handled response code goes to the view as the request code, and then super
                // still runs. This differs from ShopPresenter.shopCheck, which skips super for the
                // codes it takes.
                mView.onFailure(response.code, response.msg);
                return super.onHandleCode(response);
            }
        });
    }

    /**
     * 新建网点员工
     *
     * @param realName    员工姓名
     * @param phone       员工手机号
     * @param password    员工密码
     * @param idCardNum   员工身份证
     * @param role        员工角色
     * @param isAllowSend 是否有派件权限
     */
    @Override
    public void requestStaffAdd(String realName, String phone, String password, String idCardNum, int role, int isAllowSend, int isShowManage) {
        Map<String, Object> params = new HashMap<>();
        // The name argument is sent under the key "name"; the server keys are the ones put here,
        // not the parameter names.
        params.put("name", realName);
        params.put("phone", phone);
        params.put("password", password);
        params.put("idCardNum", idCardNum);
        params.put("role", role);
        params.put("isAllowSend", isAllowSend);
        params.put("isShowManage", isShowManage);
        // This call uses the single-argument observer constructor, unlike the list and delete
        // calls, which pass false.
        mModel.requestStaffAdd(params, new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object object) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                // The sound plays after the toast and before the view is told, so it plays even if
                // the view then ignores the result.
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(1, "", object);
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

    /**
     * 删除网点员工
     *
     * @param uid 员工id
     */
    @Override
    public void requestStaffDelete(int uid) {
        mModel.requestStaffDelete(uid, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object object) {
                if (!isViewAttached()) {
                    return;
                }
                // Delete shows the toast but plays no sound, unlike add and edit.
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(1, "", object);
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

    /**
     * 编辑网点员工
     *
     * @param uid         员工id
     * @param realName    员工姓名
     * @param phone       员工手机号（不提交）
     * @param password    员工密码（不提交）
     * @param idCardNum   员工身份证
     * @param role        员工角色
     * @param isAllowSend 是否有派件权限
     */
    @Override
    public void requestStaffCompile(int uid, String realName, String phone, String password, String idCardNum, int role, int isAllowSend, int isShowManage) {
        Map<String, Object> params = new HashMap<>();
        // The staff id goes under "toSaveUid". Phone and password are not put into this map, so
        // changing them here has no effect on the request.
        params.put("toSaveUid", uid);
        params.put("name", realName);
        params.put("idCardNum", idCardNum);
        params.put("role", role);
        params.put("isAllowSend", isAllowSend);
        params.put("isShowManage", isShowManage);
        mModel.requestStaffCompile(params, new MyObserver<Object>(mContext) {

            @Override
            protected void onSuccess(Object object) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(1, "", object);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                if (!isViewAttached()) {
                    return true;
                }
                // The same pattern as the phone check: the server code goes to the view, the base
                // handling still runs, and there is no onFailure override.
                mView.onFailure(response.code, response.msg);
                return super.onHandleCode(response);
            }
        });
    }

    @Override
    public void requestStaffSearchList(String query, int role) {
        // Search results use code 0, the same as the plain list, so the view handles both with one
        // path.
        mModel.requestStaffSearchList(query, role, new MyObserver<StaffManageBean>(mContext, false) {
            @Override
            protected void onSuccess(StaffManageBean staffManageBean) {
                if (!isViewAttached()) {
                    return;
                }
                if (staffManageBean != null) {
                    mView.onSuccess(0, "", staffManageBean);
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

    /**
     * ALL maps to 0 and LEADER to 2; any other value, null included, falls through to 3.
     */
    public int getRole(TabSwitchType switchType) {
        if (switchType == TabSwitchType.ALL) {
            return 0;
        } else if (switchType == TabSwitchType.LEADER) {
            return 2;
        }
        return 3;
    }
}
