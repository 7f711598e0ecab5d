/*
 * Tests the transaction detail screen: amount sign and colour per order type, the campaign,
 * voucher and points lines, the MDR charge and net amount, the refund button, and a refund
 * confirmed by PIN. launch starts the screen the same way the lists do, from a host activity
 * through InComeActivity.open, and open also waits for the server's answer. bean builds an
 * OrderDetailBean from a JSON fragment so tests can feed showOrderDetail cases the stub server
 * does not hold. The refund test changes the server's data: it marks a payment refunded and adds a
 * refund order.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import my.gov.norlenix.spaymerchant.bean.OrderDetailBean;
import my.gov.norlenix.spaymerchant.bean.RecordsBean;
import my.gov.norlenix.spaymerchant.business.history.HistoryActivity;
import my.gov.norlenix.spaymerchant.business.history.InComeActivity;
import my.gov.norlenix.spaymerchant.business.qrcode.ScanQrResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.order.PayPinFragment;

public class InComeTest extends AppTestBase {

    /** Opens the detail and waits for the server's answer. */
    static InComeActivity open(String type, String tranflow) {
        InComeActivity a = launch(type, tranflow);
        waitFor(() -> a.tvMoney.getVisibility() == View.VISIBLE);
        return a;
    }

    /** Opens the detail as the lists do, through InComeActivity.open from an activity. */
    static InComeActivity launch(String type, String tranflow) {
        // A bare, set-up Activity serves as the host; its started intent is then launched as the
        // real InComeActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InComeActivity.open(host, type, tranflow);
        return start(InComeActivity.class, shadowOf(host).getNextStartedActivity());
    }

    static OrderDetailBean bean(String data) {
        // Gson's fromJson reads leniently, so the fragments can use unquoted keys and
        // single-quoted values; the wrapper matches the bean's data field.
        return new Gson().fromJson("{data:{" + data + "}}", OrderDetailBean.class);
    }

    static int color(int id) {
        // Resolves the colour without a theme so it can be compared with
        // TextView.getCurrentTextColor.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    static HistoryActivity history() {
        HistoryActivity h = start(HistoryActivity.class, new Intent());
        waitFor(() -> !h.adapter.records.isEmpty());
        return h;
    }

    @Test
    public void refundsPaymentWithPinFromHistory() throws Exception {
        login();
        HistoryActivity h = history();
        // Opens the detail through the history screen's own openRecord, as a tap on that row does.
        RecordsBean.RecordsListBean row = h.adapter.records.stream()
                .filter(r -> "TF0000000001".equals(r.tranFlowNo)).findFirst().get();
        h.openRecord(row);
        InComeActivity a = start(InComeActivity.class, shadowOf(h).getNextStartedActivity());
        // The Refund button becomes enabled once the detail has loaded.
        waitFor(() -> a.btnCv.isEnabled() && a.tvMoney.getVisibility() == View.VISIBLE);
        assertEquals("+ RM 12.00", a.amountDescTv.getText().toString());
        assertEquals("None applied\n+ RM 0.00", a.campaignDescTv.getText().toString());
        assertEquals("Refund", a.btnTv.getText().toString());

        // Pressing Refund shows the PIN fragment; waiting for isResumed makes sure its views exist
        // before typing.
        a.btnCv.performClick();
        waitFor(() -> a.numKeyBoardDialog != null && a.numKeyBoardDialog.isResumed());
        PayPinFragment pin = a.numKeyBoardDialog;
        assertTrue(pin.getDialog().isShowing());
        // Setting six digits submits the PIN with no separate button. The stub rejects this PIN,
        // and the screen shows the error in refundDialog.
        pin.payPasswordView.passwordEditText.setText("000000");
        waitFor(() -> a.refundDialog != null && a.refundDialog.isShowing());
        assertEquals("Incorrect PIN", a.refundDialog.contentView.getText().toString());
        // Dismissing the error closes it and clears the PIN field for another try.
        a.refundDialog.leftButton.performClick();
        assertFalse(a.refundDialog.isShowing());
        assertEquals("", pin.payPasswordView.passwordEditText.getText().toString());

        // The accepted PIN finishes the detail and opens the result screen with flag
        // refundSuccess. On the server, the first transaction becomes isRefund "1" and an order of
        // type "20" with the same order number appears.
        pin.payPasswordView.passwordEditText.setText("123456");
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanQrResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("refundSuccess", next.getStringExtra("flag"));
        assertEquals("1", server.transactions().get(0).isRefund);
        assertTrue(server.transactions().stream().anyMatch(t -> "20".equals(t.orderType) && "OR0000000001".equals(t.orderNo)));

        // A fresh history screen lists that order with the Refund type description.
        assertTrue(history().adapter.records.stream().anyMatch(r -> "Refund".equals(r.orderTypeDesc) && "OR0000000001".equals(r.orderNo)));
    }

    @Test
    public void signColourAndRefundedSuffixPerOrderType() {
        login();
        InComeActivity pay = open("Payment", "TF0000000005");
        // A payment is shown with "+" in color_417505, plus the campaign name with its amount.
        assertEquals("+ RM 40.00", pay.tvMoney.getText().toString());
        assertEquals(color(R.color.color_417505), pay.tvMoney.getCurrentTextColor());
        assertEquals("Weekday promo\n+ RM 2.00", pay.campaignDescTv.getText().toString());

        InComeActivity ref = open("Refund", "TF0000000004");
        // A refund is shown with "-" in color_d0021a and has no refund button.
        assertEquals("- RM 8.00", ref.tvMoney.getText().toString());
        assertEquals(color(R.color.color_d0021a), ref.tvMoney.getCurrentTextColor());
        assertEquals("- RM 8.00", ref.amountDescTv.getText().toString());
        assertEquals(View.GONE, ref.btnCv.getVisibility());
        // With isRefund "1", each discount line ends in "refunded": the campaign line uses its
        // name, a voucher with no name shows "None applied", and points show only the amount.
        ref.showOrderDetail(bean("trxAmount:'8.00',campaign:'2.00',campaignDetailName:'Promo',coupon:'1.00',points:'0.25',isRefund:'1'"));
        assertEquals("Promo\nRM 2.00 refunded", ref.campaignDescTv.getText().toString());
        assertEquals("None applied\nRM 1.00 refunded", ref.voucherDescTv.getText().toString());
        assertEquals("RM 0.25 refunded", ref.pointsDescTv.getText().toString());
    }

    @Test
    public void mdrModeTakesChargeOffNetAmount() {
        login();
        InComeActivity pay = open("Payment", "TF0000000002");
        // The stub's record gives a net amount of 25.12 after a charge of 0.38.
        assertEquals("+ RM 25.12", pay.amountDescTv.getText().toString());
        assertEquals(View.VISIBLE, pay.chargeDescTv.getVisibility());
        assertEquals("RM 0.38", pay.chargeDescTv.getText().toString());
        // In MDR mode the net is realAmount less serviceCharge, rounded to two places: 1,300.00 -
        // 1.505 = 1,298.495, shown as 1,298.50. trxAmount and feeAmount do not enter it, and the
        // comma-grouped values must parse.
        pay.showOrderDetail(bean("trxAmount:'1,400.00',realAmount:'1,300.00',mdrMode:'1',serviceCharge:'1.505',feeAmount:'9.00'"));
        assertEquals("+ RM 1,298.50", pay.amountDescTv.getText().toString());
        // An empty serviceCharge counts as zero, so the net equals the trxAmount of 10.00 and the
        // charge line shows RM 0.00.
        pay.showOrderDetail(bean("trxAmount:'10.00',mdrMode:'1',serviceCharge:''"));
        assertEquals("+ RM 10.00", pay.amountDescTv.getText().toString());
        assertEquals("RM 0.00", pay.chargeDescTv.getText().toString());

        InComeActivity ref = open("Refund", "TF0000000004");
        // For a refund the net is trxAmount less feeAmount, 8.00 - 0.50 = 7.50; serviceCharge is
        // ignored and the charge line is hidden. With no feeAmount the full 8.00 stays.
        ref.showOrderDetail(bean("trxAmount:'8.00',mdrMode:'1',serviceCharge:'1.00',feeAmount:'0.50'"));
        assertEquals("- RM 7.50", ref.amountDescTv.getText().toString());
        assertEquals(View.GONE, ref.chargeDescTv.getVisibility());
        ref.showOrderDetail(bean("trxAmount:'8.00',mdrMode:'1'"));
        assertEquals("- RM 8.00", ref.amountDescTv.getText().toString());
    }

    @Test
    public void refundButtonFollowsIsRefund() {
        login();
        // TF0000000003 is already refunded in the stub data, so the button shows Refunded and is
        // disabled.
        InComeActivity pay = open("Payment", "TF0000000003");
        assertEquals(View.VISIBLE, pay.btnCv.getVisibility());
        assertFalse(pay.btnCv.isEnabled());
        assertEquals("Refunded", pay.btnTv.getText().toString());
        // isRefund "2" hides the button entirely.
        pay.showOrderDetail(bean("trxAmount:'8.00',isRefund:'2'"));
        assertEquals(View.GONE, pay.btnCv.getVisibility());
    }
}
