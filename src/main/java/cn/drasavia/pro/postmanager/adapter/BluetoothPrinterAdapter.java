/*
 * Lists Bluetooth printers found in a scan by name; the device whose connect status is 1 is
 * labelled through print_connect_device_fotmat with its name filled in.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.BTDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 搜索到的蓝牙打印机，已连接(connectStatus 1)的显示"已连接：名称"
 */
public class BluetoothPrinterAdapter extends BaseQuickAdapter<BTDevice, BaseViewHolder> {

    public BluetoothPrinterAdapter() {
        super(R.layout.item_bluetooth_printer);
    }

    @Override
    protected void convert(BaseViewHolder helper, BTDevice item) {
        // Any connect status other than 1 shows just the bare device name.
        helper.setText(R.id.tv_name, item.getConnectStatus() == 1
                ? getContext().getString(R.string.print_connect_device_fotmat, item.getName()) : item.getName());
    }
}
