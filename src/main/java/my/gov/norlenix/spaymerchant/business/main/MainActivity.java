/*
 * Runs the merchant's home screen. While the screen is in the foreground, it polls today's income
 * totals and transaction records every five seconds through RecordsPresenter, and the presenter
 * reports back through the RecordsView callbacks implemented here. The polling subscription is
 * tied to the key "mainLoop" in DisposableManager: onResume starts it, and onPause and each
 * navigation away dispose it. The buttons lead to logout, password change, history and a QR code
 * screen, and leaving with the back key needs a second press within two seconds.
 */
package my.gov.norlenix.spaymerchant.business.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.TimeUtil;
import com.sp.android_common.utils.ToastUtil;
import com.sp.android_common.utils.screen.StatusBarUtil;
import com.sp.android_common.widget.EmptyRecycleView;

import io.reactivex.Observable;

import app.api.adapter.OnItemClickListener;
import app.api.adapter.RecordsAdapter;
import app.net.DisposableManager;
import app.qrcode.records.DateRecordsConsumer;
import app.qrcode.records.LongResultCallback;
import app.qrcode.records.QrCodeCallback;
import app.qrcode.records.QueryDateCallback;
import app.qrcode.records.RecordsCallback;
import app.qrcode.records.QueryQrCodeLoader;
import app.qrcode.records.RecordsPresenter;
import app.qrcode.records.RecordsRefreshCallback;
import app.qrcode.records.RecordsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;
import my.gov.norlenix.spaymerchant.bean.QRCodeBean;
import my.gov.norlenix.spaymerchant.bean.QueryDateBean;
import my.gov.norlenix.spaymerchant.bean.RecordsBean;
import my.gov.norlenix.spaymerchant.business.forget.ChangePasswordActivity;
import my.gov.norlenix.spaymerchant.business.history.HistoryActivity;
import my.gov.norlenix.spaymerchant.business.history.InComeActivity;
import my.gov.norlenix.spaymerchant.business.login.LoginActivity;
import my.gov.norlenix.spaymerchant.business.qrcode.QRCodeActivity;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;

public class MainActivity extends BaseActivity implements RecordsView {

    /**
     * initListener uses this adapter, so it depends on initView having created it first.
     */
    public RecordsAdapter adapter;
    @BindView(R.id.btn_out)
    public ImageView btnOut;
    @BindView(R.id.emptyView)
    public ConstraintLayout emptyView;
    @BindView(R.id.merNameTv)
    public TextView merNameTv;
    @BindView(R.id.rv_data)
    public EmptyRecycleView rvData;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_transactions)
    public TextView tvTransactions;
    /**
     * Time of the last back press that showed the exit hint, in epoch milliseconds. It starts at
     * 0, so the first press always shows the hint.
     */
    public long lastBackPressTime = 0;


    /**
     * Starts the screen from any context with a plain intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // Other methods cast mPresenter to RecordsPresenter and use its loader and context, so
        // this must stay a RecordsPresenter.
        return new RecordsPresenter(mContext);
    }

    @Override
    public int createContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, "#F5931E");

        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecordsAdapter(mContext, "old");
        rvData.setAdapter(adapter);
        // Shows the merchant name saved under "name" in shared preferences, or an empty string
        // when none is stored.
        String name = (String) SharedPreferencesUtils.getParam(mContext, "name", "");
        merNameTv.setText(name);
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The adapter hands back the row item as an Object. It is cast to RecordsListBean,
                // and its order type description and getTranflow value are passed to
                // InComeActivity.
                RecordsBean.RecordsListBean data = (RecordsBean.RecordsListBean) item;
                String type = data.getOrderTypeDesc();
                String no = data.getTranflow();
                InComeActivity.open(mContext, type, no);
            }
        });
    }

    @OnClick({R.id.btn_out, R.id.iv_code, R.id.iv_his, R.id.iv_forget, R.id.tv_his, R.id.tv_forget, R.id.logoutTv})
    public void onViewClicked(View view) {
        // Every branch disposes "mainLoop" before leaving (the QR code once its answer arrives), so
        // polling does not run behind the next screen. onResume starts it again on return.
        switch (view.getId()) {
            case R.id.logoutTv:
            case R.id.btn_out:
                CrashlyticsUtils.log("Attempting to logout");
                DisposableManager.getInstance().dispose("mainLoop");
                ((RecordsPresenter) mPresenter).logout();
                break;
            case R.id.tv_forget:
            case R.id.iv_forget:
                DisposableManager.getInstance().dispose("mainLoop");
                ChangePasswordActivity.launch(mContext);
                break;
            case R.id.tv_his:
            case R.id.iv_his:
                DisposableManager.getInstance().dispose("mainLoop");
                HistoryActivity.start(mContext);
                break;
            case R.id.iv_code: {
                RecordsPresenter presenter = (RecordsPresenter) mPresenter;
                // This branch keeps polling until the answer arrives. showQrCode disposes
                // "mainLoop" on success, but an error only shows a toast and the loop keeps
                // running.
                presenter.loader.requestQrCode(null, new QrCodeCallback(presenter, presenter.context));
                break;
            }
        }
    }

    @Override
    public void showQrCode(QRCodeBean result) {
        if (result != null) {
            String qr = result.getQrcode();
            CrashlyticsUtils.log("Get QR code success -> " + result.getQrcode());
            // Polling stops before the QR screen opens. A null result does nothing, so the home
            // screen stays open and keeps polling.
            DisposableManager.getInstance().dispose("mainLoop");
            QRCodeActivity.start(mContext, qr);
        }
    }

    @Override
    public void showQrCodeError(String err) {
        ToastUtil.show(mContext, err);
        CrashlyticsUtils.log("Request QR code failed -> " + err);
        // recordException is given a Throwable, so the error text is wrapped in an Error.
        CrashlyticsUtils.recordException(new Error(err));
    }

    @Override
    public void showLogoutSuccess(InnerBaseBean bean) {
        //退出成功
        CrashlyticsUtils.log("Logout success");

        // "num" is read before clear wipes every preference and written back afterwards, so it is
        // the only value kept across logout. Reversing these steps would lose it.
        String num = (String) SharedPreferencesUtils.getParam(mContext, "num", "");
        SharedPreferencesUtils.clear(MainActivity.this);
        SharedPreferencesUtils.setParam(mContext, "num", num);
        LoginActivity.start(mContext);
        finish();
    }

    @Override
    public void showLogoutError(String message) {
        CrashlyticsUtils.log("Logout failed -> " + message);
        CrashlyticsUtils.recordException(new Error(message));
        //退出失败
        String num = (String) SharedPreferencesUtils.getParam(mContext, "num", "");
        SharedPreferencesUtils.clear(MainActivity.this);
        SharedPreferencesUtils.setParam(mContext, "num", num);
        // A failed logout still clears local data and returns to the login screen, the same as
        // success, so the user leaves this screen whether or not the server call succeeded.
        LoginActivity.start(mContext);
        finish();
    }

    @Override
    public void showRecords(RecordsBean records) {
        RecordsBean.DataBean data = records.getData();
        // A response without data returns before the empty view is attached and leaves the list
        // unchanged.
        if (data == null) {
            return;
        }
        List<RecordsBean.RecordsListBean> list = data.getRecordsList();
        // A missing list is treated as empty, so the old rows are replaced and the empty view can
        // appear.
        if (list == null) {
            list = new ArrayList<>();
        }
        rvData.setEmptyView(emptyView);
        adapter.setRecords(list);
    }

    @Override
    public void showRecordsError(String string) {
        // Only attaches the empty view. The rows already in the adapter stay as they are.
        rvData.setEmptyView(emptyView);
    }

    @Override
    public void showQueryDate(QueryDateBean queryDateBean) {
        RecordsPresenter presenter = (RecordsPresenter) mPresenter;
        // Both bounds are today's date as yyyyMMdd. Locale.ENGLISH keeps the digits ASCII whatever
        // the device language is.
        String today = TimeUtil.millisToStringDate(System.currentTimeMillis(), "yyyyMMdd", Locale.ENGLISH);
        QueryQrCodeLoader loader = presenter.loader;
        RecordsRefreshCallback refreshCallback = new RecordsRefreshCallback(presenter, presenter.context);
        HashMap params = new HashMap();
        params.put("startTime", today);
        params.put("endTime", today);
        // The records refresh is sent before the null checks, so it runs even when the date
        // response has nothing to show.
        loader.observe(loader.api.queryRecentRecords(params)).subscribe(refreshCallback);
        if (queryDateBean == null) {
            return;
        }
        QueryDateBean.DataBean data = queryDateBean.getData();
        if (data == null) {
            return;
        }
        // A missing currency defaults to a single space. With currency "ABC" and income 150, the
        // total reads "ABC\t150", and with 4 transactions the second label reads
        // "4\tTransactions".
        String currency = (String) SharedPreferencesUtils.getParam(MainActivity.this, "currency", " ");
        String total = currency + "\t" + data.getIncome();
        tvTotal.setText(total);
        String transactions = String.valueOf(data.getIncomeNumber()) + "\tTransactions";
        tvTransactions.setText(transactions);

    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // For example, a press 1,500 ms after the hint falls inside the 2,000 ms window and sends
        // the task to the back without finishing the activity. A press 2,500 ms after the hint
        // shows the hint again and resets the timer.
        if (currentTime - lastBackPressTime > 2000) {
            //再按一次退出程序
            ToastUtil.show(MainActivity.this, getString(R.string.string_double_back));
            lastBackPressTime = currentTime;
        } else {
            //退出程序
            moveTaskToBack(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling whenever the screen leaves the foreground. This pairs with onResume,
        // which starts a fresh loop each time.
        DisposableManager.getInstance().dispose("mainLoop");
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordsPresenter presenter = (RecordsPresenter) mPresenter;
        // The date is fixed when polling starts. params is built once here and reused on every
        // tick, so a screen left open past midnight keeps querying the day it was resumed.
        String today = TimeUtil.millisToStringDate(System.currentTimeMillis(), "yyyyMMdd", Locale.ENGLISH);
        QueryQrCodeLoader loader = presenter.loader;
        QueryDateCallback queryDateCallback = new QueryDateCallback(presenter, presenter.context);
        RecordsCallback recordsCallback = new RecordsCallback(presenter, presenter.context);
        // The loop's subscription goes to LongResultCallback under "mainLoop", the same key every
        // dispose call in this class uses. interval emits its first tick at 0 seconds, so
        // DateRecordsConsumer queries dates and records immediately and then every 5 seconds.
        LongResultCallback loopCallback = new LongResultCallback(presenter, "mainLoop", presenter.context);
        HashMap params = new HashMap();
        params.put("startTime", today);
        params.put("endTime", today);
        // poll today's data every 5 seconds until "mainLoop" is disposed
        Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .doOnNext(new DateRecordsConsumer(loader, params, recordsCallback, queryDateCallback))
                .subscribe(loopCallback);
    }
}
