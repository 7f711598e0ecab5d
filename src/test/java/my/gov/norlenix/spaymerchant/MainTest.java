/*
 * Tests the home screen and the records list adapter against the stub server. today recomputes the
 * header text from server.transactions(), so the expected value follows whatever orders a test
 * adds. The home test checks the first load, that a new order appears without any user action, and
 * that a row opens the detail. The logout test checks the session and the saved preferences, and
 * the adapter test binds a row by hand. After each test the "mainLoop" disposable is disposed so
 * the home screen's repeating request does not run on into the next test.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.adapter.RecordsAdapter;
import app.net.DisposableManager;
import app.qrcode.scan.QrCodeApiLoader;

import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import my.gov.norlenix.spaymerchant.bean.RecordsBean;
import my.gov.norlenix.spaymerchant.business.history.InComeActivity;
import my.gov.norlenix.spaymerchant.business.login.LoginActivity;
import my.gov.norlenix.spaymerchant.business.main.MainActivity;
import my.gov.norlenix.spaymerchant.business.qrcode.ScanQrResultActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.MerchantServer;

public class MainTest extends AppTestBase {

    Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopPolling() {
        DisposableManager.getInstance().dispose("mainLoop");
    }

    /** Today's income and count as the server stores them, as the home screen shows them. */
    static String today() {
        // Locale.ENGLISH keeps the date digits in the same form as the prefix of the server's
        // succTime.
        String day = TimeUtil.millisToStringDate(System.currentTimeMillis(), "yyyy-MM-dd", Locale.ENGLISH);
        BigDecimal income = BigDecimal.ZERO;
        int count = 0;
        for (MerchantServer.Tx tx : server.transactions()) {
            // Only order type "10" on today's date counts toward both the income and the count.
            if (tx.succTime.startsWith(day) && "10".equals(tx.orderType)) {
                income = income.add(new BigDecimal(tx.amount));
                count++;
            }
        }
        // For example, two such orders of 1.00 and 2.50 give " \t3.50 2\tTransactions";
        // setScale(2) turns a day with no orders into 0.00.
        return " \t" + income.setScale(2) + " " + count + "\tTransactions";
    }

    @Test
    public void homeShowsTodayPollsAndOpensRecord() {
        login();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        long started = System.currentTimeMillis();
        // The first load must bring two rows and the count within four seconds of wall-clock time.
        waitFor(() -> main.adapter.getItemCount() == 2 && main.tvTransactions.length() > 0);
        assertTrue(System.currentTimeMillis() - started < 4000);
        assertEquals("Sample Mart", main.merNameTv.getText().toString());
        assertEquals(today(), main.tvTotal.getText() + " " + main.tvTransactions.getText());

        // An order created directly through the API, not through the screen, must appear through
        // the screen's own polling as a third row and an updated header.
        new QrCodeApiLoader().api.createOrder(Map.of("orderAmt", "3.00", "qrCode", "6000000000000999")).blockingFirst();
        waitFor(() -> main.adapter.getItemCount() == 3 && today().equals(main.tvTotal.getText() + " " + main.tvTransactions.getText()));

        // Measuring and laying out the RecyclerView at 800 by 800 pixels makes it create row
        // views, so child 0 exists to be clicked.
        int exact = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        main.rvData.measure(exact, exact);
        main.rvData.layout(0, 0, 800, 800);
        main.rvData.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InComeActivity.class.getName(), next.getComponent().getClassName());
        // The row opens the detail with the display type Payment and the row's flow number.
        assertEquals("Payment", next.getStringExtra("orderType"));
        assertEquals(main.adapter.records.get(0).tranFlowNo, next.getStringExtra("tranflow"));
    }

    @Test
    public void logoutEndsSessionAndKeepsOnlyNum() throws Exception {
        login();
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals(1, server.sessionCount());
        main.btnOut.performClick();
        waitFor(main::isFinishing);
        // Logout ends the server session, clears the stored name but keeps the account number, and
        // returns to the login screen.
        assertEquals(0, server.sessionCount());
        assertEquals("", SharedPreferencesUtils.getParam(app, "name", ""));
        assertEquals("demo_merchant", SharedPreferencesUtils.getParam(app, "num", ""));
        assertEquals(LoginActivity.class, nextStarted());
    }

    /** "10" is "+" in green, other types "-" in red; "newFlag" reads trxAmount, other flags trxAmout. */
    @Test
    public void recordsAdapterSignColourAndAmountField() {
        ScanQrResultActivity host = start(ScanQrResultActivity.class, new Intent(app, ScanQrResultActivity.class));
        for (int i = 0; i < 2; i++) {
            // The first pass uses the one-argument constructor and the second the "old" flag.
            RecordsAdapter adapter = i == 0 ? new RecordsAdapter(host) : new RecordsAdapter(host, "old");
            RecordsBean.RecordsListBean row = new RecordsBean.RecordsListBean();
            row.orderType = i == 0 ? "10" : "20";
            row.trxAmount = "1.00";
            // The two amount fields hold different values, so the shown text reveals which field
            // the adapter read.
            row.trxAmout = "9.00";
            adapter.setRecords(Arrays.asList(row));
            // The FrameLayout only serves as a parent for inflating the row.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(host), 0);
            adapter.bindViewHolder(holder, 0);
            CharSequence money = ((TextView) holder.itemView.findViewById(R.id.tv_money)).getText();
            assertEquals(i == 0 ? "+  1.00" : "-  9.00", money.toString());
            // The sign's colour is checked on the span that covers the first character.
            assertEquals(host.getColor(i == 0 ? R.color.color_417505 : R.color.color_d0021a),
                    ((Spanned) money).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        }
    }
}
