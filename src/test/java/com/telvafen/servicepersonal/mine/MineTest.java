/*
 * Tests for the Mine tab, each reaching its screen through mine(tile), which signs in, taps the
 * Mine menu and then the named tile. Shown values are compared with the staff data the backend
 * starts with. Edits and sign-out are checked in two places: in the Backend (staff info,
 * encryptedPassword, token) and in the user stored through SharePreferencesUtil.
 */
package com.telvafen.servicepersonal.mine;

import android.app.Application;
import android.widget.TextView;

import com.telvafen.servicepersonal.login.AgreementActivity;
import com.telvafen.servicepersonal.login.SignInActivity;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: personal, organisation and service information, the phone, settings and the password. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static Phone mine(String tile) {
        return Phone.signedIn().tap("rl_menu_mine").tap(tile);
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void personalInformationShowsTheUserAndAGoodNewPhoneIsSavedAndShown() {
        Backend b = Phone.backend();
        Phone phone = mine("tv_info");
        assertEquals("zhangli", text(phone, "tv_account"));
        assertEquals("女", text(phone, "tv_user_sex"));
        assertEquals("13812345678", text(phone, "tv_user_phone"));
        // The seven-digit "1381234" is refused with a toast and the phone screen stays open; the
        // eleven-digit number afterwards is accepted, shown on the information screen and stored
        // in staff.info.mobilePhone.
        phone.tap("ll_user_phone").type("et_phone_number", "1381234").tap("tv_right");
        assertEquals("手机号码格式不正确", phone.latestToast());
        assertTrue(phone.current() instanceof ModifyPhoneActivity);
        phone.type("et_phone_number", "13900001111").tap("tv_right");
        assertTrue(phone.current() instanceof PersonalInformationActivity);
        assertEquals("13900001111", text(phone, "tv_user_phone"));
        assertEquals("13900001111", Backend.s(b.obj("staff").getAsJsonObject("info"), "mobilePhone"));
    }

    @Test
    public void organizationAndServiceInformation() {
        Phone.backend();
        Phone phone = mine("tv_organizational");
        assertEquals("一级", text(phone, "tv_user_position"));
        assertEquals("服务专员", text(phone, "tv_user_positional_titles"));
        assertEquals("思明区居家养老服务中心", text(phone, "tv_user_department"));
        assertEquals("服务人员", text(phone, "tv_user_role"));
        phone.back().tap("tv_service");
        assertEquals("助餐、助洁、助浴、助医", text(phone, "tv_user_service_content"));
        assertEquals("思明区", text(phone, "tv_user_service_scope"));
        assertEquals("厦门市思明区湖滨南路100号", text(phone, "tv_user_address"));
    }

    @Test
    public void settingsShowTheVersionCheckForUpdatesAndOpenTheAgreement() {
        Backend b = Phone.backend();
        Phone phone = mine("civ_set");
        // The trailing space is part of the shown version text.
        assertEquals("当前版本 2.11.0.7 ", text(phone, "tv_app_version_name"));
        phone.tap("tv_app_update");
        assertEquals("已经是最新版哦！", phone.latestToast());
        // While the app is already up to date, only a toast appears and no alert dialog is
        // created.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A higher versionCode in the backend's app object makes the next check offer the update
        // in a confirm dialog.
        b.obj("app").addProperty("versionCode", "2.11.1");
        phone.tap("tv_app_update");
        assertEquals("是否确定更新新版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // android:button2 is the dialog's negative button, so the update is declined before the
        // agreement link is tapped.
        phone.tap("android:button2").tap("tv_conceal");
        assertTrue(phone.current() instanceof AgreementActivity);
    }

    @Test
    public void signingOutClearsTheStoredUserAndReturnsToSignIn() {
        Backend b = Phone.backend();
        // android:button1 is the dialog's positive button, confirming the sign-out.
        Phone phone = mine("civ_set").tap("tv_exit").tap("android:button1");
        assertTrue(phone.current() instanceof SignInActivity);
        assertNull(SharePreferencesUtil.getUser(RuntimeEnvironment.getApplication()));
        assertNull(b.token);
    }

    @Test
    public void passwordRulesRefuseBadInputWithTheirMessages() {
        Phone.backend();
        Phone phone = mine("civ_set").tap("tv_modify_password");
        // Each row holds the old, new and confirmation passwords, the id of the error view, and
        // the message that view must show: a wrong old password, a five-character new one, a
        // letters-only one, and a confirmation that differs.
        String[][] cases = {
                {"abc12345", "abcd12345", "abcd12345", "tv_err_old_password", "原密码错误"},
                {"abc123456", "abc12", "abc12", "tv_err_new_password", "新密码须为8-16位字母和数字组合"},
                {"abc123456", "abcdefghij", "abcdefghij", "tv_err_new_password", "新密码须为8-16位字母和数字组合"},
                {"abc123456", "abcd12345", "abcd123456", "tv_err_new_password", "两次输入的新密码不一致"},
        };
        for (String[] c : cases) {
            phone.type("et_password", c[0]).type("et_new_password", c[1]).type("et_confirmation_password", c[2]);
            phone.tap("tv_right");
            assertEquals(c[4], text(phone, c[3]));
            assertTrue(phone.view(c[3]).isShown());
            // A refused change never leaves the password screen.
            assertTrue(phone.current() instanceof ModifyPasswordActivity);
        }
        phone.type("et_confirmation_password", "");
        // An empty confirmation field is enough to disable the submit button.
        assertFalse(phone.view("tv_right").isEnabled());
        Application app = RuntimeEnvironment.getApplication();
        // The stored password becomes "abc1", so typing "abc1" as the old password matches it and
        // only the 6-16 length rule can reject it.
        SharePreferencesUtil.setUser(app, "zhangli", "abc1");
        phone.type("et_password", "abc1").type("et_confirmation_password", "abcd12345").tap("tv_right");
        assertEquals("原密码须为6-16位", text(phone, "tv_err_old_password"));
    }

    @Test
    public void aGoodPasswordChangeIsSentEncryptedAndLeadsToSignIn() {
        Backend b = Phone.backend();
        Phone phone = mine("civ_set").tap("tv_modify_password");
        phone.type("et_password", "abc123456").type("et_new_password", "abcd12345").type("et_confirmation_password", "abcd12345");
        phone.tap("tv_right");
        assertEquals("密码修改成功", phone.latestToast());
        assertTrue(phone.current() instanceof SignInActivity);
        // A successful change removes the stored password and clears the backend token, so the
        // user must sign in again.
        assertNull(SharePreferencesUtil.getPassword(RuntimeEnvironment.getApplication()));
        String sent = Backend.s(b.obj("staff"), "encryptedPassword");
        // The MIME decoder accepts line breaks inside the Base64 text; only the decoded length of
        // 128 bytes is checked, not the content.
        assertEquals(128, java.util.Base64.getMimeDecoder().decode(sent).length);
        assertNull(b.token);
    }
}
