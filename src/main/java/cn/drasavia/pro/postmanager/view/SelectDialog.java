/*
 * Shows a bottom-anchored dialog with a title and a vertical list backed by a caller's
 * BaseAdapter. The setters return the dialog for chaining, and tapping outside or pressing back
 * cancels it.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;

import java.util.List;

public class SelectDialog<T> extends Dialog {

    @BindView(R.id.title)
    TextView dialogTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseAdapter<T> adapter;


    public SelectDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_select);
        // Must follow setContentView so the title and list views exist when they are looked up in
        // the window.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
            window.setWindowAnimations(R.style.popwindow_anim_style);
        }
        // A layout manager is set now; the adapter only arrives through setAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public SelectDialog<T> setAdapter(BaseAdapter<T> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        return this;
    }

    public SelectDialog<T> setDialogTitle(String dialogTitle) {
        this.dialogTitle.setText(dialogTitle);
        return this;
    }

    /**
     * setAdapter must be called first, because this and setData use the stored adapter, which is
     * null until then.
     */
    public SelectDialog<T> setItemClick(BaseAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
        return this;
    }

    public SelectDialog<T> setData(List<T> list) {
        adapter.setData(list);
        return this;
    }
}
