/*
 * Tests the launch and sign-in path through Phone against a Backend object. It covers the loading
 * screen, the privacy consent dialog and its agreement link, and the sign-in form. It also covers
 * automatic sign-in from stored credentials, the home badge and user details, and the update
 * dialog. Last, it checks what happens when the server no longer accepts a token. Consent is read
 * and written through SharePreferencesUtil's getFou and setFou, and tests that must skip the
 * dialog set it first.
 */
package com.telvafen.servicepersonal.login;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.main.MainActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: launch, privacy consent, sign in, auto sign-in, home, and a rejected token. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchAsksConsentAndItsLinkShowsTheAgreement() {
        Phone.backend();
        Phone phone = new Phone().launch(LoadingActivity.class, null);
        // The loading screen must have its image drawable set.
        assertNotNull(((ImageView) phone.view("iv_load")).getDrawable());
        TextView text = phone.view("tv_conceal");
        // Takes the ClickableSpan over characters 136–140 of the consent text; its onClick is
        // called directly, and settle lets the started screen come up.
        ClickableSpan[] link = ((Spanned) text.getText()).getSpans(136, 140, ClickableSpan.class);
        link[0].onClick(text);
        phone.settle();
        assertTrue(phone.current() instanceof AgreementActivity);
        assertTrue(phone.describeTop().contains("隐私政策"));
        // Back from the agreement returns to the dialog; accepting must store consent as true and
        // move on to sign-in.
        phone.back().tap("btn_sure");
        assertTrue(SharePreferencesUtil.getFou(RuntimeEnvironment.getApplication()));
        assertTrue(phone.current() instanceof SignInActivity);
    }

    @Test
    public void consentStaysUpOnBackAndRefusingExits() {
        Phone.backend();
        // Back on the loading screen must leave the consent dialog on top.
        Phone phone = new Phone().launch(LoadingActivity.class, null).back();
        assertTrue(phone.describeTop().endsWith("ConcealDialog"));
        phone.tap("btn_close");
        // Refusing must leave no activity, with consent still false.
        assertNull(phone.current());
        assertFalse(SharePreferencesUtil.getFou(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void signInRefusesEmptyFieldsThenOpensHome() {
        Backend b = Phone.backend();
        // Consent is stored first so launch goes straight to the sign-in form.
        SharePreferencesUtil.setFou(RuntimeEnvironment.getApplication(), true);
        Phone phone = new Phone().launch(LoadingActivity.class, null);
        // A user name with no password must be refused with a toast, keeping the sign-in screen.
        phone.type("et_username", "zhangli").tap("btn_sign_in");
        assertEquals("请输入密码", phone.latestToast());
        assertTrue(phone.current() instanceof SignInActivity);
        phone.type("et_password", "abc123456").tap("btn_sign_in");
        assertTrue(phone.current() instanceof MainActivity);
        // Signing in must store the backend's token and the typed password.
        assertEquals(b.token, SharePreferencesUtil.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("abc123456", SharePreferencesUtil.getPassword(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void storedCredentialsSignInByThemselvesAndHomeShowsTheUser() {
        Backend b = Phone.backend();
        b.data.remove("rescues"); // rescue tasks not executed count into the badge too
        // Adds one unread order message, which counts into the badge along with the backend's
        // existing messages.
        b.list("messages").add(new com.google.gson.JsonParser().parse("{\"type\":\"order\",\"read\":false}"));
        Phone phone = Phone.signedIn();
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("张丽", BaseApplication.userInfo.getName());
        assertEquals("5", ((TextView) phone.view("tv_total_number")).getText().toString());
        phone.tap("rl_menu_mine");
        assertEquals("张丽", ((TextView) phone.view("tv_user_name")).getText().toString());
        assertEquals("13812345678", ((TextView) phone.view("tv_user_phone")).getText().toString());
        phone.tap("rl_menu_message");
        // Once the message tab is shown, the mine tab's user name is no longer on screen.
        assertFalse(phone.find("tv_user_name").isShown());
    }

    @Test
    public void openRescueTasksAloneShowTheBadge() {
        // Replacing messages with an empty array leaves the backend's rescue tasks as the only
        // source of the badge's 3.
        Phone.backend().data.add("messages", new com.google.gson.JsonArray());
        TextView badge = Phone.signedIn().view("tv_total_number");
        assertTrue(badge.isShown());
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndTheSameShowsNone() {
        Phone.backend();
        // The first sign-in, with the backend's own version code, must show no dialog.
        Phone.signedIn();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A new backend whose app record carries this version code must make sign-in raise the
        // update question.
        Phone.backend().obj("app").addProperty("versionCode", "2.12.0.0");
        Phone.signedIn();
        assertEquals("是否确定更新新版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aRejectedTokenSendsTheUserBackToSignIn() {
        Backend b = Phone.backend();
        Phone phone = Phone.signedIn();
        // Issuing a new token on the backend makes the stored one stale. Opening and leaving a
        // screen afterwards must then return the user to sign-in and clear the stored token.
        b.newToken();
        phone.open(AgreementActivity.class, null).back();
        assertTrue(phone.current() instanceof SignInActivity);
        assertNull(SharePreferencesUtil.getToken(RuntimeEnvironment.getApplication()));
        phone.type("et_username", "zhangli").type("et_password", "abc123456").tap("btn_sign_in");
        assertTrue(phone.current() instanceof MainActivity);
        phone.current().finish();
        assertNull(phone.settle().current()); // one sign-in screen was opened, and signing in closed it
    }
}
