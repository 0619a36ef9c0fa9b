/*
 * Shows the about screen: a title bar reading 关于我们 and the installed version name of this app,
 * prefixed with "V".
 */
package cn.drasavia.pro.postmanager.ui.mine.about;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;

/**
 * 关于我们: the app's name and installed version, opened from the mine list and from settings.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        commonTitle.setText("关于我们");
    }

    @Override
    protected void initData() {
        try {
            // The version comes from the package manager's record for this app's own package. If
            // the lookup fails, the stack trace is only logged and the view keeps its layout text.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
