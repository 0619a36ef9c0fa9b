package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void probe() throws Exception {
        TestSupport.backend(tmp.getRoot());
        String[] names = System.getProperty("probe.classes", "").split(",");
        StringBuilder out = new StringBuilder();
        String base = "cn.drasavia.pro.postmanager.ui.";
        String[] all = {"home.fuli.FuLiActivity","home.send.RepairDiffPriceActivity","home.send.SendActivity","home.send.SendAllOrderActivity","home.send.SendCancelReasonActivity","home.send.SendOrderQueryActivity","home.send.SendScanReceiptQrCodeActivity","home.send.detail.SendDetailActivity","home.send.scan.QrcodeScanActivity","home.send.scan.SendScanActivity","home.send.set.BindExpressCompanyActivity","home.send.set.CabinetSendActivity","home.send.set.CabinetSendQrCodeActivity","home.send.set.CourierCompanySortActivity","home.send.set.NoticeSetActivity","home.send.set.QuotationAddActivity","home.send.set.QuotationDetailsActivity","home.send.set.QuotationExpressActivity","home.send.set.SelectAreaActivity","home.send.set.SendSetActivity","home.send.set.SettlementActivity","home.send.set.SettlementAddActivity","home.send.set.SingleNumberActivity","home.send.set.SingleNumberAddActivity","home.send.set.SingleNumberSheetActivity","home.send.set.WebViewActivity","home.send.entry.SendEntryActivity","home.send.entry.AddressEntryActivity","home.shop.ExpressFeeTemplateActivity","home.shop.SelfPickupStationActivity","home.shop.ShopCheckActivity","home.shop.ShopCheckManualInputActivity","home.shop.ShopDetailActivity","home.shop.ShopDetailEditActivity","home.shop.ShopInfoActivity","home.shop.ShopOpenActivity","home.work_order.WorkOrderActivity","home.work_order.WorkOrderAppealActivity","home.work_order.WorkOrderDetailsActivity","home.work_order.WorkOrderDisposeActivity","operate.DeliveryFeeDetailOverviewActivity","operate.DeliveryIncomeDetailOverviewActivity","operate.ExpressOrderDetailOverviewActivity","operate.OrderDetailOverviewActivity","operate.WareHouseRecordListActivity","operate.send.ExpSendIncomeDetailOverviewActivity","operate.send.ExpSendIncomeRecordListActivity","operate.send.ExpressSendDetailOverviewActivity","operate.send.SendDetailOverviewActivity"};
        for (String n : all) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(base + n);
                Activity a = TestSupport.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
                out.append("OK ").append(n).append(": ").append(TestSupport.screen(a), 0, Math.min(150, TestSupport.screen(a).length())).append('\n');
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("cn.")) { at = e; break; }
                out.append("FAIL ").append(n).append(": ").append(c).append(" at ").append(at).append('\n');
            }
        }
        System.out.println("PROBE\n" + out);
    }
}
