package cn.drasavia.pro.postmanager.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item of a RecyclerView the same left, right, top and bottom space (in pixels).
 * With firstWithoutSpace the first item gets none, so the spaces only stand between items.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
    private final boolean firstWithoutSpace;

    public SpacesItemDecoration(int left, int right, int top, int bottom) {
        this(left, right, top, bottom, false);
    }

    public SpacesItemDecoration(int left, int right, int top, int bottom, boolean firstWithoutSpace) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.firstWithoutSpace = firstWithoutSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (firstWithoutSpace && parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(left, top, right, bottom);
    }
}
