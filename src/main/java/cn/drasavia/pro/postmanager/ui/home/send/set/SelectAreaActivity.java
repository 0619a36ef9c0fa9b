/*
 * Shows a three-column grid of provinces that the user toggles, then returns the choice to the
 * caller. With source 1 and a company, initData asks the presenter for that company's provinces;
 * with source 2 it asks for all provinces. The results arrive as onSuccess type 0 or type 1 and
 * are preselected from the comma-separated regionCodes extra. Type 0 in edit mode puts the passed
 * province list first, while type 1 drops provinces already in that list. The submit button packs
 * the selected codes, names and lists, plus the original position, into the OK result.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SelectAreaAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择区域页面
 */
public class SelectAreaActivity extends BaseQuickListActivity implements SendSetContract.View {

    private int source;//标识是从报价配置进来还是从结算配置进来的
    private String regionCodes = "";
    /**
     * Defaults to 0 and is returned unchanged as "mPosition", so the caller knows which entry to
     * update.
     */
    private int mPosition;//修改从哪个位置进来的

    private SendSetPresenter mPresenter = null;

    private SelectAreaAdapter mAdapter = new SelectAreaAdapter();
    /**
     * Holds the latest province response, which is modified in place before being given to the
     * adapter.
     */
    private  List<QuotationSetBean.ProvinceListBean> mList;
    private CourierCompanyBean companyBean;
    private List<QuotationSetBean.ProvinceListBean> provinceListBeanList; //新增的时候剩余的区域列表；编辑的时候是已经选中的区域列表
    private boolean isCompile;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The title bar's right button acts as submit and is hidden again when there is nothing to
        // choose.
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setText(getString(R.string.submit));
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected void initData() {
        source= getIntent().getIntExtra("source",0);
        mPosition = getIntent().getIntExtra("position", 0);
        // May be null; the isEmpty checks below treat null and "" the same and skip preselection.
        regionCodes = getIntent().getStringExtra("regionCodes");
        companyBean = getIntent().getParcelableExtra("companyData");
        isCompile = getIntent().getBooleanExtra("isCompile",false);
        provinceListBeanList = getIntent().getParcelableArrayListExtra("provinceListBeanList");
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
        if (source==1){
            // Without a company no request is sent, so the grid stays empty and no callback
            // arrives.
            if (companyBean == null) return;
            mPresenter.getProvinceList(companyBean.id);
        }else if (source==2){
            mPresenter.getAllProvinceList();
        }

    }

    @Override
    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap flips isSelect on the row object itself, which is what the submit step reads
            // later.
            mAdapter.getData().get(position).isSelect = !mAdapter.getData().get(position).isSelect;
            mAdapter.notifyItemChanged(position);
        });
    }

    @Override
    @OnClick(R.id.common_right)
    public void onClick(View view) {
        if (view.getId() == R.id.common_right) {
            Intent intent = new Intent();
            // Two getSelectedArea overloads feed two extras: one is also given
            // provinceListBeanList, the other only the adapter rows.
            intent.putExtra("provinceListBeanList", (ArrayList) mPresenter.getSelectedArea(mAdapter.getData(),provinceListBeanList));
            // The same helper is used in mode 1 for "code" and mode 2 for "name".
            intent.putExtra("code", mPresenter.getSelectAreaData(mAdapter.getData(), 1));
            intent.putExtra("name", mPresenter.getSelectAreaData(mAdapter.getData(), 2));
            intent.putExtra("selectProvinceListBeanList",(ArrayList)mPresenter.getSelectedArea(mAdapter.getData()));
            intent.putExtra("mPosition", mPosition);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onSuccess(int type, String msg, Object obj) {
        switch (type) {
            case 0:
                vsEmpty.setVisibility(View.GONE);
                mList = (List<QuotationSetBean.ProvinceListBean>) obj;
                if (mList == null || mList.isEmpty()) {
                    commonRight.setVisibility(View.GONE);
                    vsEmpty.setVisibility(View.VISIBLE);
                } else {

                    //省数据：选中处理
                    if(!TextUtils.isEmpty(regionCodes)){
                        // The split does no trimming: "x,y" marks rows with regionCode x or y,
                        // while "x, y" would also need a row whose regionCode is " y".
                        String[] split = regionCodes.split(",");
                        for (int i = 0; i < mList.size(); i++) {
                            for (int j = 0; j < split.length; j++) {
                                if (mList.get(i).regionCode.equals(split[j])) {
                                    mList.get(i).isSelect=true;
                                }
                            }
                        }
                    }

                    //编辑状态：已选中的区域放在最前面
                    if (isCompile) {
                        // The passed provinces go in ahead of the response at index 0, keeping
                        // whatever isSelect they already had.
                        mList.addAll(0, provinceListBeanList);
                    }

                    mAdapter.setList(mList);
                }
                break;
            case 1:
                vsEmpty.setVisibility(View.GONE);
                mList = (List<QuotationSetBean.ProvinceListBean>) obj;
              if (mList != null && !mList.isEmpty()) {
                  //删除 provinceListBeanList 中已有的区域
                  if(null!=provinceListBeanList&&!provinceListBeanList.isEmpty()){
                      // Removing through the iterator lets mList shrink while it is being scanned
                      // without a ConcurrentModificationException.
                      Iterator<QuotationSetBean.ProvinceListBean> iterator = mList.iterator();
                      while (iterator.hasNext()) {
                          String regionCode = iterator.next().regionCode;
                          for (QuotationSetBean.ProvinceListBean listBean : provinceListBeanList) {
                              if (regionCode.equals(listBean.regionCode)) {
                                  iterator.remove();
                              }
                          }

                      }
                  }

                  //省数据：选中处理
                  if(!TextUtils.isEmpty(regionCodes)){
                      String[] split = regionCodes.split(",");
                      for (int i = 0; i < mList.size(); i++) {
                          for (int j = 0; j < split.length; j++) {
                              if (mList.get(i).regionCode.equals(split[j])) {
                                  mList.get(i).isSelect=true;
                              }
                          }
                      }
                  }
                    // Only a non-empty response reaches setList; a null or empty one leaves the
                    // adapter's earlier rows in place.
                    mAdapter.setList(mList);
                }

                // This handles both an empty adapter and a response that the filtering above
                // emptied.
                if (mAdapter!=null&&mAdapter.getData()!=null&&mAdapter.getData().size()==0) {
                    commonRight.setVisibility(View.GONE);
                    vsEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // A failure hides submit and shows the empty view, whichever request failed.
        commonRight.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_area;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }
}
