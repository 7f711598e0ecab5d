/*
 * Launch screen that closes itself when it is not the task root or when a root-check command
 * succeeds. Otherwise it asks the server for client version info. Either answer, through
 * showUpdate or showUpdateError, enables the login button and tries an automatic login with any
 * stored token. Login success opens MainActivity and failure opens LoginActivity; both then finish
 * this screen. The screen also registers the push alias and tag and opens the privacy and terms
 * links in a browser.
 */
package my.gov.norlenix.spaymerchant.business.login;

import androidx.appcompat.app.AlertDialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sp.android_common.base.ActivityController;
import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.APPUtils;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.screen.StatusBarUtil;

import app.dialog.UpdateDialog;
import app.login.LoginLoader;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.login.UpdateObserver;

import java.util.HashMap;
import java.util.HashSet;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.LoginBean;
import my.gov.norlenix.spaymerchant.business.main.MainActivity;
import my.gov.norlenix.spaymerchant.utils.CommonUtils;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;
import my.gov.norlenix.spaymerchant.utils.Root;

/**
 * @Describe: 启动启动界面
 */
public class BootPageActivity extends BaseActivity implements View.OnClickListener, LoginView {

    public TextView loginBtn;
    public UpdateDialog updateDialog;

    public AlertDialog alertDialog;

    public TextView privacyPolicyTv;

    public TextView termsConditionsTv;

    @Override
    public int createContentView() {
        return R.layout.bootpage_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    public void initView() {
        // Crashlytics is set up before the early finish paths, so the root key below can still be
        // recorded.
        CrashlyticsUtils.init(this);

        //初始化状态栏为全透明
        StatusBarUtil.setTranslucentStatus(this);

        // Opened again over the app's running task: this screen only closes.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        //初始化按钮
        loginBtn = findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(this);

        // If RootCommand reports success for this command, the key root=Y is recorded and the
        // screen closes before the version check, push setup and link listeners run.
        String cmd = "chmod 777 " + getPackageCodePath();
        boolean isRoot = new Root().RootCommand(cmd);
        if (isRoot) {
            CrashlyticsUtils.setCustomKey("root", "Y");
            finish();
            return;
        }

        //检查自动更新
        LoginPresenter presenter = (LoginPresenter) mPresenter;
        String versionName = APPUtils.getVersionName(presenter.activity);
        LoginLoader loader = presenter.loader;
        UpdateObserver observer = new UpdateObserver(presenter, presenter.activity);
        // Request body for getClientVersionInfo: a fixed mobileName and this app's versionName.
        HashMap map = new HashMap();
        map.put("mobileName", "MAndroid");
        map.put("mobileVersion", versionName);
        loader.observe(loader.api.getClientVersionInfo(map)).subscribe(observer);
        //极光推送，设置别名和标签
        String num = CommonUtils.getIMEI(mContext);
        JPushInterface.setAlias(mContext, 0, num);
        HashSet<String> tags = new HashSet<>();
        tags.add(num);
        JPushInterface.setTags(mContext, 0, tags);

        privacyPolicyTv = findViewById(R.id.privacy_policy_tv);

        privacyPolicyTv.setOnClickListener(this);

        termsConditionsTv = findViewById(R.id.terms_conditions_tv);
        termsConditionsTv.setOnClickListener(this);
    }

    @Override
    public void showUpdate(String versionFlag) {
        // Any version flag still enables login and starts autoLogin. A flag other than "2" also
        // shows the update dialog, which is created once and reused.
        loginBtn.setEnabled(true);
        autoLogin();

        if (!"2".equals(versionFlag)) {
            if (updateDialog == null) updateDialog = new UpdateDialog(mContext);
            updateDialog.show();
        }
    }

    @Override
    public void showUpdateError(String error) {
        loginBtn.setEnabled(true);
        autoLogin();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // With no stored token the login screen opens and this one stays. Otherwise the
                // token login answers through showLoginSuccess or showLoginError.
                String token = (String) SharedPreferencesUtils.getParam(mContext, "token", "");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.start(mContext);
                } else {
                    CrashlyticsUtils.log("Attempting login using token");
                    ((LoginPresenter) mPresenter).login(token);
                }
                break;
            case R.id.privacy_policy_tv:
                Uri uri = Uri.parse(getString(R.string.privacy_policy_link));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.terms_conditions_tv:
                Uri termsConditionsUri = Uri.parse(getString(R.string.terms_conditions_link));
                startActivity(new Intent(Intent.ACTION_VIEW, termsConditionsUri));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity tracked by ActivityController as well as this one.
        ActivityController.getInstance().finishAll();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and dropped here so neither outlives the activity's window.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Quiet form of the login button's token path. It does nothing when no token is stored, so the
     * user must tap the button to reach the password screen.
     */
    public final void autoLogin() {
        String token = (String) SharedPreferencesUtils.getParam(mContext, "token", "");
        if (!TextUtils.isEmpty(token)) {
            ((LoginPresenter) mPresenter).login(token);
        }
    }

    @Override
    public void showLoginError(String errorMsg) {
        // A failed token login records a non-fatal error and falls back to the password login
        // screen.
        CrashlyticsUtils.log("Login failed -> " + errorMsg);
        CrashlyticsUtils.recordException(new Error("Auto login failed"));
        LoginActivity.start(mContext);
        finish();
    }

    @Override
    public void showLoginSuccess(LoginBean bean) {
        CrashlyticsUtils.log("Login success");
        MainActivity.launch(mContext);
        finish();
    }

}
