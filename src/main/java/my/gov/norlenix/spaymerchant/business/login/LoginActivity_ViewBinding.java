/*
 * Connects a LoginActivity to the views of its layout with ButterKnife. The constructor finds each
 * required view under source, stores the login button and the two input fields on the activity,
 * and sends clicks from six views to the activity's one onViewClicked handler. unbind undoes this
 * by clearing the stored fields and the listeners, and it can run only once per binding.
 */
package my.gov.norlenix.spaymerchant.business.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.gov.norlenix.spaymerchant.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null and later uses that null to detect a repeated
   * call.
   */
  public LoginActivity target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can remove its listener
   * later.
   */
  public View loginBtnView;

  public View phoneValueView;

  public View emailValueView;

  public View privacyPolicyView;

  public View termsConditionsView;

  public View forgotPasswordView;

  /**
   * Each lookup fails at once if its id is missing from source or the view has the wrong type, and
   * the quoted text names the field in that error. All six click targets call the same
   * target.onViewClicked(v), so the handler must tell them apart by v's id.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneValue, "field 'phoneValue' and method 'onViewClicked'");
    // The cast only checks that the view is a TextView. The result is not stored, so the activity
    // reaches this view only through onViewClicked.
    Utils.castView(view, R.id.phoneValue, "field 'phoneValue'", TextView.class);
    phoneValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailValue, "field 'emailValue' and method 'onViewClicked'");
    Utils.castView(view, R.id.emailValue, "field 'emailValue'", TextView.class);
    emailValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two input fields get no listener because the activity reads them directly through etNum
    // and etPass.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "field 'ppTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.privacy_policy_tv, "field 'ppTv'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_conditions_tv, "field 'tcTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.terms_conditions_tv, "field 'tcTv'", TextView.class);
    termsConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_tv, "field 'fpTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.forgot_password_tv, "field 'fpTv'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here and never reaches
    // the view fields that are already null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.etNum = null;
    target.etPass = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer refer to it.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    phoneValueView.setOnClickListener(null);
    phoneValueView = null;
    emailValueView.setOnClickListener(null);
    emailValueView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    termsConditionsView.setOnClickListener(null);
    termsConditionsView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
