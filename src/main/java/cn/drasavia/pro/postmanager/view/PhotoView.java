/*
 * Shows a drawable through the product of two matrices: mBaseMatrix fits the image centered into
 * the padded area and is rebuilt, clearing all zoom and drag, when the frame changes or a drawable
 * is set; mSuppMatrix collects pinch zoom, drags, setScale and setRotationTo. Every change goes
 * through applyMatrix, which multiplies the two, shifts the result so the image fills or centers
 * in the view, and passes it to setImageMatrix. Both gesture detectors see each touch event, and
 * the view consumes every event itself.
 */
package cn.drasavia.pro.postmanager.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for looking at a photo: the image is fitted into the view, can be zoomed by pinching
 * (1x to 3x) or by setScale, dragged while zoomed and rotated by setRotationTo. A single tap on
 * the image goes to mListenerInfo.mPhotoTapListener when one is set, else to the click listener.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    /**
     * Public so callers set mPhotoTapListener directly; it is read on each confirmed single tap.
     */
    public final ListenerInfo mListenerInfo = new ListenerInfo();

    /** Fits the drawable into the view. */
    private final Matrix mBaseMatrix = new Matrix();
    /** The user's zoom, drag and rotation on top of the base. */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Base times supplementary, recomputed in applyMatrix and used for the on-screen image
     * rectangle.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mValues = new float[9];
    /**
     * Last angle given to setRotationTo, so the next call rotates only by the difference.
     */
    private float mRotation = 0;
    private ValueAnimator mScaleAnimator;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX is the scale type under which ImageView draws with the matrix passed to
        // setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the combined scale, then applies just the ratio: at 2.5 with factor 1.5
                // the target 3.75 becomes 3, so postScale gets 1.2.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                postScale(target / scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Returns false at fitted size or during a pinch, so a drag does not pan then;
                // while zoomed, the parent is asked not to take over the drag.
                if (mScaleDetector.isInProgress() || getScale() <= MIN_SCALE) {
                    return false;
                }
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // With the image spanning x 100 to 500, a tap at 300 gives 0.5. Taps off the
                // image, or with no listener set, go to performClick instead.
                if (mListenerInfo.mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // The tap point as a fraction of the shown image, 0..1 each way.
                    mListenerInfo.mPhotoTapListener.onPhotoTap(PhotoView.this,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called from the super constructor too, before the matrices exist.
        if (mSuppMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Only an actual frame change rebuilds the base, which also clears the user's zoom and
        // drag.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // The scale detector sees each event first so onScroll can check isInProgress; returning
        // true keeps the whole gesture in this view.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Zooms to the given scale (1 = fitted) around the view center.
     */
    public void setScale(float scale, boolean animate) {
        if (mScaleAnimator != null) {
            mScaleAnimator.cancel();
        }
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (!animate) {
            postScale(target / getScale(), cx, cy);
            return;
        }
        mScaleAnimator = ValueAnimator.ofFloat(getScale(), target);
        mScaleAnimator.setDuration(200);
        // Each frame divides the animated absolute scale by the current one, so the matrix lands
        // exactly on it: from 1 to 2, a frame at 1.5 posts 1.5, the next at 1.8 posts 1.2.
        mScaleAnimator.addUpdateListener(animation ->
                postScale((float) animation.getAnimatedValue() / getScale(), cx, cy));
        mScaleAnimator.start();
    }

    /**
     * Turns the image to the given angle (degrees, clockwise) around the view center.
     */
    public void setRotationTo(float degrees) {
        // Rotates by the difference from the last angle: at 90, setRotationTo(180) turns 90 more.
        mSuppMatrix.postRotate(degrees - mRotation, getWidth() / 2f, getHeight() / 2f);
        mRotation = degrees;
        applyMatrix();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Length of the first column, so rotation does not change the result: scale 2 turned 90
        // degrees stores 0 and 2 and still gives 2.
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    private void postScale(float factor, float px, float py) {
        mSuppMatrix.postScale(factor, factor, px, py);
        applyMatrix();
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Without a drawable, a laid-out size or a known intrinsic size, both matrices stay
        // identity, so applyMatrix still runs from a clean state.
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
            // A new image keeps the angle last set, so repeated setRotationTo calls stay in step.
            mSuppMatrix.postRotate(mRotation, getWidth() / 2f, getHeight() / 2f);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Returns the shared mDisplayRect, overwritten on each call; null when there is no
        // drawable.
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * Keeps the image on screen: centered where it is smaller than the view, otherwise with no
     * gap at any edge. Then shows it with the combined matrix.
     */
    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // On one axis: a shown width of 300 in a 400 view moves its left edge to 50; a width
            // of 600 with left at 20 moves by -20 to close the gap.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            if (dx != 0 || dy != 0) {
                // The shift also goes into mSuppMatrix so the next gesture starts from the
                // corrected position.
                mSuppMatrix.postTranslate(dx, dy);
                mDrawMatrix.postTranslate(dx, dy);
            }
        }
        setImageMatrix(mDrawMatrix);
    }

    public static class ListenerInfo {
        public OnPhotoTapListener mPhotoTapListener;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }
}
