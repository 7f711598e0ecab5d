/*
 * Shows a merchant's order history as a paged, pull-to-refresh list, with an income total above
 * it, starting on the current month. initView sets the month range, asks the presenter for page
 * one and attaches the RecyclerView adapter. showHistory replaces the list and fills the total,
 * and showHistoryList appends later pages. pageNo, pageSize, startDate and endDate are shared by
 * all these paths: refresh and an activity result reset pageNo to 1, each load-more raises it
 * before sending the request, and a failed load-more lowers it again. Tapping a record opens its
 * detail screen using the record's order type and transaction flow.
 */
package my.gov.norlenix.spaymerchant.business.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.TimeUtil;
import com.sp.android_common.utils.screen.StatusBarUtil;
import com.sp.android_common.widget.EmptyRecycleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.adapter.OnItemClickListener;
import app.api.adapter.RecordsAdapter;
import app.order.HistoryListObserver;
import app.order.HistoryLoader;
import app.order.HistoryPresenter;
import app.order.HistoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.HistoryBean;
import my.gov.norlenix.spaymerchant.bean.HistoryListBean;
import my.gov.norlenix.spaymerchant.bean.QueryDateBean;
import my.gov.norlenix.spaymerchant.bean.RecordsBean;
import my.gov.norlenix.spaymerchant.business.filter.FilterActivity;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史记录界面
 */
public class HistoryActivity extends BaseActivity implements HistoryView, OnItemClickListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.rv_item)
    public EmptyRecycleView rvItem;
    @BindView(R.id.srl_refr)
    public SmartRefreshLayout srlRefr;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Query range as strings in yyyyMMdd form from initView, or as returned by onActivityResult;
     * empty values are left out of load-more requests.
     */
    public String startDate;
    public String endDate;
    /**
     * Page last requested, counting from 1; a failed load-more steps it back by one.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    /**
     * Holds the shown records: showHistory replaces them, and showHistoryList adds to the
     * adapter's records list directly and then notifies it.
     */
    public RecordsAdapter adapter;

    /**
     * Starts the screen with no extras, so no push report is made and the range is the current
     * month.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    @Override
    public void showHistoryList(HistoryListBean bean) {
        // The load-more spinner is stopped first so it ends even when the page brings nothing;
        // null data or an empty list leaves the rows and pageNo unchanged.
        srlRefr.finishLoadMore();
        HistoryListBean.DataBean dataBean = bean.getData();
        if (dataBean == null) {
            return;
        }
        //记录数据
        List<RecordsBean.RecordsListBean> recordsListBeans = dataBean.getRecordsList();
        if (recordsListBeans == null || recordsListBeans.size() == 0) {
            return;
        }
        // Appended in place, so with pageSize 10 a second page of 10 rows shows as rows 11 to 20
        // under the first page.
        adapter.records.addAll(recordsListBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHistory(HistoryBean bean) {
        // Answers a full reload: it stops the refresh spinner and replaces the rows rather than
        // appending to them.
        srlRefr.finishRefresh();
        HistoryListBean history = bean.getHistoryBean();
        if (history != null) {
            HistoryListBean.DataBean dataBean = history.getData();
            if (dataBean != null) {
                //记录数据
                List<RecordsBean.RecordsListBean> recordsListBeans = dataBean.getRecordsList();
                // A null list is treated as empty so the adapter is still reset to no rows.
                if (recordsListBeans == null) {
                    recordsListBeans = new ArrayList<>();
                }
                // Load-more is switched on only when the first page has rows; an empty range keeps
                // it off.
                if (recordsListBeans.size() > 0) {
                    srlRefr.setEnableLoadMore(true);
                    srlRefr.setEnableAutoLoadMore(true);
                } else {
                    srlRefr.setEnableLoadMore(false);
                    srlRefr.setEnableAutoLoadMore(false);
                }

                // The empty view is attached only once a first page has arrived.
                rvItem.setEmptyView(tvEmpty);
                adapter.setRecords(recordsListBeans);
            }

        }

        QueryDateBean queryDate = bean.getQueryDateBean();
        if (queryDate != null) {
            QueryDateBean.DataBean dataBean = queryDate.getData();
            if (dataBean != null) {
                // Falls back to a single space when no currency is stored; with stored "X" and
                // income "12.50" the label reads "X", a tab, then "12.50".
                String currency = (String) SharedPreferencesUtils.getParam(this, "currency", " ");
                String money = currency + "\t" + dataBean.getIncome();
                tvMoney.setText(money);

                // The date label comes from TimeUtil, not from startDate or endDate, so it does
                // not follow a changed range.
                String dateMonth = "As of " + TimeUtil.getDateInMonth();
                tvDate.setText(dateMonth);
            }
        }
    }

    @Override
    public void showHistoryError(String msg) {
        // Either kind of request may have failed, so both spinners are stopped; the rows already
        // shown stay and the error is only logged to Crashlytics.
        srlRefr.finishLoadMore();
        srlRefr.finishRefresh();
        CrashlyticsUtils.log("Load history failed -> " + msg);
        CrashlyticsUtils.recordException(new Error(msg));
    }

    /**
     * Load-more failure: the page number steps back so the next load-more asks for the same page,
     * the empty view is re-attached and the error is sent to Crashlytics; records already shown
     * stay.
     */
    @Override
    public void showHistoryListError(String msg) {
        srlRefr.finishLoadMore();
        pageNo--;
        rvItem.setEmptyView(tvEmpty);
        CrashlyticsUtils.log("Load more history failed -> " + msg);
        CrashlyticsUtils.recordException(new Error(msg));
    }

    @Override
    public BasePresenter createPresenter() {
        return new HistoryPresenter(mContext);
    }

    @Override
    public int createContentView() {
        return R.layout.activity_history;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Builds the next-page request here instead of through queryHistory. Trace: after the
        // first page pageNo is 1, so this sends page=2 and limit=10; if that fails,
        // showHistoryListError sets pageNo back to 1, and the next pull asks for page 2 again.
        srlRefr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载下一页
                pageNo++;
                HistoryPresenter presenter = (HistoryPresenter) mPresenter;
                HistoryLoader loader = presenter.loader;
                HistoryListObserver observer = new HistoryListObserver(presenter, presenter.context);
                HashMap<String, String> params = new HashMap<>();
                // Dates are added only when set, so a null or empty range sends only page and
                // limit.
                if (!TextUtils.isEmpty(startDate)) {
                    params.put("startTime", startDate);
                }
                if (!TextUtils.isEmpty(endDate)) {
                    params.put("endTime", endDate);
                }
                params.put("page", String.valueOf(pageNo));
                params.put("limit", String.valueOf(pageSize));
                // The response goes to a new HistoryListObserver built from the presenter and its
                // context.
                loader.observe(loader.api.queryOrderList(params)).subscribe(observer);
            }
        });
        srlRefr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with the current range and page size.
                pageNo = 1;
                ((HistoryPresenter) mPresenter).queryHistory(pageNo, pageSize, startDate, endDate);
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, "#F5931E");
        tvTitle.setText(getString(R.string.string_history));

        // The default range runs from the first to the last day of the current month, both in
        // yyyyMMdd form.
        startDate = TimeUtil.getFirstDayOfM("yyyyMMdd");//本月第一天
        endDate = TimeUtil.getLastDayOfM("yyyyMMdd");

        ((HistoryPresenter) mPresenter).queryHistory(pageNo, pageSize, startDate, endDate);


        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecordsAdapter(mContext);
        adapter.setClickListener(this);
        rvItem.setAdapter(adapter);

        // Load-more stays off until showHistory finds a non-empty first page.
        srlRefr.setEnableAutoLoadMore(false);
        srlRefr.setEnableLoadMore(false);

        // When the intent carries a JMessageExtra JSON string, the open is reported to JPush with
        // its msg_id and rom_type, the latter cast to a byte. A string that fails to parse is
        // ignored and the screen loads as usual.
        String message = null;
        if (getIntent().getExtras() != null) {
            message = getIntent().getExtras().getString("JMessageExtra");
        }
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject object = new JSONObject(message);
                JPushInterface.reportNotificationOpened(this, object.optString("msg_id"),
                        (byte) object.optInt("rom_type"), message);
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        // The cast assumes RecordsAdapter only passes RecordsListBean items to this listener.
        RecordsBean.RecordsListBean recordsListBean = (RecordsBean.RecordsListBean) item;
        openRecord(recordsListBean);
    }

    public void openRecord(RecordsBean.RecordsListBean recordsListBean) {
        String orderType = recordsListBean.getOrderTypeDesc();
        String tranFlow = recordsListBean.getTranflow();
        InComeActivity.open(mContext, orderType, tranFlow);
        CrashlyticsUtils.log("Opening history record, orderType = " + orderType + ", tranflow = " + tranFlow);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with RESULT_OK and non-null data. The returned startTime and
        // endTime replace the range, becoming null when absent, and the list reloads from page 1
        // with 10 rows per page.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            startDate = data.getStringExtra("startTime");
            endDate = data.getStringExtra("endTime");
            Logger.e("startTime" + startDate + "\tentTime" + endDate);
            pageNo = 1;
            pageSize = 10;
            ((HistoryPresenter) mPresenter).queryHistory(pageNo, pageSize, startDate, endDate);
        }
    }

    /**
     * Back closes the screen, the filter area calls FilterActivity.launchForResult and the search
     * icon opens SearchActivity.
     */
    @OnClick({R.id.iv_back, R.id.filterCl, R.id.searchIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.filterCl:
                FilterActivity.launchForResult(mContext);
                break;
            case R.id.searchIv:
                SearchActivity.start(mContext);
                break;
        }
    }

}
