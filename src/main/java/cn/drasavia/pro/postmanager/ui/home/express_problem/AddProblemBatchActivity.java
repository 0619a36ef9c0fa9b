/*
 * Registers many problem parcels at once. An input dialog shown at start takes one or more waybill
 * numbers, which are split and sent to ProblemPresenter.matchCompanyByCodes. The matched list
 * (onSuccess type 0) fills the adapter, and the first entry without a company opens
 * SelectCompanyActivity. Company results (request 100) fill either one tapped row or every
 * unmatched entry of matchResult, and the problem type comes from request 101. The define button
 * checks that a type is chosen and that every row has a company, then sends the whole list with
 * addProblemDataBatch. Success, or a matching failure, closes the screen.
 */
package cn.drasavia.pro.postmanager.ui.home.express_problem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.AddProblemBatchAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.ProblemContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ProblemBatchBean;
import cn.drasavia.pro.postmanager.presenter.ProblemPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonInputDialog;

import java.util.List;

/**
 * Description:     添加问题件批量输入单号.
 */
public class AddProblemBatchActivity extends BaseListActivity implements ProblemContract.View {

    private ProblemPresenter mPresenter = null;
    private CommonInputDialog mInputDialog = null;
    @BindView(R.id.tv_problem_type)
    TextView tv_problem_type;
    private Bundle mBundle = null;
    private String problemDesc = null;
    //问题件类型
    private int problemType = 0;
    //匹配的数据结果
    private List<ProblemBatchBean> matchResult = null;
    //返回的快递公司对象
    private CourierCompanyBean companyBean = null;

    /**
     * Created with the activity and returned from getAdapter for the list base class. Its rows are
     * replaced through setData each time a match result arrives.
     */
    private AddProblemBatchAdapter mAdapter = new AddProblemBatchAdapter(this);
    // 1手动选择快递公司，2初始化或自动匹配
    private int isSelectExp=2;

    protected void initUI() {
        super.initUI();
        initTitleBar();
        // The dialog's OK button and the define button both call this presenter.
        mPresenter = new ProblemPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Cancelling the dialog closes the whole screen.
        mInputDialog = new CommonInputDialog(this).setInputTipsVisiable(true).setDialogTitle("手动输入运单号").setRightText(getString(R.string.define_ok)).setLeftBtnClick(v -> {
            finish();
        }).setRightBtnClick(v -> {
            StringBuilder sb = new StringBuilder();
            //判断是否有输入单号
            if (TextUtils.isEmpty(mInputDialog.getInputContent())) {
                JlbApp.getApp().toast(getString(R.string.express_code_error));
                AlarmSoundUtil.getInstance().play(102);
                return;
            } else {
                mBundle = new Bundle();
                //批量录入的时候，空格或者,分割，或者回车
                String exp = mInputDialog.getInputContent();
                // Full-width commas, spaces and line breaks all become commas, so any mix of them
                // separates codes. For example, 123456789 and 987654321 separated by a space
                // become two codes.
                exp = exp.replace("，", ",").replace(" ", ",").replace("\n", ",");
                exp = "" + exp;
                if (exp.contains(",")) {
                    String[] codes = exp.split(",");
                    // split drops trailing empty strings, so a single code followed by a comma
                    // yields one element and is validated like a lone code.
                    if (codes.length == 1) {
                        if (StringUtils.getInstance().isExpCode(this, codes[0])) {
                            mPresenter.matchCompanyByCodes(codes[0]);
                            hideCallDialog();
                        } else {
                            mInputDialog.getEditText().setText("");
                        }
                    } else {
                        //只取长度9到30位的单号
                        for (int i = 0; i < codes.length; i++) {
                            // Segments shorter than 9 or longer than 30 characters are skipped,
                            // including the empty ones produced by doubled separators. Accepted
                            // codes are joined with a trailing comma, for example
                            // 123456789,987654321, with a final comma. With 25 valid codes, only
                            // the first 20 are kept.
                            if (codes[i].length() >= 9 && codes[i].length() <= 30) {
                                //只取前20个分段
                                if (i < 20) {
                                    sb.append(codes[i]).append(",");
                                }
                            }
                        }
                        // The multi-code string goes to the presenter without an isExpCode check,
                        // and the dialog closes either way.
                        mPresenter.matchCompanyByCodes(sb.toString());
                        hideCallDialog();
                    }
                } else {
                    if (StringUtils.getInstance().isExpCode(this, exp)) {
                        mPresenter.matchCompanyByCodes(exp);
                        hideCallDialog();
                    } else {
                        // An invalid single code clears the field and leaves the dialog open for
                        // another try.
                        mInputDialog.getEditText().setText("");
                    }
                }
            }
        });
        // The dialog is shown as soon as data is initialised, so the screen starts by asking for
        // codes.
        mInputDialog.show();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemClick(int pos) {
        super.onItemClick(pos);
        // The tapped row's code and position go to the selection screen, so its result can be
        // written back into that row.
        mBundle = new Bundle();
        mBundle.putString("expCode", mAdapter.get(pos).expCode + "");
        mBundle.putInt("itemPos", pos);
        IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
    }


    @OnClick({R.id.tv_problem_type, R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_problem_type:
                IntentUtil.getInstance().startActivityResult(this, ProblemTypeActivity.class, mBundle, 101);
                break;
            case R.id.bt_define:
                // problemType 0 means no type has been chosen; it is the initial value and the
                // result's default.
                if (problemType == 0) {
                    JlbApp.getApp().toast(getString(R.string.please_select_problem_type));
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                if (mAdapter.getItemCount() == 0) {
                    JlbApp.getApp().toast(getString(R.string.no_data));
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                // Every row needs a non-zero expressId and a non-empty name; the first row that
                // fails this stops submission.
                for (int i = 0; i < mAdapter.data.size(); i++) {
                    if (mAdapter.get(i).expressId == 0 || TextUtils.isEmpty(mAdapter.get(i).expName)) {
                        JlbApp.mApp.toast(getString(R.string.no_select_company_by_problem));
                        return;
                    }
                }
                //1手动选择快递公司，2自动匹配
                mPresenter.addProblemDataBatch(mPresenter.getProblemListToMap(problemType, isSelectExp, mAdapter.data));
                break;
        }
    }

    /**
     * 处理返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //选择快递公司返回
                    companyBean = (CourierCompanyBean) data.getParcelableExtra("companyBean");
                    // Becomes -1 when the result carries no itemPos. onItemClick sends one to the
                    // selection screen; onSuccess does not.
                    int itemPos = data.getIntExtra("itemPos", -1);
                    if (companyBean != null) {
                        // Any non-null pick marks the batch as manually selected; a null
                        // companyBean changes nothing.
                        isSelectExp=1;
                        if (itemPos != -1) {
                            mAdapter.get(itemPos).expressId = companyBean.id;
                            mAdapter.get(itemPos).expName = companyBean.name;
                            mAdapter.get(itemPos).expLogo = companyBean.logo;
                            mAdapter.notifyItemChanged(itemPos);
                        } else {
                            if (matchResult != null) {
                                //未指定条目时，为所有缺少公司信息的单号填入所选公司
                                for (int i = 0; i < matchResult.size(); i++) {
                                    if (TextUtils.isEmpty(matchResult.get(i).expName) || matchResult.get(i).expressId == 0) {
                                        matchResult.get(i).expressId = companyBean.id;
                                        matchResult.get(i).expName = companyBean.name;
                                        matchResult.get(i).expLogo = companyBean.logo;
                                    }
                                }
                                // The adapter is given matchResult again so the filled rows are
                                // redrawn. While matchResult is null, nothing changes.
                                mAdapter.setData(matchResult);
                            }

                        }
                    }
                    break;
                case 101:
                    //选择问题件
                    problemType = data.getIntExtra("problemType", 0);
                    problemDesc = data.getStringExtra("problemDesc");
                    tv_problem_type.setText(problemDesc + "");
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            // Type 0 answers matchCompanyByCodes, and type 1 answers addProblemDataBatch.
            case 0:
                // A new match resets the flag to automatic.
                isSelectExp=2;
                mBundle = new Bundle();
                //回调匹配公司信息的单号集合，显示在列表上
                matchResult = (List<ProblemBatchBean>) data;
                mAdapter.setData(matchResult);
                //第一个缺少公司信息的单号，跳转选择公司界面。
                for (int i = 0; i < matchResult.size(); i++) {
                    if (TextUtils.isEmpty(matchResult.get(i).expName) || matchResult.get(i).expressId == 0) {
                        mBundle.putString("expCode", matchResult.get(i).expCode + "");
                        IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                        // Only the first unmatched code opens the selection screen. Its result
                        // carries no itemPos, so the chosen company fills every unmatched row.
                        break;
                    }
                }
                break;
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failed match (code 0) closes the screen; other failure codes are ignored.
        if (code == 0) {
            finish();
        }
    }

    @Override
    public void onDeleteSuccess(int code) {

    }

    /**
     * 关闭输入对话框并隐藏键盘
     */
    private void hideCallDialog() {
        // Does nothing once the dialog is gone. Setting the field to null makes later calls, such
        // as the one in onDestroy, skip it.
        if (mInputDialog != null && mInputDialog.isShowing()) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, mInputDialog.getEditText());
            mInputDialog.dismiss();
            mInputDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is detached and any open dialog dismissed before the base teardown.
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        hideCallDialog();
        super.onDestroy();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_problem_batch;
    }
}
