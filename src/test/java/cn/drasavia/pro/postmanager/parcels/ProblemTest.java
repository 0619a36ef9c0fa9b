/*
 * Covers the problem-parcel screens: the list grouped by day and its delete, adding one parcel
 * found by a camera scan, and adding several typed codes at once. Each test sets backend answers
 * first, drives the screens, then reads the requests they sent with last(), which matches on the
 * end of a path. A problem type is chosen on ProblemTypeActivity and its result is carried back to
 * the adding screen with backTo.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.ui.home.express_problem.AddProblemActivity;
import cn.drasavia.pro.postmanager.ui.home.express_problem.AddProblemBatchActivity;
import cn.drasavia.pro.postmanager.ui.home.express_problem.ProblemActivity;
import cn.drasavia.pro.postmanager.ui.home.express_problem.ProblemTypeActivity;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;

/** Problem parcels: the list, one added by scanning, several added by typing their codes. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest extends ParcelsTestBase {

    @Test
    public void listShowsEachDayAndDeletesOne() throws Exception {
        // One day holding one parcel with id 31; deleting it must send that id as recoverId.
        answer("wheeljack/order/shell/recoverQuery", "{\"count\":1,\"list\":[{\"createTime\":\"2026-12-01\",\"subCount\":1,"
                + "\"subList\":[{\"id\":31,\"expCode\":\"ZT9990001\",\"recoverType\":3}]}]}");
        answer("wheeljack/order/shell/recoverDelete", "{}");
        Activity a = launch(ProblemActivity.class, new Intent());
        assertTrue(shows(a, "ZT9990001"));
        assertTrue(screen(a).contains("2026-12-01"));

        // For this single parcel the delete button is found at adapter position 1, and the confirm
        // dialog's button must be tapped before the request goes out.
        tapInRow(a, 1, R.id.btn_del);
        tap(a, "确定");
        assertEquals("31", last("wheeljack/order/shell/recoverDelete").field("recoverId"));
    }

    @Test
    public void scannedParcelIsAddedWithItsType() throws Exception {
        allowCamera();
        answer("wheeljack/order/shell/recoverQuery", "{\"count\":0,\"list\":[]}");
        // The company lookup answers id 4, which later goes out as expressId.
        answer("sapp/express/getByExpCode", "{\"id\":4,\"name\":\"中通快递\"}");
        answer("wheeljack/order/shell/recoverAdd", "{}");
        Activity list = launch(ProblemActivity.class, new Intent());
        tap(list, R.id.bt_define);
        Activity add = followNext();
        assertTrue(add instanceof AddProblemActivity);

        scanWithCamera(add, "ZT9990002");
        assertEquals("ZT9990002", last("sapp/express/getByExpCode").field("expCode"));
        assertTrue(shows(add, "中通快递"));
        // With no type chosen, the add is refused with a toast, and the null from last() shows
        // that no add request was sent.
        tap(add, R.id.bt_define);
        assertEquals("请选择问题类型", toast());
        assertNull(last("recoverAdd"));

        tap(add, R.id.tv_problem_type);
        Activity type = followNext();
        assertTrue(type instanceof ProblemTypeActivity);
        tapRow(type, "拒收件");
        // Robolectric does not deliver the type screen's result by itself, so it is passed back
        // here; the chosen row goes out as recoverType 3.
        backTo(add, type);
        tap(add, R.id.bt_define);
        assertEquals("ZT9990002", last("wheeljack/order/shell/recoverAdd").field("expCode"));
        assertEquals("4", last("wheeljack/order/shell/recoverAdd").field("expressId"));
        assertEquals("3", last("wheeljack/order/shell/recoverAdd").field("recoverType"));
    }

    @Test
    public void typedCodesAreMatchedAndAddedTogether() throws Exception {
        answer("wheeljack/order/shell/recoverBatchAdd", "[{\"expCode\":\"ZT9990003\",\"expressId\":4,\"expName\":\"中通快递\"},"
                + "{\"expCode\":\"ZT9990004\",\"expressId\":4,\"expName\":\"中通快递\"}]");
        answer("wheeljack/order/shell/recoverBatchUpdate", "{}");
        Activity a = launch(AddProblemBatchActivity.class, new Intent());
        // The codes go into the input dialog separated by a space and are sent joined by commas,
        // trailing comma included: "A B" becomes "A,B,".
        typeInDialog(R.id.dialog_et_input, "ZT9990003 ZT9990004");
        tap(a, "确定");
        assertEquals("ZT9990003,ZT9990004,", last("wheeljack/order/shell/recoverBatchAdd").field("expCodes"));
        assertTrue(shows(a, "ZT9990004"));

        tap(a, R.id.bt_define);
        assertEquals("请选择问题类型", toast());
        tap(a, R.id.tv_problem_type);
        Activity type = followNext();
        tapRow(type, "退回件");
        backTo(a, type);
        tap(a, R.id.bt_define);
        String sent = last("wheeljack/order/shell/recoverBatchUpdate").field("recoverList");
        // The whole list goes out as one JSON string; its text must hold the second code with the
        // chosen type 4 and isSelectExp 2, and sending closes the screen.
        assertTrue(sent, sent.contains("\"expCode\":\"ZT9990004\"") && sent.contains("\"recoverType\":4") && sent.contains("\"isSelectExp\":2"));
        assertTrue(a.isFinishing());
    }

    // Guards the mend of AddProblemActivity: the company found after the type was chosen enables the button.
    @Test
    public void typeChosenBeforeTheScanLetsTheParcelBeAdded() throws Exception {
        allowCamera();
        answer("sapp/express/getByExpCode", "{\"id\":4,\"name\":\"中通快递\"}");
        // The add screen is launched directly, so no recoverQuery answer is needed; the type is
        // picked before the scan, so the company answer is the last thing to arrive.
        Activity add = launch(AddProblemActivity.class, new Intent());
        tap(add, R.id.tv_problem_type);
        Activity type = followNext();
        tapRow(type, "拒收件");
        backTo(add, type);
        scanWithCamera(add, "ZT9990006");
        assertTrue(shows(add, "中通快递"));
        assertTrue(add.findViewById(R.id.bt_define).isEnabled());
    }
}
