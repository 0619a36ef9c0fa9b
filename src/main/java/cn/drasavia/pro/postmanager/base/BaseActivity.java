/*
 * Base for screens. onCreate sets the layout from getLayoutID, binds ButterKnife fields, then
 * calls initUI and then initData, so fields are bound before initUI and initData can rely on what
 * initUI built. Subclasses call initTitleBar themselves when their layout has the common title
 * bar, and finishLoadRefresh ends SmartRefreshLayout animations.
 */
package cn.drasavia.pro.postmanager.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 基类 Activity：加载 getLayoutID() 的布局，绑定控件后依次调用 initUI()、initData()
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 标题栏控件，调用 initTitleBar() 后可用
     */
    public View commonBack;
    public TextView commonTitle;
    public TextView commonRight;

    /**
     * Subclasses override this with their layout id; onCreate passes the value straight to
     * setContentView.
     */
    protected int getLayoutID() {
        return 0;
    }

    protected abstract void initUI();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // Binding must follow setContentView, since the views it looks up exist only once the
        // content is set.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    /**
     * 初始化标题栏：标题为清单中 Activity 的 label，返回键与系统返回键相同
     */
    protected void initTitleBar() {
        commonBack = findViewById(R.id.common_back);
        commonTitle = findViewById(R.id.common_title);
        commonRight = findViewById(R.id.common_right);
        // getTitle returns the label declared for this Activity, unless code has set another title
        // before this call.
        commonTitle.setText(getTitle());
        commonBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * 子类重写时调用 super.onClick，由这里处理标题栏返回键
     */
    @Override
    public void onClick(View view) {
        // Only common_back is handled; any other id falls through and nothing is done.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
        }
    }

    /**
     * 结束下拉刷新和上拉加载的动画
     */
    public void finishLoadRefresh(SmartRefreshLayout smartRefreshLayout) {
        // A null layout is ignored; both animations are ended because the caller may not know
        // which one is running.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
