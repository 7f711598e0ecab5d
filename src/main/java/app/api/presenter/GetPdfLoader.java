package app.api.presenter;

import android.content.Context;

import com.sp.android_common.net.BaseLoader;

import app.api.MerchantApi;
import app.net.RetrofitHolder;

public class GetPdfLoader extends BaseLoader {

    public MerchantApi api;
    public Context context;

    public GetPdfLoader(Context context) {
        this.context = context;
        // RetrofitHolder.SingletonHolder.instance and its retrofit field must already be set when this runs.
        api = RetrofitHolder.SingletonHolder.instance.retrofit.create(MerchantApi.class);
    }
}
