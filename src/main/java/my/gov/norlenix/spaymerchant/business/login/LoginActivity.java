/*
 * Password login screen. It fills in the login name saved under "num" and enables the login button
 * only while both fields hold text. On tap it checks the input and sends a login request through
 * the presenter's loader with a LoginObserver, which answers through showLoginSuccess or
 * showLoginError. Success opens either the change-password screen or MainActivity, depending on
 * the stored initPwd value. Other click targets open the forgot-password screen, an email chooser,
 * a WhatsApp chat link and the policy pages, and two back presses within two seconds close the
 * app.
 */
package my.gov.norlenix.spaymerchant.business.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.android_common.base.ActivityController;
import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.ToastUtil;
import com.sp.android_common.utils.screen.StatusBarUtil;

import app.login.LoginLoader;
import app.login.LoginObserver;
import app.login.LoginPresenter;
import app.login.LoginView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.gov.norlenix.spaymerchant.MainAPP;
import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.LoginBean;
import my.gov.norlenix.spaymerchant.business.forget.ChangePasswordActivity;
import my.gov.norlenix.spaymerchant.business.forget.ForgotPasswordActivity;
import my.gov.norlenix.spaymerchant.business.main.MainActivity;
import my.gov.norlenix.spaymerchant.utils.CommonUtils;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;

/**
 * @Describe: 登录界面
 */

public class LoginActivity extends BaseActivity implements LoginView, TextWatcher {

    /**
     * Launches the login screen from any context with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @BindView(R.id.et_num)
    public EditText etNum;
    @BindView(R.id.et_pass)
    public EditText etPass;
    @BindView(R.id.login_btn)
    public TextView loginBtn;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. 0 means none yet, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime = 0;


    /**
     * One handler for six click targets, each bound through Butter Knife.
     */
    @OnClick({R.id.forgot_password_tv, R.id.login_btn, R.id.phoneValue, R.id.emailValue, R.id.privacy_policy_tv, R.id.terms_conditions_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgot_password_tv://忘记密码
                ForgotPasswordActivity.launch(mContext);
                break;
            case R.id.login_btn://点击登录

                String loginName = String.valueOf(etNum.getText());
                // An empty login name shows an error toast and sends no request.
                if (TextUtils.isEmpty(loginName)) {
                    ToastUtil.show(mContext, getResources().getString(R.string.string_num_error));
                    return;
                }

                String password = String.valueOf(etPass.getText());
                // Passwords under 8 characters are refused before any request: "abc1234" (7
                // characters) shows the error toast, while "abc12345" (8) is sent.
                if (TextUtils.isEmpty(password) || password.length() < 8) {
                    ToastUtil.show(mContext, getResources().getString(R.string.string_pass_error));
                    return;
                }

                CrashlyticsUtils.log("Attempting to login, username" + loginName);
                LoginPresenter presenter = (LoginPresenter) mPresenter;
                LoginLoader loader = presenter.loader;
                CommonUtils.getIMEI(presenter.activity);
                LoginObserver observer = new LoginObserver(presenter, presenter.activity, loginName);
                // Request body: the credentials, the push registration id as tag, a fixed deviceOS
                // value, and deviceName joined from brand and model with one space, so brand X and
                // model Y give "X Y".
                HashMap map = new HashMap();
                map.put("loginName", loginName);
                map.put("password", password);
                map.put("tag", MainAPP.getInstance().getRegistrationId());
                map.put("deviceOS", "1");
                map.put("deviceName", Build.BRAND + " " + Build.MODEL);
                loader.observe(loader.api.login(map)).subscribe(observer);

                break;
            case R.id.emailValue:
                //点击邮箱,拉起第三方邮箱，以供来发送邮件

                Uri uriReport = Uri.parse("mailto:" + getResources().getString(R.string.string_email_value));
                PackageManager packageManagerReport = getPackageManager();
                Intent testIntentReport = new Intent(Intent.ACTION_SENDTO, uriReport);
                // Lists the activities that can handle a mailto SENDTO intent, so the chooser
                // opens only when at least one package handles it.
                List<ResolveInfo> listReport = packageManagerReport.queryIntentActivities(testIntentReport, 0); // 获取支持的app列表
                List<String> emailPkgNamesReport = new ArrayList<>(); // 存放支持该filter的app包名
                List<Intent> targetIntentReport = new ArrayList<>(); // 存放目标intent

                for (ResolveInfo res : listReport) {
                    String pkgName = res.activityInfo.packageName;
                    // A package with several matching activities is counted once.
                    if (!emailPkgNamesReport.contains(pkgName)) {
                        emailPkgNamesReport.add(pkgName);
                        Intent launcherIntentReport = getPackageManager().getLaunchIntentForPackage(pkgName);
                        targetIntentReport.add(launcherIntentReport);
                    }
                }

                if (!targetIntentReport.isEmpty()) {
                    String[] strCcReport = {getResources().getString(R.string.string_email_value)};
                    Intent emailIntentReport = new Intent(Intent.ACTION_SENDTO, uriReport);
                    // The support address is both the mailto recipient and the CC entry.
                    emailIntentReport.putExtra(Intent.EXTRA_CC, strCcReport);

                    // A chooser with an empty title lets the user pick the mail app rather than
                    // going straight to a default.
                    Intent chooserReport = Intent.createChooser(emailIntentReport, "");
                    if (null != chooserReport) {
                        startActivity(chooserReport);
                    }
                }
                break;
            case R.id.phoneValue://拉起第三方APP-WhatsApp
                // Opens a WhatsApp chat link through whichever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse("https://wa.me/60100000000");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.privacy_policy_tv:
                Uri privacyPolicyUri = Uri.parse(getString(R.string.privacy_policy_link));
                startActivity(new Intent(Intent.ACTION_VIEW, privacyPolicyUri));
                break;
            case R.id.terms_conditions_tv:
                Uri termsConditionsUri = Uri.parse(getString(R.string.terms_conditions_link));
                startActivity(new Intent(Intent.ACTION_VIEW, termsConditionsUri));
                break;
        }
    }

    @Override
    public int createContentView() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    public void initListener() {
        super.initListener();
        etNum.addTextChangedListener(this);
        etPass.addTextChangedListener(this);
    }

    @Override
    public void initView() {
        //初始化状态栏为全透明
        StatusBarUtil.setTranslucentStatus(this);
        String num = (String) SharedPreferencesUtils.getParam(mContext, "num", "");
        etNum.setText(num);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both fields share this watcher, so each edit checks both fields. The button is highlighted
     * and enabled only when neither field is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

        Editable numeditable = etNum.getText();
        Editable passeditable = etPass.getText();
        // If either field returns a null Editable, the button is left in its current state.
        if (numeditable == null || passeditable == null) {
            return;
        }
        String number = numeditable.toString();
        String pass = passeditable.toString();
        if (number.length() > 0 && pass.length() > 0) {
            loginBtn.setBackgroundResource(R.drawable.drawable_login_select_bg);
            loginBtn.setTextColor(getResources().getColor(R.color.color_F19A49));
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setBackgroundResource(R.drawable.drawable_login_unselect_bg);
            loginBtn.setTextColor(getResources().getColor(R.color.color_EEB679));
            loginBtn.setEnabled(false);
        }
    }

    /**
     * The version-check callbacks of LoginView have no effect on this screen.
     */
    @Override
    public void showUpdate(String versionFlag) {
    }

    @Override
    public void showUpdateError(String error) {
    }

    @Override
    public void showLoginError(String errorMsg) {
        CrashlyticsUtils.log("Login failed -> " + errorMsg);
        ToastUtil.show(mContext, errorMsg);
    }

    @Override
    public void showLoginSuccess(LoginBean bean) {
        String initPwd = (String) SharedPreferencesUtils.getParam(mContext, "initPwd", "");
        // initPwd is read with a default of "", so when nothing is stored the user goes to
        // MainActivity. Only the exact value "0" leads to ChangePasswordActivity.
        if (initPwd.equals("0")) {
            ChangePasswordActivity.launch(mContext);
        } else {
            CrashlyticsUtils.log("Login success");
            MainActivity.launch(mContext);
        }
        finish();
    }

    @Override
    public void onBackPressed() {//再按一次退出
        long currentTime = System.currentTimeMillis();
        // Exit needs two presses at most 2000 ms apart. A press at 10000 ms shows the toast; a
        // second at 12000 ms exits. A second at 12500 ms only shows the toast again and restarts
        // the window.
        if ((currentTime - lastBackPressTime) > 2000) {
            ToastUtil.show(mContext, getString(R.string.string_double_back));
            lastBackPressTime = currentTime;
        } else {
            // Closes every tracked activity, then ends the process with System.exit(0).
            ActivityController.getInstance().finishAll();
            System.exit(0);
        }
    }
}
