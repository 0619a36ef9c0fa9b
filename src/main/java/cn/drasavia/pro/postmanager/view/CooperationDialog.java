/*
 * A dialog anchored to the bottom of the screen that lists cooperation entries in a RecyclerView.
 * Data comes in either directly as BindSliceBean items or as CooperationBean items converted into
 * them. Either way the items end up in the adapter, which the click handler and later edits read
 * from. Taps on an item's tv_compile or tv_del child go to the caller's listener with a type code.
 * upDateData and deleteData then let the caller show the result in the list. The close icon
 * dismisses the dialog.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CooperationDialogAdapter;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class CooperationDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private Context mContext;
    /**
     * The adapter, not mList, is what the click handler and upDateData read. Positions therefore
     * refer to the adapter's current data, which shifts after deleteData.
     */
    private CooperationDialogAdapter mAdapter = new CooperationDialogAdapter();
    private List<CooperationCourierBean.BindSliceBean> mList;
    private OnItemChildClickListener onItemChildClickListener;

    public CooperationDialog(@NonNull Context context, OnItemChildClickListener onItemChildClickListener) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.onItemChildClickListener = onItemChildClickListener;
        setContentView(R.layout.dialog_cooperation);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwindow_anim_style);
        // Full width. The height is half the screen when SystemUtils reports isIwristPhone and two
        // thirds otherwise. For a 1200 px screen that gives 600 or 800 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, SystemUtils.getInstance().isIwristPhone() ? DeviceInfoUtil.getInstance().getScreenHeight(context) * 1 / 2 : DeviceInfoUtil.getInstance().getScreenHeight(context) * 2 / 3);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setAdapter(mAdapter);
        // The close icon is wired by hand to this dialog's own onClick, since the binding attaches
        // no listeners.
        iv_close.setOnClickListener(this);
        addListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void addListener() {
        // Type 1 is sent for tv_compile and type 2 for tv_del, together with the adapter item at
        // that position. With no listener set, the tap is dropped.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case  R.id.tv_compile:
                    if(onItemChildClickListener != null)
                        onItemChildClickListener.onClick(position,1,mAdapter.getData().get(position));
                    break;
                case  R.id.tv_del:
                    if(onItemChildClickListener != null)
                        onItemChildClickListener.onClick(position,2,mAdapter.getData().get(position));
                    break;
            }
        });
    }

    public interface OnItemChildClickListener{
        void onClick(int position,int type,CooperationCourierBean.BindSliceBean bindSliceBean);
    }

    /**
     * Hands the list to the adapter and returns the dialog so calls can be chained.
     */
    public CooperationDialog getData(List<CooperationCourierBean.BindSliceBean> list) {
        mList = list;
        mAdapter.setList(list);
        return this;
    }

    /**
     * Copies status, logo, name and cooperationId into new BindSliceBean items, also using
     * cooperationId as each item's id. A null list throws; an empty list shows no rows.
     */
    public CooperationDialog getSettlementData(List<CooperationCourierBean.CooperationBean> list) {
        mList = new ArrayList<>();
        for(int i = 0; i < list.size(); i++){
            CooperationCourierBean.BindSliceBean bindSliceBean = new CooperationCourierBean.BindSliceBean();
            bindSliceBean.status = list.get(i).status;
            bindSliceBean.expressLogo = list.get(i).expressLogo;
            bindSliceBean.expressName = list.get(i).expressName;
            bindSliceBean.cooperationId = list.get(i).cooperationId;
            bindSliceBean.id = list.get(i).cooperationId;
            mList.add(bindSliceBean);
        }
        mAdapter.setList(mList);
        return this;
    }

    /**
     * Marks the item at position with status 1, stores feeUnit100 as its custodyFee, and redraws
     * the whole list. The position must be inside the adapter's data or get throws.
     */
    public void upDateData(int position, int feeUnit100) {
        CooperationCourierBean.BindSliceBean cooperationBean = mAdapter.getData().get(position);
        cooperationBean.status = 1;
        cooperationBean.custodyFee = feeUnit100;
        mAdapter.notifyDataSetChanged();
    }

    public void deleteData(int position){
        mAdapter.removeAt(position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
}
