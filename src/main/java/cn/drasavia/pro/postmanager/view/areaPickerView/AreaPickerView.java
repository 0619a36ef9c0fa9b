/*
 * Keeps the user's path as a list of indexes, one per level, and derives everything else from it.
 * regionsOf walks the tree down that path to get a level's regions, showLevel rebinds the list and
 * rebuilds the tab row, and choose cuts the path back to the current level before adding the new
 * index. The adapter reads the dialog's level and selected fields directly to color the chosen
 * row. The window sits at the bottom of the screen at full width, with a list of fixed height.
 */
package cn.drasavia.pro.postmanager.view.areaPickerView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for choosing a region level by level from an AddressBean tree. The row at the top
 * shows the names chosen so far (tap one to choose that level again); the list shows the current
 * level. Choosing a region without children ends the pick: the dialog closes and the callback
 * gets the chosen index on each level.
 */
public class AreaPickerView extends Dialog {

    /**
     * The tree root is held by reference; the indexes in selected point into it, so it must not
     * change while the dialog is in use.
     */
    private final List<AddressBean> addressBeans;
    /**
     * Entry i is an index into regionsOf(i). After a tap on an earlier tab, the path can reach
     * deeper than level; those entries stay until choose trims them.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final LinearLayout llLevels;
    private final LevelAdapter adapter = new LevelAdapter();
    private final ListView listView;
    /**
     * Null until set; choose then only dismisses.
     */
    private AreaPickerViewCallback callback;
    /** The level the list shows, 0 for the top level. */
    private int level = 0;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
        DeviceInfoUtil d = DeviceInfoUtil.getInstance();
        int pad = d.dp2px(context, 15);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        TextView title = new TextView(context);
        title.setText("请选择所在地区");
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        HorizontalScrollView levelScroll = new HorizontalScrollView(context);
        llLevels = new LinearLayout(context);
        llLevels.setOrientation(LinearLayout.HORIZONTAL);
        levelScroll.addView(llLevels);
        root.addView(levelScroll);

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setAdapter(adapter);
        // The list has no header rows, so the click position is the index in the adapter's
        // regions.
        listView.setOnItemClickListener((parent, view, position, id) -> choose(position));
        // The fixed 360dp list height keeps the dialog the same size from level to level.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, d.dp2px(context, 360)));

        setContentView(root);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.popwindow_anim_style);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        // Starts on the top level with nothing chosen.
        showLevel(0);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the picker on an earlier choice (one index per level); null starts from the top.
     */
    public void setSelect(int[] indexes) {
        selected.clear();
        if (indexes != null) {
            List<AddressBean> list = addressBeans;
            for (int index : indexes) {
                // Keeps only the valid prefix: for {3, 99, 2} where region 3 has 20 children, the
                // path becomes {3}. A region with no children list also stops the walk.
                if (list == null || index < 0 || index >= list.size()) {
                    break;
                }
                selected.add(index);
                list = list.get(index).getChildren();
            }
        }
        // Opens the last chosen level with its choice marked, not the level below it: {3, 5} shows
        // the children of region 3 with row 5 highlighted.
        showLevel(selected.isEmpty() ? 0 : selected.size() - 1);
    }

    /** The regions on a level, following the choices above it. */
    private List<AddressBean> regionsOf(int level) {
        List<AddressBean> list = addressBeans;
        for (int i = 0; i < level && list != null; i++) {
            // Every caller passes a level no greater than selected.size(), so selected.get(i) is
            // in range.
            list = list.get(selected.get(i)).getChildren();
        }
        // A missing children list yields an empty list, so the adapter shows no rows.
        return list == null ? new ArrayList<>() : list;
    }

    private void choose(int position) {
        // Drops choices at and below this level, which belonged to an earlier pick here: path {3,
        // 5, 2} at level 1 becomes {3}, then {3, position}.
        while (selected.size() > level) {
            selected.remove(selected.size() - 1);
        }
        selected.add(position);
        List<AddressBean> children = regionsOf(level).get(position).getChildren();
        // An empty children list counts as a leaf, the same as null.
        if (children != null && !children.isEmpty()) {
            showLevel(level + 1);
            return;
        }
        // The array holds one index for each level reached, so a leaf chosen on the second level
        // gives two indexes.
        int[] indexes = new int[selected.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = selected.get(i);
        }
        dismiss();
        if (callback != null) {
            callback.callback(indexes);
        }
    }

    private void showLevel(int level) {
        // Set first because the adapter's getView reads level to mark the chosen row.
        this.level = level;
        adapter.regions = regionsOf(level);
        adapter.notifyDataSetChanged();
        // Scrolls only when this level already has a choice, as after setSelect or a tap on an
        // earlier tab.
        if (level < selected.size()) {
            listView.setSelection(selected.get(level));
        }
        // One name per chosen level, then "请选择" for the level being chosen.
        llLevels.removeAllViews();
        Context context = getContext();
        int pad = DeviceInfoUtil.getInstance().dp2px(context, 12);
        // Tabs run from 0 up to level, so deeper entries left in selected get no tab. With path
        // {3, 5} at level 1, tab 0 shows region 3's name and can be tapped, and tab 1 shows the
        // chosen child in the highlight color and can't be tapped.
        for (int i = 0; i <= level; i++) {
            TextView tab = new TextView(context);
            boolean chosen = i < selected.size() && i != level;
            tab.setText(i < selected.size() ? regionsOf(i).get(selected.get(i)).getName() : "请选择");
            tab.setTextColor(ContextCompat.getColor(context, i == level ? R.color.color_ffb31d : R.color.text_color_black));
            tab.setPadding(pad, pad, pad, pad);
            // The lambda needs an effectively final copy of the loop index.
            final int target = i;
            if (chosen) {
                tab.setOnClickListener(v -> showLevel(target));
            }
            llLevels.addView(tab);
        }
    }

    private class LevelAdapter extends BaseAdapter {
        List<AddressBean> regions = new ArrayList<>();

        @Override
        public int getCount() {
            return regions.size();
        }

        @Override
        public AddressBean getItem(int position) {
            return regions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only TextViews are ever returned, so a recycled view can be cast and reused.
            TextView item = (TextView) convertView;
            if (item == null) {
                item = new TextView(parent.getContext());
                int pad = DeviceInfoUtil.getInstance().dp2px(parent.getContext(), 15);
                // Integer division: with pad at 30px, the vertical padding is 15 + 7 = 22px, about
                // three quarters of pad.
                item.setPadding(pad, pad / 2 + pad / 4, pad, pad / 2 + pad / 4);
                item.setTextSize(15);
            }
            item.setText(getItem(position).getName());
            // Highlights the row whose index is the stored choice for the level shown.
            boolean isSelected = level < selected.size() && selected.get(level) == position;
            item.setTextColor(ContextCompat.getColor(parent.getContext(),
                    isSelected ? R.color.color_ffb31d : R.color.text_color_black));
            return item;
        }
    }

    public interface AreaPickerViewCallback {
        void callback(int[] indexes);
    }
}
