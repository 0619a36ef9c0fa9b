/*
 * Shows one of four text documents in a single screen. The "mode" intent extra selects both the
 * title text and the body string resource.
 */
package cn.drasavia.pro.postmanager.ui;

import android.widget.TextView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    private int showMode = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        // A missing extra gives -1, which matches no case, so the title and body keep their layout
        // defaults. For example, mode 3 shows the express service protocol text.
        showMode = getIntent().getIntExtra("mode", -1);
        switch (showMode) {
            case 1:
                commonTitle.setText("隐私权政策");
                tvInstructions.setText(getString(R.string.protocol_text));
                break;
            case 2:
                commonTitle.setText("服务协议");
                tvInstructions.setText(getString(R.string.agreement_text));
                break;
            case 3:
                commonTitle.setText("快递服务协议");
                tvInstructions.setText(getString(R.string.express_service_protocol));
                break;
            case 4:
                commonTitle.setText("违禁品");
                tvInstructions.setText(getString(R.string.contraband_text));
                break;
        }
    }
}
