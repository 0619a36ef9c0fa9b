/*
 * A dialog that lists ViceCabinetBean items in a RecyclerView through a CabinetListDialogAdapter,
 * with a hint line above. The constructor sets the layout and binds the views, then sizes the
 * window and attaches the adapter. setData replaces the list, and setOnClickListener forwards item
 * clicks to the adapter. The context must be an Activity, because the sizing casts it.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetListDialogAdapter;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;
import cn.drasavia.pro.postmanager.utils.DensityUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class CabinetListDialog extends Dialog {
    /**
     * Created with the field, so setData and the listener can be set at any time after
     * construction.
     */
    private CabinetListDialogAdapter mAdapter = new CabinetListDialogAdapter();
    private Context mContext;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    public CabinetListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_cabinet_list);
        ButterKnife.bind(this);
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 1080-wide, 1920-high screen gives 810 by 960; a non-Activity context throws
        // ClassCastException here.
        params.width = DensityUtil.getInstance().getScreenWidth((Activity) mContext) * 3 / 4;
        params.height = DensityUtil.getInstance().getScreenHight((Activity) mContext) * 1 / 2;
        window.setAttributes(params);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(mAdapter);
    }

    public CabinetListDialog setHint(String hint) {
        // The hint fills the cabinet_dialog_hint format; the string concatenation turns a null
        // hint into "null".
        tv_hint.setText(String.format(mContext.getString(R.string.cabinet_dialog_hint), "" + hint));
        return this;
    }

    public void setData(List<ViceCabinetBean> list){
        // Replaces the adapter's whole list instead of appending.
        mAdapter.setList(list);
    }

    /**
     * Returns the dialog so calls can be chained after setHint.
     */
    public CabinetListDialog setOnClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
        return this;
    }
}
