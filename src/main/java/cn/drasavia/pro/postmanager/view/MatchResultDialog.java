/*
 * A modal dialog that lists phone-match results and hands back the one the user taps. The caller
 * sets the list with setDate and a callback with setOnItemClickListener, both chainable. A tap
 * closes the dialog and passes both the phone text and the list item to the callback. Touches
 * outside the dialog and the back key do not cancel it, so a tap on a row is its only exit.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;

import java.util.List;

public class MatchResultDialog extends Dialog {

    @BindView(R.id.recycler_date)
    RecyclerView recycler_date;

    /**
     * The callback is optional; the click handler checks it for null before calling it.
     */
    private onMatchResultListener onMatchResultListener;
    /**
     * This keeps the same list reference that is passed to the adapter. setDate must have run
     * before any row can be clicked, because the click handler reads from it.
     */
    private List<ExpressPhoneInfoBean> mList;
    private MatchResultAdapter mAdapter;

    public MatchResultDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_more_phone);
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
        mAdapter = new MatchResultAdapter(context);
        recycler_date.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // dialog. The phone is turned into a string with "" +, so a null phone arrives as the
            // text "null".
            dismiss();
            if (null != onMatchResultListener) {
                onMatchResultListener.onMatchResultClick("" + mList.get(position).consigneePhone, mAdapter.get(position));
            }
        });

    }

    public MatchResultDialog setDate(List<ExpressPhoneInfoBean> results) {
        this.mList = results;
        mAdapter.setData(results);
        return this;
    }


    public MatchResultDialog setOnItemClickListener(onMatchResultListener listener) {
        this.onMatchResultListener = listener;
        return this;
    }

    public class MatchResultAdapter extends BaseAdapter<ExpressPhoneInfoBean> {

        public MatchResultAdapter(Context context) {
            super(context, R.layout.item_more_barcode_layout);
        }

        @Override
        protected void convert(int position, ViewHolder viewHolder, ExpressPhoneInfoBean item) {

            String str = "";
            if (!TextUtils.isEmpty(item.phoneFrom)) {
                if ("11".equals(item.phoneFrom)) {
                    str = "(隐私号代发)";
                }
            }
            viewHolder.setText(R.id.tv_content, (TextUtils.isEmpty(item.name) ? "" : (item.name + "    ")) + item.consigneePhone + str);

        }
    }

    /**
     * 快递配送过来，匹配多个结果，回调选中的手机号
     */
    public interface onMatchResultListener {
        void onMatchResultClick(String resultPhone, ExpressPhoneInfoBean resultJsonBean);
    }
}
