/*
 * Shows one notice's text and picture. initData reads the notice id from the launching intent,
 * attaches a presenter to this view and asks it for the details. The reply arrives in onSuccess,
 * which fills tv_content and loads the image URL into iv_pic through Glide. Failures are ignored,
 * and the presenter is detached when the activity is destroyed.
 */
package cn.drasavia.pro.postmanager.ui.home.notice;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.NoticeCentreContract;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.presenter.NoticeCentrePresenter;

import com.bumptech.glide.Glide;

public class NoticeCentreDetailsActivity extends BaseActivity implements NoticeCentreContract.View {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    private NoticeCentrePresenter mPresenter = null;

    private int id;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_notice_centre_details;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        // When the launching intent has no "id" extra, the request is made with id 0.
        id = getIntent().getIntExtra("id", 0);
        mPresenter = new NoticeCentrePresenter(this);
        mPresenter.attachView(this);
        mPresenter.getDetailsInfo(id);
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // onSuccess treats any reply as a NoticeBean. Data of another type throws
        // ClassCastException here.
        NoticeBean bean = ((NoticeBean) data);
        tv_content.setText(bean.content);
        Glide.with(this).load(bean.image).into(iv_pic);
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the presenter.
        if (mPresenter != null) mPresenter.detachView();
    }
}
