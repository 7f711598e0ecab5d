/*
 * Stand-in for the merchant back end, which is not on these machines. A small HTTP server on
 * 127.0.0.1 that serves the paths of app.api.MerchantApi: each request is a form POST whose
 * formData field is decoded with DateEncryption's scheme, each answer a BaseBean JSON
 * {"resStatus","resMsg","resData"} encoded the same way. State comes from merchant-data.json
 * (on the class path) and lives in memory. The tests and AppHost start it on a free port.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import my.gov.norlenix.spaymerchant.utils.encode.DateEncryption;

/**
 * The merchant server stand-in. start(port), baseUrl(), reset(), stop(); password(),
 * transactions() and sessionCount() let tests look at its state.
 */
public class MerchantServer {

    /** Name of the session cookie set by login. */
    public static final String COOKIE = "FAPSessionId";
    /** The answer to every call that needs a session and has none (BaseObserver checks it). */
    public static final String NOT_LOGGED_IN = "User not logged in";

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** The data file's shape. */
    static class Data {
        Merchant merchant;
        List<Tx> transactions;
    }

    static class Merchant {
        String loginName, password, mobileNo, name, refundPin, latestVersion, guidePdf;
        boolean initialPassword, refundNeedsPin;
    }

    /** A transaction; the data file gives daysAgo and time, succTime is worked out at load. */
    public static class Tx {
        public String tranFlowNo, orderNo, orderType, payCstName, payCstNo, amount, description,
                isRefund, mdrMode, serviceCharge, feeAmount, realAmount, campaign,
                campaignDetailName, coupon, couponName, rights, points, succTime, time;
        public int daysAgo;
        transient LocalDateTime at;
    }

    private final HttpServer http;
    private Merchant merchant;
    private List<Tx> txs;
    private final Set<String> sessions = new HashSet<>();
    private final Set<String> tokens = new HashSet<>();
    private int seq;

    private MerchantServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static MerchantServer start(int port) throws IOException {
        return new MerchantServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the data file and drops every session and token. */
    public synchronized void reset() {
        InputStream in = MerchantServer.class.getResourceAsStream("/merchant-data.json");
        if (in == null) {
            throw new IllegalStateException("merchant-data.json is not on the class path");
        }
        Data data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        merchant = data.merchant;
        txs = new ArrayList<>();
        for (Tx tx : data.transactions) {
            tx.at = LocalDate.now().minusDays(tx.daysAgo).atTime(LocalTime.parse(tx.time));
            add(tx);
        }
        sessions.clear();
        tokens.clear();
        seq = 0;
    }

    /** The merchant's current password. */
    public synchronized String password() {
        return merchant.password;
    }

    /** A copy of the stored transactions, in the order they were added. */
    public synchronized List<Tx> transactions() {
        return new ArrayList<>(txs);
    }

    /** Number of open sessions. */
    public synchronized int sessionCount() {
        return sessions.size();
    }

    private void add(Tx tx) {
        tx.succTime = tx.at.format(TIME);
        tx.isRefund = or(tx.isRefund, "0");
        tx.mdrMode = or(tx.mdrMode, "0");
        tx.serviceCharge = or(tx.serviceCharge, "0.00");
        tx.feeAmount = or(tx.feeAmount, "0.00");
        tx.realAmount = or(tx.realAmount, tx.amount);
        tx.campaign = or(tx.campaign, "0.00");
        tx.coupon = or(tx.coupon, "0.00");
        tx.rights = or(tx.rights, "0.00");
        tx.points = or(tx.points, "0.00");
        tx.campaignDetailName = or(tx.campaignDetailName, "");
        tx.couponName = or(tx.couponName, "");
        txs.add(tx);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer;
        try {
            String action = ex.getRequestURI().getPath().substring(1);
            answer = answer(action, params(ex), session(ex), ex.getResponseHeaders());
        } catch (RuntimeException e) {
            answer = fail("Bad request");
        }
        byte[] body = (answer == null ? "Not found" : DateEncryption.encode(answer))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The decoded formData of a form POST; throws when it is missing or does not decode. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && "formData".equals(URLDecoder.decode(kv[0], StandardCharsets.UTF_8))) {
                String json;
                try {
                    // decode falls back on the Context's network_err text only when it fails,
                    // so with no Context a failure shows up as a NullPointerException.
                    json = DateEncryption.decode(null, URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                } catch (NullPointerException e) {
                    throw new IllegalArgumentException("formData does not decode");
                }
                Map<String, String> map = new Gson().fromJson(json,
                        new TypeToken<Map<String, String>>() { }.getType());
                if (map == null) {
                    throw new IllegalArgumentException("formData is empty");
                }
                return map;
            }
        }
        throw new IllegalArgumentException("no formData");
    }

    /** The session id from the request's cookie, or null. */
    private static String session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && COOKIE.equals(kv[0])) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** The answer to one call, or null for an unknown path (once logged in). */
    private synchronized Map<String, Object> answer(String action, Map<String, String> p, String sid,
                                                    Headers out) {
        switch (action) {
            case "SystemAction.login.do":
                return login(p, out);
            case "SystemAction.getClientVersionInfo.do":
                return ok(map("VersionFlag", compare(p.get("mobileVersion"), merchant.latestVersion) >= 0 ? "2" : "1"));
            case "SystemAction.forgotPwd.do":
                if (merchant.loginName.equals(p.get("loginName")) && merchant.mobileNo.equals(p.get("mobileNo"))) {
                    return ok(map());
                }
                return fail("Username and mobile number do not match");
            case "SystemAction.getPdf.do":
                return ok(map("pdf", merchant.guidePdf));
            default:
                break;
        }
        if (sid == null || !sessions.contains(sid)) {
            return fail(NOT_LOGGED_IN);
        }
        switch (action) {
            case "SystemAction.logout.do":
                sessions.remove(sid);
                return ok(map());
            case "TransactionQueryAction.queryStatisticsByTime.do":
                return ok(map("data", statistics(inRange(p))));
            case "TransactionQueryAction.queryRecentRecords.do":
                return ok(map("data", map("recordsList", rows(inRange(p), "trxAmout"))));
            case "MerHistoryQueryAction.queryHistoryOrderList.do":
                return ok(map("data", map("recordsList", rows(page(p), "trxAmount"))));
            case "MerHistoryQueryAction.queryHistoryPaymentDetail.do":
                return detail(p.get("tranFlowNo"), "10");
            case "MerHistoryQueryAction.queryHistoryRefundDetail.do":
                return detail(p.get("tranFlowNo"), "20");
            case "RefundAction.refundAuthorizationFlag.do":
                return ok(map("authorizationFlag", merchant.refundNeedsPin ? "1" : "0"));
            case "RefundAction.refund.do":
                return refund(p.get("orderNo"), p.get("password"));
            case "ScanCodePaymentAction.createOrder.do":
                return createOrder(p.get("orderAmt"), p.get("qrCode"));
            case "SystemAction.queryQRcode.do":
                String amount = p.get("orderAmt");
                return ok(map("qrcode", "merchant:" + merchant.loginName + (empty(amount) ? "" : ";amount:" + amount)));
            case "PayLinkGenAction.qrGenLinkStr.do":
                String linkAmount = p.get("amount");
                return ok(map("data", map("payLinkStr", "https://pay.example.com/" + merchant.loginName
                        + (empty(linkAmount) ? "" : "?amount=" + URLEncoder.encode(linkAmount, StandardCharsets.UTF_8)))));
            case "SystemAction.resetPwd.do":
                if (!merchant.loginName.equals(p.get("loginName")) || !merchant.password.equals(p.get("oldPassword"))) {
                    return fail("Incorrect old password");
                }
                if (empty(p.get("newPassword"))) {
                    return fail("New password is empty");
                }
                merchant.password = p.get("newPassword");
                merchant.initialPassword = false;
                return ok(map());
            default:
                return null;
        }
    }

    /** Checks loginName + password, or else a token from an earlier login, and opens a session. */
    private Map<String, Object> login(Map<String, String> p, Headers out) {
        if (!empty(p.get("loginName"))) {
            if (!merchant.loginName.equals(p.get("loginName")) || !merchant.password.equals(p.get("password"))) {
                return fail("Incorrect username or password");
            }
        } else if (!tokens.contains(p.get("token"))) {
            return fail("Login expired, please log in again");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.add(sid);
        tokens.add(token);
        out.add("Set-Cookie", COOKIE + "=" + sid + "; Path=/");
        return ok(map("name", merchant.name, "token", token, "FAPSessionId", sid,
                "initPwd", merchant.initialPassword ? "0" : "1"));
    }

    /** Transactions dated within startTime..endTime (yyyyMMdd, both inclusive, each optional), newest first. */
    private List<Tx> inRange(Map<String, String> p) {
        String start = p.get("startTime");
        String end = p.get("endTime");
        List<Tx> list = new ArrayList<>(txs);
        Collections.reverse(list);
        list.sort(Comparator.comparing((Tx tx) -> tx.at).reversed());
        list.removeIf(tx -> {
            String day = tx.at.format(DAY);
            return !empty(start) && day.compareTo(start) < 0 || !empty(end) && day.compareTo(end) > 0;
        });
        return list;
    }

    /** One page (1-based page, limit) of the range, narrowed to one tranFlowNo when given. */
    private List<Tx> page(Map<String, String> p) {
        List<Tx> list = inRange(p);
        String tranFlowNo = p.get("tranFlowNo");
        if (!empty(tranFlowNo)) {
            list.removeIf(tx -> !tranFlowNo.equals(tx.tranFlowNo));
        }
        int page = Math.max(1, number(p.get("page"), 1));
        int limit = Math.max(1, number(p.get("limit"), 10));
        int from = Math.min(list.size(), (page - 1) * limit);
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    private static Map<String, Object> statistics(List<Tx> list) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expenditure = BigDecimal.ZERO;
        int incomeNumber = 0;
        int expenditureNumber = 0;
        for (Tx tx : list) {
            if ("10".equals(tx.orderType)) {
                income = income.add(new BigDecimal(tx.amount));
                incomeNumber++;
            } else {
                expenditure = expenditure.add(new BigDecimal(tx.amount));
                expenditureNumber++;
            }
        }
        return map("totalAmount", money(income.subtract(expenditure)), "income", money(income),
                "expenditure", money(expenditure), "incomeNumber", incomeNumber,
                "expenditureNumber", expenditureNumber, "totalNumber", incomeNumber + expenditureNumber);
    }

    private static List<Object> rows(List<Tx> list, String amountKey) {
        List<Object> rows = new ArrayList<>();
        for (Tx tx : list) {
            rows.add(map("tranFlowNo", tx.tranFlowNo, "orderNo", tx.orderNo, "payCstName", tx.payCstName,
                    "payCstNo", tx.payCstNo, amountKey, tx.amount, "succTime", tx.succTime,
                    "createTime", tx.succTime, "description", tx.description, "orderType", tx.orderType,
                    "orderTypeDesc", "10".equals(tx.orderType) ? "Payment" : "Refund", "isRefund", tx.isRefund));
        }
        return rows;
    }

    private Map<String, Object> detail(String tranFlowNo, String orderType) {
        for (Tx tx : txs) {
            if (tx.tranFlowNo.equals(tranFlowNo) && tx.orderType.equals(orderType)) {
                return ok(map("data", map("trxAmount", tx.amount, "description", tx.description,
                        "payCstName", tx.payCstName, "succTime", tx.succTime, "realAmount", tx.realAmount,
                        "campaign", tx.campaign, "campaignDetailName", tx.campaignDetailName,
                        "coupon", tx.coupon, "couponName", tx.couponName, "rights", tx.rights,
                        "points", tx.points, "mdrMode", tx.mdrMode, "feeAmount", tx.feeAmount,
                        "serviceCharge", tx.serviceCharge, "tranFlowNo", tx.tranFlowNo,
                        "orderNo", tx.orderNo, "isRefund", tx.isRefund)));
            }
        }
        return fail("Transaction not found");
    }

    private Map<String, Object> refund(String orderNo, String pin) {
        Tx payment = null;
        for (Tx tx : txs) {
            if ("10".equals(tx.orderType) && tx.orderNo.equals(orderNo)) {
                payment = tx;
            }
        }
        if (payment == null) {
            return fail("Order not found");
        }
        if (!"0".equals(payment.isRefund)) {
            return fail("Order already refunded");
        }
        if (merchant.refundNeedsPin && !merchant.refundPin.equals(pin)) {
            return fail("Incorrect PIN");
        }
        payment.isRefund = "1";
        Tx refund = newTx("20", payment.amount, payment.payCstNo, payment.payCstName);
        refund.orderNo = payment.orderNo;
        refund.description = "Refund";
        refund.isRefund = "1";
        add(refund);
        return ok(map());
    }

    /** Scan pay: the customer's code is digits only, 16 to 20 long; the amount must be above 0. */
    private Map<String, Object> createOrder(String amount, String code) {
        if (empty(code) || !code.matches("\\d{16,20}")) {
            return fail("Invalid payment code");
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (RuntimeException e) {
            return fail("Invalid amount");
        }
        if (value.signum() <= 0) {
            return fail("Invalid amount");
        }
        Tx tx = newTx("10", money(value), code, "Customer " + code.substring(code.length() - 4));
        tx.orderNo = "OR" + tx.tranFlowNo.substring(2);
        tx.description = "Scan payment";
        add(tx);
        return ok(map("qrcode", tx.tranFlowNo));
    }

    private Tx newTx(String orderType, String amount, String payCstNo, String payCstName) {
        Tx tx = new Tx();
        tx.at = LocalDateTime.now().withNano(0);
        tx.tranFlowNo = String.format("TF%s%04d", tx.at.format(STAMP), ++seq);
        tx.orderType = orderType;
        tx.amount = amount;
        tx.payCstNo = payCstNo;
        tx.payCstName = payCstName;
        return tx;
    }

    /** Compares dotted versions number by number ("1.0.10" > "1.0.9"); a missing one is oldest. */
    private static int compare(String a, String b) {
        if (empty(a)) {
            return -1;
        }
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i], 0) : 0, i < y.length ? number(y[i], 0) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static Map<String, Object> ok(Object data) {
        return map("resStatus", "0", "resMsg", "Success", "resData", data);
    }

    private static Map<String, Object> fail(String message) {
        return map("resStatus", "1", "resMsg", message, "resData", map());
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String or(String text, String fallback) {
        return text == null ? fallback : text;
    }
}
