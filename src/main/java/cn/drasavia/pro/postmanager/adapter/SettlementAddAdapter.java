/*
 * Edits a list of shipping price rules, each a QuotationSetBean holding provinces, a first and an
 * additional weight stored as the entered number times 1000, and a first and an additional price.
 * Each row's four EditTexts get TextWatchers that write the user's input straight back into that
 * row's bean and mark the bean changed through its action field. Rows are recycled, so convert
 * removes the watchers of the previous item before setting text and attaches new ones afterward. A
 * bind with a payload refreshes only the province views.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SettlementAddAdapter extends BaseQuickAdapter<QuotationSetBean, BaseViewHolder> {
    public SettlementAddAdapter() {
        super(R.layout.item_settlement_add);
        addChildClickViewIds(R.id.tv_region,
                R.id.iv_delete,
                R.id.iv_out_first_subtract, R.id.iv_out_first_jia,
                R.id.iv_out_end_subtract, R.id.iv_out_end_jia);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload takes the partial path: it updates the province views only and
        // leaves the edit texts and their watchers as they are. An empty payload does a full
        // convert.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            changeItemViews(holder, getItem(position));
        }
    }

    private void changeItemViews(BaseViewHolder holder, QuotationSetBean item) {
        holder.setText(R.id.tv_province, item.provinceNames);
        holder.setGone(R.id.tv_province, TextUtils.isEmpty(item.provinceNames));
        holder.setGone(R.id.view_province, TextUtils.isEmpty(item.provinceNames));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuotationSetBean item) {
        baseViewHolder.setText(R.id.tv_province, item.provinceNames);
        baseViewHolder.setGone(R.id.tv_province, TextUtils.isEmpty(item.provinceNames));
        baseViewHolder.setGone(R.id.view_province, TextUtils.isEmpty(item.provinceNames));
        // Watchers are removed before setText so the text written here cannot fire the previous
        // item's watchers and overwrite that item's bean or its action field.
        detachWatcher(baseViewHolder.getView(R.id.edt_out_first_kg));
        detachWatcher(baseViewHolder.getView(R.id.edt_firstWeightPrice));
        detachWatcher(baseViewHolder.getView(R.id.edt_out_end_kg));
        detachWatcher(baseViewHolder.getView(R.id.edt_continued_emphasis));
        // Weights are shown as whole numbers by integer division, e.g. 1500 shows as 1 and 2000 as
        // 2.
        baseViewHolder.setText(R.id.edt_out_first_kg, "" + item.firstWeight / 1000);
        baseViewHolder.setText(R.id.edt_firstWeightPrice, MathUtil.getInstance().fenToyuan("" + item.firstWeightPrice) + "");
        baseViewHolder.setText(R.id.edt_out_end_kg, "" + item.additionalWeight / 1000);
        baseViewHolder.setText(R.id.edt_continued_emphasis, MathUtil.getInstance().fenToyuan("" + item.additionalWeightPrice) + "");
        EditText edt_out_first_kg = baseViewHolder.getView(R.id.edt_out_first_kg);
        EditText edt_firstWeightPrice = baseViewHolder.getView(R.id.edt_firstWeightPrice);
        EditText edt_out_end_kg = baseViewHolder.getView(R.id.edt_out_end_kg);
        EditText edt_continued_emphasis = baseViewHolder.getView(R.id.edt_continued_emphasis);
        // Only the two weight fields get the length filter; the price fields are checked by their
        // watcher instead.
        edt_out_first_kg.setFilters(new InputFilter[]{inputFilter});
        edt_out_end_kg.setFilters(new InputFilter[]{inputFilter});

        // The new watchers are attached after all setText calls, so filling the fields on bind
        // does not count as a user edit.
        attachWatcher(edt_out_first_kg, new MyTextWatcher1(item, 1));
        attachWatcher(edt_out_end_kg, new MyTextWatcher1(item, 2));

        attachWatcher(edt_firstWeightPrice, new MyTextWatcher2(edt_firstWeightPrice, item, 1));
        attachWatcher(edt_continued_emphasis, new MyTextWatcher2(edt_continued_emphasis, item, 2));
    }

    private void detachWatcher(EditText editText) {
        // The tag is keyed by the view's own id and holds the one watcher this adapter attached,
        // so the next bind can find and remove it.
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    private void attachWatcher(EditText editText, TextWatcher watcher) {
        editText.setTag(editText.getId(), watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Checks each edit. A single 0 typed at position 0 is rejected, and any edit is rejected once
     * more than two characters of the old text would remain. Example: with 12 in the field, typing
     * 3 keeps 2 characters and is accepted; with 123, typing 4 keeps 3 and is rejected.
     */
    public InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        //不允许以0开头
        if (dstart == 0 && "0".contentEquals(source)) {
            return "";
        }
        //最多输入三位
        if ((dest.length() - (dend - dstart)) > 2) {
            return "";
        }
        return source;
    };

    /**
     * Watches one price field and writes its value, passed through MathUtil.yuanTofen, into the
     * first or the additional price of its bean.
     */
    private class MyTextWatcher2 implements TextWatcher {
        private EditText editText;
        private QuotationSetBean mBean;
        private int source;//1首重价格，2续重价格

        private MyTextWatcher2(EditText editText, QuotationSetBean bean, int i) {
            this.editText = editText;
            mBean = bean;
            source = i;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Blank text skips the price check, so clearing the field is allowed.
            if (TextUtils.isEmpty(s.toString().trim())) {
                return;
            }
            switch (editText.getId()) {
                case R.id.edt_continued_emphasis:
                case R.id.edt_firstWeightPrice:
                    // Passes the field, the change start and the bounds 0 and 9999.99 to the
                    // shared price check.
                    StringUtils.getInstance().onListenerPriceEditText(editText, start, 0, 9999.99);
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            //为空时不处理
            if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.equals(".", s.toString().trim())) {
                return;
            } else {
                // action stays 1 if it was already 1; any other value becomes 2 once the user
                // edits a price.
                mBean.action = (mBean.action == 1) ? 1 : 2;
                if (source == 1) {
                    mBean.firstWeightPrice = "" + MathUtil.getInstance().yuanTofen("" + s.toString().trim());
                } else {
                    mBean.additionalWeightPrice = "" + MathUtil.getInstance().yuanTofen("" + s.toString().trim());
                }
            }
        }
    }

    /**
     * Watches one weight field and stores the entered whole number times 1000 in the first or the
     * additional weight of its bean.
     */
    private class MyTextWatcher1 implements TextWatcher {
        private QuotationSetBean mBean;
        private int source;//1首重，2续重

        private MyTextWatcher1(QuotationSetBean bean, int i) {
            mBean = bean;
            source = i;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every weight edit marks the bean with the same action rule as the price watcher,
            // including when the field is cleared.
            mBean.action = (mBean.action == 1) ? 1 : 2;
            // A cleared field resets the weight to 1000, which the row shows as 1 on its next
            // bind.
            if (TextUtils.isEmpty(s.toString().trim())) {
                if (source == 1) {
                    mBean.firstWeight = 1000;
                } else {
                    mBean.additionalWeight = 1000;
                }
            } else {
                if (source == 1) {
                    // Example: entering 3 stores 3000. When typing one character at a time, the
                    // input filter stops at three characters, so 999 gives 999000.
                    mBean.firstWeight = Integer.parseInt(s.toString().trim()) * 1000;
                } else {
                    mBean.additionalWeight = Integer.parseInt(s.toString().trim()) * 1000;
                }
            }
        }
    }
}
