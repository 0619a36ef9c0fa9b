/*
 * Shows a searchable list of cabinet fee entries and opens CabinetCostEditActivity to view, edit
 * or create one. CabinetCostPresenter does the loading. onResume, pull-to-refresh, the search
 * button, the keyboard search action and emptying the search box all call onReRefresh with the
 * current text. The presenter answers through onSuccess or onFailure, which stop the refresh
 * animation and switch between the RecyclerView and the empty ViewStub. The refresh lambdas read
 * cabinetCostkPresenter only when they fire, so creating it later in initData works as long as no
 * refresh runs before then.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetCostAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetCostContract;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.presenter.CabinetCostPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

/**
 * @注释 格口资费:
 */
public class CabinetCostActivity extends BaseActivity implements CabinetCostAdapter.CustomerCabinetCostListener, CabinetCostContract.View, TextView.OnEditorActionListener
{


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.activity_cabinet_check_recyclerview)
    RecyclerView       recyclerView;
    @BindView(R.id.vs_empty)
    ViewStub vsEmpty;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    /**
     * Text snapshot taken in beforeTextChanged and compared in afterTextChanged to detect the box
     * being emptied.
     */
    private String              beforeStr                           = "";
    private String              afterStr                            = "";
    private CabinetCostAdapter  cabinetCostAdapter                  = null;
    private CabinetCostPresenter cabinetCostkPresenter                 = null;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_cost;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText("新建资费");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cabinetCostAdapter = new CabinetCostAdapter(this, this);
        recyclerView.setAdapter(cabinetCostAdapter);

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is switched off, so pull-to-refresh is the gesture that reloads this list.
        smartRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh passes false as the second argument, while onResume and searchCabinet
        // pass true.
        smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                cabinetCostkPresenter.onReRefresh(et_code.getRealText(), false));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                cabinetCostkPresenter.onLoadMore(et_code.getRealText(), false));
        //需要设置监听就是点击完成按钮时候搜索功能 TextWatcher
        et_code.setOnEditorActionListener(this);

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterStr = s.toString();
                // Searches only when the text goes from non-empty to empty: deleting the last
                // character of "A" leaves beforeStr "A" and afterStr "", so the list is reloaded.
                // Typing never searches here; that waits for the button or the keyboard action.
                if (!TextUtils.isEmpty(beforeStr))//个数由多到无，就执行搜索
                {
                    if (TextUtils.isEmpty(afterStr)) {
                        searchCabinet(et_code.getRealText());//格口代号
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        cabinetCostkPresenter = new CabinetCostPresenter(this);
        cabinetCostkPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so entries saved in
        // CabinetCostEditActivity appear without a manual refresh.
        cabinetCostkPresenter.onReRefresh(et_code.getRealText(), true);
    }


    @Override
    @OnClick({R.id.btn_search, R.id.bt_define})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                searchCabinet(et_code.getRealText());
                break;

            case R.id.bt_define://新建资费
                Bundle bundle = new Bundle();
                // The type value selects the mode of CabinetCostEditActivity; creation sends no
                // bean because no entry exists yet.
                bundle.putInt("type", 2);//0 详情 1 修改 2 新建
                IntentUtil.getInstance().startActivity(this, CabinetCostEditActivity.class, bundle);
                break;
        }
    }

    private void searchCabinet(String cabinet) {
        cabinetCostkPresenter.onReRefresh(cabinet, true);
    }

    @Override
    public void clickEdit(int position, CabinetCostBean cabinetItemBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);//0 详情 1 修改 2 新建
        // The chosen entry is passed as a Serializable so the edit screen can prefill it.
        bundle.putSerializable("bean", cabinetItemBean);
        IntentUtil.getInstance().startActivity(this, CabinetCostEditActivity.class, bundle);
    }

    @Override
    public void clickDetail(int position, CabinetCostBean cabinetItemBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);//0 详情 1 修改 2 新建
        bundle.putSerializable("bean", cabinetItemBean);
        IntentUtil.getInstance().startActivity(this, CabinetCostEditActivity.class, bundle);
    }

    @Override
    public void onSuccess(int code, String msg, Object o) {
        // Stopped before the code check, so the refresh indicator ends for every result code and
        // not just for the list request.
        finishLoadRefresh(smartRefreshLayout);
        if (code == CabinetCostPresenter.ACTION_REQUEST_CABINET_COST_LIST) {
            // Unchecked cast: for this code the presenter must deliver a List<CabinetCostBean>.
            setCabinetData((List<CabinetCostBean>) o);
        }
    }


    private void setCabinetData(List<CabinetCostBean> lists) {
        // Null and empty both show the empty stub. The adapter keeps its previous rows, but the
        // list is hidden.
        if (lists == null || lists.size() == 0) {
            vsEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            vsEmpty.setVisibility(View.GONE);
            cabinetCostAdapter.setData(lists);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        finishLoadRefresh(smartRefreshLayout);
        // Any failure hides the list and shows the empty stub, whatever was loaded before.
        vsEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchCabinet(et_code.getRealText());
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initData never created the presenter.
        if (cabinetCostkPresenter != null)
            cabinetCostkPresenter.detachView();

    }
}
