/*
 * An image view the user can drag inside its parent, kept within the parent's bounds, which snaps
 * toward a nearby edge with a 500 ms animation when released after a drag. onTouchEvent records
 * the parent size on press, moves the view by the raw pointer delta on each move, and marks the
 * gesture as a drag once one move exceeds 2 px. While the gesture is a drag, the view consumes
 * events itself, so the ImageView click handling does not run; otherwise events pass to the
 * superclass.
 */
package cn.drasavia.pro.postmanager.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

/**
 * 可拖拽的浮动按钮
 */
public class CommonFloatButton extends ImageView {

    private static final String TAG = "CommonFloatButton";
    /**
     * 上一次触摸的rawx和rawy
     */
    private int lastX, lastY;
    /**
     * 是否是拖动，如果是不响应触摸事件
     */
    private boolean isDrag;
    /**
     * Cached on ACTION_DOWN; clamping and snapping use these values, not the live parent size.
     */
    private int parentWidth;
    private int parentHeight;
    private ViewGroup parent;

    public CommonFloatButton(Context context) {
        super(context);
    }

    public CommonFloatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFloatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isConsume = false;
        // 获取触摸事件触摸位置的原始坐标
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                setAlpha(0.9F);
                setPressed(true);
                //拒绝父容器拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                setAlpha(0.9F);
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                //避免误以为拖动事件
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance > 2 && isDrag == false) {
                    isDrag = true;
                }
                float x = getX() + dx;
                float y = getY() + dy;
                //检测是否到达边缘 左上右下
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // A tap without a drag leaves pressed state and the click to the superclass.
                if (isDrag) {
                    setPressed(false);
                    moveHide(rawX, rawY);
                }
                break;

        }
        if (isDrag) {
            isConsume = true;
        } else {
            isConsume = super.onTouchEvent(event);
        }
        return isConsume;
    }

    private void moveHide(int rawX, int rawY) {
        // The raw lift point is tested against 80dp bands in the order right, left, top; a lift
        // outside all three leaves the view where it was dropped.
        if (rawX >= parentWidth - DeviceInfoUtil.getInstance().dp2px(getContext(),80)) {
            // 靠右吸附
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500)
                    .xBy(parentWidth - getWidth() - getX() - DeviceInfoUtil.getInstance().dp2px(getContext(),20)).start();
        } else if (rawX >= 0 && rawX <= DeviceInfoUtil.getInstance().dp2px(getContext(),80)) {
            // 靠左吸附
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), (float) DeviceInfoUtil.getInstance().dp2px(getContext(),20));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        } else if ( rawY >= 0 && rawY <= DeviceInfoUtil.getInstance().dp2px(getContext(),80)) {
            // Animates y to 20dp from the top.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "y", getY(), (float) DeviceInfoUtil.getInstance().dp2px(getContext(),20));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }


    }
}
