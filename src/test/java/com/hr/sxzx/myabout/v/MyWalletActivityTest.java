/*
 * Drives the wallet screens end to end: each test signs in, opens the wallet from the My tab or by
 * intent, then checks the balances shown, the bill lists and the withdrawal dialog. Screens are
 * reached through the MyTabSteps helpers. The requests the screens send are read back from
 * BackendStandIn by path, so a check on a request's fields must come after the action that sends
 * it. Where a case needs a different reply, BackendStandIn.answer is set before the screen that
 * asks for it is opened.
 */
package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.hr.sxzx.myabout.v.MyTabSteps.clickThrough;
import static com.hr.sxzx.myabout.v.MyTabSteps.open;
import static com.hr.sxzx.myabout.v.MyTabSteps.openMyTab;
import static com.hr.sxzx.myabout.v.MyTabSteps.settle;
import static com.hr.sxzx.myabout.v.MyTabSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet, bills and withdrawal. */
public class MyWalletActivityTest extends AppTestBase {

    @Test
    public void walletShowsBalanceBillsAndWithdraws() throws Exception {
        signIn();
        Activity wallet = clickThrough(openMyTab(), R.id.ll_my_wallet);
        List<String> shown = texts(wallet);
        // The four amounts come from the wallet reply. containsAll ignores their order, and the
        // message prints every text found when one is missing.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("268.50", "1320.00", "900.00", "50.00")));
        // agents (agent 1) have no 推荐收入 row here
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_recommend).getVisibility());

        Activity bill = clickThrough(wallet, R.id.tv_bill);
        // The bill list asks for pages of ten rows.
        assertEquals("10", BackendStandIn.lastRequest("account/my/bill").fields.get("size"));
        shown = texts(bill);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("账单", "购买课程《产品思维》", "-19.9", "课程收入", "+99.0")));

        Dialog dialog = withdrawDialog(wallet);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("可提现金额：¥268.50"));
        ((EditText) dialog.findViewById(R.id.et_money)).setText("120");
        // Clearing first means the wallet request awaited next can only be the reload that follows
        // this withdrawal, not the one made when the wallet opened.
        BackendStandIn.clearRequests();
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> BackendStandIn.lastRequest("account/my/wallet") != null);
        // The typed "120" goes out as a parsed number, so it reads "120.0".
        assertEquals("120.0", BackendStandIn.lastRequest("auth/charge/cash").fields.get("amount"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withdrawalAmountChecks() throws Exception {
        signIn();
        Activity wallet = clickThrough(openMyTab(), R.id.ll_my_wallet);
        Dialog dialog = withdrawDialog(wallet);
        EditText money = (EditText) dialog.findViewById(R.id.et_money);
        // Each pair is the typed text and the toast it must raise, in the order the checks run:
        // empty, not a number, zero, then 268.51, which is one cent over the 268.50 available.
        String[][] cases = {{"", "请输入提现金额"}, {".", "请输入正确的金额"}, {"0", "提现金额必须大于0"},
                {"268.51", "提现金额不能大于可提现金额"}};
        for (String[] c : cases) {
            money.setText(c[0]);
            dialog.findViewById(R.id.tv_confirm).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused inputs reached the withdrawal request.
        assertNull(BackendStandIn.lastRequest("auth/charge/cash"));
        // The all button fills in the whole available balance, written with two decimals.
        dialog.findViewById(R.id.tv_all).performClick();
        assertEquals("268.50", money.getText().toString());

        // the backend refuses: its message is shown
        BackendStandIn.answer("/api/auth/charge/cash", "{\"code\":1,\"message\":\"今日提现次数已用完\"}");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "今日提现次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        // The amount is sent parsed, so "268.50" becomes "268.5".
        assertEquals("268.5", BackendStandIn.lastRequest("auth/charge/cash").fields.get("amount"));

        // under 100 yuan no withdrawal is offered
        BackendStandIn.answer("/api_v2/account/my/wallet", "{\"status\":\"succ\",\"data\":{\"nowStore\":80.0}}");
        Activity poor = open(new Intent(wallet, MyWalletActivity.class));
        // Counting dialogs before the click shows that a balance of 80.0 opens no new dialog, only
        // the toast.
        int dialogs = ShadowDialog.getShownDialogs().size();
        poor.findViewById(R.id.tv_reflect).performClick();
        assertEquals("余额大于100元才可提现", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void recommendAndWithdrawBillsAskTheirOwnLists() throws Exception {
        signIn();
        // Agent 0, unlike the agent 1 of the first test, shows the recommend income row.
        Activity wallet = open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("agent", 0));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_recommend).getVisibility());
        List<String> shown = texts(clickThrough(wallet, R.id.rl_recommend));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("推荐收入", "推荐奖励", "+9.9")));
        shown = texts(clickThrough(wallet, R.id.tv_income));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("累计提现", "-500.0", "-400.0", "提现")));

        // An empty list from findWithdraws is what makes the screen fall back to its empty state.
        BackendStandIn.answer("/api_v2/account/findWithdraws", "{\"status\":\"succ\",\"data\":[]}");
        Activity empty = clickThrough(wallet, R.id.tv_wallet_income);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(empty).contains("暂无数据"));
        // The refreshable list is hidden, so only the empty notice remains.
        assertEquals(View.GONE, empty.findViewById(R.id.spring_view).getVisibility());
    }

    /**
     * Opens the withdrawal dialog from the wallet's withdraw button and returns it once it is
     * showing. settle runs first so the dialog exists before ShadowDialog is asked for the latest
     * one.
     */
    private static Dialog withdrawDialog(Activity wallet) throws InterruptedException {
        wallet.findViewById(R.id.tv_reflect).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
