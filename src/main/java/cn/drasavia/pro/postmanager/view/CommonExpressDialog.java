/*
 * A non-cancelable dialog, three quarters of the screen in each dimension, that lists courier
 * companies in a vertical RecyclerView. The constructor sizes the window, binds views and attaches
 * the single adapter created with the dialog. setData replaces that adapter's list and
 * setOnClickListener routes item taps to the caller. The close icon dismisses it.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.QuotationExpressAdapter;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.utils.DensityUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class CommonExpressDialog extends Dialog {

    private Context mContext;
    private QuotationExpressAdapter mAdapter = new QuotationExpressAdapter();

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    public CommonExpressDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_express_common);
        ButterKnife.bind(this);
        mContext = context;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The context is cast to Activity, so the dialog must be built with an Activity; e.g. a
        // 1080×1920 screen gives an 810×1440 window.
        lp.width = DensityUtil.getInstance().getScreenWidth((Activity) mContext) * 3 / 4;
        lp.height = DensityUtil.getInstance().getScreenHight((Activity) mContext) * 3 / 4;
        dialogWindow.setAttributes(lp);

        // Back press and outside taps cannot close it.
        setCancelable(false);

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(mAdapter);

    }

    public void setData(List<CourierCompanyBean> dataList){
        // Replaces the whole list rather than appending to it.
        mAdapter.setList(dataList);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public CommonExpressDialog setOnClickListener(OnItemClickListener l){
        // Item taps do not dismiss the dialog; the listener decides.
        mAdapter.setOnItemClickListener(l);
        return this;
    }
}
