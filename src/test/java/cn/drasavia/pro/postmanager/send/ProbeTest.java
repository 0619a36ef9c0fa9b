package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest extends SendTestBase {
    @Test
    public void probe() throws Exception {
        StringBuilder out = new StringBuilder();
        String base = "cn.drasavia.pro.postmanager.ui.";
        String[] all = {"home.send.SendActivity","home.send.SendAllOrderActivity","home.send.scan.QrcodeScanActivity","home.send.set.SendSetActivity","home.shop.ShopInfoActivity","home.shop.ShopOpenActivity","home.shop.ShopDetailActivity","home.work_order.WorkOrderActivity","home.fuli.FuLiActivity"};
        for (String n : all) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(base + n);
                Activity a = TestSupport.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
                String s = TestSupport.screen(a);
                out.append("OK ").append(n).append(": ").append(s, 0, Math.min(300, s.length())).append('\n');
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
