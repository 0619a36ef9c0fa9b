package cn.drasavia.pro.postmanager.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabinetDetailsBean;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.regex.Pattern;

public class CabinetAddAdapter extends BaseQuickAdapter<CabinetDetailsBean.CabinetList, BaseViewHolder> {
    /**
     * Only checked during convert, so callers must set it before the rows are bound or refreshed.
     */
    private boolean isInput = true;

    public CabinetAddAdapter() {
        super(R.layout.item_cabinet_add);
    }

    public void isInput(boolean isInput) {
        this.isInput = isInput;
    }

    @Override
    protected void convert(BaseViewHolder holder, CabinetDetailsBean.CabinetList item) {
        CommonEditText cet_number = (CommonEditText) holder.getView(R.id.edt_number);
        // The previous row's watcher is removed before setText. Otherwise the new text would be
        // written into the old item, and watchers would pile up on recycled views.
        TextWatcher oldWatcher = (TextWatcher) cet_number.getTag(R.id.edt_number);
        if (oldWatcher != null)
            cet_number.removeTextChangedListener(oldWatcher);
        holder.setText(R.id.tv_letter, item.code + "号柜");
        holder.setText(R.id.edt_number, item.cellNum);
        // Read-only mode removes focus and the clear icon and greys the text.
        if (!isInput) {
            cet_number.setFocusable(false);
            cet_number.setClearIconVisible(false);
            cet_number.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_gray));
        }
        cet_number.setFilters(new InputFilter[]{inputFilter});
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates the bound item, so the list data always holds the typed
                // counts.
                item.cellNum = s.toString().trim();
            }
        };
        cet_number.addTextChangedListener(watcher);
        // The watcher is stored under the view's own id so the next bind can find and remove it.
        cet_number.setTag(R.id.edt_number, watcher);
    }

    // Accepts digits only, keeping the resulting number at most 99
    InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        // Deletions pass an empty source; returning "" keeps that empty replacement, so removing
        // text is allowed.
        if (TextUtils.isEmpty(source.toString().trim()))
            return "";
        // Any non-digit input is replaced by nothing.
        if (!Pattern.matches("^[0-9]*$", source.toString().trim()))
            return "";
        // The typed text replaces the edited range of the existing text and the result is checked.
        // "9" plus "9" gives 99, which is kept; "10" plus "0" gives 100, which is rejected.
        String result = (dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString().trim()
                + dest.subSequence(dend, dest.length())).trim();
        int check;
        try {
            // Parsing fails when the combined text is too long for an int, and that input is then
            // dropped.
            check = Integer.valueOf(result);
        } catch (NumberFormatException e) {
            return "";
        }
        if (check > 99)
            return "";
        // Returning source keeps the typed text unchanged.
        return source;
    };
}
