/*
 * Drives the account screens end to end under Robolectric: each test builds an activity, types
 * into its fields, clicks its buttons, then waits for a toast, a view state or a stored preference
 * before asserting. Server-side setup goes through TestHost: new addresses, registering and
 * logging in, posting to API paths and reading mailed codes. TestHost.storeLogin puts an account
 * into the app's preferences so a screen opens as that user. The "User" and "Login" preference
 * files written by one activity are read back by the test and by later activities through the
 * shared application context.
 */
package com.belvevan.study.user;

import static com.belvevan.study.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belvevan.study.TestHost;
import com.belvevan.study.MainActivity;
import com.belvevan.study.R;
import com.belvevan.study.utils.AESUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {
    /**
     * The application context, so prefs() reads the same SharedPreferences files the activities
     * under test write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws InterruptedException {
        // Every test waits here for TestHost.awaitUp to return before touching any screen.
        TestHost.awaitUp();
    }

    /**
     * Casts without checking, so an id that is not an EditText fails with ClassCastException
     * rather than a test failure.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Only the most recent toast is compared, and exactly, including full-width punctuation
        // such as "！"; if another toast replaces the expected one first, the wait goes on.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        String email = TestHost.newEmail("reg");
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.username, email);
        register.findViewById(R.id.getCode).performClick();
        // The send toast has to appear before mailedCode is read, because the code field is filled
        // only from the mail that this click requested.
        waitForToast("发送验证码成功");
        type(register, R.id.name, "小明");
        type(register, R.id.password, "secret1");
        type(register, R.id.passwords, "secret1");
        type(register, R.id.code, TestHost.mailedCode(email));
        register.findViewById(R.id.register).performClick();
        waitForToast("注册成功！");
        // The register screen closing itself is the proof that registration went through, not just
        // that the toast showed.
        assertTrue(register.isFinishing());

        // the login screen fills in the stored account; the password is never stored
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        assertEquals(email, ((EditText) login.findViewById(R.id.username)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.login).performClick();
        // The login is taken as complete once "User" holds a non-empty InviteCode; only after that
        // is the next started activity checked.
        waitUntil(() -> !prefs("User").getString("InviteCode", "").isEmpty());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The token is stored encrypted, so it is checked through AESUtils.decrypt rather than
        // read as plain text.
        assertFalse(AESUtils.decrypt(prefs("Login").getString("AccessToken", "")).isEmpty());
        assertFalse(prefs("Login").contains("Password"));
    }

    @Test
    public void loginWithWrongPasswordShowsTheServersMessage() throws Exception {
        String email = TestHost.newEmail("wrong");
        // The account is made outside the UI, so only the login screen's failure path is exercised
        // here.
        TestHost.registerAndLogin(email, "小红", "secret1");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.username, email);
        type(login, R.id.password, "nope123");
        login.findViewById(R.id.login).performClick();
        waitForToast("账号或密码错误");
        // A failed login must leave the screen open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void userScreenShowsAccountAndTrialState() throws Exception {
        String email = TestHost.newEmail("main");
        String token = TestHost.registerAndLogin(email, "小刚", "secret1");
        // Stores the account and token in preferences so the user screen opens already logged in.
        TestHost.storeLogin(context, email, token);
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        View friends = main.findViewById(R.id.friends);
        // The friends entry turning visible marks the screen as loaded; the name, ID and vip
        // checks below rely on this wait.
        waitUntil(() -> friends.getVisibility() == View.VISIBLE);
        assertEquals("小刚", ((TextView) main.findViewById(R.id.name)).getText().toString());
        // Only "ID:" followed by digits passes, e.g. "ID:10001"; a space or missing prefix fails.
        assertTrue(((TextView) main.findViewById(R.id.id)).getText().toString().matches("ID:\\d+"));
        assertEquals("no", prefs("User").getString("vip", ""));

        UserMaterialActivity material = Robolectric.buildActivity(UserMaterialActivity.class).setup().get();
        assertEquals(email, ((TextView) material.findViewById(R.id.email)).getText().toString());
        // Asserted right after setup with no wait, so these values must already be in place when
        // the material screen is created.
        assertEquals("普通用户", ((TextView) material.findViewById(R.id.types)).getText().toString());
    }

    @Test
    public void userScreenWithAnExpiredLoginGoesToLogin() throws InterruptedException {
        // A well-formed 32-hex token that no login produced, so the screen's account request fails
        // as an expired session.
        TestHost.storeLogin(context, "gone@mail.example", "0123456789abcdef0123456789abcdef");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        waitForToast("登录已失效，请重新登录");
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void inviteCodeRedeemedByAFriend() throws Exception {
        String inviterEmail = TestHost.newEmail("inviter");
        String inviterToken = TestHost.registerAndLogin(inviterEmail, "邀请人", "secret1");
        String inviteCode = TestHost.post("/api/auth/getInviteCode", inviterToken).getJSONObject("data").getString("invite_code");
        // two friends have used the code already; the third one to do so brings the inviter 30 days
        for (int i = 1; i <= 2; i++) {
            // Names run 好友1 and 好友2, so the friend redeeming through the UI is the third and
            // appears at list position 2.
            String token = TestHost.registerAndLogin(TestHost.newEmail("early"), "好友" + i, "secret1");
            TestHost.post("/api/invite", token, "inviteCode", inviteCode);
        }
        String friendEmail = TestHost.newEmail("friend");
        String friendToken = TestHost.registerAndLogin(friendEmail, "好友3", "secret1");
        // Snapshot of the inviter's end date before the UI redemption; it is compared again at the
        // end to show the bonus was applied.
        String inviterLasting = TestHost.post("/api/auth/me", inviterToken).getJSONObject("data").getString("lasting");

        TestHost.storeLogin(context, friendEmail, friendToken);
        UserInviteCodeActivity redeem = Robolectric.buildActivity(UserInviteCodeActivity.class).setup().get();
        TextView notice = redeem.findViewById(R.id.tv_invite_code);
        // Waits for the notice text so the screen has finished loading before the code is typed
        // and confirmed.
        waitUntil(() -> notice.getText().length() > 0);
        type(redeem, R.id.edit_input_code, inviteCode);
        redeem.findViewById(R.id.btn_confirm).performClick();
        waitForToast("邀请码使用成功，获得7天内测资格");
        // a second code is refused
        redeem.findViewById(R.id.btn_confirm).performClick();
        waitForToast("您已使用过邀请码");

        // the friend is now in the trial, and is no longer offered the code entry
        UserMainActivity friendMain = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        // After redeeming, the user screen must record the trial as "yes" and hide the invite-code
        // entry.
        waitUntil(() -> "yes".equals(prefs("User").getString("vip", "")));
        waitUntil(() -> friendMain.findViewById(R.id.friends).getVisibility() == View.GONE);

        // the inviter sees the friend, and gained days too
        TestHost.storeLogin(context, inviterEmail, inviterToken);
        // Puts the inviter's code into "User" by hand; the header text asserted below expects
        // exactly this code.
        prefs("User").edit().putString("InviteCode", inviteCode).commit();
        UserInviteActivity invites = Robolectric.buildActivity(UserInviteActivity.class).setup().get();
        TextView number = invites.findViewById(R.id.user_number);
        // Three invitees: the two early friends plus the one redeemed through the UI.
        waitUntil(() -> "3".equals(number.getText().toString()));
        assertEquals("30", ((TextView) invites.findViewById(R.id.get_vip_data)).getText().toString());
        androidx.recyclerview.widget.RecyclerView list = invites.findViewById(R.id.invite_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // RecyclerView binds only rows that are laid out, so the list is scrolled and the holder
        // awaited before the third row is read.
        list.scrollToPosition(2);
        waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("昵称：好友3", ((TextView) third.findViewById(R.id.invite_name)).getText().toString());
        assertEquals("您的邀请码为：" + inviteCode, ((TextView) invites.findViewById(R.id.user_invite_user_name)).getText().toString());
        assertNotEquals(inviterLasting, TestHost.post("/api/auth/me", inviterToken).getJSONObject("data").getString("lasting"));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String email = TestHost.newEmail("forgot");
        // Stores a login first, so the checks after the reset can show that the token was cleared
        // while the account was kept.
        TestHost.storeLogin(context, email, TestHost.registerAndLogin(email, "小李", "secret1"));
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.username, email);
        forgot.findViewById(R.id.getCode).performClick();
        waitForToast("发送验证码成功");
        type(forgot, R.id.code, TestHost.mailedCode(email));
        type(forgot, R.id.password, "newpass1");
        forgot.findViewById(R.id.register).performClick();
        waitForToast("操作成功！");
        assertTrue(forgot.isFinishing());
        // the old login is dropped
        assertEquals("", prefs("Login").getString("AccessToken", null));
        assertEquals(email, AESUtils.decrypt(prefs("Login").getString("Account", "")));
        // Checks the server side directly: the new password logs in with code 200.
        assertEquals(200, TestHost.post("/api/auth/login", null, "email", email, "password", "newpass1").getIntValue("code"));
    }

    @Test
    public void forgottenPasswordFormChecksItsFields() throws IOException {
        // No server or waits: the field errors are expected to be set as soon as the click
        // returns.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText email = forgot.findViewById(R.id.username);
        EditText code = forgot.findViewById(R.id.code);
        EditText password = forgot.findViewById(R.id.password);
        // Each click reports only the first failing field, so the fields are filled in order:
        // email, then code, then a 5-character password that breaks the 6-character minimum.
        forgot.findViewById(R.id.register).performClick();
        assertEquals("邮箱不能为空", email.getError().toString());
        email.setText("a@mail.example");
        forgot.findViewById(R.id.register).performClick();
        assertEquals("验证码不能为空", code.getError().toString());
        code.setText("123456");
        password.setText("12345");
        forgot.findViewById(R.id.register).performClick();
        assertEquals("密码长度必须大于等于6位", password.getError().toString());
    }

    @Test
    public void goodsListedAndPaymentAnswersUnpaid() throws Exception {
        String email = TestHost.newEmail("vip");
        TestHost.storeLogin(context, email, TestHost.registerAndLogin(email, "会员", "secret1"));
        UserVipActivity vip = Robolectric.buildActivity(UserVipActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = vip.findViewById(R.id.vip_list);
        // Waits for both an adapter and at least one laid-out child, since getChildAt(0) below
        // needs a bound row.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("月度会员", ((TextView) first.findViewById(R.id.vip_name)).getText().toString());
        // Buying the first item must end with the unpaid-order toast, which names the item.
        first.findViewById(R.id.a_main_btn_user).performClick();
        waitForToast("订单未支付：月度会员（支付服务未接入）");
    }
}
