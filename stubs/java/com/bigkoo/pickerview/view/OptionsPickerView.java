// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Up to three linked wheels of items: the second and third wheels get one list per row of the
 * wheel before. Items show as their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.cyclic1);
        wheel2 = addWheel(options.cyclic2);
        wheel3 = addWheel(options.cyclic3);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linked2 == null) return;
            showItems(wheel2, secondItems(), 0);
            showItems(wheel3, thirdItems(), 0);
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linked3 != null) showItems(wheel3, thirdItems(), 0);
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        fill();
    }

    private void fill() {
        if (items1 == null) return;
        showItems(wheel1, items1, options.option1);
        showItems(wheel2, secondItems(), options.option2);
        showItems(wheel3, thirdItems(), options.option3);
    }

    private List<T> secondItems() {
        if (linked2 == null) return null;
        return wheel1.getValue() < linked2.size() ? linked2.get(wheel1.getValue()) : null;
    }

    private List<T> thirdItems() {
        if (linked3 == null || wheel1.getValue() >= linked3.size()) return null;
        List<List<T>> rows = linked3.get(wheel1.getValue());
        return rows != null && wheel2.getValue() < rows.size() ? rows.get(wheel2.getValue()) : null;
    }

    /** Shows the items on a wheel at the given row, or hides the wheel when there are none. */
    private void showItems(NumberPicker wheel, List<T> items, int row) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) return;
        setWheelValues(wheel, texts(items));
        wheel.setValue(Math.min(row, wheel.getMaxValue()));
    }

    private String[] texts(List<T> items) {
        String[] texts = new String[items.size()];
        // Items always show as String.valueOf here, while the library shows getPickerViewText()
        // for items that implement its IPickerViewData.
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        return texts;
    }

    @Override
    protected void returnData(View view) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                    wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0, view);
        }
    }
}
