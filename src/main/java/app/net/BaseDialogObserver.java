/*
 * Base RxJava observer for BaseBean responses that need a loading dialog: onSubscribe shows the
 * dialog, and onNext or onError closes it before passing the result on. A status of "0" goes to
 * onSuccess. The two session-ending messages dispose all tracked requests and show a fixed alert
 * whose button runs UpdateLogoutListener. Any other message, and any network error, goes to
 * showMessage.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.sp.android_common.bean.BaseBean;
import com.sp.android_common.utils.ResourcesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import my.gov.norlenix.spaymerchant.R;

public abstract class BaseDialogObserver<T> implements Observer<BaseBean<T>> {

	public AlertDialog alertDialog;
	/**
	 * Created lazily on the first subscribe and reused if the same observer is subscribed again;
	 * it is closed in onNext or onError, not in onComplete.
	 */
	public LoadingDialog loadingDialog;
	public Context context;

	public BaseDialogObserver(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete() {
		if (!TextUtils.isEmpty(null)) {
			DisposableManager.getInstance().removeDisposable(null);
		}
	}

	@Override
	public void onError(Throwable e) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog.cancel();
		}
		// A transport failure never reaches onNext, so the generic network error text is shown
		// instead of a server message.
		showMessage(ResourcesUtils.resToStr(context, R.string.network_err));
	}

	@Override
	public void onNext(BaseBean<T> baseBean) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog.cancel();
		}
		if ("0".equals(baseBean.getResStatus())) {
			onSuccess(baseBean.getResData());
		} else {
			String message = baseBean.getResMsg();
			// getResMsg() must be non-null here because trim() is called on it, and only
			// surrounding spaces are ignored, so case must match exactly.
			if ("Operator status is incorrect".equals(message.trim())||"User not logged in".equals(message.trim())) {
				DisposableManager.getInstance().disposeAll();
				// Built once per observer, so repeated session errors show the same dialog again.
				if (alertDialog == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle(context.getResources().getString(R.string.string_alert));
					builder.setMessage(message);
					builder.setCancelable(false);
					builder.setPositiveButton("OK", new UpdateLogoutListener(BaseDialogObserver.this));
					alertDialog = builder.create();
				}
				alertDialog.show();
			} else {
				showMessage(message);
			}

		}
	}

	@Override
	public void onSubscribe(Disposable d) {
		if (!TextUtils.isEmpty(null)) {
			// getInstance() creates the shared map on first use
			DisposableManager.getInstance();
			DisposableManager.disposables.put(null, d);
		}
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
		}
		loadingDialog.show();
	}

	/**
	 * 请求成功的处理
	 */
	public abstract void onSuccess(T data);

	/**
	 * 统一显示消息
	 */
	public abstract void showMessage(String message);
}
