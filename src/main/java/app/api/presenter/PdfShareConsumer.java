/*
 * RxJava consumer that takes a Boolean outcome for the forgot-password screen. On true it opens
 * the stored PDF URL through a chooser of apps that can view it. On false it hides the progress
 * dialog and shows the load_picture_failure toast.
 */
package app.api.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sp.android_common.utils.ResourcesUtils;
import com.sp.android_common.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.business.forget.ForgotPasswordActivity;

import app.net.LoadingDialog;

public class PdfShareConsumer implements Consumer {

    public final ForgotPasswordActivity activity;
    public final String pdfUrl;

    public PdfShareConsumer(ForgotPasswordActivity forgotPasswordActivity, String pdfUrl) {
        this.activity = forgotPasswordActivity;
        this.pdfUrl = pdfUrl;
    }

    @Override
    public void accept(Object o) {
        // The value must be a Boolean; null fails on unboxing and any other type fails the cast.
        if((Boolean)o){
            Activity mContext = activity.mContext;
            // The activity's dialog is created on first use and reused after that. It is shown and
            // then dismissed before the chooser starts, so it stays up only briefly.
            if (activity.progressDialog == null) {
                activity.progressDialog = new LoadingDialog(mContext);
            }
            activity.progressDialog.show();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl));
            activity.dismissProgress();
            activity.startActivity(Intent.createChooser(sendIntent, "Share PDF using.."));
        }else{
            activity.dismissProgress();
            Activity mContext = activity.mContext;
            ToastUtil.show(mContext,ResourcesUtils.resToStr(mContext, R.string.load_picture_failure));
        }
    }
}
