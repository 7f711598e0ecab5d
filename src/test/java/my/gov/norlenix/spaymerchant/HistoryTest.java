/*
 * Drives the merchant history and search screens under Robolectric against the stub merchant
 * server, and checks them against values recomputed from server.transactions(). inRange picks the
 * transactions of a day range and income sums their income amounts, which gives the expected
 * header. open waits for the first page. animate advances the main looper so that
 * SmartRefreshLayout's refresh or load-more animation reaches its listener. Tests add data to the
 * server, and failLoadMore stops the server and starts a new one on the same port; each test calls
 * login first.
 */
package my.gov.norlenix.spaymerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.qrcode.scan.QrCodeApiLoader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sp.android_common.utils.TimeUtil;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import my.gov.norlenix.spaymerchant.business.history.HistoryActivity;
import my.gov.norlenix.spaymerchant.business.history.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.server.MerchantServer;
import stub.server.MerchantServer.Tx;

public class HistoryTest extends AppTestBase {

    /** The server's transactions dated within start..end (yyyyMMdd). */
    static List<Tx> inRange(String start, String end) {
        // Both ends of the range are inclusive. Comparing the yyyyMMdd strings works because each
        // is eight fixed-width digits, so text order equals day order. succTime must begin with a
        // yyyy-MM-dd day, and substring(0, 10) throws if it is shorter.
        List<Tx> list = new ArrayList<>();
        for (Tx tx : server.transactions()) {
            String day = tx.succTime.substring(0, 10).replace("-", "");
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                list.add(tx);
            }
        }
        return list;
    }

    static String income(List<Tx> list) {
        // Starting at scale 2 makes an empty list return "0.00" rather than "0", which matches the
        // two-decimal amounts the screen shows.
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Tx tx : list) {
            // Only order type "10" counts as income; any other type leaves the sum unchanged.
            sum = "10".equals(tx.orderType) ? sum.add(new BigDecimal(tx.amount)) : sum;
        }
        return sum.toPlainString();
    }

    static HistoryActivity open(Intent intent) {
        HistoryActivity history = start(HistoryActivity.class, intent);
        // Returns only after the first page has rows, so callers see the loaded list rather than
        // the empty one.
        waitFor(() -> history.adapter.getItemCount() > 0);
        return history;
    }

    /** Runs the layout's own refresh / load-more animation until it calls the listener. */
    static void animate() {
        // Advances five seconds of main-looper time, which lets the animation end and the listener
        // start its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void historyShowsMonthIncomeAndPagesThroughRecords() {
        login();
        QrCodeApiLoader loader = new QrCodeApiLoader();
        // Adds ten orders of 1.00 each through the real API client before the list opens; each
        // must return status "0".
        for (int i = 0; i < 10; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderAmt", "1.00");
            map.put("qrCode", "6000000000000100");
            assertEquals("0", loader.api.createOrder(map).blockingFirst().getResStatus());
        }
        List<Tx> month = inRange(TimeUtil.getFirstDayOfM("yyyyMMdd"), TimeUtil.getLastDayOfM("yyyyMMdd"));
        // The JSON extra imitates opening a push notification; the log check below expects the
        // activity to report its msg_id and rom_type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"m7\",\"rom_type\":1}");
        HistoryActivity history = open(intent);
        // The first page is expected to stop at ten rows, while the header shows the whole month's
        // income, not just that of the shown page.
        waitFor(() -> history.adapter.getItemCount() == 10);
        assertEquals(" \t" + income(month), history.tvMoney.getText().toString());
        assertEquals("As of " + TimeUtil.getDateInMonth(), history.tvDate.getText().toString());
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream()
                .anyMatch(log -> log.msg.contains("msgId=m7 romType=1")));

        // autoLoadMore returns true only when the layout accepts the request; the wait below
        // expects this second load to bring the list up to every record of the month.
        assertTrue(history.srlRefr.autoLoadMore());
        animate();
        waitFor(() -> history.adapter.getItemCount() == month.size());
        Set<String> shown = new HashSet<>();
        history.adapter.records.forEach(r -> shown.add(r.getTranflow()));
        // remove returns false for a flow number that is not shown, so every record of the month
        // must appear in the list; rows left over in the set are not checked.
        month.forEach(tx -> assertTrue(shown.remove(tx.tranFlowNo)));

        // A pull-to-refresh must drop the loaded pages and go back to ten rows and page 1.
        assertTrue(history.srlRefr.autoRefresh());
        animate();
        waitFor(() -> history.adapter.getItemCount() == 10);
        assertEquals(1, history.pageNo);
    }

    @Test
    public void filterResultReloadsWithItsRange() {
        login();
        HistoryActivity history = open(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        // Tapping the filter area must open the filter screen for a result with request code 1;
        // the test then answers that request itself instead of driving the screen.
        history.findViewById(R.id.filterCl).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(history).getNextStartedActivityForResult();
        assertEquals(1, filter.requestCode);
        // Picks the seeded transaction from forty days back, which always lies outside the current
        // month, and narrows the range to its single day; get throws if the stub has no such
        // record.
        Tx old = server.transactions().stream().filter(tx -> tx.daysAgo == 40).findFirst().get();
        String day = old.succTime.substring(0, 10).replace("-", "");
        Intent data = new Intent().putExtra("startTime", day).putExtra("endTime", day);
        shadowOf(history).receiveResult(filter.intent, Activity.RESULT_OK, data);
        // After the result, the list reloads with only that day's record and the header shows its
        // amount as the income.
        waitFor(() -> history.adapter.getItemCount() == 1);
        assertEquals(old.tranFlowNo, history.adapter.records.get(0).getTranflow());
        assertEquals(" \t" + old.amount, history.tvMoney.getText().toString());
    }

    @Test
    public void searchShowsOnlyTheRecordOfTheNumber() {
        login();
        HistoryActivity history = open(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        history.findViewById(R.id.searchIv).performClick();
        // The search intent is read back and started by hand so the test holds the SearchActivity
        // instance.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = start(SearchActivity.class, next);
        // The search button stays disabled while the field is empty.
        assertFalse(search.searchTv.isEnabled());
        String[] numbers = {"TF0000000005", "TF0000000002"};
        for (String number : numbers) {
            search.searchEt.setText(number);
            assertTrue(search.searchTv.isEnabled());
            search.searchTv.performClick();
            // The adapter may still hold the previous number's row, so the wait checks the last
            // row's flow number to know the new answer has arrived; after that the list must hold
            // exactly one row.
            waitFor(() -> !search.adapter.records.isEmpty()
                    && number.equals(search.adapter.records.get(search.adapter.records.size() - 1).getTranflow()));
            assertEquals(1, search.adapter.getItemCount());
        }
        search.searchEt.setText("TF9999999999");
        search.searchTv.performClick();
        // An unknown number ends with the empty-state text and no rows.
        waitFor(() -> search.emptyTv.getVisibility() == View.VISIBLE);
        assertEquals(0, search.adapter.getItemCount());
        search.searchEt.setText("");
        assertFalse(search.searchTv.isEnabled());
    }

    /** Runs a load-more while the server is down, until its loading dialog closes. */
    static void failLoadMore(SmartRefreshLayout layout) throws Exception {
        // The port is kept so the restarted server answers at the same address the app already
        // uses.
        int port = server.port();
        server.stop();
        try {
            assertTrue(layout.autoLoadMore());
            animate();
            // The closed loading dialog shows that the failed request has finished; the second
            // animate lets the layout finish its load-more and return to the None state.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            animate();
            assertEquals(RefreshState.None, layout.getState());
        } finally {
            // Restarts in finally so that a failed assertion does not leave later steps without a
            // server; the static server field is replaced with the new instance.
            server = MerchantServer.start(port);
        }
    }

    @Test
    public void failedLoadMoreEndsAndKeepsThePage() throws Exception {
        login();
        HistoryActivity history = open(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        failLoadMore(history.srlRefr);
        // A failed load-more must not advance the page counter.
        assertEquals(1, history.pageNo);

        // Logs in again against the restarted server, then repeats the same failure on the search
        // screen.
        login();
        SearchActivity search = start(SearchActivity.class, new Intent());
        search.searchEt.setText("TF0000000005");
        search.searchTv.performClick();
        waitFor(() -> search.adapter.getItemCount() == 1);
        failLoadMore(search.srlRefr);
        assertEquals(1, search.page);
    }
}
