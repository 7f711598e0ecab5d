/*
 * Lets a user request a password reset by login name and mobile number, and fetch a guide PDF.
 * onCreate looks up the views in initView before initListener attaches listeners to them. The
 * mobile field is kept starting with a bold "+60 " prefix and without a 0 right after it, and
 * submit is enabled only when both fields look complete. A submit tap validates again, logs a
 * masked number and posts loginName and mobileNo through the presenter's loader. showForgotSuccess
 * and showForgotError handle the outcome, and showResetSuccess shares a PDF url once storage
 * permission is answered.
 */
package my.gov.norlenix.spaymerchant.business.forget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.presenter.ForgotPasswordCallback;
import app.api.presenter.ForgotPasswordDialogListener;
import app.api.presenter.ForgotPasswordPresenter;
import app.api.presenter.ForgotPasswordView;
import app.api.presenter.GetPdfLoader;
import app.api.presenter.PdfErrorConsumer;
import app.api.presenter.PdfShareConsumer;
import app.api.presenter.ResetPasswordCallback;
import app.dialog.HintDialog;
import app.net.LoadingDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SpannableStringUtils;
import com.sp.android_common.utils.ToastUtil;
import com.sp.android_common.utils.screen.StatusBarUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;
import my.gov.norlenix.spaymerchant.business.login.LoginActivity;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;
import my.gov.norlenix.spaymerchant.widget.MyTextInputEditText;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView, TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

    public ImageView ivBack;
    public TextInputEditText usernameInput;
    public MyTextInputEditText mobileInput;
    public TextView guideText;
    public TextView submitButton;
    /**
     * Created in initView; showResetSuccess uses it to ask for storage permission.
     */
    public RxPermissions permissions;
    /**
     * Subscription to the permission request, disposed in onDestroy.
     */
    public Disposable permissionDisposable;
    /**
     * Created on the first success and reused afterwards.
     */
    public HintDialog successDialog;
    public ImageView ivUsername;
    public ImageView ivMobile;
    /**
     * These hold the values read on the last submit tap; onClick assigns them.
     */
    public Editable username;
    public Editable mobileNumber;
    public LoadingDialog progressDialog;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    @Override
    public int createContentView() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ForgotPasswordPresenter(mContext);
    }

    @Override
    public void initDate() {

    }

    /**
     * Does nothing unless progressDialog is set and showing.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        usernameInput.setOnFocusChangeListener(this);
        mobileInput.setOnFocusChangeListener(this);
        usernameInput.addTextChangedListener(this);
        mobileInput.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        guideText.setOnClickListener(this);
        ivUsername.setOnClickListener(this);
        ivMobile.setOnClickListener(this);
    }


    @Override
    public void initView() {
        permissions = new RxPermissions(this);

        StatusBarUtil.setStatusBarMode(ForgotPasswordActivity.this, true, "#F5931E");
        // The shared title bar in the layout is recoloured and given this screen's title.
        ConstraintLayout constraintLayout = findViewById(R.id.titleInclude);
        constraintLayout.setBackgroundResource(R.color.color_f5931e);
        ivBack = findViewById(R.id.iv_back);
        TextView text = findViewById(R.id.tv_title);
        text.setText(R.string.string_forgot_password);

        usernameInput = findViewById(R.id.et_username);
        mobileInput = findViewById(R.id.et_mobile);
        submitButton = findViewById(R.id.submitTv);
        guideText = findViewById(R.id.guideTv);
        ivUsername = findViewById(R.id.iv_username);
        ivMobile = findViewById(R.id.iv_mobile);

    }

    @Override
    public void showForgotSuccess(InnerBaseBean sr) {
        String content = getResources().getString(R.string.string_forgot_password_reset_success);
        // The dialog is built once and reused. It is shown only if it is not already showing, and
        // its texts are set after show.
        if (successDialog == null) {
            successDialog = new HintDialog(mContext);
            successDialog.listener = new ForgotPasswordDialogListener(ForgotPasswordActivity.this);
        }
        if (!successDialog.isShowing()) {
            successDialog.show();
        }
        successDialog.setContentText(content);
        successDialog.setLeftText(getResources().getString(R.string.string_ok));

        // This lambda replaces the listener set when the dialog was built, so on every success the
        // OK action dismisses the dialog, opens the login screen and finishes this activity.
        successDialog.listener = () -> {
            successDialog.dismiss();
            LoginActivity.start(mContext);
            this.finish();
        };
    }

    @Override
    public void showForgotError(String error) {
        ToastUtil.show(mContext, error);
        // Besides the toast, the message is logged and recorded as an Error, so the failure
        // reaches Crashlytics.
        CrashlyticsUtils.log("Forgot password failed -> " + error);
        CrashlyticsUtils.recordException(new Error(error));
    }

    @Override
    public void showResetSuccess(InnerBaseBean sr) {
        // Nothing happens for an empty or null url. Otherwise write permission for external
        // storage is requested, and the outcome goes to PdfShareConsumer with the url, or to
        // PdfErrorConsumer on error.
        String url = sr.getpdf();
        if (!TextUtils.isEmpty(url))
            permissionDisposable = permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PdfShareConsumer(this, url), new PdfErrorConsumer(this));
    }

    @Override
    public void showResetError(String error) {
        ToastUtil.show(mContext, error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Editable un = usernameInput.getText();
        Editable mn = mobileInput.getText();

        if (s == mn) {
            // A length under 5 means the text holds at most the 4-character prefix "+60 ", or part
            // of it after a delete. The field is then reset to the prefix, with the watcher
            // removed around setText so the reset does not re-enter this method.
            if (mn != null && mn.length() < 5) {
                mobileInput.removeTextChangedListener(this);
                mobileInput.setText(SpannableStringUtils.getBuilder("+60 ", mContext)
                        .setBold()
                        .create());
                mobileInput.addTextChangedListener(this);
                ivMobile.setVisibility(View.GONE);
            } else {

                // Removing "+60" and trimming leaves the local digits. If they start with 0, index
                // 4, the first character after the prefix, is deleted.
                if (mn != null && mn.toString().replace("+60", "").trim().startsWith("0")) {
                    // Editing s in place re-enters this watcher. The check repeats on the
                    // shortened text, so "+60 0012" ends as "+60 12".
                    s.replace(4, 5, "");
                }

                ivMobile.setVisibility(View.VISIBLE);
            }
            // The cursor is moved to the end so typing continues after the prefix and digits.
            mobileInput.setSelection(mobileInput.getText().length());
        } else if (s == un) {
            if (un != null && un.length() > 0)
                ivUsername.setVisibility(View.VISIBLE);
            else
                ivUsername.setVisibility(View.GONE);
        }

        Editable u = usernameInput.getText();
        Editable m = mobileInput.getText();
        if (u == null || m == null) {
            return;
        }
        String username = u.toString().trim();
        String mobile = m.toString().trim();
        // mobile includes "+60 ", so more than 12 characters means at least 9 digits: "+60
        // 123456789" has 13 and enables submit, while "+60 12345678" does not.
        if (mobile.length() > 12 && username.length() > 0) {
            submitButton.setBackgroundResource(R.drawable.drawable_black_round_bg);
            submitButton.setEnabled(true);
        } else {
            submitButton.setBackgroundResource(R.drawable.drawable_gray_round_bg);
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mobileInput) {
            Editable ms = mobileInput.getText();
            // Focusing an empty mobile field fills in the prefix; the clear icon needs more than
            // the prefix's 4 characters.
            if (hasFocus && ms != null && TextUtils.isEmpty(ms.toString()))
                mobileInput.setText(SpannableStringUtils.getBuilder("+60 ", mContext)
                        .setBold()
                        .create());
            if (hasFocus && ms != null && ms.length() > 4)
                ivMobile.setVisibility(View.VISIBLE);
            else
                ivMobile.setVisibility(View.GONE);
        } else if (v == usernameInput) {
            Editable us = usernameInput.getText();
            if (hasFocus && us != null && us.length() > 0)
                ivUsername.setVisibility(View.VISIBLE);
            else
                ivUsername.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitTv: {
                // The username must be non-empty and use only letters, digits, underscore, @ and
                // dot; the assignment keeps the Editable in the username field.
                if (TextUtils.isEmpty(username = usernameInput.getText()) || !username.toString().matches("^[a-zA-Z0-9_@.]+$")) {
                    ToastUtil.show(mContext, getResources().getString(R.string.string_username_hint));
                    return;
                }
                mobileNumber = mobileInput.getText();
                // The local number is the text with "+60" removed, leading zeros stripped and
                // spaces trimmed, and it must have 9 to 12 characters. Example: "+60 123456789"
                // gives "123456789", which is sent as mobileNo "+60123456789".
                String m = mobileNumber.toString().replace("+60", "").replaceAll("^(0+)", "").trim();
                if (TextUtils.isEmpty(m) || m.length() > 12 || m.length() < 9) {
                    ToastUtil.show(mContext, getResources().getString(R.string.string_mobile_format_hint));
                    return;
                }
                // Every character followed by at least four more becomes *, so "123456789" is
                // logged as "*****6789".
                CrashlyticsUtils
                        .log("Forgot password: username = " + username +
                                ", mobile = " + m.replaceAll(".(?=.{4,}$)", "*"));
                // The request is built here from the presenter's loader and a callback bound to
                // the presenter, wrapped with loader.observe and subscribed.
                ForgotPasswordPresenter presenter = (ForgotPasswordPresenter) mPresenter;
                String loginName = username.toString();
                String mobileNo = "+60" + m;
                GetPdfLoader loader = presenter.loader;
                ForgotPasswordCallback callback = new ForgotPasswordCallback(presenter, presenter.context);
                HashMap<String, String> params = new HashMap<>();
                params.put("loginName", loginName);
                params.put("mobileNo", mobileNo);
                loader.observe(loader.api.forgotPassword(params)).subscribe(callback);
                break;
            }
            case R.id.guideTv: {
                ForgotPasswordPresenter presenter = (ForgotPasswordPresenter) mPresenter;
                GetPdfLoader loader = presenter.loader;
                ResetPasswordCallback callback = new ResetPasswordCallback(presenter, presenter.context);
                HashMap<String, String> params = new HashMap<>();
                // The guide PDF request sends an empty parameter map.
                loader.observe(loader.api.getPdf(params)).subscribe(callback);
                break;
            }
            case R.id.iv_username: {
                usernameInput.setText("");
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_mobile: {
                // Clearing the mobile field restores the prefix instead of emptying it.
                mobileInput.setText(SpannableStringUtils.getBuilder("+60 ", mContext)
                        .setBold()
                        .create());
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before view setup and listeners, which pass it to toasts, spans and
        // dialogs; views are found before initListener attaches listeners to them.
        mContext = this;
        initView();
        initDate();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the permission subscription stops its consumers from running after the
        // activity is destroyed.
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
    }

}
