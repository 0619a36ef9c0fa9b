/*
 * A watcher on the view's own text regroups it after every edit and restores the cursor by digit
 * count; a flag stops the rewrite from re-entering the watcher.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for a phone number. The digits are shown in groups of 3-4-4 ("138 1234 5678");
 * getRealNumber returns them without the spaces.
 */
public class NumberFormatEditText extends AppCompatEditText {

    /**
     * True only while format rewrites the text, since s.replace calls afterTextChanged again.
     */
    private boolean formatting = false;

    public NumberFormatEditText(Context context) {
        this(context, null);
    }

    public NumberFormatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NumberFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
    }

    /**
     * The text without the group spaces.
     */
    public String getRealNumber() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    private void format(Editable s) {
        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        // Digits before the cursor, so the cursor stays behind the same digit after regrouping.
        int before = cursor < 0 ? -1 : text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // There is no length cap: twelve digits become 138 1234 56789, the last group just
            // grows.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        // Returns early when the grouping already matches, so no replace and no cursor move
        // happen.
        if (formatted.equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        if (before >= 0) {
            // Adds back the spaces before the cursor: typing a fourth digit after 138 gives before
            // 4 and pos 5, right after that digit in 138 1.
            int pos = before + (before > 7 ? 2 : before > 3 ? 1 : 0);
            Selection.setSelection(s, Math.min(pos, s.length()));
        }
    }
}
