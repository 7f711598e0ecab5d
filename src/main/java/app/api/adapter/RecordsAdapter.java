/*
 * RecyclerView adapter that shows transaction records in one row layout: name, success time,
 * order-type text, and a signed, coloured amount with a currency read from shared preferences.
 * setRecords swaps the whole list and refreshes every row. Each bound row gets a
 * RecordClickListener that reports clicks to the listener set with setClickListener. A flag chosen
 * at construction picks which of the record's two amount getters fills the amount.
 */
package app.api.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.android_common.base.BaseHolder;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.RecordsBean;

public class RecordsAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<RecordsBean.RecordsListBean> records = new ArrayList<>();
    public OnItemClickListener<RecordsBean.RecordsListBean> clickListener ;
    /**
     * Any flag other than newFlag, such as one passed to the second constructor, makes rows read
     * getTrxAmout instead of getTrxAmount.
     */
    public String defaultFlag = "newFlag";
    public String flag = defaultFlag;

    public RecordsAdapter(Context context) {
        this.context = context;
    }

    public RecordsAdapter(Context context, String flag) {
        this.context = context;
        this.flag = flag;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    /**
     * Only one view type exists, so viewType is ignored and each holder inflates item_main_rv
     * without attaching it to the parent.
     */
    public BaseHolder createHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_rv, parent, false);
        return new BaseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseHolder baseHolder = (BaseHolder)holder;
        RecordsBean.RecordsListBean record = records.get(position);

        TextView tvName = (TextView) baseHolder.getView(R.id.tv_name);
        TextView tvDate = (TextView) baseHolder.getView(R.id.tv_date);
        TextView tvMoney = (TextView) baseHolder.getView(R.id.tv_money);
        TextView tvStatus = (TextView) baseHolder.getView(R.id.tv_status);
        tvName.setText(record.getPayCstName());
        tvDate.setText(record.getSuccTime());
        String orderType = record.getOrderType();
        String orderTypeDesc = record.getOrderTypeDesc();
        tvStatus.setText(orderTypeDesc);
        String trxAmount="";
        if(TextUtils.equals(flag,defaultFlag)){
            trxAmount = record.getTrxAmount();
        }else{
            trxAmount=record.getTrxAmout();
        }

        // The stored currency defaults to a single space when the key is unset; it is written
        // after a space, so the text reads sign, space, currency, amount.
        String currency = (String)SharedPreferencesUtils.getParam(context, "currency", " ");
        SpannableStringBuilder spannableStringBuilder;
        // order type "10" is shown as incoming (green, "+"), all others as outgoing (red, "-")
        if("10".equals(orderType)){
            // Example: currency USD and amount 12.50 give the text + USD12.50, with no space
            // between currency and amount.
            spannableStringBuilder = SpannableStringUtils.getBuilder("+", context)
                    .setForegroundColor(context.getResources().getColor(R.color.color_417505))
                    .append(" " + currency, context)
                    .append(trxAmount, context)
                    .create();
        }else{
            spannableStringBuilder = SpannableStringUtils.getBuilder("-", context)
                    .setForegroundColor(context.getResources().getColor(R.color.color_d0021a))
                    .append(" " + currency, context)
                    .append(trxAmount, context)
                    .create();
        }
        tvMoney.setText(spannableStringBuilder);

        // A new listener is set on every bind and replaces the one from the row's previous record,
        // so recycled rows report their current record.
        holder.itemView.setOnClickListener(new RecordClickListener(this,record,baseHolder));
    }

    public void setRecords(List<RecordsBean.RecordsListBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row and the get
        // call cannot fail.
        return records==null?0:records.size();
    }

    public void setClickListener(OnItemClickListener<RecordsBean.RecordsListBean> clickListener) {
        this.clickListener = clickListener;
    }
}
