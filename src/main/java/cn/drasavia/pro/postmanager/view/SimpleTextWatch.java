/*
 * Adapts TextWatcher to a one-method interface: the before and during callbacks do nothing and
 * only afterTextChanged is forwarded.
 */
package cn.drasavia.pro.postmanager.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that only reports the text after each change, so callers can pass a lambda.
 */
public class SimpleTextWatch implements TextWatcher {

    private final OnTextChangedListener listener;

    public SimpleTextWatch(OnTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null listener makes the watcher a no-op; the Editable passed on is the live text, so
        // edits to it change the field.
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }

    public interface OnTextChangedListener {
        void afterTextChanged(Editable editable);
    }
}
