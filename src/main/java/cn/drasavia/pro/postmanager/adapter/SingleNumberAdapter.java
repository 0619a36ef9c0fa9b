/*
 * Binds one row per waybill source. The label depends on the type, and the row's bindings are
 * shown in a nested SingleNumberItemAdapter list. When a nested row's unbind button is tapped, its
 * expressId and stationCode are passed up through the relieveBinding callback.
 */
package cn.drasavia.pro.postmanager.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.SingleNumberBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SingleNumberAdapter extends BaseQuickAdapter<SingleNumberBean, BaseViewHolder> {


    /**
     * Receives the unbind requests coming from every nested list.
     */
    private SingleNumberOnItemChildClickListener mListener;

    public interface SingleNumberOnItemChildClickListener {
        void relieveBinding(int expressId , String stationCode);
    }


    public SingleNumberAdapter( SingleNumberOnItemChildClickListener listener) {
        super( R.layout.item_single_number);
        mListener = listener;
        // Registers the outer row's button with the library so it reports child clicks.
        addChildClickViewIds(R.id.btn_relieve);
    }

    @Override
    protected void convert(BaseViewHolder holder, SingleNumberBean singleNumberBean) {
        // type 1 selects the first label; any other value selects the second. The bean name is
        // appended in parentheses to either one.
        String type = singleNumberBean.type == 1 ? "快递公司自有面单" + "  (" + singleNumberBean.name +")" : "菜鸟电子面单" + "  (" +singleNumberBean.name +")";
        holder.setText(R.id.tv_name, type);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new nested adapter and layout manager are created on every bind, so each row shows
        // only its own bean's list.
        SingleNumberItemAdapter singleNumberItemAdapter = new SingleNumberItemAdapter();
        recyclerView.setAdapter(singleNumberItemAdapter);
        singleNumberItemAdapter.setNewData(singleNumberBean.list);
        // The nested position indexes the nested adapter's own data, which gives the tapped
        // binding's expressId and stationCode.
        singleNumberItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mListener.relieveBinding(singleNumberItemAdapter.getData().get(position).expressId,
                    singleNumberItemAdapter.getData().get(position).stationCode);
        });

    }
}
