/*
 * Shows two automatic stock-check day settings from the station config and lets the user change
 * either one from a picker. initData attaches SetPresenter and asks for the current values, which
 * arrive as onSuccess type 0 and fill tv_date and tv_shelf_date. Every save sends both numbers
 * together: the picked one, and the other read back from its TextView. The two labels are
 * therefore this screen's only record of the current settings.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.StationConfigBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class CabinetCheckSettingActivity extends BaseActivity implements SetContract.View {
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ll_explain_bg)
    LinearLayout ll_explain_bg;
    @BindView(R.id.tv_shelf_date)
    TextView tv_shelf_date;
    private SetPresenter mPresenter = null;
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView optionsPickerView;

    @Override
    protected void initUI() {
        initTitleBar();
        // Tints the explanation box's existing background with color_fff2da rather than replacing
        // its drawable.
        ll_explain_bg.setBackgroundTintList(
                ColorStateList.valueOf(ContextCompat.getColor(CabinetCheckSettingActivity.this,R.color.color_fff2da)));
        tv_date.setOnClickListener(view -> showItemDialog());
        tv_shelf_date.setOnClickListener(view -> showShelfDialog());
    }

    @Override
    protected void initData() {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getCabinetCheckSetting();
    }

    public void showItemDialog(){
        // A new picker is built on each tap from the presenter's day list, so its options follow
        // whatever getDayData returns at that moment.
        pvNoLinkOptions = DatePicker.getPickerDay(this, (options1, option2, options3, v) -> {
            String day = mPresenter.getDayData().get(options1);
            // E.g. picking 7天 while tv_shelf_date shows 5天 sends 7 and 5; both are passed as
            // strings with 天 stripped and are never parsed here.
            mPresenter.cabinetCheckSetting(day.replace("天",""),
                    tv_shelf_date.getText().toString().replace("天",""));
            tv_date.setText(day);
        }, mPresenter.getDayData());
        pvNoLinkOptions.show();
    }

    public void showShelfDialog(){
        optionsPickerView = DatePicker.getPickerDay(this, (options1, option2, options3, v) -> {
            String day = mPresenter.getShelfDayData().get(options1);
            // Mirror of showItemDialog: the shelf value is the one picked, and the first value is
            // re-sent from tv_date.
            mPresenter.cabinetCheckSetting(tv_date.getText().toString().replace("天",""),
                    day.replace("天",""));
            tv_shelf_date.setText(day);
        }, mPresenter.getShelfDayData());
        optionsPickerView.show();
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type){
            case 0:
                StationConfigBean bean = (StationConfigBean)data;
                // 天 is appended so the pickers' later saves can strip it back off both labels.
                tv_date.setText(bean.getAutoInventDays() + "天");
                tv_shelf_date.setText(bean.getAutoShellInventDays() + "天");
                break;
            case 1:
                // Type 1 is an accepted save; the labels were already updated when the picker
                // closed.
                JlbApp.getApp().toast("设置成功");
                break;
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        // The presenter has already shown the message; a refused save reloads the stored days.
        if (type == 1 && mPresenter != null)
            mPresenter.getCabinetCheckSetting();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_check_setting;
    }
}
