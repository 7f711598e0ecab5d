/*
 * Click handler for one row that forwards the row's record and current position to the adapter's
 * item listener, if one is set.
 */
package app.api.adapter;

import android.view.View;

import com.sp.android_common.base.BaseHolder;

import my.gov.norlenix.spaymerchant.bean.RecordsBean;

public class RecordClickListener implements View.OnClickListener {

    public final RecordsAdapter adapter;
    public final RecordsBean.RecordsListBean record;
    public final BaseHolder holder;


    public RecordClickListener(RecordsAdapter adapter, RecordsBean.RecordsListBean recordsListBean, BaseHolder holder) {
        this.adapter = adapter;
        this.record=recordsListBean;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still applies; the position
        // is NO_POSITION (-1) if the row was removed.
        OnItemClickListener<RecordsBean.RecordsListBean> clickListener = adapter.clickListener;
        if(clickListener!=null){
            clickListener.onItemClick(record,holder.getAdapterPosition());
        }
    }
}
