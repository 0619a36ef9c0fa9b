/*
 * Generic RecyclerView adapter that inflates one layout for every row and leaves binding to the
 * subclass's convert. The public data list is the single source for both count and binding. Every
 * mutator changes it and then calls notifyDataSetChanged, so all rows rebind. Clicks are reported
 * by adapter position through a tag set at bind time.
 */
package cn.drasavia.pro.postmanager.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * setData stores the caller's list itself, not a copy.
     */
    public List<T> data = new ArrayList<>();

    public Context context;
    private int layoutId;
    // 监听对象.
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * viewType is ignored, so all rows share layoutId; attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 获取View.
        View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * Abstract method for binding the data on a particular item
     * 此处绑定数据.不用每次都传context进来
     *
     * @param position The position of the item within the adapter's data set
     */
    protected abstract void convert(int position, ViewHolder holder, T item);


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null element skips both binding and click setup, so a recycled holder keeps what it
        // last showed.
        if (data.get(position) == null) {
            return;
        }

        if (onItemClickListener != null) {
            // The position is stored on the view at each bind and read back on click; rows bound
            // before setOnItemClickListener get no handler until they are rebound.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> {
                int position2 = (int) v.getTag();
                onItemClickListener.onItemClick(position2);
            });
        }
        convert(position, holder, data.get(position));
    }


    /**
     * 一些方法操作
     *
     * @param position The position item.
     * @return The item at the specified position
     */
    public T get(int position) {
        return data.get(position);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void add(T data) {
        this.data.add(data);
        notifyDataSetChanged();
    }

    public void add(int positon, T data) {
        this.data.add(positon, data);
        notifyDataSetChanged();
    }

    /**
     * For a BaseAdapter<Integer>, an int argument picks this index overload, while remove(T)
     * removes by equals.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T data) {
        this.data.remove(data);
        notifyDataSetChanged();
    }

    /**
     * 设置监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item点击事件 interface
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
