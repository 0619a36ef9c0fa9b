/*
 * Pops up a full-width, horizontally scrolling strip of names taken from Constants.exp_name_tips
 * and reports a tapped entry to the caller as a string. The constructor inflates the layout, binds
 * the RecyclerView, fills ExpNameTipsAdapter once and wires the adapter's position callback to the
 * listener. The list is not refreshed afterwards, so the entries stay fixed for the popup's
 * lifetime.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class EsNamePopupWindow extends PopupWindow {

    /**
     * 父View
     */
    private View mMenuView;

    /**
     * 快递公司RV
     */
    @BindView(R.id.recycler_view)
    RecyclerView rv_exp_tips;

    /**
     * 快递公司适配器
     */
    private ExpNameTipsAdapter mExpNmeTipsAdapter;

    private OnExpNameItemClickListener listener;

    /**
     * 快递公司列表点击事件
     */
    public interface OnExpNameItemClickListener {
        void OnExpNameItemClick(String name);
    }

    public EsNamePopupWindow(Context context, OnExpNameItemClickListener listener) {
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_express_name, null);
        ButterKnife.bind(this, mMenuView);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // These two modes let the popup work alongside an open soft keyboard and ask the window to
        // resize for it.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(linearLayoutManager);
        mExpNmeTipsAdapter = new ExpNameTipsAdapter(context);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter);
        mExpNmeTipsAdapter.setData(getExpNameTips());
        // Maps the tapped position back to its text through the adapter's get(...).toString(). The
        // callback uses the constructor argument rather than the field.
        mExpNmeTipsAdapter.setOnExpNameItemClickListener((postion) -> {
            listener.OnExpNameItemClick(mExpNmeTipsAdapter.get(postion).toString());
        });
    }

    /**
     * Copies the constant array into a new list on every call. An empty array gives an empty list
     * and an empty strip.
     */
    public List<String> getExpNameTips() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < Constants.exp_name_tips.length; i++) {
            list.add(Constants.exp_name_tips[i]);
        }
        return list;
    }
}
