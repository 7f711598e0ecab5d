/*
 * An OkHttp interceptor that replaces each POST form body with a single encoded "formData" field.
 * It also decodes every 200 response body before later stages see it. Form values are URL-decoded
 * first, so the encoder receives the plain text.
 */
package app.net;

import com.sp.android_common.base.BaseAPP;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;

import my.gov.norlenix.spaymerchant.MainAPP;
import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.utils.encode.DateEncryption;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EncryptionInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();

		// 加密传输
		if ("POST".equals(request.method())) {
			//得到请求的参数
			HashMap<String, String> params = new HashMap<>(16);
			// POST requests must carry a FormBody: another body type fails the cast, and a null
			// body fails at size().
			FormBody oldBody = (FormBody) request.body();

			for (int i = 0; i < oldBody.size(); i++) {
				params.put(oldBody.encodedName(i), URLDecoder.decode(oldBody.encodedValue(i), "utf-8"));
			}

			String encode = DateEncryption.encode(params);
			//修改请求的消息体为加密后的消息体
			FormBody.Builder builder = new FormBody.Builder();
			builder.add("formData", encode);
			request = request.newBuilder().post(builder.build()).build();
		}
		MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
		Response response = chain.proceed(request);

		if (response.code() == 200) {
			//取出返回数据进行解密
			ResponseBody rb = response.body();
			if (rb != null) {
				String rbString = rb.string();
				// When decoding yields the network error string, the body is kept as received;
				// otherwise the decoded text replaces it.
				String result = DateEncryption.decode(BaseAPP.getAPPContext(), rbString);
				String networkErr = MainAPP.appContext.getResources().getString(R.string.network_err);
				if (!networkErr.equals(result)) {
					rbString = result;
				}
				// The original body can be read only once, so its text is held in rbString and the
				// body is closed before a new text/plain body is attached.
				rb.close();
				ResponseBody responseBody = ResponseBody.create(mediaType, rbString);

				response = response.newBuilder().body(responseBody).build();
				responseBody.close();
			}
		}
		return response;
	}
}
