/*
 * Restricts numeric text in EditText fields through one lazily created shared instance.
 * keepTwoDecimals rewrites the current text to fit an integer-digit budget and two decimals. The
 * setRegion methods install watchers that clamp values to a range, and setRegion2 also raises a
 * zero or too-low value to the minimum once typing has paused for 2 seconds. The static number and
 * curSelection fields are shared by every keepTwoDecimals call, and each corrective setText
 * re-fires the field's watchers, so the checks run again on the corrected text.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ImgEditText;

public class EditTextUtil {
    private EditTextUtil() {}

    /**
     * The nested holder class is loaded on the first call, so the single instance is built then
     * and returned on every later call.
     */
    public static EditTextUtil getInstance() {
        return EditTextInstance.mUtil;
    }

    private static class EditTextInstance {
        public static EditTextUtil mUtil = new EditTextUtil();
    }

    /**
     * Number of digits kept after the decimal point.
     */
    private static final int POINTER_LENGTH = 2;

    private static final String POINTER = ".";

    private static final String ZERO = "0";
    /**
     * Static, so it is shared across all fields; it holds the cursor end from before a setText so
     * the cursor can be put back within the shorter text.
     */
    private static int curSelection = 0;
   /**
    * Static scratch copy of the text being checked; it is overwritten on each keepTwoDecimals
    * call.
    */
   private static String number = "";


    /**
     * Keeps input to at most maxIntegerDigits integer digits and two decimals. Each setText triggers any
     * attached watchers again.
     */
    public void keepTwoDecimals(EditText edit, int maxIntegerDigits) {
        number = edit.getText().toString() ;
        // A lone "." typed first clears the field.
        if (number.length() == 1&&TextUtils.equals(number.substring(0, 1), POINTER)) {
            edit.setText("");
            return;
        }
        // A leading zero followed by anything but a point keeps only the "0", e.g. "05" becomes
        // "0"; the length check makes substring(1, 2) valid.
        if (number.length() > 1 && TextUtils.equals(number.substring(0, 1), ZERO) && !TextUtils.equals(number.substring(1, 2), POINTER)) {
            edit.setText(number.substring(0, 1));
            edit.setSelection(edit.length());
            return;
        }
        // String.split drops trailing empty parts, so "12." gives one element and "1.2.3" gives
        // three; both go to the else branch.
        String[] valueAry = number.split("\\.");
        if (valueAry.length==2) {
            if (valueAry[1].length() > POINTER_LENGTH) {
                curSelection = edit.getSelectionEnd();
                // Keeps the integer part, the point and two decimals: for "12.345" the end index
                // is 2 + 1 + 2 = 5, giving "12.34".
                edit.setText(number.substring(0, valueAry[0].length() + 1 + POINTER_LENGTH));
                edit.setSelection(Math.min(curSelection, edit.length()));
                // Re-reads and re-splits so the integer-digit check below works on the truncated
                // text.
                number = edit.getText().toString();
                valueAry = number.split("\\.");
            }
            if (valueAry[0].length()>maxIntegerDigits) {
                curSelection = edit.getSelectionEnd();
                // Drops the character at index maxIntegerDigits. With maxIntegerDigits=3, "1234.5" becomes "123" + ".5" =
                // "123.5".
                edit.setText(number.substring(0, maxIntegerDigits)+number.substring(maxIntegerDigits+1));
                // The cursor is capped at maxIntegerDigits, which lands it just before the point.
                edit.setSelection(Math.min(curSelection, maxIntegerDigits));
            }

        } else {
            // Only text without a point is truncated to maxIntegerDigits characters here; text containing a
            // point is left as is.
            if (edit.length() > maxIntegerDigits) {
                if (number.contains(".")) {//有小数点进入，中文等无小数点进入

                } else {
                    // With maxIntegerDigits=4, "12345" becomes "1234".
                    curSelection = edit.getSelectionEnd();
                    edit.setText(number.substring(0, maxIntegerDigits));
                    edit.setSelection(Math.min(curSelection, maxIntegerDigits));
                }
            }
        }
    }

    /**
     * Adds a watcher that keeps the typed value within MIN_MARK and MAX_MARK; passing -1 for
     * either bound turns both checks off.
     */
    public void setRegion(final EditText edit, final double MIN_MARK, final double MAX_MARK) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamping only runs for changes starting past index 1, so the first two
                // characters are never clamped here.
                if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
                    double inputnum = Double.parseDouble(s.toString());
                    if (inputnum > MAX_MARK) {
                        // String.valueOf of a double always has a decimal part, so with MAX_MARK
                        // 100 typing "150" leaves "100.0".
                        s = String.valueOf(MAX_MARK);
                        edit.setText(s);
                    } else if (inputnum < MIN_MARK) {
                        s = String.valueOf(MIN_MARK);
                        edit.setText(s);
                    }
                    edit.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.equals("") || MIN_MARK == -1 || MAX_MARK == -1) {
                    return;
                }

                // Text that fails to parse leaves doubleNumber at 0, so it is never clamped.
                double doubleNumber = 0;
                try {
                    doubleNumber = Double.parseDouble(s.toString());
                } catch (NumberFormatException nfe) {
                }
                // Only the upper bound is enforced after the change; the lower bound is handled in
                // onTextChanged.
                if (doubleNumber > MAX_MARK) {
                    edit.setText(String.valueOf(MAX_MARK));
                    edit.setSelection(String.valueOf(MAX_MARK).length());
                }
            }
        });
    }

    /**
     * The setRegion2 overloads only set this field to null; the lambdas they build use the
     * watcher's own field of the same name, which shadows it.
     */
    private Runnable mRunnable = null;

    /**
     * Each watcher keeps its own mRunnable, built on its first text change and bound to this
     * edit and its bounds.
     */
    public synchronized void setRegion2(final EditText edit, final double MIN_MARK, final double MAX_MARK) {
        if (null != mRunnable) {
            mRunnable = null;
        }
        edit.addTextChangedListener(new TextWatcher() {
            private Runnable mRunnable = null;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so clearing the field never reaches the parse below.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // From the third character on, values above the maximum are replaced, e.g.
                // MAX_MARK 99.5 and "120" become "99.5".
                if (start > 1) {
                    double inputnum = Double.parseDouble(s.toString());
                    if (inputnum > MAX_MARK) {
                        s = String.valueOf(MAX_MARK);
                        edit.setText(s);
                    }
                    edit.setSelection(s.length());
                }
                // Same leading-point and leading-zero rules as keepTwoDecimals.
                if (s.toString().length() == 1&&TextUtils.equals(s.toString().substring(0, 1), POINTER)) {
                    edit.setText("");
                    return;
                }
                if (s.toString().length() > 1 && TextUtils.equals(s.toString().substring(0, 1), ZERO) && !TextUtils.equals(s.toString().substring(1, 2), POINTER)) {
                    edit.setText(s.toString().substring(0, 1));
                    edit.setSelection(edit.length());
                    return;
                }
                // Decimals count as length - 1 - index of the point: "3.456" gives 5 - 1 - 1 = 3,
                // more than 2, so the text is cut to "3.45".
                if (s.toString().contains(POINTER) && s.length() - 1 - s.toString().indexOf(".") > POINTER_LENGTH) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + POINTER_LENGTH + 1);
                    edit.setText(s);
                    edit.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The runnable is built once and reused, so removeCallbacks below always cancels
                // the same pending object.
                if (mRunnable == null) {
                    // Runs on the app handler; if MIN_MARK is not zero and the field reads as
                    // zero, it writes MIN_MARK, e.g. 0.5 + "" gives "0.5".
                    mRunnable = () -> {
                        if (!StringUtils.getInstance().isZero(MIN_MARK + "")) {
                            if (StringUtils.getInstance().isZero(edit.getText().toString())) {
                                edit.setText(MIN_MARK + "");
                                edit.setSelection(edit.getText().length());//保证光标在最后
                                JlbApp.mApp.mHandler.removeCallbacks(mRunnable);
                            }
                        }
                    };
                }
                // Debounce: each change cancels the pending check and reschedules it, so the check
                // fires only after 2 s with no further changes.
                JlbApp.mApp.mHandler.removeCallbacks(mRunnable);
                JlbApp.mApp.mHandler.postDelayed(mRunnable, 2000L);
            }
        });
    }

    /**
     * Callback that the four-argument setRegion2 invokes on every text change, before the delayed
     * minimum check.
     */
    public interface InputListener {
        void update();
    }

    public synchronized void setRegion2(final EditText edit, final double MIN_MARK, final double MAX_MARK, InputListener input) {
        if (null != mRunnable) {
            mRunnable = null;
        }
        edit.addTextChangedListener(new TextWatcher() {
            private Runnable mRunnable = null;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // When MAX_MARK is exactly 9.99, clamping also covers changes at index 1, so
                // typing "12" becomes "9.99" right away.
                if (start > 1 || (start == 1 && MAX_MARK == 9.99)) {
                    double inputnum = Double.parseDouble(s.toString());
                    if (inputnum > MAX_MARK) {
                        s = String.valueOf(MAX_MARK);
                        edit.setText(s);
                    }
                    // The cursor goes to the end of the field's current text, which is the clamped
                    // value if one was written.
                    edit.setSelection(edit.getText().length());
                }
                if (s.toString().length() == 1 && TextUtils.equals(s.toString().substring(0, 1), POINTER)) {
                    edit.setText("");
                    return;
                }
                if (s.toString().length() > 1 && TextUtils.equals(s.toString().substring(0, 1), ZERO) && !TextUtils.equals(s.toString().substring(1, 2), POINTER)) {
                    edit.setText(s.toString().substring(0, 1));
                    edit.setSelection(edit.length());
                    return;
                }
                if (s.toString().contains(POINTER) && s.length() - 1 - s.toString().indexOf(".") > POINTER_LENGTH) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + POINTER_LENGTH + 1);
                    edit.setText(s);
                    edit.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called for every change, including those caused by the corrective setText calls
                // above.
                input.update();
                if (mRunnable == null) {
                    mRunnable = () -> {
                        if (!StringUtils.getInstance().isZero(MIN_MARK + "")) {
                            // Besides zero, any value below MIN_MARK is raised, e.g. MIN_MARK 1.0
                            // and "0.5" become "1.0" after the 2 s pause.
                            if ((StringUtils.getInstance().isZero(edit.getText().toString()) || (MIN_MARK > Double.valueOf(edit.getText().toString())))) {
                                edit.setText(MIN_MARK + "");
                                edit.setSelection(edit.getText().length());//保证光标在最后
                                JlbApp.mApp.mHandler.removeCallbacks(mRunnable);
                            }
                        }
                    };
                }
                JlbApp.mApp.mHandler.removeCallbacks(mRunnable);
                JlbApp.mApp.mHandler.postDelayed(mRunnable, 2000L);
            }
        });
    }

    /**
     * Replaces every filter already on the field with a single length limit; the three overloads
     * do the same for different field types.
     */
    public void setEditInputLength(CommonEditText edit, int length) {
        InputFilter lengthFilter = new InputFilter.LengthFilter(length);
        edit.setFilters(new InputFilter[]{lengthFilter});
    }

    public void setEditInputLength(ImgEditText edit, int length) {
        InputFilter lengthFilter = new InputFilter.LengthFilter(length);
        edit.setFilters(new InputFilter[]{lengthFilter});
    }

    public void setEditInputLength(EditText edit, int length) {
        InputFilter lengthFilter = new InputFilter.LengthFilter(length);
        edit.setFilters(new InputFilter[]{lengthFilter});
    }
}
