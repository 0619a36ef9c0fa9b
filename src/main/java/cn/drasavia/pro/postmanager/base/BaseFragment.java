/*
 * Base fragment that records its host on attach. On view creation it inflates the subclass layout,
 * binds fields with ButterKnife and then calls init. finishLoadRefresh relies on mActivity, which
 * is set only when the host is a BaseActivity.
 */
package cn.drasavia.pro.postmanager.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 基类 Fragment ,框架预留类，用来初始化时使用
 *
 */

public abstract class BaseFragment extends RxFragment {

    /**
     * Stays null when the host is not a BaseActivity, so finishLoadRefresh needs such a host.
     */
    protected BaseActivity mActivity;
    protected Context mContext;

    protected abstract int getLayoutID();

    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context == null) {
            return;
        }
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        // Binding happens before init, so bound fields are already set when the subclass
        // initializes.
        ButterKnife.bind(this, view);
        init();
        return view;
    }
    protected void finishLoadRefresh(SmartRefreshLayout smartRefreshLayout) {
        mActivity.finishLoadRefresh(smartRefreshLayout);
    }
}
