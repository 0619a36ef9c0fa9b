/*
 * Covers the feedback and station-information screens against stubbed answers. Feedback is enabled
 * by typed text, posted with the account phone, and its history rows open detail pages by record
 * id, also after a row is deleted. The information screen loads the station by id, shows its
 * fields and, for role 1, opens an edit page whose save sends every field back; role 3 hides the
 * edit entry. The ID-card screen needs both photos and a valid number before its upload carries
 * two files and the session id.
 */
package cn.drasavia.pro.postmanager.mine;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.mine.feedback.FeedBackActivity;
import cn.drasavia.pro.postmanager.ui.mine.feedback.FeedBackDetailActivity;
import cn.drasavia.pro.postmanager.ui.mine.feedback.FeedBackHistoryActivity;
import cn.drasavia.pro.postmanager.ui.mine.information.IdCardActivity;
import cn.drasavia.pro.postmanager.ui.mine.information.InformationActivity;
import cn.drasavia.pro.postmanager.ui.mine.information.UpdateInformationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback with its history and replies; the station's information, its edit page and the ID card. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackInfoTest extends MineTestBase {

    /**
     * Station record with id 88 and type 1; the screen shows type 1 as the school label and the
     * region by fullName, while save sends the region as regionCode 110101.
     */
    private static final String STATION = "{\"id\":88,\"name\":\"东门驿站\",\"contactName\":\"张三\",\"contactPhone\":\"13700137000\","
            + "\"openTime\":\"08:00-21:00\",\"type\":1,\"regionInfo\":{\"code\":\"110101\",\"fullName\":\"北京东城\"},"
            + "\"address\":\"1号\",\"createPhone\":\"13800138000\",\"stationCode\":\"456001\",\"note\":\"老王\"}";

    @Test
    public void feedbackIsSentWithTheAccountPhoneAndListedWithItsReplies() throws Exception {
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        // The send button stays disabled until a description is typed.
        assertFalse(feedback.findViewById(R.id.bt_define).isEnabled());
        TestSupport.type(feedback, R.id.et_des, "扫码枪连不上");
        assertTrue(feedback.findViewById(R.id.bt_define).isEnabled());
        TestSupport.click(feedback, R.id.bt_define);
        // The phone is never typed; it comes from the account, not from the form.
        assertFields(last("wheeljack/feedback/add"), "content", "扫码枪连不上", "phone", "13800138000");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feedback_success), toast());

        answer("wheeljack/feedback/list", "{\"list\":[{\"id\":41,\"content\":\"扫码枪连不上\",\"createTime\":\"2024-05-01\"}]}");
        // Detail answer with two messages; the second, type 2, is the reply text the detail page
        // must show.
        answer("wheeljack/feedback/info", "[{\"type\":1,\"content\":\"扫码枪连不上\"},{\"type\":2,\"content\":\"请重启设备\"}]");
        TestSupport.click(feedback, R.id.common_right);
        FeedBackHistoryActivity history = (FeedBackHistoryActivity) TestSupport.followNext();
        assertTrue(screen(history), screen(history).contains("2024-05-01"));
        clickRow(history, "2024-05-01");
        FeedBackDetailActivity detail = (FeedBackDetailActivity) TestSupport.followNext();
        // The detail page loads its messages by the clicked row's id, 41.
        assertEquals("41", last("wheeljack/feedback/info").field("id"));
        assertTrue(screen(detail), screen(detail).contains("请重启设备"));
    }

    @Test
    public void aRefusedFeedbackKeepsItsDescription() throws Exception {
        // The add call is refused with code 1 and a message; the toast shows that message and the
        // typed description stays.
        refuse("wheeljack/feedback/add", 1, "系统繁忙");
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        TestSupport.type(feedback, R.id.et_des, "扫码枪连不上");
        TestSupport.click(feedback, R.id.bt_define);
        assertEquals("系统繁忙", toast());
        assertEquals("扫码枪连不上", ((TextView) feedback.findViewById(R.id.et_des)).getText().toString());
    }

    @Test
    public void informationIsShownAndEditedByTheBoss() throws Exception {
        answer("sapp/station/info", STATION);
        answer("sapp/auth/authByUid", "{\"status\":1,\"name\":\"张三\"}");
        InformationActivity info = open(InformationActivity.class, "role", 1);
        assertEquals("88", last("sapp/station/info").field("id"));
        String shown = screen(info);
        // openTime is shown split into its start and end parts, so each half is checked
        // separately.
        assertTrue(shown, shown.contains("东门驿站") && shown.contains("08:00") && shown.contains("21:00")
                && shown.contains("学校") && shown.contains("北京东城") && shown.contains("456001") && shown.contains("老王"));
        assertTrue(shown, shown.contains("张三"));

        TestSupport.click(info, R.id.common_right);
        UpdateInformationActivity edit = (UpdateInformationActivity) TestSupport.followNext();
        TestSupport.type(edit, R.id.et_contact_name, "李四");
        answer("sapp/station/save", "{}");
        // Only the contact name changes; the save still carries every other field as loaded,
        // including the split open time rejoined as 08:00-21:00.
        clickLater(edit, R.id.bt_define);
        assertFields(last("sapp/station/save"), "name", "东门驿站", "contactName", "李四", "contactPhone", "13700137000",
                "openTime", "08:00-21:00", "type", "1", "regionCode", "110101", "address", "1号");
        assertTrue(edit.isFinishing());

        info = open(InformationActivity.class, "role", 3);
        // With role 3 the edit entry in the title bar is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.common_right).getVisibility());
    }

    @Test
    public void editedContactPhoneMustHaveElevenDigits() throws Exception {
        answer("sapp/station/info", STATION);
        InformationActivity info = open(InformationActivity.class, "role", 1);
        TestSupport.click(info, R.id.common_right);
        UpdateInformationActivity edit = (UpdateInformationActivity) TestSupport.followNext();
        // Seven digits fail the phone rule, so the save request is never sent.
        TestSupport.type(edit, R.id.et_contact_phone, "1370013");
        clickLater(edit, R.id.bt_define);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_11_phone), toast());
        assertTrue(sent("sapp/station/save").isEmpty());
    }

    @Test
    public void idCardIsUploadedWithBothSidesAndNeedsAValidNumber() throws Exception {
        // The auth answer carries status 0 and a four-digit idCard, which the number check below
        // rejects.
        answer("sapp/auth/authByUid", "{\"status\":0,\"name\":\"张三\",\"idCard\":\"1101\"}");
        IdCardActivity card = launch(IdCardActivity.class);
        assertTrue(screen(card), screen(card).contains("张三"));
        java.io.File front = tmp.newFile("front.jpeg");
        java.io.File back = tmp.newFile("back.jpeg");
        java.nio.file.Files.write(front.toPath(), new byte[]{1, 2, 3});
        java.nio.file.Files.write(back.toPath(), new byte[]{4, 5});
        // Each onPhotoResult follows a click on the matching side's image, which is how the screen
        // tells front from back; both sides enable the button.
        card.onClick(card.findViewById(R.id.iv_front));
        card.onPhotoResult(front.getPath(), front.getPath());
        card.onClick(card.findViewById(R.id.iv_behind));
        card.onPhotoResult(back.getPath(), back.getPath());
        assertTrue(card.findViewById(R.id.bt_define).isEnabled());
        clickLater(card, R.id.bt_define);
        assertEquals("身份证号不正确", toast());

        // An eighteen-digit number passes, and the upload sends the name, the number and both
        // photo files.
        TestSupport.type(card, R.id.edt_id_card, "110101199001011234");
        clickLater(card, R.id.bt_define);
        stubs.backend.BackendStub.Recorded upload = last("sapp/auth/idCardAuth");
        assertFields(upload, "name", "张三", "idCard", "110101199001011234");
        assertEquals(2, upload.files.size());
        // The session id is sent along with the upload.
        assertEquals("s1", upload.sessionId);
        assertTrue(screen(card), screen(card).contains(RuntimeEnvironment.getApplication().getString(R.string.authentication_succeed)));
    }

    @Test
    public void deletedFeedbackLeavesTheLaterRowsOpeningTheirOwnRecords() throws Exception {
        answer("wheeljack/feedback/list", "{\"list\":[{\"id\":41,\"content\":\"扫码枪连不上\",\"createTime\":\"2024-05-01\"},"
                + "{\"id\":42,\"content\":\"打印机缺纸\",\"createTime\":\"2024-05-02\"},"
                + "{\"id\":43,\"content\":\"柜门打不开\",\"createTime\":\"2024-05-03\"}]}");
        FeedBackHistoryActivity history = launch(FeedBackHistoryActivity.class);
        ((com.yanzhenjie.recyclerview.SwipeRecyclerView) history.findViewById(R.id.recycler_view)).smoothOpenRightMenu(0);
        TestSupport.settle();
        clickRow(history, RuntimeEnvironment.getApplication().getString(R.string.delete));
        // Deleting sends the row's id 41 and removes it from the list.
        assertEquals("41", last("wheeljack/feedback/del").field("id"));
        assertFalse(screen(history), screen(history).contains("2024-05-01"));

        answer("wheeljack/feedback/info", "[{\"type\":1,\"content\":\"柜门打不开\"}]");
        // After the first row is removed the former third row sits at position 1; clicking it must
        // still load record 43.
        clickRow(history, "2024-05-03");
        assertTrue(TestSupport.followNext() instanceof FeedBackDetailActivity);
        assertEquals("43", last("wheeljack/feedback/info").field("id"));
    }
}
