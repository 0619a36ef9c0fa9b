/*
 * Builds a form for adding a cabinet or, when a cabinet arrives in the intent extra "data", for
 * editing it. initData sets up two presenters and requests the tariff and threshold lists, plus
 * the cabinet details in edit mode. Each response comes back through onSuccess, keyed by an
 * integer, and fills the fields and the three drop-down adapters. Losing focus on the
 * authorization code field starts a check, and losing focus on the count field rebuilds the
 * cabinet list in the RecyclerView; hiding the keyboard clears focus, so both can fire then. The
 * confirm button sends an add request with every field or an edit request with the editable
 * subset.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetAddAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.AuthCodeBean;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.entity.CabinetDetailsBean;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.IOUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;
import cn.drasavia.pro.postmanager.view.areaPickerView.AddressBean;
import cn.drasavia.pro.postmanager.view.areaPickerView.AreaPickerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both CabinetPresenter and SetPresenter, so one pair of onSuccess and
 * onFailure callbacks receives results from both, told apart only by the integer code. It also
 * listens for the soft keyboard so it can end editing when the keyboard closes.
 */
public class CabinetAddActivity extends BaseActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener,
        CabinetContract.View, SetContract.View {

    @BindView(R.id.tv_expenses_name)
    TextView tv_expenses_name;
    @BindView(R.id.tv_cabinet_main)
    TextView tv_cabinet_main;
    @BindView(R.id.tv_threshold)
    TextView tv_threshold;
    @BindView(R.id.iv_threshold)
    ImageView iv_threshold;
    @BindView(R.id.iv_expenses_name)
    ImageView iv_expenses_name;
    @BindView(R.id.ll_cabinet_number)
    LinearLayout ll_cabinet_number;
    @BindView(R.id.ll_cabinet_main)
    LinearLayout ll_cabinet_main;
    @BindView(R.id.iv_cabinet_main)
    ImageView iv_cabinet_main;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.ctv_city)
    MarqueeTextView ctv_city;
    @BindView(R.id.civ_brand)
    CommonItemView civ_brand;
    @BindView(R.id.civ_model)
    CommonItemView civ_model;
    @BindView(R.id.edt_authorization_code)
    CommonEditText edt_authorization_code;
    @BindView(R.id.edt_cabinet_number)
    CommonEditText edt_cabinet_number;
    @BindView(R.id.edt_cabinet_name)
    CommonEditText edt_cabinet_name;
    @BindView(R.id.edt_sms_address)
    CommonEditText edt_sms_address;
    @BindView(R.id.edt_maintenance_phone)
    CommonEditText edt_maintenance_phone;
    @BindView(R.id.edt_cabinet_all_number)
    CommonEditText edt_cabinet_all_number;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SelectPopupWindow expensesPop;
    private SimpleItemAdapter expensesAdapter;
    private List<CabinetCostBean> costBeanList;
    private SimpleItemAdapter cabinetAdapter;
    private SelectPopupWindow cabinetPop;
    private SimpleItemAdapter thresholdAdapter;
    private List<ThresholdBean> thresholdBeanList;
    private SelectPopupWindow thresholdPop;

    /**
     * Index into the list held by cabinetAdapter, chosen in the main-cabinet picker and sent with
     * an add request; it stays 0 if nothing is picked.
     */
    private int cabinet_pos = 0;
    /**
     * Tariff package id sent with both add and edit requests, set from the first tariff by
     * default, from the details response, or from a picker tap.
     */
    private int tariffpkgId;
    /**
     * Threshold id, set the same three ways as tariffpkgId and sent with both requests.
     */
    private int thresholdId;
    /**
     * Cabinet model taken from a successful authorization code response; it stays 0 if that
     * response never arrives.
     */
    private int model;

    /**
     * Non-null only in edit mode, and that choice steers the title, the list defaults and which
     * request the confirm button sends.
     */
    private CabinetBean.CabinetListBean mData;

    private CabinetAddAdapter mAdapter = new CabinetAddAdapter();
    private CabinetPresenter mPresenter = null;
    private SetPresenter setPresenter = null;
    private AreaPickerView areaPickerView;
    private List<AddressBean> addressBeans;
    /**
     * Stays empty until a full four-level area is picked or the details response supplies one, and
     * the add request is refused while it is empty.
     */
    private String regionCode = "";
    /**
     * Last indexes returned by the area picker, passed back on the next open so the picker reopens
     * at the same place; null before the first pick.
     */
    private int[] selectedIndexes;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_add;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        addListener();
        // Registers this activity for keyboard show and hide events so keyBoardHide can clear
        // focus.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        setPresenter = new SetPresenter(this);
        setPresenter.attachView(this);
        initSelect();
        initAddressDialog();
        // Fitted before any text is set, so the filter also applies to the count that the details
        // response writes into the field later.
        edt_cabinet_all_number.setFilters(new InputFilter[]{mPresenter.inputFilter});
        mData = getIntent().getParcelableExtra("data");
        // The tariff list and the threshold list are requested before the details, but the replies
        // may arrive in any order. The mData checks in onSuccess keep the list defaults from
        // overwriting the values that came with the details.
        mPresenter.requestCabinetCostList();
        setPresenter.requestThresholdList(6);
        // Edit mode shows the number, model and brand rows at once, since no authorization check
        // will reveal them.
        if (mData != null) {
            isShow(true);
            commonTitle.setText(getString(R.string.compile_cabinet));
            mPresenter.requestDetails(mData.id);
        }
    }

    @Override
    @OnClick({R.id.tv_expenses_name, R.id.tv_cabinet_main, R.id.bt_define, R.id.tv_threshold,
            R.id.ctv_city, R.id.tv_sms_address, R.id.tv_maintenance_phone})
    public void onClick(View v) {
        // Drops taps that come too quickly after the last one, so a double tap cannot send two
        // requests or open a popup twice.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ctv_city:
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
            case R.id.tv_threshold:
                if (thresholdPop == null) {
                    // Each popup is created once, sized to the width of the view that opens it,
                    // and reused later. Its dismiss listener resets the arrow that the next line
                    // turns upward.
                    thresholdPop = new SelectPopupWindow(this, thresholdAdapter, v.getWidth(), 0, 0, 0, false);
                    thresholdPop.setOnDismissListener(() -> iv_threshold.setImageResource(R.drawable.ic_down_gray_arrow));
                }
                thresholdPop.showAsDropDown(v);
                iv_threshold.setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.tv_maintenance_phone:
                mPresenter.explainDialog(2);
                break;
            case R.id.tv_sms_address:
                mPresenter.explainDialog(1);
                break;
            case R.id.tv_cabinet_main:
                // The main-cabinet options exist only after a count has been entered, so the tap
                // does nothing until then.
                if (cabinetAdapter.data.size() == 0) {
                    return;
                }
                if (cabinetPop == null) {
                    cabinetPop = new SelectPopupWindow(this, cabinetAdapter, v.getWidth(), 0, 0, 0, false);
                    cabinetPop.setOnDismissListener(() -> iv_cabinet_main.setImageResource(R.drawable.ic_down_gray_arrow));
                }
                cabinetPop.showAsDropDown(v);
                iv_cabinet_main.setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.tv_expenses_name:
                // The tariff picker stays closed until onSuccess case 4 has filled its adapter.
                if (expensesAdapter.data.size() == 0) {
                    return;
                }
                if (expensesPop == null) {
                    expensesPop = new SelectPopupWindow(this, expensesAdapter, v.getWidth(), 0, 0, 0, false);
                    expensesPop.setOnDismissListener(() -> iv_expenses_name.setImageResource(R.drawable.ic_down_gray_arrow));
                }
                expensesPop.showAsDropDown(v);
                iv_expenses_name.setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.bt_define:
                if (mData == null) {
                    // Only a new cabinet is checked here. Fewer than 7 characters shows an error
                    // and empties the field so the user types the number again.
                    if (edt_cabinet_number.getRealText().length() < 7) {
                        JlbApp.getApp().toast(getString(R.string.cabinet_code_erro));
                        edt_cabinet_number.setText("");
                        return;
                    }
                    // Both the shown area name and regionCode must be filled; text alone is not
                    // enough, because regionCode is what the request sends.
                    if (TextUtils.isEmpty(ctv_city.getText().toString()) || TextUtils.isEmpty(regionCode)) {
                        JlbApp.getApp().toast("请选择所属地区");
                        return;
                    }
                    // cabinet_pos and the list from mAdapter together tell which entry is the main
                    // cabinet.
                    mPresenter.requestAdd(edt_authorization_code.getRealText(), edt_cabinet_number.getRealText(),
                            model, civ_brand.getRightText(), edt_cabinet_name.getRealText(), regionCode,
                            edt_sms_address.getRealText(), edt_maintenance_phone.getRealText(),
                            tariffpkgId, edt_cabinet_all_number.getRealText(), tv_cabinet_main.getText().toString(),
                            mAdapter.getData(), cabinet_pos, thresholdId);
                } else {
                    // Edit mode sends only the fields that setControl leaves editable, plus the
                    // cabinet id.
                    mPresenter.requestCompile(mData.id, edt_cabinet_name.getRealText(), tariffpkgId,
                            edt_maintenance_phone.getRealText(), regionCode, edt_sms_address.getRealText(), thresholdId);
                }
                break;
        }
    }

    public void addListener() {
        // Checks the authorization code when the field loses focus. An empty field only shows a
        // hint; otherwise requestCheckAuthCode runs, and its success arrives as case 5 and its
        // failure clears the field.
        edt_authorization_code.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (TextUtils.isEmpty(edt_authorization_code.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.authorization_code_hint));
                    return;
                }
                mPresenter.requestCheckAuthCode(edt_authorization_code.getRealText());
            }
        });
        edt_cabinet_all_number.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                List<CabinetDetailsBean.CabinetList> list = new ArrayList<>();
                // An empty count hides the main-cabinet row and empties the list, so stale rows
                // are not kept.
                if (TextUtils.isEmpty(edt_cabinet_all_number.getText().toString().trim())) {
                    ll_cabinet_main.setVisibility(View.GONE);
                    mAdapter.setList(null);
                    return;
                }
                ll_cabinet_main.setVisibility(View.VISIBLE);
                // The +1 is there because the loop starts at 1 and stops before listSise, so
                // without widening it makes exactly the entered number of passes.
                int listSise = Integer.valueOf(edt_cabinet_all_number.getText().toString().trim()) + 1;
                // Codes "AI" and "AO" are skipped below, so the range is widened to keep the count
                if (listSise >= 41) {
                    listSise = listSise + 2;
                } else if (listSise >= 36 && listSise < 41) {
                    listSise = listSise + 1;
                }
                // Worked example: an entry of 40 gives listSise 41, widened to 43, so i runs
                // 1..42 (35 "AI" and 41 "AO" skipped); an entry of 10 gives 11, unchanged, so i
                // runs 1..10.
                for (int i = 1; i < listSise; i++) {
                    if (!"AI".equals(CabinetPresenter.letterCode(i)) && !"AO".equals(CabinetPresenter.letterCode(i))) {
                        // Each generated entry gets a letter code and an empty second value for
                        // the user to fill in through the adapter.
                        list.add(new CabinetDetailsBean.CabinetList(CabinetPresenter.letterCode(i), ""));
                    }
                }
                // The old main-cabinet choice is blanked because the option list behind it has
                // just been rebuilt.
                tv_cabinet_main.setText("");
                cabinetAdapter.setData(mPresenter.getCabinetMain(list));
                mAdapter.setList(list);
            }
        });
    }


    @Override
    public void onSuccess(int what, String msg, Object data) {
        switch (what) {
            case 0:
                // Details response in edit mode, copied into every field; ids are stored first so
                // a later confirm sends them even if the pickers are never opened.
                CabinetDetailsBean cabinetDetailsBean = (CabinetDetailsBean) data;
                tariffpkgId = cabinetDetailsBean.tariffpkgId;
                thresholdId = cabinetDetailsBean.thresholdId;
                edt_authorization_code.setText(cabinetDetailsBean.authCode);
                // When the server supplies a cabinet number, the field is filled and disabled and
                // the clear-drawable flag gets true; an empty number leaves the field enabled for
                // typing.
                edt_cabinet_number.setHideClearDrawable(!TextUtils.isEmpty(cabinetDetailsBean.code));
                edt_cabinet_number.setText(cabinetDetailsBean.code);
                edt_cabinet_number.setEnabled(TextUtils.isEmpty(cabinetDetailsBean.code));
                civ_model.setRightText(mPresenter.getTypeName(cabinetDetailsBean.model));
                civ_brand.setRightText(cabinetDetailsBean.brand);
                edt_cabinet_name.setText(cabinetDetailsBean.name);
                edt_sms_address.setText(cabinetDetailsBean.addr);
                edt_maintenance_phone.setText(cabinetDetailsBean.phone);
                tv_expenses_name.setText(cabinetDetailsBean.tariffpkgName);
                tv_threshold.setText(cabinetDetailsBean.thresholdName);
                // Setting this text does not rebuild the cabinet list, because that only happens
                // on focus loss, and setControl then makes the field unfocusable.
                edt_cabinet_all_number.setText(cabinetDetailsBean.slaveCount + "");
                ctv_city.setText(cabinetDetailsBean.regionInfo.fullName + "");
                regionCode = cabinetDetailsBean.regionInfo.code;
                if (cabinetDetailsBean.cabSlaveList != null && !cabinetDetailsBean.cabSlaveList.isEmpty()) {
                    ll_cabinet_main.setVisibility(View.VISIBLE);
                    mAdapter.setList(cabinetDetailsBean.cabSlaveList);
                    // Shows the first entry whose main flag is 1 as the chosen main cabinet, in
                    // grey, with its code followed by a suffix string.
                    for (CabinetDetailsBean.CabinetList cabinetList : mAdapter.getData()) {
                        if (cabinetList.main == 1) {
                            tv_cabinet_main.setTextColor(ContextCompat.getColor(this, R.color.text_color_gray));
                            tv_cabinet_main.setText(cabinetList.code + "号柜");
                            break;
                        }
                    }
                }
                // Locks the count, authorization code and main-cabinet controls, since an existing
                // cabinet only allows the fields sent by requestCompile.
                setControl();
                break;
            case 1:
                // An accepted authorization code reveals the number, model and brand rows and
                // fills them; a server-given number locks the number field just as in case 0.
                isShow(true);
                AuthCodeBean authCodeBean = (AuthCodeBean) data;
                model = authCodeBean.model;
                edt_cabinet_number.setHideClearDrawable(!TextUtils.isEmpty(authCodeBean.code));
                edt_cabinet_number.setText(authCodeBean.code);
                edt_cabinet_number.setEnabled(TextUtils.isEmpty(authCodeBean.code));
                civ_model.setRightText(mPresenter.getTypeName(authCodeBean.model));
                civ_brand.setRightText(authCodeBean.brand);
                break;
            case 2:
                // Cases 2 and 3 both report RESULT_OK to the caller and close the screen.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case 3:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case 4:
                costBeanList = (List<CabinetCostBean>) data;
                if (costBeanList != null && !costBeanList.isEmpty()) {
                    // A new cabinet defaults to the first tariff; in edit mode the tariff from the
                    // details response is kept.
                    if (mData == null) {
                        tariffpkgId = Integer.valueOf(costBeanList.get(0).getId());
                        tv_expenses_name.setText(costBeanList.get(0).getName());
                    }
                    expensesAdapter.setData(mPresenter.addExpensesName(costBeanList));
                }
                break;
            case 5:
                // Runs after case 5 and sends the code still in the field to
                // requestAuthorizationCode, whose result arrives as case 1.
                mPresenter.requestAuthorizationCode(edt_authorization_code.getRealText());
                break;
            case 6:
                thresholdBeanList = (List<ThresholdBean>) data;
                if (thresholdBeanList != null && !thresholdBeanList.isEmpty()) {
                    // In edit mode the threshold from the details response is kept; only a new
                    // cabinet takes the first threshold as the default.
                    if (mData == null) {
                        thresholdId = thresholdBeanList.get(0).id;
                        tv_threshold.setText(thresholdBeanList.get(0).name);
                    }
                    thresholdAdapter.setData(mPresenter.addThresholdName(thresholdBeanList));
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // A failed check (5) or lookup (1) hides the rows and clears the code, so the user must
        // type a new code and leave the field again.
        if (what == 1 || what == 5) {
            isShow(false);
            edt_authorization_code.setText("");
        }
    }


    private void initSelect() {
        expensesAdapter = new SimpleItemAdapter(this);
        expensesAdapter.setOnItemClickListener(position -> {
            tv_expenses_name.setText(expensesAdapter.get(position));
            // Position is used as an index into costBeanList, so the adapter entries must keep the
            // same order as that list.
            tariffpkgId = Integer.valueOf(costBeanList.get(position).getId());
            expensesPop.dismiss();
        });
        cabinetAdapter = new SimpleItemAdapter(this);
        cabinetAdapter.setOnItemClickListener(position -> {
            // The chosen position is kept as cabinet_pos for requestAdd.
            cabinet_pos = position;
            tv_cabinet_main.setText(cabinetAdapter.get(position));
            cabinetPop.dismiss();
        });

        thresholdAdapter = new SimpleItemAdapter(this);
        thresholdAdapter.setOnItemClickListener(position -> {
            // Same index rule as the tariff picker: thresholdBeanList and the threshold adapter
            // must stay in step.
            thresholdId = thresholdBeanList.get(position).id;
            tv_threshold.setText(thresholdBeanList.get(position).name);
            thresholdPop.dismiss();
        });
    }

    private void initAddressDialog() {
        // Reads the area tree from the JSON in the app assets with Gson once, and the picker
        // callback below walks that same list.
        List<AddressBean> list = new Gson().fromJson(IOUtils.getJsonFromAssets(this),
                new TypeToken<List<AddressBean>>() {
                }.getType());
        this.addressBeans = list;
        areaPickerView = new AreaPickerView(this, R.style.Dialog, list);
        areaPickerView.setAreaPickerViewCallback(indexes -> {
            selectedIndexes = indexes;
            // Only a full four-level pick updates the text and regionCode. For indexes {a,b,c,d},
            // the four names on that path are joined with "-" and the code of the fourth-level
            // node becomes regionCode. A shorter result still updates selectedIndexes but leaves
            // the old area in place.
            if (indexes.length == 4) {
                ctv_city.setText(list.get(indexes[0]).getName() + "-" + list.get(indexes[0]).getChildren().get
                        (indexes[1]).getName() + "-" + list.get(indexes[0]).getChildren().get(indexes[1])
                        .getChildren().get(indexes[2]).getName() + "-" +
                        list.get(indexes[0]).getChildren().get(indexes[1]).getChildren()
                                .get(indexes[2]).getChildren().get(indexes[3]).getName());
                regionCode = list.get(indexes[0]).getChildren().get(indexes[1]).getChildren()
                        .get(indexes[2]).getChildren().get(indexes[3]).getCode();
            }
        });
    }

    /**
     * Shows or hides together the number, model and brand rows that depend on a valid
     * authorization code.
     */
    public void isShow(boolean isShow) {
        ll_cabinet_number.setVisibility(isShow ? View.VISIBLE : View.GONE);
        civ_model.setVisibility(isShow ? View.VISIBLE : View.GONE);
        civ_brand.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches off the count and authorization code inputs and the main-cabinet picker, turns off
     * their clear icons and greys the read-only values. It is called only after details are
     * loaded.
     */
    public void setControl() {
        mAdapter.isInput(false);
        tv_cabinet_main.setClickable(false);
        edt_cabinet_all_number.setFocusable(false);
        edt_authorization_code.setFocusable(false);
        edt_authorization_code.setClearIconVisible(false);
        edt_cabinet_all_number.setClearIconVisible(false);
        iv_cabinet_main.setVisibility(View.GONE);
        edt_authorization_code.setTextColor(ContextCompat.getColor(this, R.color.text_color_gray));
        edt_cabinet_number.setTextColor(ContextCompat.getColor(this, R.color.text_color_gray));
        civ_model.setRightTextColor(ContextCompat.getColor(this, R.color.text_color_gray));
        civ_brand.setRightTextColor(ContextCompat.getColor(this, R.color.text_color_gray));
        edt_cabinet_all_number.setTextColor(ContextCompat.getColor(this, R.color.text_color_gray));
    }


    @Override
    public void keyBoardShow(int height) {

    }

    @Override
    public void keyBoardHide() {
        // Clearing focus fires the focus-loss listeners from addListener, so closing the keyboard
        // also checks the code or rebuilds the cabinet list.
        if (edt_authorization_code.hasFocus()) {
            edt_authorization_code.clearFocus();
        }
        if (edt_cabinet_all_number.hasFocus()) {
            edt_cabinet_all_number.clearFocus();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy before initData has created the presenters. The explain
        // dialog is hidden before detaching, so a dialog opened from the info taps is closed while
        // the presenter still has its view.
        if (mPresenter != null) {
            mPresenter.hideExplainDialog();
            mPresenter.detachView();
        }
        if (setPresenter != null) {
            setPresenter.detachView();
        }
    }


}
