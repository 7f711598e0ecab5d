/*
 * Shows a result screen whose icon, message and title are chosen by the "flag" extra. A flag of
 * "scanSuccess" or "scanFail" gives the scan title with a success or failure image and message.
 * "refundSuccess" gives the refund title with the success image. Back and done both close the
 * screen.
 */
package my.gov.norlenix.spaymerchant.business.qrcode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.screen.StatusBarUtil;

import my.gov.norlenix.spaymerchant.R;

public class ScanQrResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iconIv)
    public ImageView iconIv;
    @BindView(R.id.showTv)
    public TextView showTv;
    public String flag;

    /**
     * The flag passed here is the only input that initView branches on.
     */
    public static void start(Context context, String flag) {
        Intent starter = new Intent(context, ScanQrResultActivity.class);
        starter.putExtra("flag", flag);
        context.startActivity(starter);
    }

    @Override
    public void doGetExtra() {
        super.doGetExtra();
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int createContentView() {
        return R.layout.activity_scan_qr_result;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, "#ffffff");
        // TextUtils.equals handles a missing extra. A null or unrecognized flag matches no branch,
        // and the layout's default icon and texts remain.
        if (TextUtils.equals(flag, "scanSuccess")) {
            iconIv.setImageResource(R.drawable.img_scan_success);
            showTv.setText(R.string.string_pending_for_user_confirmation);
            tvTitle.setText(R.string.string_scan);
        } else if (TextUtils.equals(flag, "scanFail")) {
            iconIv.setImageResource(R.drawable.img_scan_fail);
            showTv.setText(R.string.string_something_went_wrong);
            tvTitle.setText(R.string.string_scan);
        } else if (TextUtils.equals(flag, "refundSuccess")) {
            iconIv.setImageResource(R.drawable.img_scan_success);
            showTv.setText(R.string.string_refund_success);
            tvTitle.setText(R.string.string_refund);
        }
    }

    @OnClick({R.id.iv_back, R.id.doneCv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back falls through to done, so both simply finish.
            case R.id.iv_back:
            case R.id.doneCv:
                finish();
                break;
        }
    }
}
