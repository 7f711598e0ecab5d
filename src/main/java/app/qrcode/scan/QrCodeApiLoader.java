/*
 * Loader that only exposes a MerchantApi created from the shared Retrofit singleton.
 */
package app.qrcode.scan;

import app.api.MerchantApi;
import app.net.RetrofitHolder;

import com.sp.android_common.net.BaseLoader;

public class QrCodeApiLoader extends BaseLoader {

    public MerchantApi api = RetrofitHolder.SingletonHolder.instance.retrofit.create(MerchantApi.class);
}
