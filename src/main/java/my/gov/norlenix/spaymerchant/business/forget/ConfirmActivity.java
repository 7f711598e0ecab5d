/*
 * Success screen shown after a password change; it has no presenter and sets a white status bar.
 */
package my.gov.norlenix.spaymerchant.business.forget;

import android.content.Context;
import android.content.Intent;

import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.screen.StatusBarUtil;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.business.main.MainActivity;

public class ConfirmActivity extends BaseActivity {
    public static void launch(Context context){
        Intent intent = new Intent(context, ConfirmActivity.class);
        context.startActivity(intent);
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int createContentView() {
        return R.layout.activity_confirm;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true,"#ffffff");

    }
    @Override
    public void onBackPressed() {
        MainActivity.launch(mContext);
    }
}
