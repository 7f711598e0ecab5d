/*
 * RxJava consumer for a failed PDF step on the forgot-password screen: it hides the activity's
 * progress dialog and shows the load_picture_failure string as a toast.
 */
package app.api.presenter;

import android.app.Activity;

import com.sp.android_common.utils.ResourcesUtils;
import com.sp.android_common.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.business.forget.ForgotPasswordActivity;

public class PdfErrorConsumer implements Consumer {
    public final ForgotPasswordActivity activity;

    public PdfErrorConsumer(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void accept(Object o) {
        activity.dismissProgress();
        Activity mContext = activity.mContext;
        ToastUtil.show(mContext,ResourcesUtils.resToStr(mContext, R.string.load_picture_failure));
    }
}
