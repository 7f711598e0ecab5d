/*
 * Wraps the merchant API for order history and sends paged order-list queries. loadHistoryList
 * turns its arguments into string parameters and subscribes the caller's observer to the wrapped
 * request.
 */
package app.order;

import app.api.MerchantApi;
import app.net.BaseDialogObserver;
import app.net.RetrofitHolder;

import com.sp.android_common.net.BaseLoader;

import java.util.HashMap;

import my.gov.norlenix.spaymerchant.bean.HistoryListBean;

public class HistoryLoader extends BaseLoader {

    public MerchantApi api;

    public HistoryLoader() {
        api = RetrofitHolder.SingletonHolder.instance.retrofit.create(MerchantApi.class);
    }

    public void loadHistoryList(int page, int limit, String tranFlowNo, BaseDialogObserver<HistoryListBean> observer) {
        HashMap<String, String> paramMap = new HashMap<>();
        // Page and limit are sent as decimal strings; page 2 with limit 20 becomes "2" and "20".
        paramMap.put("page", String.valueOf(page));
        paramMap.put("limit", String.valueOf(limit));
        // tranFlowNo is stored exactly as given, even when null or empty.
        paramMap.put("tranFlowNo", tranFlowNo);
        observe(api.queryOrderList(paramMap)).subscribe(observer);
    }

}
