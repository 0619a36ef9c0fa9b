/*
 * Lets the user pick a reason for refusing or sending back a parcel and submits it for the order
 * passed in by the launching screen. initData reads orderId, open and cabinet_check from the
 * Intent and fills the adapter with fourteen fixed reasons, with the first one preselected. Row
 * taps update the checked row and reason_type, and the checked row's remarks box writes into
 * str_remarks through the adapter's listener. The confirm button posts one parameter map to one of
 * two endpoints, chosen by cabinet_check. The outcome is reported with setResult, whose status
 * extra is 1 on success and 2 on failure.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.view.ImgEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 拒收原因
 */
public class ReturnReasonActivity extends BaseListActivity {
    /**
     * Created with this activity as context; getAdapter hands it to the base list, which sends row
     * taps back through onItemClick.
     */
    private SelectReasonAdapter reasonAdapter = new SelectReasonAdapter(this);
    private String orderId;
    /**
     * Read from the "open" extra and 0 when that extra is absent; it is sent as the "open"
     * parameter unless it is negative.
     */
    private int open;
    /**
     * Text of the last tapped reason; onItemClick sets it, but neither request includes it.
     */
    private String str_reason = "";
    /**
     * Remarks typed into the checked row, sent as "note"; it starts empty and is not reset when
     * another row is checked.
     */
    private String str_remarks = "";
    /**
     * Matches the preselected first row (types[0] is 1), so confirming without tapping a row sends
     * type 1.
     */
    private int reason_type = 1;
    /**
     * Rows appear in this order and reasons[i] pairs with types[i]; requestReasonList indexes
     * types by the positions of reasons, so both arrays must keep the same length.
     */
    String[] reasons = {"电话无人接听", "拒收件", "错分件", "改地址", "逾期件", "遗失件", "破损件",
            "非手机号", "快递公司追回", "停机关机", "家属区", "自取", "转寄", "其他"};
    int[] types = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_return_reason;
    }


    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        // Stored as is, even if null, and sent as "orderId".
        orderId = getIntent().getStringExtra("orderId");
        open = getIntent().getIntExtra("open", 0);
        // Chooses which endpoint the confirm button calls; false when the extra is absent.
        cabinet_check = getIntent().getBooleanExtra("cabinet_check", false);
        // The listener ignores pos and only stores the text, so the latest edit wins.
        reasonAdapter.setOnTextChangeListener((pos, str) -> str_remarks = str);
        requestReasonList();
    }

    @Override
    public void onItemClick(int position) {
        // check redraws every row, so only this row shows a checked radio and a visible remarks
        // box.
        reasonAdapter.check(position);
        str_reason = reasonAdapter.get(position).reason;
        // Example: tapping position 3 sets reason_type to 4, which is types[3].
        reason_type = reasonAdapter.get(position).reason_type;

    }

    @Override
    protected BaseAdapter getAdapter() {
        return reasonAdapter;
    }

    @Override
    @OnClick({R.id.bt_define})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_define:
                // Both branches send identical parameters and differ only in the endpoint.
                if (cabinet_check) {
                    requestOrderSendBack();
                } else {
                    requestOrderReturn();
                }
                break;
        }
    }

    /**
     * One row: the displayed reason text and the numeric type sent as "type".
     */
    public class WithdrawReasonBean implements Serializable {
        public int reason_type;
        public String reason;
    }

    /**
     * Assigned from getBooleanExtra in initData, which returns a primitive, so it is never null
     * after that point.
     */
    private Boolean cabinet_check = false;

    /**
     * Builds the list locally instead of fetching it: position i gets reasons[i] and types[i], so
     * row 0 has type 1.
     */
    private void requestReasonList() {
        ArrayList<WithdrawReasonBean> data = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) {
            WithdrawReasonBean bean = new WithdrawReasonBean();
            bean.reason = reasons[i];
            bean.reason_type = types[i];
            data.add(bean);
        }

        reasonAdapter.addAll(data);
        // Sets the checked index without calling notifyDataSetChanged; row 0 then agrees with the
        // initial reason_type of 1.
        reasonAdapter.setDefaultCheckedItemPosition(0);
    }

    private void requestOrderReturn() {
        // userType is always 2 here, and "open" is added only when open is not negative.
        RetrofitUtils.getApiUrl().orderReturn(requestOrderReturnPamams(orderId, reason_type, str_remarks, 2, open))
                .compose(CommonSchedulers.io2Main(this))
                .subscribe(new MyObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(Object o) {
                        JlbApp.mApp.toast("标记成功");
                        // Plays a sound through AlarmSoundUtil before the result is set and the
                        // screen closes.
                        AlarmSoundUtil.getInstance().play(101);
                        Intent intent = new Intent();
                        intent.putExtra("status", 1);
                        // Success and failure use the same result code, so callers tell them apart
                        // by the status extra, which is 1 here.
                        setResult(Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE, intent);
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, String errorMsg) {
                        // The screen stays open after a failure so the user can retry; status 2
                        // becomes the result if the user leaves.
                        Intent intent = new Intent();
                        intent.putExtra("status", 2);
                        setResult(Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE, intent);
                    }
                });
    }

    /**
     * Same flow as requestOrderReturn but posts to orderSendBack; onClick calls it when
     * cabinet_check is true.
     */
    private void requestOrderSendBack() {
        RetrofitUtils.getApiUrl().orderSendBack(requestOrderReturnPamams(orderId, reason_type, str_remarks, 2, open))
                .compose(CommonSchedulers.io2Main(this))
                .subscribe(new MyObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(Object o) {
                        JlbApp.mApp.toast("标记成功");
                        AlarmSoundUtil.getInstance().play(101);
                        Intent intent = new Intent();
                        intent.putExtra("status", 1);
                        setResult(Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE, intent);
                        finish();
                    }

                    @Override
                    protected void onFailure(Throwable e, String errorMsg) {
                        Intent intent = new Intent();
                        intent.putExtra("status", 2);
                        setResult(Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE, intent);
                    }
                });
    }

    /**
     * The parameter named reason holds the numeric type and is stored under "type". Example: open
     * 0 puts "open"=0 in the map, while open -1 leaves the key out.
     */
    private Map<String, Object> requestOrderReturnPamams(String orderId, int reason, String remarks, int user_type, int open) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", reason);
        map.put("note", remarks);
        map.put("userType", user_type);
        if (open > -1) map.put("open", open);
        return map;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Callback from the adapter to the activity, carrying the row position and the current remarks
     * text.
     */
    public interface onTextChangeListener {
        void onTextChanged(int pos, String str);
    }


    public class SelectReasonAdapter extends BaseAdapter<WithdrawReasonBean> {
        /**
         * Index of the single checked row; it starts at 0, so the first reason is checked before
         * any tap.
         */
        private int currentCheckedItemPosition = 0;
        private onTextChangeListener mTextListener;

        SelectReasonAdapter(Context context) {
            super(context, R.layout.item_return_reason);
        }

        @Override
        protected void convert(int pos, ViewHolder holder, WithdrawReasonBean data) {
            // Example: pos 0 with reason text R shows "1.R".
            holder.setText(R.id.tv_title, pos + 1 + "." + data.reason);

            // Only the checked row shows its remarks box; every other row hides it with GONE, so
            // it takes no space.
            if (currentCheckedItemPosition == pos) {
                ((RadioButton) holder.getView(R.id.radioButton)).setChecked(true);
                holder.getView(R.id.et_remarks).setVisibility(View.VISIBLE);
            } else {
                ((RadioButton) holder.getView(R.id.radioButton)).setChecked(false);
                holder.getView(R.id.et_remarks).setVisibility(View.GONE);
            }
            // A new watcher is built on each bind and captures this pos and this holder.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reports only while the box has focus, so changes made while it is unfocused
                    // do not overwrite str_remarks.
                    if (holder.getView(R.id.et_remarks).hasFocus()) {
                        // Needs mTextListener to be set before the user types; initData sets it.
                        mTextListener.onTextChanged(pos, ((ImgEditText) holder.getView(R.id.et_remarks)).getText().toString());
                    }
                }
            };
            ImgEditText etRemarks = (ImgEditText) holder.getView(R.id.et_remarks);
            // The tag keyed by R.id.et_remarks holds the watcher currently attached, so a reused
            // view drops the watcher from its earlier binding before this bind adds its own.
            Object oldWatcher = etRemarks.getTag(R.id.et_remarks);
            if (oldWatcher instanceof TextWatcher) {
                etRemarks.removeTextChangedListener((TextWatcher) oldWatcher);
                etRemarks.setTag(R.id.et_remarks, null);
            }
            // If the box already has focus when it is rebound, no focus change will fire, so the
            // watcher is attached here directly.
            if (etRemarks.hasFocus()) {
                etRemarks.addTextChangedListener(watcher);
                etRemarks.setTag(R.id.et_remarks, watcher);
            }
            // Replaces any earlier focus listener on this view: the watcher is added when the box
            // gains focus and removed when it loses focus.
            holder.getView(R.id.et_remarks).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        ((ImgEditText) holder.getView(R.id.et_remarks)).addTextChangedListener(watcher);
                        holder.getView(R.id.et_remarks).setTag(R.id.et_remarks, watcher);
                    } else {
                        ((ImgEditText) holder.getView(R.id.et_remarks)).removeTextChangedListener(watcher);
                    }
                }
            });
        }

        /**
         * Sets the index without redrawing; check is the variant that also refreshes the rows.
         */
        public void setDefaultCheckedItemPosition(int position) {
            currentCheckedItemPosition = position;
        }

        public void check(int position) {
            setDefaultCheckedItemPosition(position);
            this.notifyDataSetChanged();
        }

        public void setOnTextChangeListener(onTextChangeListener mTextListener) {
            this.mTextListener = mTextListener;
        }
    }
}
