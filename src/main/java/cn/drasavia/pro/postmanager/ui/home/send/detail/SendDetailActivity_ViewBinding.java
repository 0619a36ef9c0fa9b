/*
 * Connects SendDetailActivity to the views of its inflated layout through ButterKnife: each id is
 * looked up under a root view, cast to its expected widget type and stored in a field of the
 * activity. Every clickable view gets a debouncing listener that forwards to the activity's single
 * onViewClicked method. The binding keeps its own reference to each clickable view so that unbind
 * can later detach those listeners. Construction has to happen after the layout is inflated,
 * because each lookup is required; unbind is the teardown and may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.send.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgEditText;

/**
 * Holds the activity for the lifetime of the binding; the Unbinder interface lets the activity
 * call unbind without knowing about any of the fields below.
 */
public class SendDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private SendDetailActivity target;

    /**
     * Each field from here down keeps a clickable view whose listener was set in the constructor.
     * This includes common_right, which has no field on the activity. Without these fields, unbind
     * could not reach those views to remove their listeners.
     */
    private View btCollectAndPrintView;
    private View btDeliveryCabPhotoView;
    private View btPrintSendCodeView;
    private View btOpenCabTakePhotoView;
    private View btPickupTakePhotoView;
    private View btLookReceiptQrcodeView;
    private View btPrintFaceBillView;
    private View btUrgentView;
    private View btRepairDiffPriceView;
    private View btRepairPrintView;
    private View btReceivablesView;
    private View llSenderView;
    private View llConsigneeView;
    private View ivContacts1CallView;
    private View ivContacts2CallView;
    private View tvExpCompanyView;
    private View btTakePhotoView;
    private View btOrderCopyView;
    private View ivSubtractView;
    private View ivAddView;
    private View llLookMoreView;
    private View llAdjustPriceReasonView;
    private View commonRightView;

    /**
     * Uses the window's decor view as the search root, so every id below has to exist somewhere in
     * the activity's content. This only works once the content view has been set.
     */
    public SendDetailActivity_ViewBinding(SendDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs in declaration order, and any required lookup that fails throws at once. The
     * exception names the field in its quoted description, so a layout that lacks bt_urgent fails
     * with "field 'bt_urgent' and method 'onViewClicked'". Fields bound before the failure stay
     * assigned on the activity.
     */
    public SendDetailActivity_ViewBinding(final SendDetailActivity target, View source) {
        // Stored before any lookup so the later guard in unbind sees a live target.
        this.target = target;

        // Display-only binding: it combines the lookup and the cast to LinearLayout. A view with
        // this id of another class throws rather than assigning.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // Reused scratch variable for each view that needs both a field and a click listener, so
        // the same found instance is the one cast, kept and wired.
        View view;
        // Clickable views are found first without a cast so the raw View can be stored in the
        // binding's own field even if the activity's field type changes.
        view = Utils.findRequiredView(source, R.id.bt_collect_and_print, "field 'btCollectAndPrint' and method 'onViewClicked'");
        // castView checks the found view against CommonButton and throws with the given
        // description when the class differs, rather than failing later with a ClassCastException.
        target.btCollectAndPrint = Utils.castView(view, R.id.bt_collect_and_print, "field 'btCollectAndPrint'", CommonButton.class);
        // This is the reference unbind uses to clear the listener; it points at the same object as
        // target.btCollectAndPrint.
        btCollectAndPrintView = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the previous debounced
        // click has been let through. A quick double tap on this button therefore reaches doClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to the same handler, and only the View argument
                // tells them apart. A tap on bt_collect_and_print arrives with v.getId() equal to
                // R.id.bt_collect_and_print.
                target.onViewClicked(v);
            }
        });
        // Same pattern as above for the delivery-cab photo button. The field name in the
        // description matches the activity's snake_case field, not the binding's camelCase field.
        view = Utils.findRequiredView(source, R.id.bt_delivery_cab_photo, "field 'bt_delivery_cab_photo' and method 'onViewClicked'");
        target.bt_delivery_cab_photo = Utils.castView(view, R.id.bt_delivery_cab_photo, "field 'bt_delivery_cab_photo'", CommonButton.class);
        btDeliveryCabPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_print_send_code, "field 'bt_print_send_code' and method 'onViewClicked'");
        target.bt_print_send_code = Utils.castView(view, R.id.bt_print_send_code, "field 'bt_print_send_code'", CommonButton.class);
        btPrintSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Open-cabinet photo button, bound and wired the same way as the buttons before it.
        view = Utils.findRequiredView(source, R.id.bt_open_cab_take_photo, "field 'bt_open_cab_take_photo' and method 'onViewClicked'");
        target.bt_open_cab_take_photo = Utils.castView(view, R.id.bt_open_cab_take_photo, "field 'bt_open_cab_take_photo'", CommonButton.class);
        btOpenCabTakePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pickup_take_photo, "field 'bt_pickup_take_photo' and method 'onViewClicked'");
        target.bt_pickup_take_photo = Utils.castView(view, R.id.bt_pickup_take_photo, "field 'bt_pickup_take_photo'", CommonButton.class);
        btPickupTakePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_look_receipt_qrcode, "field 'bt_look_receipt_qrcode' and method 'onViewClicked'");
        target.bt_look_receipt_qrcode = Utils.castView(view, R.id.bt_look_receipt_qrcode, "field 'bt_look_receipt_qrcode'", CommonButton.class);
        btLookReceiptQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Face-bill print button. Its activity field is camelCase, unlike its neighbours, so the
        // description string follows the activity's naming here.
        view = Utils.findRequiredView(source, R.id.bt_print_face_bill, "field 'btPrintFaceBill' and method 'onViewClicked'");
        target.btPrintFaceBill = Utils.castView(view, R.id.bt_print_face_bill, "field 'btPrintFaceBill'", CommonButton.class);
        btPrintFaceBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_urgent, "field 'bt_urgent' and method 'onViewClicked'");
        target.bt_urgent = Utils.castView(view, R.id.bt_urgent, "field 'bt_urgent'", CommonButton.class);
        btUrgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The repair and receivables buttons below finish the group of CommonButton actions that
        // share the single click handler.
        view = Utils.findRequiredView(source, R.id.bt_repair_diff_price, "field 'btRepairDiffPrice' and method 'onViewClicked'");
        target.btRepairDiffPrice = Utils.castView(view, R.id.bt_repair_diff_price, "field 'btRepairDiffPrice'", CommonButton.class);
        btRepairDiffPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_repair_print, "field 'btRepairPrint' and method 'onViewClicked'");
        target.btRepairPrint = Utils.castView(view, R.id.bt_repair_print, "field 'btRepairPrint'", CommonButton.class);
        btRepairPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_receivables, "field 'btReceivables' and method 'onViewClicked'");
        target.btReceivables = Utils.castView(view, R.id.bt_receivables, "field 'btReceivables'", CommonButton.class);
        btReceivablesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // The sender and consignee rows are LinearLayouts. Clicks on the whole row go to
        // onViewClicked, not clicks on a child view.
        view = Utils.findRequiredView(source, R.id.ll_sender, "field 'll_sender' and method 'onViewClicked'");
        target.ll_sender = Utils.castView(view, R.id.ll_sender, "field 'll_sender'", LinearLayout.class);
        llSenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Consignee row: same wiring as the sender row, with its own stored reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_consignee, "field 'll_consignee' and method 'onViewClicked'");
        target.ll_consignee = Utils.castView(view, R.id.ll_consignee, "field 'll_consignee'", LinearLayout.class);
        llConsigneeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Plain text fields are bound without listeners, so nothing about them needs clearing in
        // unbind beyond nulling the activity field.
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvContacts1 = Utils.findRequiredViewAsType(source, R.id.tv_contacts1, "field 'tvContacts1'", TextView.class);
        // Call icon for the first contact, an ImageView. Its tap reaches onViewClicked with the
        // icon itself as v, not the contact's text view.
        view = Utils.findRequiredView(source, R.id.iv_contacts1_call, "field 'iv_contacts1_call' and method 'onViewClicked'");
        target.iv_contacts1_call = Utils.castView(view, R.id.iv_contacts1_call, "field 'iv_contacts1_call'", ImageView.class);
        ivContacts1CallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContacts1Address = Utils.findRequiredViewAsType(source, R.id.tv_contacts1_address, "field 'tvContacts1Address'", TextView.class);
        target.tvContacts2 = Utils.findRequiredViewAsType(source, R.id.tv_contacts2, "field 'tvContacts2'", TextView.class);
        // Second contact's call icon, kept in its own field so unbind can clear its listener
        // separately from the first.
        view = Utils.findRequiredView(source, R.id.iv_contacts2_call, "field 'iv_contacts2_call' and method 'onViewClicked'");
        target.iv_contacts2_call = Utils.castView(view, R.id.iv_contacts2_call, "field 'iv_contacts2_call'", ImageView.class);
        ivContacts2CallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContacts2Address = Utils.findRequiredViewAsType(source, R.id.tv_contacts2_address, "field 'tvContacts2Address'", TextView.class);
        target.tv_send_channel = Utils.findRequiredViewAsType(source, R.id.tv_send_channel, "field 'tv_send_channel'", TextView.class);
        target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        // Cancel-reason container typed as FrameLayout, while several similar ll_ containers below
        // are LinearLayouts. The layout's actual classes must match these casts.
        target.ll_cancel_reason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'll_cancel_reason'", FrameLayout.class);
        // CommonItemView rows from here on are display rows with no listener.
        target.civ_cancel_reason = Utils.findRequiredViewAsType(source, R.id.civ_cancel_reason, "field 'civ_cancel_reason'", CommonItemView.class);
        target.ll_select_exp_company = Utils.findRequiredViewAsType(source, R.id.ll_select_exp_company, "field 'll_select_exp_company'", LinearLayout.class);
        target.ll_cab_name = Utils.findRequiredViewAsType(source, R.id.ll_cab_name, "field 'll_cab_name'", LinearLayout.class);
        target.civ_cab_name = Utils.findRequiredViewAsType(source, R.id.civ_cab_name, "field 'civ_cab_name'", CommonItemView.class);
        target.ll_cab_addr = Utils.findRequiredViewAsType(source, R.id.ll_cab_addr, "field 'll_cab_addr'", LinearLayout.class);
        target.civ_cab_addr = Utils.findRequiredViewAsType(source, R.id.civ_cab_addr, "field 'civ_cab_addr'", CommonItemView.class);
        target.ll_cab_cell_desc = Utils.findRequiredViewAsType(source, R.id.ll_cab_cell_desc, "field 'll_cab_cell_desc'", LinearLayout.class);
        target.civ_cab_cell_desc = Utils.findRequiredViewAsType(source, R.id.civ_cab_cell_desc, "field 'civ_cab_cell_desc'", CommonItemView.class);
        // The express-company label is itself clickable, while the icon bound next to it only
        // displays.
        view = Utils.findRequiredView(source, R.id.tv_exp_company, "field 'tv_exp_company' and method 'onViewClicked'");
        target.tv_exp_company = Utils.castView(view, R.id.tv_exp_company, "field 'tv_exp_company'", TextView.class);
        tvExpCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_exp_company = Utils.findRequiredViewAsType(source, R.id.iv_exp_company, "field 'iv_exp_company'", ImageView.class);
        target.civ_express_code = Utils.findRequiredViewAsType(source, R.id.civ_express_code, "field 'civ_express_code'", CommonItemView.class);
        target.civ_pkg_type = Utils.findRequiredViewAsType(source, R.id.civ_pkg_type, "field 'civ_pkg_type'", CommonItemView.class);
        // Take-photo and order-copy buttons join the shared click handler like the other action
        // buttons.
        view = Utils.findRequiredView(source, R.id.bt_take_photo, "field 'bt_take_photo' and method 'onViewClicked'");
        target.bt_take_photo = Utils.castView(view, R.id.bt_take_photo, "field 'bt_take_photo'", CommonButton.class);
        btTakePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_order_copy, "field 'bt_order_copy' and method 'onViewClicked'");
        target.bt_order_copy = Utils.castView(view, R.id.bt_order_copy, "field 'bt_order_copy'", CommonButton.class);
        btOrderCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Weight input is a plain EditText, whereas remark, fee and receivable-fee inputs below
        // are ImgEditText; each lookup enforces its own class.
        target.iet_pkg_weight = Utils.findRequiredViewAsType(source, R.id.iet_pkg_weight, "field 'iet_pkg_weight'", EditText.class);
        // Subtract and add icons both feed onViewClicked. Any change to the weight field on a tap
        // happens in the activity, not here.
        view = Utils.findRequiredView(source, R.id.iv_subtract, "field 'iv_subtract' and method 'onViewClicked'");
        target.iv_subtract = Utils.castView(view, R.id.iv_subtract, "field 'iv_subtract'", ImageView.class);
        ivSubtractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
        target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_pay_select = Utils.findRequiredViewAsType(source, R.id.ll_pay_select, "field 'll_pay_select'", LinearLayout.class);
        // WeChat pay checkbox bound without a listener; any check-state handling is not attached
        // by this binding.
        target.cb_wechat_pay = Utils.findRequiredViewAsType(source, R.id.cb_wechat_pay, "field 'cb_wechat_pay'", CheckBox.class);
        target.iet_pkg_remark = Utils.findRequiredViewAsType(source, R.id.iet_pkg_remark, "field 'iet_pkg_remark'", ImgEditText.class);
        target.civ_allin_cost = Utils.findRequiredViewAsType(source, R.id.civ_allin_cost, "field 'civ_allin_cost'", CommonItemView.class);
        // Look-more row: clickable container stored for unbind like the rows above.
        view = Utils.findRequiredView(source, R.id.ll_look_more, "field 'll_look_more' and method 'onViewClicked'");
        target.ll_look_more = Utils.castView(view, R.id.ll_look_more, "field 'll_look_more'", LinearLayout.class);
        llLookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Adjust-price-reason row: clickable as a whole. The reason text and its select icon
        // inside are bound separately below as display-only views.
        view = Utils.findRequiredView(source, R.id.ll_adjust_price_reason, "field 'll_adjust_price_reason' and method 'onViewClicked'");
        target.ll_adjust_price_reason = Utils.castView(view, R.id.ll_adjust_price_reason, "field 'll_adjust_price_reason'", LinearLayout.class);
        llAdjustPriceReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only container bound as FrameLayout, next to the freight and fee rows.
        target.fl_default_hide = Utils.findRequiredViewAsType(source, R.id.fl_default_hide, "field 'fl_default_hide'", FrameLayout.class);
        target.civ_exp_freight = Utils.findRequiredViewAsType(source, R.id.civ_exp_freight, "field 'civ_exp_freight'", CommonItemView.class);
        target.iet_pkg_fee = Utils.findRequiredViewAsType(source, R.id.iet_pkg_fee, "field 'iet_pkg_fee'", ImgEditText.class);
        target.iet_receivable_fee = Utils.findRequiredViewAsType(source, R.id.iet_receivable_fee, "field 'iet_receivable_fee'", ImgEditText.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.iv_reason_select = Utils.findRequiredViewAsType(source, R.id.iv_reason_select, "field 'iv_reason_select'", ImageView.class);
        target.civ_default_sale_price = Utils.findRequiredViewAsType(source, R.id.civ_default_sale_price, "field 'civ_default_sale_price'", CommonItemView.class);
        target.civ_default_real_fee = Utils.findRequiredViewAsType(source, R.id.civ_default_real_fee, "field 'civ_default_real_fee'", CommonItemView.class);
        target.tv_pay_info_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_info_title, "field 'tv_pay_info_title'", TextView.class);
        // Payment-info block: the FrameLayout container and each CommonItemView row inside it are
        // bound as separate fields.
        target.fl_pay_info = Utils.findRequiredViewAsType(source, R.id.fl_pay_info, "field 'fl_pay_info'", FrameLayout.class);
        target.civ_pay_total_fee = Utils.findRequiredViewAsType(source, R.id.civ_pay_total_fee, "field 'civ_pay_total_fee'", CommonItemView.class);
        target.civ_pay_base_freight = Utils.findRequiredViewAsType(source, R.id.civ_pay_base_freight, "field 'civ_pay_base_freight'", CommonItemView.class);
        target.civ_pay_pack_fee = Utils.findRequiredViewAsType(source, R.id.civ_pay_pack_fee, "field 'civ_pay_pack_fee'", CommonItemView.class);
        target.civ_pay_insured_price = Utils.findRequiredViewAsType(source, R.id.civ_pay_insured_price, "field 'civ_pay_insured_price'", CommonItemView.class);
        target.civ_pay_sale_price = Utils.findRequiredViewAsType(source, R.id.civ_pay_sale_price, "field 'civ_pay_sale_price'", CommonItemView.class);
        target.civ_pay_should_price = Utils.findRequiredViewAsType(source, R.id.civ_pay_should_price, "field 'civ_pay_should_price'", CommonItemView.class);
        target.civ_pay_real_price = Utils.findRequiredViewAsType(source, R.id.civ_pay_real_price, "field 'civ_pay_real_price'", CommonItemView.class);
        target.civ_pay_change_reason = Utils.findRequiredViewAsType(source, R.id.civ_pay_change_reason, "field 'civ_pay_change_reason'", CommonItemView.class);
        target.civ_pay_method = Utils.findRequiredViewAsType(source, R.id.civ_pay_method, "field 'civ_pay_method'", CommonItemView.class);
        target.civ_pay_time = Utils.findRequiredViewAsType(source, R.id.civ_pay_time, "field 'civ_pay_time'", CommonItemView.class);
        // Difference-payment block, bound the same way as the main payment block above with its
        // own container and rows.
        target.fl_diff_pay_info = Utils.findRequiredViewAsType(source, R.id.fl_diff_pay_info, "field 'fl_diff_pay_info'", FrameLayout.class);
        target.civ_pay_diff_price = Utils.findRequiredViewAsType(source, R.id.civ_pay_diff_price, "field 'civ_pay_diff_price'", CommonItemView.class);
        target.civ_diff_pay_remark = Utils.findRequiredViewAsType(source, R.id.civ_diff_pay_remark, "field 'civ_diff_pay_remark'", CommonItemView.class);
        target.civ_diff_pay_method = Utils.findRequiredViewAsType(source, R.id.civ_diff_pay_method, "field 'civ_diff_pay_method'", CommonItemView.class);
        target.civ_diff_pay_time = Utils.findRequiredViewAsType(source, R.id.civ_diff_pay_time, "field 'civ_diff_pay_time'", CommonItemView.class);
        // Bound as a bare View with no cast, so any view class with this id is accepted.
        target.view_divider_two = Utils.findRequiredView(source, R.id.view_divider_two, "field 'view_divider_two'");
        // Bound only for its click; no activity field receives it. Because of this,
        // commonRightView is the only reference that lets unbind clear it.
        view = Utils.findRequiredView(source, R.id.common_right, "method 'onViewClicked'");
        commonRightView = view;
        // Last listener; it forwards to the same handler as all the others.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Teardown: detaches every binding from the activity. It must not be called twice.
     */
    @Override
    public void unbind() {
        // Copied to a local so the fields can still be reached after this.target is cleared on the
        // next lines.
        SendDetailActivity target = this.target;
        // A second call finds target already null and throws instead of clearing views that have
        // been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the activity fields are nulled, so the binding's own state marks it as
        // unbound from this point on.
        this.target = null;

        // Nulling each activity field stops the activity from keeping view references after
        // teardown. Any later code on the activity that uses these fields without a check would
        // hit null.
        target.ll_bottom = null;
        target.btCollectAndPrint = null;
        target.bt_delivery_cab_photo = null;
        target.bt_print_send_code = null;
        target.bt_open_cab_take_photo = null;
        target.bt_pickup_take_photo = null;
        target.bt_look_receipt_qrcode = null;
        target.btPrintFaceBill = null;
        target.bt_urgent = null;
        target.btRepairDiffPrice = null;
        target.btRepairPrint = null;
        target.btReceivables = null;
        target.ll_sender = null;
        target.ll_consignee = null;
        target.tvOrderType = null;
        target.tvCreateTime = null;
        target.tvContacts1 = null;
        target.iv_contacts1_call = null;
        target.tvContacts1Address = null;
        target.tvContacts2 = null;
        target.iv_contacts2_call = null;
        target.tvContacts2Address = null;
        target.tv_send_channel = null;
        target.tvSendCode = null;
        target.ll_cancel_reason = null;
        target.civ_cancel_reason = null;
        target.ll_select_exp_company = null;
        target.ll_cab_name = null;
        target.civ_cab_name = null;
        target.ll_cab_addr = null;
        target.civ_cab_addr = null;
        target.ll_cab_cell_desc = null;
        target.civ_cab_cell_desc = null;
        target.tv_exp_company = null;
        target.iv_exp_company = null;
        target.civ_express_code = null;
        target.civ_pkg_type = null;
        target.bt_take_photo = null;
        target.bt_order_copy = null;
        target.iet_pkg_weight = null;
        target.iv_subtract = null;
        target.iv_add = null;
        target.ll_pay_select = null;
        target.cb_wechat_pay = null;
        target.iet_pkg_remark = null;
        target.civ_allin_cost = null;
        target.ll_look_more = null;
        target.ll_adjust_price_reason = null;
        target.fl_default_hide = null;
        target.civ_exp_freight = null;
        target.iet_pkg_fee = null;
        target.iet_receivable_fee = null;
        target.tv_reason = null;
        target.iv_reason_select = null;
        target.civ_default_sale_price = null;
        target.civ_default_real_fee = null;
        target.tv_pay_info_title = null;
        target.fl_pay_info = null;
        target.civ_pay_total_fee = null;
        target.civ_pay_base_freight = null;
        target.civ_pay_pack_fee = null;
        target.civ_pay_insured_price = null;
        target.civ_pay_sale_price = null;
        target.civ_pay_should_price = null;
        target.civ_pay_real_price = null;
        target.civ_pay_change_reason = null;
        target.civ_pay_method = null;
        target.civ_pay_time = null;
        target.fl_diff_pay_info = null;
        target.civ_pay_diff_price = null;
        target.civ_diff_pay_remark = null;
        target.civ_diff_pay_method = null;
        target.civ_diff_pay_time = null;
        // Final activity field; the steps after this work only on the binding's own view
        // references.
        target.view_divider_two = null;

        // Removing each listener breaks the link from view to anonymous listener to the captured
        // activity. Then the stored reference is dropped.
        btCollectAndPrintView.setOnClickListener(null);
        btCollectAndPrintView = null;
        btDeliveryCabPhotoView.setOnClickListener(null);
        btDeliveryCabPhotoView = null;
        btPrintSendCodeView.setOnClickListener(null);
        btPrintSendCodeView = null;
        btOpenCabTakePhotoView.setOnClickListener(null);
        btOpenCabTakePhotoView = null;
        btPickupTakePhotoView.setOnClickListener(null);
        btPickupTakePhotoView = null;
        btLookReceiptQrcodeView.setOnClickListener(null);
        btLookReceiptQrcodeView = null;
        btPrintFaceBillView.setOnClickListener(null);
        btPrintFaceBillView = null;
        btUrgentView.setOnClickListener(null);
        btUrgentView = null;
        btRepairDiffPriceView.setOnClickListener(null);
        btRepairDiffPriceView = null;
        btRepairPrintView.setOnClickListener(null);
        btRepairPrintView = null;
        btReceivablesView.setOnClickListener(null);
        btReceivablesView = null;
        llSenderView.setOnClickListener(null);
        llSenderView = null;
        llConsigneeView.setOnClickListener(null);
        llConsigneeView = null;
        ivContacts1CallView.setOnClickListener(null);
        ivContacts1CallView = null;
        ivContacts2CallView.setOnClickListener(null);
        ivContacts2CallView = null;
        tvExpCompanyView.setOnClickListener(null);
        tvExpCompanyView = null;
        btTakePhotoView.setOnClickListener(null);
        btTakePhotoView = null;
        btOrderCopyView.setOnClickListener(null);
        btOrderCopyView = null;
        ivSubtractView.setOnClickListener(null);
        ivSubtractView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        llLookMoreView.setOnClickListener(null);
        llLookMoreView = null;
        llAdjustPriceReasonView.setOnClickListener(null);
        llAdjustPriceReasonView = null;
        // common_right is cleared here along with the others even though the activity never held a
        // field for it.
        commonRightView.setOnClickListener(null);
        commonRightView = null;
    }
}
