/*
 * Displays the activity_upgrade layout as a static screen: createPresenter returns null and
 * initView sets nothing up.
 */
package my.gov.norlenix.spaymerchant.business.login;

import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;

import my.gov.norlenix.spaymerchant.R;

public class UpgradeActivity extends BaseActivity {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int createContentView() {
        return R.layout.activity_upgrade;
    }

    @Override
    public void initView() {

    }
}
