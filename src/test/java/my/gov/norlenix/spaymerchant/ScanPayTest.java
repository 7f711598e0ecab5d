/*
 * Tests taking a payment by scanning a customer's code. The price screen in scanFlag mode takes an
 * amount, starts the scanner, receives the scanned code and creates the order on the stub server.
 * Before each test, openAmountScreen logs in, grants camera and storage permissions and opens the
 * price screen. enter types digits, presses done and returns the next started intent, or null when
 * nothing was started. Scanner results are handed back by hand with receiveResult.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;

import com.sp.android_common.utils.QRCodeUtil;

import my.gov.norlenix.spaymerchant.business.qrcode.ScanQrCodeActivity;
import my.gov.norlenix.spaymerchant.business.qrcode.SetPriceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.MerchantServer;

public class ScanPayTest extends AppTestBase {

    Application app = RuntimeEnvironment.getApplication();
    SetPriceActivity price;

    @Before
    public void openAmountScreen() {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        price = start(SetPriceActivity.class, new Intent(app, SetPriceActivity.class).putExtra("flag", "scanFlag"));
    }

    /** Enters the amount, presses done and returns the scanner's intent. */
    Intent enter(String digits) {
        price.priceEt.getText().append(digits);
        click(price.findViewById(R.id.doneCv));
        return shadowOf(price).getNextStartedActivity();
    }

    @Test
    public void scanPayCreatesPayment() {
        Intent scanIntent = enter("1234");
        // The amount reaches the scanner as the formatted string 12.34.
        assertEquals("12.34", scanIntent.getStringExtra("price"));
        ScanQrCodeActivity scan = start(ScanQrCodeActivity.class, scanIntent);
        // A real QR bitmap is decoded, so the scanner's own decode path runs; the stored payCstNo
        // shows that the code's spaces are not kept.
        scan.zXingView.decodeQRCode(QRCodeUtil.createQRCodeBitmap("6000 0000 0000 9999", 300, 300, "UTF-8", "H", "2", Color.BLACK, Color.WHITE));
        waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        shadowOf(price).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        waitFor(price::isFinishing);
        assertEquals("scanSuccess", shadowOf(price).getNextStartedActivity().getStringExtra("flag"));
        // Index 6 is the new order, because the stub starts with six transactions, as the failure
        // test below confirms.
        MerchantServer.Tx tx = server.transactions().get(6);
        assertEquals("12.34", tx.amount);
        assertEquals("6000000000009999", tx.payCstNo);
    }

    @Test
    public void malformedCodeFailsAndNoCameraShowsDialog() {
        Intent scanIntent = enter("500");
        // A malformed code is injected as the scanner result. The screen opens the result page
        // with scanFail, shows a toast, stays open and adds no transaction.
        shadowOf(price).receiveResult(scanIntent, Activity.RESULT_OK, new Intent().putExtra("qrcode", "ABC123"));
        assertEquals("scanFail", QrCodeTest.next(price).getStringExtra("flag"));
        assertEquals("Invalid payment code", ShadowToast.getTextOfLatestToast());
        assertFalse(price.isFinishing());
        assertEquals(6, server.transactions().size());

        // Once camera permission is denied, done shows the camera dialog instead of starting the
        // scanner.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        click(price.findViewById(R.id.doneCv));
        assertTrue(price.cameraDialog.isShowing());
        assertNull(shadowOf(price).getNextStartedActivity());
    }

    /** Digits shift in from the cents side with thousands separators; an empty or zero amount is refused. */
    @Test
    public void amountFormattingAndEmptyCheck() {
        String[] shown = {"0.01", "0.12", "1.23", "12.34", "123.45", "1,234.56", "12,345.67", "123,456.78", "1,234,567.89"};
        for (int i = 0; i < shown.length; i++) {
            // Each step appends the next digit from 1 to 9, shifting the earlier digits left past
            // the decimal point.
            price.priceEt.getText().append(String.valueOf(i + 1));
            assertEquals(shown[i], price.priceEt.getText().toString());
        }

        // cancelIv clears the field. A lone 0 is then refused: no scanner starts, the field is
        // empty and the empty-amount dialog shows its message.
        click(price.cancelIv);
        assertNull(enter("0"));
        assertEquals("", price.priceEt.getText().toString());
        assertTrue(price.amountNullDialog.isShowing());
        assertEquals(price.getString(R.string.string_amt_null), price.amountNullDialog.contentView.getText().toString());
    }
}
