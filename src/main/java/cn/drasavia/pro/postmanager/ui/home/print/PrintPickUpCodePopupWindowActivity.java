/*
 * Shows a full-screen choice between two print layouts for a pickup code, prefilled from the value
 * stored under "key_print_code_mode_in", and on confirm writes the choice under
 * "key_print_code_mode". onCreate binds the views before initData, because initData already writes
 * to iivPageSize; initUi then sets up the adapter, the buttons and the dropdown. mSelectPos is
 * shared by initData, the dropdown's item listener and the OK handler. The dropdown is built on
 * the first tap and reused after that.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

public class PrintPickUpCodePopupWindowActivity extends FragmentActivity implements View.OnClickListener {

    private SelectPopupWindow courierSpw;

    private int printMode;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_message)
    TextView dialogMessage;
    @BindView(R.id.iiv_page_size)
    ImgItemView iivPageSize;
    @BindView(R.id.dialog_cancel)
    CommonButton dialogCancel;
    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.dialog_ok)
    CommonButton dialogOk;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_pick_up_code_select_pop);
        ButterKnife.bind(this);
        initData();
        initUi();
    }

    private SimpleItemAdapter mSizeAdapter;
    /**
     * Index of the chosen entry in mSizeAdapter, 0 or 1. It stays 0 when the stored mode matches
     * none of initData's cases.
     */
    private int mSelectPos = 0;

    private void initUi() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        String expCode = getIntent().getStringExtra("exp_code");
        String openCode = getIntent().getStringExtra("open_code");
        dialogTitle.setText("打印取件码");
        // The message is HTML built from the "exp_code" and "open_code" extras; a missing extra is
        // formatted as the text "null".
        dialogMessage.setText(Html.fromHtml(getString(R.string.print_pick_up_code_tips_format,expCode,openCode)));
        mSizeAdapter = new SimpleItemAdapter(this);
        mSizeAdapter.add(getString(R.string.print_mode_one_pop));
        mSizeAdapter.add(getString(R.string.print_mode_two_pop));
        // Runs only from the dropdown, so courierSpw is already set when dismiss is called. The
        // chosen label replaces the one initData set.
        mSizeAdapter.setOnItemClickListener(position -> {
            mSelectPos = position;
            courierSpw.dismiss();
            iivPageSize.setLeftText(mSizeAdapter.data.get(position));
            iivPageSize.setLeftTextColor(getResources().getColor(R.color.text_color_black));
        });
        dialogCancel.setOnClickListener(this);
        dialogOk.setOnClickListener(this);
        iivPageSize.setOnClickListener(this);
    }

    private void initData() {
        // Only the stored mode's family matters here: 3 or 13 select the first entry, 4 or 14 the
        // second, and any other value leaves the label as laid out.
        printMode = SPUtil.getInstance().getInt("key_print_code_mode_in",3);
        switch (printMode) {
            case 3:
            case 13:
                mSelectPos =  0;
                iivPageSize.setLeftText(getString(R.string.print_mode_one_pop));
                break;
            case 4:
            case 14:
                mSelectPos =  1;
                iivPageSize.setLeftText( getString(R.string.print_mode_two_pop));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                finish();
                break;
            case R.id.dialog_ok:
                // The family of the mode read at start decides the value written: 3 or 4 keeps
                // 3/4, and anything else maps to 13/14. For example, a stored 13 with the second
                // entry selected writes 14, and a stored 1 with the first entry writes 13.
                if(printMode == 3||printMode == 4){
                    SPUtil.getInstance().putInt("key_print_code_mode", mSelectPos==0?3:4);
                }else {
                    SPUtil.getInstance().putInt("key_print_code_mode", mSelectPos==0?13:14);
                }
                setResult(RESULT_OK,new Intent());
                finish();
                break;
            case R.id.iiv_page_size:
                if (mSizeAdapter.getItemCount() > 0) {
                    if (courierSpw == null) {
                        // The popup is sized to the tapped row's width. Later taps reuse it, so
                        // its width is fixed at first use.
                        courierSpw = new SelectPopupWindow(this, mSizeAdapter, v.getWidth(), 0, 0, 0, false);
                    }
                    courierSpw.showAsDropDown(v);
                } else {
                    JlbApp.mApp.toast(getString(R.string.no_data));
                }
                break;
        }
    }
    /**
     * Any touch reaching ll_content closes the screen without saving, and the listener consumes
     * the event.
     */
    @OnTouch(R.id.ll_content)
    void llContentEvent() {
        finish();
    }

}
