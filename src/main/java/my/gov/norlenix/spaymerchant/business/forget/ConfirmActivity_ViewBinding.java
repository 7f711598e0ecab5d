/*
 * Wires the success button of ConfirmActivity. A tap wipes the stored preferences except the login
 * name, opens the login screen and closes ConfirmActivity. unbind removes that click listener and
 * may run only once.
 */
package my.gov.norlenix.spaymerchant.business.forget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.android_common.utils.SharedPreferencesUtils;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.business.login.LoginActivity;

public class ConfirmActivity_ViewBinding implements Unbinder {
  public ConfirmActivity target;

  public View ivSuccessView;

  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_success, "method 'onViewClicked'");
    ivSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ConfirmActivity activity = target;
        // Clear all preferences but keep the saved login name
        String loginName = (String) SharedPreferencesUtils.getParam(activity.mContext, "num", "");
        SharedPreferencesUtils.clear(activity);
        SharedPreferencesUtils.setParam(activity.mContext, "num", loginName);
        LoginActivity.start(activity.mContext);
        activity.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null.
    this.target = null;

    ivSuccessView.setOnClickListener(null);
    ivSuccessView = null;
  }
}
