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
        // RetrofitHolder.instance and its retrofit field must already be set when this runs.
        api = RetrofitHolder.instance.retrofit.create(MerchantApi.class);
    }
}
