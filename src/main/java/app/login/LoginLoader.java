/*
 * Creates the merchant API client from the shared Retrofit instance, so login requests can be sent
 * through the BaseLoader wrapper.
 */
package app.login;

import app.api.MerchantApi;
import app.net.RetrofitHolder;

import com.sp.android_common.net.BaseLoader;

public class LoginLoader extends BaseLoader {
    public MerchantApi api;

    public LoginLoader() {
        api = RetrofitHolder.SingletonHolder.instance.retrofit.create(MerchantApi.class);
    }

}
