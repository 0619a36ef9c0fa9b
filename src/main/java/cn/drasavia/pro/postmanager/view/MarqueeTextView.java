/*
 * A single-line TextView that scrolls its text as a marquee without stopping. It does this even
 * when it has no focus, because isFocused always reports true, and the marquee runs only for a
 * focused or selected view.
 */
package cn.drasavia.pro.postmanager.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //永远滚动
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(false);
        setSingleLine();
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
