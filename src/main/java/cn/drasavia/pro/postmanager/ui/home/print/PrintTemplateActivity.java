/*
 * Lists print templates in a two-column grid and stores the one tapped. The "access_type" extra
 * picks the set: the batch type reads and offers the modes kept under "key_print_code_mode_label",
 * and anything else, including a missing extra, those under "key_print_code_mode_in". A tap writes
 * the mode to "key_print_code_mode" and to its family's key, returns the template name as the
 * result and closes the screen.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PrintTemplateAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.PrintTemplateBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PrintTemplateActivity extends BaseActivity {

    /**
     * Set as a side effect of getData to the stored mode it read.
     */
    private int printMode;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private PrintTemplateAdapter mAdapter = new PrintTemplateAdapter(this);
    private AccessType accessType = null;

    @Override
    protected void initUI() {
        initTitleBar();
        recycler_view.addItemDecoration(new SpacesItemDecoration(10, 10, 10, 10, false));
        recycler_view.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Must be set before getData runs on the next line, because getData branches on it.
        accessType = (AccessType) getIntent().getSerializableExtra("access_type");
        mAdapter.setData(getData());
        mAdapter.setOnItemClickListener((position) -> {
            // The mode is written twice: first under "key_print_code_mode", then under the key for
            // its family.
            SPUtil.getInstance().putInt("key_print_code_mode", mAdapter.data.get(position).getPrintMode());
            setResult(RESULT_OK,new Intent().putExtra("name", mAdapter.data.get(position).name));
            int printMode = mAdapter.data.get(position).getPrintMode();
            // Modes 3, 4, 13 and 14 are the ones offered in the non-batch list; the batch list's
            // modes go to the label key.
            if(printMode == 3||printMode == 4||printMode == 13||printMode == 14){
                SPUtil.getInstance().putInt("key_print_code_mode_in", mAdapter.data.get(position).getPrintMode());
            }else {
                SPUtil.getInstance().putInt("key_print_code_mode_label", mAdapter.data.get(position).getPrintMode());
            }
            finish();
        });
    }

    @Override
    @OnClick({R.id.common_back})
    public void onClick(View v) {
        // The common_back case adds nothing, so a back tap does whatever BaseActivity.onClick
        // does.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_back:
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_printtemplate;
    }

    public List<PrintTemplateBean> getData() {
        List<PrintTemplateBean> data = new ArrayList<>();
        // Each entry is marked selected when the stored mode equals its own mode; a stored value
        // that matches no entry leaves none marked.
        if (accessType == AccessType.PRINT_PICKUP_CODE_BATCH){
            printMode = SPUtil.getInstance().getInt("key_print_code_mode_label", 1);
            data.add(new PrintTemplateBean(getString(R.string.print_mode_one), printMode == 1, 1));
            data.add(new PrintTemplateBean(getString(R.string.print_mode_two), printMode == 2, 2));
            data.add(new PrintTemplateBean(getString(R.string.print_mode_five), printMode == 6, 6));
            data.add(new PrintTemplateBean(getString(R.string.print_mode_six), printMode == 7, 7));
            data.add(new PrintTemplateBean(getString(R.string.print_mode_seven), printMode == 11, 11));
            data.add(new PrintTemplateBean(getString(R.string.print_mode_eighth), printMode == 12, 12));
        }else {
            printMode = SPUtil.getInstance().getInt("key_print_code_mode_in", 1);
            // The first entry also matches 1, the default when nothing is stored, so with no saved
            // value it shows as selected.
            data.add(new PrintTemplateBean(getString(R.string.print_mode_three), printMode == 1||printMode == 3, 3));
            data.add(new PrintTemplateBean(getString(R.string.print_mode_four), printMode == 4, 4));
            data.add(new PrintTemplateBean(getString(R.string.print_mode_nine), printMode == 13, 13));
            data.add(new PrintTemplateBean(getString(R.string.print_mode_ten), printMode == 14, 14));
        }
        return data;
    }
}
