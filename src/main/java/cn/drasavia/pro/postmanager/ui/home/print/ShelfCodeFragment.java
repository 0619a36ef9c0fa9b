/*
 * Prints shelf-code labels on a connected Bluetooth printer. The user picks a warehouse type (0 or
 * 1), then a shelf code type from a list that depends on it. The choice is stored as shelfType
 * 0–5, and smart-shelf choices are shifted by 4 so they share the values 4 and 5. Text watchers on
 * the six input fields and onResume keep the print button enabled only while the needed fields are
 * filled and a printer is connected. The print click checks Bluetooth, type and connection, builds
 * a bracketed prefix, a label count and a title, and passes them to PrintDataUtil.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.event.AllCapTransformationMethod;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ShelfCodeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * The code refers to these by index: 0 and 2 are shelf number fields, 1 is the print count, 3
     * mirrors 2, and 4 and 5 are the start and end level numbers.
     */
    @BindViews({R.id.edt_shelf_number_one, R.id.et_print_number, R.id.edt_shelf_number_two, R.id.edt_shelf_number_three, R.id.edt_level_number_one, R.id.edt_level_number_two})
    List<EditText> editTextList;
    @BindViews({R.id.rb_size_one, R.id.rb_size_two})
    List<RadioButton> radioButtonList;
    /**
     * Index 0 shows the chosen shelf code type, 1 the printer state and 2 the chosen warehouse
     * type.
     */
    @BindViews({R.id.tv_cargo_type, R.id.tv_bluetooth_printer, R.id.tv_warehouse_type})
    List<TextView> textViewList;
    @BindViews({R.id.iv_print_cargo_arrows, R.id.iv_print_warehouse_arrows})
    List<ImageView> imageViewList;
    /**
     * Layouts 0 and 3 are shown for shelf types 0–3, and layouts 1 and 2 for types 4 and 5.
     */
    @BindViews({R.id.ll_initial_cargo, R.id.ll_initial_cargo_code, R.id.ll_end_cargo_code, R.id.ll_print_number})
    List<LinearLayout> linearLayoutList;
    @BindViews(R.id.view_line_six)
    List<View> viewList;

    private Bundle mBundle = null;
    /**
     * Set by the print-count watcher, or, for types 4 and 5, from the level range when printing.
     */
    private int printCount = 0;
    /**
     * -1 means no shelf code type is chosen, and printing refuses until one is.
     */
    private int shelfType = -1;
    private int num1 = 0, num2 = 0;
    private int warehouseType = -1; //0.普通入库 1.智能货架入库

    private SelectPopupWindow warehousePop, cargoCodePop;
    private SimpleItemAdapter warehouseAdapter, cargoCodeAdapter;
    private CommonDialog explainDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_shelf_code;
    }

    @Override
    protected void init() {
        // Stays disabled until setBtnPrintStatus finds the required fields filled and a printer
        // connected.
        bt_define.setEnabled(false);
        bt_define.setText(R.string.print_start);
        cargoCodeAdapter = new SimpleItemAdapter(mActivity);
        warehouseAdapter = new SimpleItemAdapter(mActivity);
        warehouseAdapter.setData(getWarehouseTypeData());
        editTextList.get(0).addTextChangedListener(new MyTextWatcher(editTextList.get(0)));
        editTextList.get(1).addTextChangedListener(new MyTextWatcher(editTextList.get(1)));
        editTextList.get(2).addTextChangedListener(new MyTextWatcher(editTextList.get(2)));
        editTextList.get(3).addTextChangedListener(new MyTextWatcher(editTextList.get(3)));
        editTextList.get(4).addTextChangedListener(new MyTextWatcher(editTextList.get(4)));
        editTextList.get(5).addTextChangedListener(new MyTextWatcher(editTextList.get(5)));
        // The shelf number fields are shown in capitals; the printed text is upper-cased
        // separately in onClick.
        editTextList.get(0).setTransformationMethod(new AllCapTransformationMethod());
        editTextList.get(2).setTransformationMethod(new AllCapTransformationMethod());
        editTextList.get(3).setTransformationMethod(new AllCapTransformationMethod());
        addListener();
    }

    protected void addListener() {
        warehouseAdapter.setOnItemClickListener(position -> {
            warehousePop.dismiss();
            // Picking the same warehouse type again changes nothing. A new type resets shelfType
            // and its label, because the shelf code list differs between warehouse types.
            if (warehouseType == position) return;
            warehouseType = position;
            textViewList.get(2).setText(warehouseAdapter.get(position));
            shelfType = -1;
            textViewList.get(0).setText(getString(R.string.please_choose));
        });

        cargoCodeAdapter.setOnItemClickListener(position -> {
            cargoCodePop.dismiss();
            textViewList.get(0).setText(cargoCodeAdapter.get(position));
            // The smart-shelf list has only the last two entries, so adding 4 maps its positions 0
            // and 1 to shelfType 4 and 5, the same values as those entries in the ordinary list.
            if (warehouseType == 1) {
                position += 4;
            }
            if (shelfType == position) return;
            shelfType = position;

            // Types 0 and 2 prefill field 0 with "1" or "3" and make it unfocusable. Other types
            // clear it and make it editable again.
            editTextList.get(0).setText(shelfType == 0 ? "1" : (shelfType == 2 ? "3" : ""));
            editTextList.get(0).setFocusable(!(shelfType == 0 || shelfType == 2));
            editTextList.get(0).setFocusableInTouchMode(!(shelfType == 0 || shelfType == 2));
            editTextList.get(1).setText("");
            // Types 4 and 5 hide the single shelf and count rows and show the start and end rows
            // plus the divider line.
            linearLayoutList.get(0).setVisibility((4 == shelfType || 5 == shelfType) ? View.GONE : View.VISIBLE);
            linearLayoutList.get(1).setVisibility((4 == shelfType || 5 == shelfType) ? View.VISIBLE : View.GONE);
            linearLayoutList.get(2).setVisibility((4 == shelfType || 5 == shelfType) ? View.VISIBLE : View.GONE);
            linearLayoutList.get(3).setVisibility((4 == shelfType || 5 == shelfType) ? View.GONE : View.VISIBLE);
            viewList.get(0).setVisibility((4 == shelfType || 5 == shelfType) ? View.VISIBLE : View.GONE);
        });
    }

    @OnClick({R.id.ll_warehouse_type, R.id.ll_cargo_type, R.id.tv_cargo_code_type, R.id.tv_bluetooth_printer, R.id.bt_define})
    public void onClick(View v) {
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_warehouse_type:
                // The popup is created once and reused; its dismiss listener turns the arrow back
                // down.
                if (warehousePop == null) {
                    warehousePop = new SelectPopupWindow(mActivity, warehouseAdapter, v.getWidth(), 0, 0, 0, false);
                    warehousePop.setOnDismissListener(() -> {
                        imageViewList.get(1).setImageResource(R.drawable.ic_down_gray_arrow);
                    });
                }
                warehousePop.showAsDropDown(v);
                imageViewList.get(1).setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.ll_cargo_type:
                // A shelf code type can only be chosen after a warehouse type. The list is rebuilt
                // on each open because the warehouse type may have changed.
                if (warehouseType == -1) {
                    JlbApp.getApp().toast("请选择入库类型");
                    AlarmSoundUtil.getInstance().play(104);
                    return;
                }
                cargoCodeAdapter.setData(getCargoTypeData(warehouseType));
                if (cargoCodePop == null) {
                    cargoCodePop = new SelectPopupWindow(mActivity, cargoCodeAdapter, v.getWidth(), 0, 0, 0, false);
                    cargoCodePop.setOnDismissListener(() -> {
                        imageViewList.get(0).setImageResource(R.drawable.ic_down_gray_arrow);
                    });
                }
                cargoCodePop.showAsDropDown(v);
                imageViewList.get(0).setImageResource(R.drawable.ic_up_gray_arrow);
                // Both input keyboards are closed so they do not cover the drop-down.
                SoftKeyBoardUtil.getInstance().closeKeybord(mActivity, editTextList.get(0));
                SoftKeyBoardUtil.getInstance().closeKeybord(mActivity, editTextList.get(1));
                break;
            case R.id.tv_cargo_code_type:
                explainDialog = new CommonDialog(mActivity)
                        .setDialogTitle(getString(R.string.explain))
                        .setDialogMessage("货架码类型说明：\n1.一共分为5种类型，每种类型对应不同类型\n的取件码\n2.打印完成后的货架码可贴至货架上，使用\n货架投递时，可通过扫描货架码，自动拉去\n可用的取件码\n注意：每一种货架码类型，打印的内容前都\n         有编号例[1]，该编号至为了区分取件\n         码类型，不影响正常取件码")
                        .setLeftVisiable(false)
                        .setRightText(getString(R.string.define_know))
                        .setRightBtnClick(view1 -> {
                            hideExplainDialog();
                        });
                explainDialog.show();
                break;
            case R.id.tv_bluetooth_printer:
                IntentUtil.getInstance().startActivity(mActivity, BluetoothPrinterActivity.class);
                break;
            case R.id.bt_define:
                // Checks run in this order: Bluetooth on, shelf type chosen, printer connected.
                // Each failure gives feedback and stops without printing.
                if (!BleManager.getInstance().isEnable()) {
                    AlarmSoundUtil.getInstance().play(102);
                    JlbApp.getApp().toast(getString(R.string.open_bluetooth));
                    return;
                }
                if (shelfType == -1) {
                    JlbApp.getApp().toast("请选择货架码类型");
                    return;
                }
                if (!BleManager.getInstance().isConnectDevices()) {
                    // Refreshes the button and printer label so the screen shows that no printer
                    // is connected.
                    setBtnPrintStatus();
                    textViewList.get(1).setText(getString(R.string.print_select_hint));
                    JlbApp.getApp().toast(getString(R.string.no_connect_print));
                    return;
                }
                String second_num = "";
                String printContent = "";
                // Types 0–3 print the prefix "[n]" with n = shelfType + 1. Types 1 and 3 append
                // field 0 in capitals, so shelf "a3" on type 1 gives "[2]A3". printCount stays as
                // the count watcher left it.
                if (0 == shelfType) {
                    printContent = "[1]";
                } else if (1 == shelfType) {
                    printContent = "[2]" + StringUtils.getInstance().getUpperCaseString(editTextList.get(0).getText().toString());
                } else if (2 == shelfType) {
                    printContent = "[3]";
                } else if (3 == shelfType) {
                    printContent = "[4]" + StringUtils.getInstance().getUpperCaseString(editTextList.get(0).getText().toString());
                } else if (4 == shelfType) {
                    // Reads the start and end levels from fields 4 and 5. An end level below the
                    // start is cleared and printing stops.
                    num1 = Integer.parseInt(editTextList.get(4).getText().toString().trim());
                    num2 = Integer.parseInt(editTextList.get(5).getText().toString().trim());
                    if (num2 < num1) {
                        editTextList.get(5).setText("");
                        JlbApp.getApp().toast("结束货码层号必须大于等于初始货码层号");
                        return;
                    }
                    int count = num2 - num1;
                    // Always works out to num2 - num1 + 1, so levels 3 to 7 print 5 labels.
                    printCount = count == 0 ? 1 : (1 + count);
                    // The start level text is passed on as second_num along with the count.
                    second_num = editTextList.get(4).getText().toString().trim();
                    // Ordinary warehouses use "[5]" and smart shelves "[z5]", followed by shelf
                    // number field 2 in capitals and "-", so shelf "b" gives "[5]B-".
                    if (warehouseType == 0)
                        printContent = "[5]" + StringUtils.getInstance().getUpperCaseString(editTextList.get(2).getText().toString()) + "-";
                    else
                        printContent = "[z5]" + StringUtils.getInstance().getUpperCaseString(editTextList.get(2).getText().toString()) + "-";
                } else if (5 == shelfType) {
                    num1 = Integer.parseInt(editTextList.get(4).getText().toString().trim());
                    num2 = Integer.parseInt(editTextList.get(5).getText().toString().trim());
                    if (num2 < num1) {
                        editTextList.get(5).setText("");
                        JlbApp.getApp().toast("结束货码层号必须大于等于初始货码层号");
                        return;
                    }
                    int count = num2 - num1;
                    printCount = count == 0 ? 1 : (1 + count);
                    second_num = editTextList.get(4).getText().toString().trim();
                    // The same as type 4, but with the "[6]" or "[z6]" prefix.
                    if (warehouseType == 0)
                        printContent = "[6]" + StringUtils.getInstance().getUpperCaseString(editTextList.get(2).getText().toString()) + "-";
                    else
                        printContent = "[z6]" + StringUtils.getInstance().getUpperCaseString(editTextList.get(2).getText().toString()) + "-";
                }
                // Converts shelfType back to a list position: ordinary uses it directly, and smart
                // shelves subtract 4, so smart type 5 takes entry 1 of its two-entry list.
                String title = getCargoTypeData(warehouseType).get(warehouseType == 0 ? shelfType : (shelfType - 4));
                JlbApp.getApp().toast(getString(R.string.print_start));
                // The first size radio button selects 8, otherwise 9.
                PrintDataUtil.getInstatce().printShelfCode(printContent, title, printCount, radioButtonList.get(0).isChecked() ? 8 : 9, shelfType, second_num);
                break;
            default:
                break;
        }
    }

    /**
     * The ordinary warehouse type (0) gets all six entries, whose positions equal shelfType 0–5.
     * Any other value gets only the last two, which the +4 offset maps to 4 and 5.
     */
    public List<String> getCargoTypeData(int warehouseType) {
        List<String> types = new ArrayList<>();
        if (!types.isEmpty()) return types;
        if (warehouseType == 0) {
            types.add("编号累加");
            types.add("货架号+编号累加");
            types.add("日期+编号累加");
            types.add("货架号+日期+编号累加");
        }
        types.add("货架号+层数+编号累加");
        types.add("货架号+层数+运单号后四位");
        return types;
    }

    /**
     * The list positions are the warehouseType values: 0 for ordinary, 1 for smart shelf.
     */
    public List<String> getWarehouseTypeData() {
        List<String> types = new ArrayList<>();
        if (!types.isEmpty()) return types;
        types.add("普通入库");
        types.add("智能货架入库");
        return types;
    }

    /**
     * One watcher per input field; onTextChanged switches on the watched field's id, and every
     * change re-checks the print button.
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText editText;

        private MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (editText.getId()) {
                case R.id.edt_shelf_number_two:
                    // The end shelf number copies the start shelf number as it is typed.
                    editTextList.get(3).setText(s + "");
                    break;
                case R.id.edt_level_number_one:
                    // Changing the start level clears the end level, so the range has to be
                    // entered again.
                    editTextList.get(5).setText("");
                    break;
                case R.id.et_print_number:
                    // An empty count is left as it is, and the button check then disables
                    // printing.
                    if (TextUtils.isEmpty(s.toString())) {
                        break;
                    }
                    // Clamps the count to 1–200. The setText call fires this watcher again with
                    // the clamped text, so 250 becomes "200" and printCount 200, and the cursor is
                    // moved back to the end.
                    printCount = Integer.parseInt(s.toString());
                    if (printCount < 1)
                        editTextList.get(1).setText("1");
                    if (printCount > 200)
                        editTextList.get(1).setText("200");
                    SystemUtils.getInstance().etCursorLast(editTextList.get(1));
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnPrintStatus();
        }
    }

    /**
     * Type 4 needs fields 2–5 filled. Type 5 accepts either fields 0 and 1 or fields 2–5. Other
     * types need fields 0 and 1. In every case a printer must also be connected.
     */
    private void setBtnPrintStatus() {
        if (shelfType == 4) {
            if (TextUtils.isEmpty(editTextList.get(2).getText()) || TextUtils.isEmpty(editTextList.get(4).getText())
                    || TextUtils.isEmpty(editTextList.get(3).getText())
                    || TextUtils.isEmpty(editTextList.get(5).getText())) {
                bt_define.setEnabled(false);
            } else if (BleManager.getInstance().isConnectDevices()) {
                bt_define.setEnabled(true);
            } else {
                bt_define.setEnabled(false);
            }
        } else if (shelfType == 5) {
            // The first branch enables type 5 from fields 0 and 1 alone. If that fails, the type 4
            // rules apply.
            if (!TextUtils.isEmpty(editTextList.get(0).getText()) && !TextUtils.isEmpty(editTextList.get(1).getText())
                    && BleManager.getInstance().isConnectDevices()) {
                bt_define.setEnabled(true);
            } else if (TextUtils.isEmpty(editTextList.get(2).getText()) || TextUtils.isEmpty(editTextList.get(4).getText())
                    || TextUtils.isEmpty(editTextList.get(3).getText())
                    || TextUtils.isEmpty(editTextList.get(5).getText())) {
                bt_define.setEnabled(false);
            } else if (BleManager.getInstance().isConnectDevices()) {
                bt_define.setEnabled(true);
            } else {
                bt_define.setEnabled(false);
            }
        } else {
            if (TextUtils.isEmpty(editTextList.get(0).getText()) || TextUtils.isEmpty(editTextList.get(1).getText())) {
                bt_define.setEnabled(false);
            } else if (BleManager.getInstance().isConnectDevices()) {
                bt_define.setEnabled(true);
            } else {
                bt_define.setEnabled(false);
            }
        }
    }

    private void hideExplainDialog() {
        // Dismisses only a dialog that is showing, then drops the reference so the next explain
        // click builds a new one.
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
            explainDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The printer may have been connected or disconnected while this screen was hidden, for
        // example in the Bluetooth printer screen. The label and button are refreshed on each
        // resume.
        textViewList.get(1).setText(BleManager.getInstance().isConnectDevices() ? String.format(getString(R.string.print_connect_device_fotmat), BleManager.getInstance().getDevice().getName()) : getString(R.string.print_select_hint));
        setBtnPrintStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any explain dialog still open when the fragment is destroyed.
        hideExplainDialog();
    }
}
