// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The picked row of each column; v is the view given to show(View), else null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
