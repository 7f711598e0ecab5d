package app.net;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import my.gov.norlenix.spaymerchant.R;

/**
 * Small progress dialog shown while a request runs: a spinning ProgressBar on the transparent
 * dialog style. A touch outside does not close it; the back key still does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.transparentDialog);
        setContentView(new ProgressBar(getContext()));
        setCanceledOnTouchOutside(false);
    }
}
