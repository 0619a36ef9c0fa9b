/*
 * Shows and changes a day count for the station. initData asks SetPresenter for the current value,
 * and a tag-0 reply shows it with a unit character. Tapping the item opens a picker over three day
 * labels. Choosing one sends the day count, and the tag-2 reply shows the chosen label. The
 * presenter is detached in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.ShelfTakeStockBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.view.CommonItemView;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class ShelfTakeStockActivity extends BaseActivity implements SetContract.View {

    @BindView(R.id.ll_explain_bg)
    LinearLayout ll_explain_bg;
    
    @BindView(R.id.civ_take_stock_set)
    CommonItemView civ_take_stock_set;

    /**
     * Picker labels, each a digit followed by one unit character; filled in initData and read by
     * both the picker and the tag-2 reply.
     */
    private List<String> mList = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptions;
    private SetPresenter mPresenter = null;
    private ShelfTakeStockBean shelfTakeStockBean;

    /**
     * Index of the last picked label, read when the tag-2 reply arrives.
     */
    private int options;

    @Override
    protected void initUI() {
        initTitleBar();
        ll_explain_bg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.color_fff2da)));

    }

    @Override
    protected void initData() {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        // The request goes out before mList is filled; the tag-0 reply does not use the list.
        mPresenter.requestInventSet();
        mList.add("1天");
        mList.add("2天");
        mList.add("3天");
    }

    @OnClick({R.id.civ_take_stock_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_take_stock_set:
                // A new picker is built on every tap. Picking index 1 reads "2天" and sends 2, with
                // 0 as the first argument.
                pvNoLinkOptions = DatePicker.getPickerDay(this, (option1, option2, options3, v) -> {
                    options = option1;
                    // strip the trailing unit character to get the day count
                    mPresenter.requestStationSet(0, Integer.valueOf(mList.get(option1).substring(0, mList.get(option1).length() - 1)));

                }, mList );
                pvNoLinkOptions.show();
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String msg, Object obj) {
        switch (tag){
            case 0:
                shelfTakeStockBean = (ShelfTakeStockBean) obj;
                // Appends the same unit character the picker labels use, so both replies show the
                // value in one form.
                civ_take_stock_set.setRightText(shelfTakeStockBean.autoInventDays+"天");
                break;
            case 2:
                // Shows the label picked last, which depends on the picker having set options
                // before this reply.
                civ_take_stock_set.setRightText(mList.get(options));
                break;
        }
    }
    
    @Override
    public void onFailure(int tag, String msg) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shelf_take_stock;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }
}
