/*
 * A modal dialog that lists several barcode strings and returns the one tapped. The listener is
 * given in the constructor, and rows are filled by setDate. Neither an outside touch nor the back
 * key cancels the dialog, so selecting a row is how it closes.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;

import java.util.List;

public class MoreBarCodeDialog extends Dialog {

    @BindView(R.id.recycler_date)
    RecyclerView recycler_date;


    private MoreBarCodeAdapter mAdapter;

    /**
     * The listener is called without a null check, so passing null makes the first row tap throw
     * NullPointerException.
     */
    public MoreBarCodeDialog(Context context, onSelectMoreBarCodeListener listener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_more_barcode);
        ButterKnife.bind(this);

        Window win = this.getWindow();
        if (null != win) {
            win.setBackgroundDrawableResource(R.drawable.shape_8_white);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_date.setLayoutManager(linearLayoutManager);
        mAdapter = new MoreBarCodeAdapter(context);
        recycler_date.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            // The dialog closes before the listener receives the adapter's item at that position,
            // turned into a string.
            dismiss();
            listener.onItemMoreBarCodeClick("" + mAdapter.get(position));
        });

    }

    public MoreBarCodeDialog setDate(List<String> barCodes) {
        mAdapter.setData(barCodes);
        return this;
    }

    public class MoreBarCodeAdapter extends BaseAdapter<String> {

        public MoreBarCodeAdapter(Context context) {
            super(context, R.layout.item_more_barcode_layout);
        }

        @Override
        protected void convert(int position, ViewHolder viewHolder, String s) {
            // Each row shows its barcode string as it is.
            viewHolder.setText(R.id.tv_content, s.toString());
        }
    }


    public interface onSelectMoreBarCodeListener {
        void onItemMoreBarCodeClick(String barCode);
    }

}
