/*
 * Bottom-aligned dialog for entering a remark, where the caller's ScreenPopBean list is shown as
 * toggleable tags. Each tag tap rewrites the edit text with the names of all selected tags, joined
 * by a vertical bar. Selection lives in the beans' own select flags, so toggling changes the
 * caller's list in place, and the adapter is told to redraw. A text watcher keeps a length counter
 * current and clears every selection once the text is empty. Confirm rejects an empty remark with
 * a toast; otherwise it hands the text to the registered ConfirmClickListener.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SendRemarkInfoDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.iv_close) ImageView iv_close;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.flowlayout) TagFlowLayout flowlayout;
    @BindView(R.id.et_remark) CommonEditText et_remark;
    @BindView(R.id.tv_input_count) TextView tv_input_count;
    private Context context;
    private ConfirmClickListener confirmClickListener;
    private List<ScreenPopBean> mList;
    private TagAdapter<ScreenPopBean> tagAdapter;

    public SendRemarkInfoDialog(Context context, List<ScreenPopBean> mList) {
        super(context, R.style.Dialog);
        this.context = context;
        // The layout must be set before ButterKnife.bind, because the generated binding looks the
        // views up in the window's decor view and fails on any missing id.
        setContentView(R.layout.dialog_remark_info_layout);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.popwindow_anim_style);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // mList is assigned before init, since the tag adapter built there reads it.
        this.mList = mList;
        init();
    }

    private void init() {
        tv_title.setText("添加备注");
        initFlowLayout();
        // Fires on every edit, including the setText made by a tag tap, so deselecting the last
        // tag or erasing the text both reset all tags to unselected.
        et_remark.addTextChangedListener(new SimpleTextWatch(editable -> {
            if (TextUtils.isEmpty(editable.toString())) {
                clearSelectStatus();
            }
           // Shows the current character count against 150, e.g. five characters gives 5/150.
           tv_input_count.setText(String.format("%s/150",editable.toString().length()));
        }));
    }

    private void initFlowLayout() {
        tagAdapter = new TagAdapter<ScreenPopBean>(mList) {

            @Override
            public View getView(FlowLayout parent, int position, ScreenPopBean item) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_send_flow_type, parent, false);
                tv.setText(item.getName());
                // Colours come from the bean's flag on each redraw, so notifyDataChanged is what
                // makes a toggle visible.
                if (item.isSelect()) {
                    tv.setBackgroundResource(R.drawable.shape_4_orange);
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tv.setBackgroundResource(R.drawable.shape_4_white);
                    tv.setTextColor(context.getResources().getColor(R.color.color_666666));
                }
                return tv;
            }
        };
        flowlayout.setAdapter(tagAdapter);
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            boolean isSelect = mList.get(position).isSelect();
            mList.get(position).setSelect(!isSelect);
            tagAdapter.notifyDataChanged();
            // Replaces the whole text with the joined selected names, discarding anything typed;
            // the cursor is then moved to the end.
            et_remark.setText(getSelectedRemarks());
            SystemUtils.getInstance().etCursorLast(et_remark);
            return true;
        });
    }

    /**
     * Joins selected names in list order: with A and C selected the builder holds A|C| and the
     * last character is cut to give A|C; with none selected it returns an empty string.
     */
    private String getSelectedRemarks() {
        StringBuilder builder = new StringBuilder();
        for (ScreenPopBean remark : mList) {
            if (remark.isSelect()) {
                builder.append(remark.getName()).append("|");
            }
        }
        if (builder.length() == 0) {
            return "";
        }
        return builder.toString().substring(0,builder.toString().length() -1);
    }

    private void clearSelectStatus() {
        // Does nothing if the list or adapter is null; otherwise clears only the set flags, then
        // redraws once.
        if (mList != null && tagAdapter != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect()) {
                    mList.get(i).setSelect(false);
                }
            }
            tagAdapter.notifyDataChanged();
        }
    }

    private String getRemark() {
        return et_remark.getRealText();
    }

    public void setOnConfirmClickListener(ConfirmClickListener confirmClickListener){
        this.confirmClickListener = confirmClickListener;
    }

    @OnClick({R.id.iv_close, R.id.bt_define})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_define:
                // An empty remark only shows a toast and keeps the dialog open; a non-empty one
                // goes to the listener, if set, without dismissing.
                if(TextUtils.isEmpty(getRemark())){
                    JlbApp.mApp.toast("请填写备注信息");
                    return;
                }
                if(confirmClickListener != null){
                    confirmClickListener.confirm(et_remark.getText().toString());
                }
                break;
        }
    }

    public interface ConfirmClickListener{
        void confirm(String remark);
    }

}
