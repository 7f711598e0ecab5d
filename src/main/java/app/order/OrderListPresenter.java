/*
 * Holds the context and history loader for the order list; the refresh and load-more observers
 * reach its view through getView.
 */
package app.order;

import android.content.Context;

import com.sp.android_common.base.BasePresenter;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    public Context context;
    public HistoryLoader loader;

    public OrderListPresenter(Context context) {
        this.context = context;
        loader = new HistoryLoader();
    }
}
