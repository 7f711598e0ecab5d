/*
 * Searches order history by a typed keyword and shows the matching records in a paged list with
 * pull-to-refresh and load-more. The search button, refresh and load-more each call the
 * presenter's loader with the page, pageSize and keyword fields. Each call is paired with an
 * observer that answers through the OrderListView callbacks: showRefreshedList replaces the
 * adapter's records, showNextPage appends to them, and showListError only ends the pending
 * gesture. keyword is set only by the search button, so refresh and load-more reuse the last
 * submitted term even after the text box is edited. Tapping a record opens its detail screen.
 */
package my.gov.norlenix.spaymerchant.business.history;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.screen.StatusBarUtil;
import com.sp.android_common.widget.EmptyRecycleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.adapter.OnItemClickListener;
import app.api.adapter.RecordsAdapter;
import app.order.OrderListLoadMoreObserver;
import app.order.OrderListPresenter;
import app.order.OrderListRefreshObserver;
import app.order.OrderListView;

import java.util.ArrayList;
import java.util.List;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.HistoryListBean;
import my.gov.norlenix.spaymerchant.bean.RecordsBean;

/**
 * @Describe:单号查询
 */

public class SearchActivity extends BaseActivity implements TextWatcher, OrderListView, OnItemClickListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.searchEt)
    public EditText searchEt;
    @BindView(R.id.searchTv)
    public TextView searchTv;
    @BindView(R.id.searchRv)
    public EmptyRecycleView searchRv;
    @BindView(R.id.emptyTv)
    public TextView emptyTv;
    @BindView(R.id.cancelIv)
    public ImageView cancelIv;
    @BindView(R.id.srlRefr)
    public SmartRefreshLayout srlRefr;
    /**
     * Built in initView. initListener calls setClickListener on it, so it must already exist by
     * then.
     */
    public RecordsAdapter adapter;

    /**
     * Page numbers start at 1. A new search resets to 1, and each load-more asks for the next page
     * and counts it only once it arrives, so this holds the last page received.
     */
    public int page = 1;
    /**
     * Fixed at 10 for every request made from this screen.
     */
    public int pageSize = 10;

    /**
     * Last submitted search term. It stays null until searchTv is tapped with text in the box, and
     * refresh or load-more pass whatever it holds.
     */
    public String keyword;

    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public int createContentView() {
        return R.layout.activity_search;
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderListPresenter(mContext);
    }

    @Override
    public void initListener() {
        super.initListener();
        searchEt.addTextChangedListener(this);
        adapter.setClickListener(this);

        // After a search for page 1, the first load-more asks for page 2 with the same keyword and
        // size 10; a failed load-more leaves the page as it was.
        srlRefr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载下一页
                OrderListPresenter presenter = (OrderListPresenter) mPresenter;
                presenter.loader.loadHistoryList(page + 1, pageSize, keyword, new OrderListLoadMoreObserver(presenter, presenter.context));
            }
        });
        // Refresh asks again for the current page value rather than page 1, and its answer goes
        // through showRefreshedList, which replaces the whole list. For example, after two
        // load-mores page is 3, and a refresh shows only page 3's records.
        srlRefr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//重新加载当前页
                OrderListPresenter presenter = (OrderListPresenter) mPresenter;
                presenter.loader.loadHistoryList(page, pageSize, keyword, new OrderListRefreshObserver(presenter, presenter.context));
            }
        });
    }

    @Override
    public void initView() {
        // White status bar with the dark-content flag set to true.
        StatusBarUtil.setStatusBarMode(this, true, "#ffffff");
        tvTitle.setText(R.string.string_transaction_inquiry);
        searchRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecordsAdapter(mContext);
        searchRv.setAdapter(adapter);

        // Both start false. showRefreshedList sets them true only after a page returns records.
        srlRefr.setEnableAutoLoadMore(false);
        srlRefr.setEnableLoadMore(false);
    }

    @OnClick({R.id.iv_back, R.id.cancelIv, R.id.searchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchTv:
                // An empty box leaves page and list as they are. afterTextChanged also disables
                // searchTv in that state.
                keyword = searchEt.getText().toString();
                if (TextUtils.isEmpty(keyword)) return;

                // A new search resets to page 1 and goes through the refresh observer, so its
                // results replace the current list instead of adding to it.
                page = 1;
                OrderListPresenter presenter = (OrderListPresenter) mPresenter;
                presenter.loader.loadHistoryList(page, pageSize, keyword, new OrderListRefreshObserver(presenter, presenter.context));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cancelIv:
                // Clearing the text fires afterTextChanged, which hides this icon and disables
                // search. The shown results stay.
                searchEt.setText("");
                break;
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The adapter passes each item as Object, and the cast expects a RecordsListBean.
        RecordsBean.RecordsListBean recordsBean = (RecordsBean.RecordsListBean) object;
        openDetail(recordsBean);
    }

    /**
     * Passes the record's order type description and transaction flow to InComeActivity.open.
     */
    public void openDetail(RecordsBean.RecordsListBean item) {
        String orderType = item.getOrderTypeDesc();
        String transFlow = item.getTranflow();
        InComeActivity.open(mContext, orderType, transFlow);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Search button styling follows whether the box has any text. Empty gives grey, disabled and
     * no clear icon. Otherwise it is orange and enabled, with the clear icon shown.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String key = s.toString();
        if (TextUtils.isEmpty(key) || key.length() <= 0) {

            searchTv.setTextColor(getResources().getColor(R.color.color_c4c4c4));
            cancelIv.setVisibility(View.GONE);
            searchTv.setEnabled(false);
            return;
        }
        searchTv.setTextColor(getResources().getColor(R.color.color_f5931e));
        cancelIv.setVisibility(View.VISIBLE);
        searchTv.setEnabled(true);
    }

    @Override
    public void showNextPage(HistoryListBean historyListBean) {
        // The load-more animation ends first, so it stops even when the response has no data.
        srlRefr.finishLoadMore();
        // page advances as soon as a response arrives, even one with no data or an empty list, so
        // the next load-more asks for the page after it.
        page++;
        HistoryListBean.DataBean dataBean = historyListBean.getData();
        if (dataBean == null) return;

        List<RecordsBean.RecordsListBean> records = dataBean.getRecordsList();
        // Records are added to the adapter's existing list. A null or empty page adds nothing and
        // leaves load-more enabled.
        if (null != records && records.size() != 0) {
            adapter.records.addAll(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRefreshedList(HistoryListBean bean) {
        // Refresh stops first so the spinner does not stay up when bean or its data is null, which
        // returns without touching the list.
        srlRefr.finishRefresh();

        if (bean == null) return;
        HistoryListBean.DataBean data = bean.getData();

        if (data == null) return;
        List<RecordsBean.RecordsListBean> records = data.getRecordsList();

        // A null record list becomes an empty one, so setRecords and the size check below never
        // receive null.
        if (records == null) {
            records = new ArrayList<>();
        }

        // A page with records enables load-more and auto load-more. An empty page turns both off.
        if (records.size() > 0) {
            srlRefr.setEnableAutoLoadMore(true);
            srlRefr.setEnableLoadMore(true);
        } else {
            srlRefr.setEnableLoadMore(false);
            srlRefr.setEnableAutoLoadMore(false);
        }
        // The empty view is attached only once a refresh response arrives; showListError attaches
        // it on failure.
        searchRv.setEmptyView(emptyTv);
        adapter.setRecords(records);
    }

    /**
     * On failure both finishRefresh() and finishLoadMore() run, whichever load was pending, and
     * the empty view is attached.
     */
    @Override
    public void showListError(String errorMsg) {
        srlRefr.finishRefresh();
        srlRefr.finishLoadMore();
        searchRv.setEmptyView(emptyTv);
    }

}
