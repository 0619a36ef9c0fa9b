/*
 * Collects a cancel reason for one sent order and submits it through SendPresenter. The reason
 * comes from six radio buttons labelled from a string array, from free text, or from both, and the
 * confirm button is enabled only while at least one part is non-empty. On confirm the two parts
 * are joined and sent with the order id taken from the launching intent. On success the activity
 * posts an orderChange event on EventBus, returns RESULT_OK and closes.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.event.SendEvent;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SimpleTextWatch;

import org.greenrobot.eventbus.EventBus;

public class SendCancelReasonActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,SendContract.View {
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(R.id.header_root)
    RelativeLayout headerRoot;
    @BindView(R.id.et_other_content)
    CommonEditText etOtherContent;
    @BindView(R.id.bt_define)
    CommonButton btDefine;
    @BindView(R.id.rg_cancel_reason)
    RadioGroup rgCancelReason;
    @BindView(R.id.rb_cancel_reason_one)
    RadioButton rbCancelReasonOne;
    @BindView(R.id.rb_cancel_reason_two)
    RadioButton rbCancelReasonTwo;
    @BindView(R.id.rb_cancel_reason_three)
    RadioButton rbCancelReasonThree;
    @BindView(R.id.rb_cancel_reason_four)
    RadioButton rbCancelReasonFour;
    @BindView(R.id.rb_cancel_reason_five)
    RadioButton rbCancelReasonFive;
    @BindView(R.id.rb_cancel_reason_six)
    RadioButton rbCancelReasonSix;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Order id read from the intent extra "id"; it is 0 when the extra is absent.
     */
    private int id;
    private String[] reasons;
    private String mReason = "";
    private String mInputReason = "";

    /**
     * Passed to the presenter as the request code for the cancel call.
     */
    private final int SEND_ORDER_CANCEL = 6;

    private SendPresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_cancel_reason;
    }

    @Override
    protected void initUI() {
        initTitleBar();

        // The array needs at least six entries; with fewer, labelling the buttons throws
        // ArrayIndexOutOfBoundsException.
        reasons = getResources().getStringArray(R.array.send_cancel_reasons);
        rbCancelReasonOne.setText(reasons[0]);
        rbCancelReasonTwo.setText(reasons[1]);
        rbCancelReasonThree.setText(reasons[2]);
        rbCancelReasonFour.setText(reasons[3]);
        rbCancelReasonFive.setText(reasons[4]);
        rbCancelReasonSix.setText(reasons[5]);

        rgCancelReason.setOnCheckedChangeListener(this);
        // Every text change updates mInputReason and re-evaluates the button, so clearing the text
        // can disable the button again.
        etOtherContent.addTextChangedListener(new SimpleTextWatch(editable -> {
            mInputReason = editable.toString();
            setBtnEnable();
        }));

        // The button stays disabled until a reason is chosen or typed.
        btDefine.setEnabled(false);
    }

    @Override
    protected void initData() {
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);

        id = getIntent().getIntExtra("id", 0);
    }

    private void setBtnEnable() {
        btDefine.setEnabled(!TextUtils.isEmpty(mReason) || !TextUtils.isEmpty(mInputReason));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps the checked button to the reason at the same array index. Any other id, such as -1
        // when the group is cleared, leaves the previous mReason in place.
        switch (checkedId) {
            case R.id.rb_cancel_reason_one:
                mReason = reasons[0];
                break;
            case R.id.rb_cancel_reason_two:
                mReason = reasons[1];
                break;
            case R.id.rb_cancel_reason_three:
                mReason = reasons[2];
                break;
            case R.id.rb_cancel_reason_four:
                mReason = reasons[3];
                break;
            case R.id.rb_cancel_reason_five:
                mReason = reasons[4];
                break;
            case R.id.rb_cancel_reason_six:
                mReason = reasons[5];
                break;
            default:
                break;
        }

        setBtnEnable();
    }

    @OnClick(R.id.bt_define)
    public void onViewClicked(View view) {
        // Drops clicks that SystemUtils counts as too fast, so repeated taps do not send duplicate
        // cancel requests.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }

        // Repeats the check that setBtnEnable already enforces and shows a prompt if both parts
        // are empty.
        if (TextUtils.isEmpty(mReason) && TextUtils.isEmpty(mInputReason)) {
            JlbApp.mApp.toast(getString(R.string.please_input_cancel_reason));
            return;
        }

        // Combine into a local so a retry does not append to the selected reason again
        String reason;
        // Example: selecting "A" and typing "B" gives "A | B"; having only "A" or only "B" gives
        // that text alone, with no separator.
        if (TextUtils.isEmpty(mReason) || TextUtils.isEmpty(mInputReason))
            reason = mReason + mInputReason;
        else
            reason = mReason + " | " + mInputReason;

        // The id is sent as a string; with no intent extra it is "0".
        mPresenter.sendOrderCancel(SEND_ORDER_CANCEL, String.valueOf(id), reason);
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        JlbApp.mApp.toast("订单取消成功");
        // Announces the change on EventBus, then reports RESULT_OK to the caller and closes.
        postChangeStatusEvent();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        // MyObserver has already shown a non-empty message.
        if (TextUtils.isEmpty(msg)) JlbApp.mApp.toast("订单取消失败");
    }

    private void postChangeStatusEvent() {
        // The event's only payload is the tag "orderChange".
        SendEvent event = new SendEvent();
        event.setTag("orderChange");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because mPresenter is set only in initData.
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
