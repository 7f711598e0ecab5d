/*
 * Loader that holds a MerchantApi built from the shared Retrofit instance and issues the QR code
 * request for a given amount.
 */
package app.qrcode.records;

import android.text.TextUtils;

import app.api.MerchantApi;
import app.net.BaseDialogObserver;
import app.net.RetrofitHolder;

import com.sp.android_common.net.BaseLoader;

import java.util.HashMap;

import my.gov.norlenix.spaymerchant.bean.QRCodeBean;

public class QueryQrCodeLoader extends BaseLoader {
    public MerchantApi api = RetrofitHolder.SingletonHolder.instance.retrofit.create(MerchantApi.class);

    public void requestQrCode(String amount, BaseDialogObserver<QRCodeBean> callback) {
        HashMap<String, String> map = new HashMap<>();
        // The orderAmt entry is added only for a non-empty amount; a null or empty amount sends an
        // empty map.
        if (!TextUtils.isEmpty(amount)) {
            map.put("orderAmt", amount);
        }
        observe(api.queryQrCode(map))
                .subscribe(callback);
    }
}
