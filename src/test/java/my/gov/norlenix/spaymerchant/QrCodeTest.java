/*
 * Tests the receive-payment QR screen: the code content for the logged-in merchant, adding an
 * amount through the price screen, sharing, resetting, and saving the picture. next waits until
 * the activity has started something, because some starts follow a server request. Results between
 * screens are passed back by hand with receiveResult.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import my.gov.norlenix.spaymerchant.business.main.MainActivity;
import my.gov.norlenix.spaymerchant.business.qrcode.QRCodeActivity;
import my.gov.norlenix.spaymerchant.business.qrcode.SetPriceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class QrCodeTest extends AppTestBase {

    Application app = RuntimeEnvironment.getApplication();

    /** The next intent the activity starts, once the request behind it has answered. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent it finds, since a captured local
        // must be effectively final.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void receiveCodeWithPriceShareAndReset() {
        login();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.iv_code));
        QRCodeActivity qr = start(QRCodeActivity.class, next(main));
        // Without an amount, the code holds only the merchant account number.
        assertEquals("merchant:demo_merchant", qr.qrContent);

        click(qr.priceTv);
        Intent priceIntent = shadowOf(qr).getNextStartedActivity();
        assertEquals("qrFlag", priceIntent.getStringExtra("flag"));
        SetPriceActivity price = start(SetPriceActivity.class, priceIntent);
        // Typing 1234 gives 12.34, which the QR screen shows with a leading space and adds to the
        // code content.
        price.priceEt.getText().append("1234");
        click(price.findViewById(R.id.doneCv));
        waitFor(price::isFinishing);
        shadowOf(qr).receiveResult(priceIntent, Activity.RESULT_OK, shadowOf(price).getResultIntent());
        assertEquals(" 12.34", qr.scanTv.getText().toString());
        assertEquals(View.VISIBLE, qr.resetTv.getVisibility());
        assertEquals("merchant:demo_merchant;amount:12.34", qr.qrContent);

        click(qr.findViewById(R.id.shareIv));
        // Sharing starts a chooser; the send intent inside it carries a payment link with the
        // account and the amount.
        Intent send = next(qr).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://pay.example.com/demo_merchant?amount=12.34", send.getStringExtra(Intent.EXTRA_TEXT));

        // Reset drops the amount and restores the scan-me text and the plain content.
        click(qr.resetTv);
        assertEquals(qr.getString(R.string.string_scan_me), qr.scanTv.getText().toString());
        assertEquals(View.GONE, qr.resetTv.getVisibility());
        assertEquals("merchant:demo_merchant", qr.qrContent);
    }

    @Test
    public void downloadSavesThePicture() {
        QRCodeActivity qr = start(QRCodeActivity.class, new Intent(app, QRCodeActivity.class).putExtra("qrcode", "merchant:demo_merchant"));
        // Storage permission is granted first so the download saves at once; exactly one file must
        // appear in the app's Pictures directory.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr.findViewById(R.id.downLoadIv));
        assertEquals(qr.getString(R.string.load_picture_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);
    }
}
