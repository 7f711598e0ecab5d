/*
 * Shows the detail of one merchant transaction, either a payment or a refund, and lets the
 * merchant refund a payment. The caller passes the order type and transaction flow number through
 * open. doGetExtra reads them, and initDate picks the payment or the refund detail request by
 * type. showOrderDetail renders the returned detail and keeps orderNo for later refunds. Tapping
 * the refund card asks for the authorisation flag, then showNeedKeyBrad either opens the PIN
 * dialog or refunds at once, and showVerifySuccess or showVerifyError ends the attempt.
 */
package my.gov.norlenix.spaymerchant.business.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.ToastUtil;
import com.sp.android_common.utils.screen.StatusBarUtil;

import app.dialog.HintDialog;
import app.order.HistoryLoader;
import app.order.NeedKeyBradObserver;
import app.order.OrderDetailObserver;
import app.order.OrderDetailPresenter;
import app.order.OrderDetailRefreshObserver;
import app.order.OrderDetailView;
import app.order.PayPinFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.NeedKeyBradBean;
import my.gov.norlenix.spaymerchant.bean.OrderDetailBean;
import my.gov.norlenix.spaymerchant.business.qrcode.ScanQrResultActivity;
import my.gov.norlenix.spaymerchant.utils.CrashlyticsUtils;

/**
 * Serves as the OrderDetailView the presenter reports to and as the PayPinFragment callback that
 * receives the entered PIN.
 */
public class InComeActivity extends BaseActivity implements OrderDetailView, PayPinFragment.PayPinCallback {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_nameDes)
    public TextView tvNameDes;
    @BindView(R.id.tv_dateDes)
    public TextView tvDateDes;
    @BindView(R.id.tv_idDes)
    public TextView tvIdDes;
    @BindView(R.id.tv_remarkDes)
    public TextView tvRemarkDes;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_descriptionDes)
    public TextView tvDescriptionDes;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.btnCv)
    public CardView btnCv;
    @BindView(R.id.btnTv)
    public TextView btnTv;
    @BindView(R.id.amountTv)
    public TextView amountTv;
    @BindView(R.id.amountDescTv)
    public TextView amountDescTv;
    @BindView(R.id.campaignTv)
    public TextView campaignTv;
    @BindView(R.id.campaignDescTv)
    public TextView campaignDescTv;
    @BindView(R.id.voucherTv)
    public TextView voucherTv;
    @BindView(R.id.voucherDescTv)
    public TextView voucherDescTv;
    @BindView(R.id.rightsTv)
    public TextView rightsTv;
    @BindView(R.id.rightsDescTv)
    public TextView rightsDescTv;
    @BindView(R.id.pointsTv)
    public TextView pointsTv;
    @BindView(R.id.pointsDescTv)
    public TextView pointsDescTv;
    @BindView(R.id.serviceChargeTv)
    public TextView serviceChargeTv;
    @BindView(R.id.chargeDescTv)
    public TextView chargeDescTv;


    /**
     * Created on the first verify error and reused after that; its OK button also clears the PIN
     * field.
     */
    public HintDialog refundDialog;
    /**
     * Created the first time the flag is "1" and then reused, so every later refund attempt shows
     * the same fragment instance.
     */
    public PayPinFragment numKeyBoardDialog;
    /**
     * orderType is compared against these two values to choose the request in initDate and the
     * sign, colour and refund button in showOrderDetail; any other type gets no request at all.
     */
    public String paymentType = "Payment";
    public String refundType = "Refund";
    public String orderType;
    /**
     * Set only by showOrderDetail from the loaded detail; a refund sends whatever value it holds,
     * which is null until a detail has arrived.
     */
    public String orderNo;
    /**
     * Read from the intent and sent as the tranFlowNo key of the detail request.
     */
    public String tranFlowNo;
    /**
     * Stays empty for payments; for refunds showOrderDetail sets it before building the campaign,
     * voucher, rights and points rows, which append it to nonzero amounts.
     */
    public String refundedSuffix = "";

    /**
     * The extra keys must match the ones doGetExtra reads.
     */
    public static void open(Context context, String orderType, String tranflow) {
        Intent intent = new Intent(context, InComeActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("tranflow", tranflow);
        context.startActivity(intent);
    }

    @Override
    public void showVerifyError(String msg) {
        // Built once with a fixed OK callback; later calls only update the text and show it again.
        if (refundDialog == null) {
            refundDialog = new HintDialog(mContext);
            refundDialog.setCanceledOnTouchOutside(false);
            refundDialog.listener = new HintDialog.Callback() {
                @Override
                public void onLeftClick() {
                    refundDialog.dismiss();
                    if (numKeyBoardDialog != null) {
                        // Clears the PIN typed into the PIN dialog so the merchant can enter it
                        // again.
                        numKeyBoardDialog.payPasswordView.passwordEditText.setText("");
                    }
                }
            };
        }
        refundDialog.show();
        refundDialog.setLeftText(getString(R.string.string_ok));
        refundDialog.setContentText(msg);
        // Crashlytics - Log and Report to Crashlytics Dashboard
        CrashlyticsUtils.log("Refund failed");
        CrashlyticsUtils.recordException(new Error(msg));
    }

    @Override
    public void showVerifySuccess() {
        // The PIN dialog exists only if an earlier flag asked for a PIN; a refund made without a
        // PIN reaches this point with it null.
        if (numKeyBoardDialog != null) {
            numKeyBoardDialog.dismiss();
        }
        ScanQrResultActivity.start(mContext, "refundSuccess");
        finish();
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Returns without touching any view when the response or its data is null, so the layout
        // keeps its default state.
        if (bean == null) return;

        OrderDetailBean.DataBean data = bean.getData();
        if (data == null) return;

        // Stored currency prefix, with "RM " as the default when none is saved.
        String currency = (String) SharedPreferencesUtils.getParam(InComeActivity.this, "currency", "RM ");
        String trxAmount = data.getTrxAmount();
        if (!TextUtils.isEmpty(trxAmount)) {
            tvMoney.setVisibility(View.VISIBLE);
            // Payments show in green with "+" and refunds in red with "-"; any other type makes
            // the view visible but sets no text.
            if (TextUtils.equals(orderType, paymentType)) {
                tvMoney.setTextColor(getResources().getColor(R.color.color_417505));
                tvMoney.setText("+ " + currency + trxAmount);
            } else if (TextUtils.equals(orderType, refundType)) {
                tvMoney.setTextColor(getResources().getColor(R.color.color_d0021a));
                tvMoney.setText("- " + currency + trxAmount);
                // Set only when trxAmount is present, so a refund without trxAmount shows no
                // refunded label on its discount rows.
                refundedSuffix = " " + getString(R.string.string_lable_refunded);
            }
        }

        String description = data.getDescription();
        if (!TextUtils.isEmpty(description)) {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescriptionDes.setVisibility(View.VISIBLE);
            tvDescriptionDes.setText(description);
        }

        String payCstName = data.getPayCstName();
        if (!TextUtils.isEmpty(payCstName)) {
            tvName.setVisibility(View.VISIBLE);
            tvNameDes.setVisibility(View.VISIBLE);
            tvNameDes.setText(payCstName);
        }

        String succTime = data.getSuccTime();
        if (!TextUtils.isEmpty(succTime)) {
            tvDate.setVisibility(View.VISIBLE);
            tvDateDes.setVisibility(View.VISIBLE);
            tvDateDes.setText(succTime);
        }

        String realAmount = data.getRealAmount();

        // Unlike the optional rows above, the amount, campaign, voucher, rights and points rows
        // are always shown.
        amountDescTv.setVisibility(View.VISIBLE);
        amountTv.setVisibility(View.VISIBLE);

        String amountDescTvFinalStr = "";

        // For payments the sign also prefixes the campaign, voucher, rights and points amounts
        if (TextUtils.equals(orderType, paymentType)) {
            amountDescTvFinalStr = "+ " + currency;
            currency = "+ " + currency;
        } else if (TextUtils.equals(orderType, refundType)) {
            amountDescTvFinalStr = "- " + currency;
        } else {
            // Unknown types drop the currency, so the rows show bare amounts such as "0.00".
            currency = "";
            amountDescTvFinalStr = "";
        }

        String campaign = data.getCampaign();
        String campaignDetailName = data.getCampaignDetailName();
        campaignDescTv.setVisibility(View.VISIBLE);
        campaignTv.setVisibility(View.VISIBLE);

        // A missing name falls back to the none-applied text, which keeps the two-line layout.
        if (TextUtils.isEmpty(campaignDetailName)) {
            campaignDetailName = getString(R.string.none_applied);
        }
        // Only an empty string or exactly "0.00" counts as zero, so "0" is printed as given with
        // the suffix. Example: a refund with no name and campaign "5.00" shows the none-applied
        // text, a newline, then "RM 5.00" and the refunded label.
        if (TextUtils.isEmpty(campaign) || campaign.equals("0.00")) {
            campaignDescTv.setText(
                    campaignDetailName + "\n" + currency + "0.00"
            );
        } else {
            campaignDescTv.setText(
                    campaignDetailName + "\n" + currency + campaign + refundedSuffix
            );
        }

        String coupon = data.getCoupon();
        voucherDescTv.setVisibility(View.VISIBLE);
        voucherTv.setVisibility(View.VISIBLE);
        String couponName = data.getCouponName();

        if (TextUtils.isEmpty(couponName)) {
            couponName = getString(R.string.none_applied);
        }
        // Follows the same zero rule and name fallback as the campaign row.
        if (TextUtils.isEmpty(coupon) || coupon.equals("0.00")) {
            voucherDescTv.setText(
                    couponName + "\n" + currency + "0.00"
            );
        } else {
            voucherDescTv.setText(
                    couponName + "\n" + currency + coupon + refundedSuffix
            );
        }

        String rights = data.getRights();
        rightsTv.setVisibility(View.VISIBLE);
        rightsDescTv.setVisibility(View.VISIBLE);
        // The rights and points rows have no name line, only the signed amount.
        if (TextUtils.isEmpty(rights) || rights.equals("0.00")) {
            rightsDescTv.setText(currency + "0.00");
        } else {
            rightsDescTv.setText(currency + rights + refundedSuffix);
        }

        String points = data.getPoints();
        pointsTv.setVisibility(View.VISIBLE);
        pointsDescTv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(points) || points.equals("0.00")) {
            pointsDescTv.setText(currency + "0.00");
        } else {
            pointsDescTv.setText(currency + points + refundedSuffix);
        }

        String amountTvFinal = "";

        String mdrMode = data.getMdrMode();
        // Prefers realAmount over trxAmount. Commas are stripped because the BigDecimal below
        // cannot parse grouped digits such as "1,000.00"; without the mdrMode step the stripped
        // string is shown ungrouped.
        if (!TextUtils.isEmpty(realAmount)) {
            amountTvFinal = realAmount.replace(",", "");
        } else {
            amountTvFinal = trxAmount.replace(",", "");
        }

        // Only when mdrMode is "1" is a charge deducted from the shown amount. The charge starts
        // as feeAmount and, for payments, is replaced by serviceCharge and shown. Refunds deduct
        // feeAmount without showing a charge row.
        if ("1".equals(mdrMode)) {
            String serviceCharge = data.getFeeAmount();
            if (TextUtils.equals(orderType, paymentType)) {
                serviceCharge = data.getServiceCharge();
                serviceChargeTv.setVisibility(View.VISIBLE);
                chargeDescTv.setVisibility(View.VISIBLE);

                // The charge row uses a literal "RM " prefix rather than the stored currency.
                // Example: "2.5" is shown as "RM 2.50".
                if (TextUtils.isEmpty(serviceCharge) || serviceCharge.equals("0.00") || serviceCharge.equals("0")) {
                    chargeDescTv.setText(
                            "RM 0.00"
                    );
                } else {
                    chargeDescTv.setText(
                            "RM " + new DecimalFormat("#,##0.00").format(
                                    Double.parseDouble(serviceCharge)
                            )
                    );
                }
            }

            // Both strings must be plain decimals; an empty or missing charge counts as zero.
            // Example: 100.00 - 1.505 = 98.495, rounded half-up to 98.50 and shown as "98.50";
            // 1234.5 is shown as "1,234.50".
            Double tmp = new BigDecimal(amountTvFinal).subtract(new BigDecimal(TextUtils.isEmpty(serviceCharge) ? "0" : serviceCharge)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            amountTvFinal = new DecimalFormat("#,##0.00").format(tmp);
        }

        // Example for a payment with mdrMode "1", realAmount "1,000.00" and serviceCharge "2.50":
        // "+ RM 997.50". Under any other mdrMode the same payment reads "+ RM 1000.00".
        amountDescTv.setText(amountDescTvFinalStr + amountTvFinal);

        // This local shadows the tranFlowNo field, which keeps the value from the intent.
        String tranFlowNo = data.getTranFlowNo();
        if (!TextUtils.isEmpty(tranFlowNo)) {
            tvId.setVisibility(View.VISIBLE);
            tvIdDes.setVisibility(View.VISIBLE);
            tvIdDes.setText(tranFlowNo);
        }

        // Kept in the field because the refund calls in showNeedKeyBrad and onPinEntered send it.
        orderNo = data.getOrderNo();
        if (!TextUtils.isEmpty(orderNo)) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemarkDes.setVisibility(View.VISIBLE);
            tvRemarkDes.setText(orderNo);
        }

        String isRefund = data.getIsRefund();

        // The refund card is shown only for payments that carry isRefund. "0" gives an enabled
        // refund card, "2" hides it, and any other value gives a grey, disabled refunded card.
        if (TextUtils.equals(orderType, paymentType) && !TextUtils.isEmpty(isRefund)) {
            btnCv.setVisibility(View.VISIBLE);
            if (TextUtils.equals(isRefund, "0")) {
                btnCv.setCardBackgroundColor(getResources().getColor(R.color.color_f5931e));
                btnTv.setText(R.string.string_refund);
                btnCv.setEnabled(true);
            } else if (TextUtils.equals(isRefund, "2")) {
                btnCv.setVisibility(View.GONE);
            } else {
                btnCv.setCardBackgroundColor(getResources().getColor(R.color.color_9b9b9b));
                btnTv.setText(R.string.string_refunded);
                btnCv.setEnabled(false);
            }
        } else {
            btnCv.setVisibility(View.GONE);
        }
    }

    @Override
    public void doGetExtra() {
        // The keys match open; an extra the caller omitted reads as null.
        orderType = this.getIntent().getStringExtra("orderType");
        tranFlowNo = this.getIntent().getStringExtra("tranflow");
    }

    @Override
    public int createContentView() {
        return R.layout.activity_income;
    }

    @Override
    public BasePresenter createPresenter() {
        // initDate, onViewClicked and showNeedKeyBrad cast mPresenter back to
        // OrderDetailPresenter, so this presenter must keep that type.
        return new OrderDetailPresenter(this.mContext);
    }

    @Override
    public void showOrderDetailError(String msg) {
        ToastUtil.show(mContext, msg);
        // Crashlytics - Log and Report to Crashlytics Dashboard
        CrashlyticsUtils.log("Retrieve order detail failed / Check authorisation failed");
        CrashlyticsUtils.recordException(new Error(msg));
    }

    @Override
    public void initDate() {
        // Payments and refunds are loaded from different endpoints
        if (TextUtils.equals(orderType, paymentType)) {
            // Both branches send only tranFlowNo; they differ in the API call and in the observer
            // type.
            OrderDetailPresenter presenter = (OrderDetailPresenter) this.mPresenter;
            HistoryLoader loader = presenter.loader;
            OrderDetailObserver observer = new OrderDetailObserver(presenter, presenter.context);
            HashMap<String, String> map = new HashMap<>();
            map.put("tranFlowNo", this.tranFlowNo);
            loader.observe(loader.api.queryPaymentDetail(map)).subscribe(observer);
        } else if (TextUtils.equals(orderType, refundType)) {
            OrderDetailPresenter presenter = (OrderDetailPresenter) this.mPresenter;
            HistoryLoader loader = presenter.loader;
            OrderDetailRefreshObserver observer = new OrderDetailRefreshObserver(presenter, presenter.context);
            HashMap<String, String> map = new HashMap<>();
            map.put("tranFlowNo", this.tranFlowNo);
            loader.observe(loader.api.queryRefundDetail(map)).subscribe(observer);
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, "#ffffff");
    }

    @OnClick({R.id.btnCv, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Only asks for the refund authorisation flag, with an empty parameter map; the refund
            // itself is sent from showNeedKeyBrad.
            case R.id.btnCv: {
                OrderDetailPresenter presenter = (OrderDetailPresenter) this.mPresenter;
                HistoryLoader loader = presenter.loader;
                NeedKeyBradObserver observer = new NeedKeyBradObserver(presenter, presenter.context);
                HashMap<String, String> map = new HashMap<>();
                loader.observe(loader.api.refundAuthorizationFlag(map)).subscribe(observer);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showNeedKeyBrad(NeedKeyBradBean bean) {
        if (bean == null) return;

        // Flag "1" requires a PIN, which the dialog passes to onPinEntered through its callback
        // set to this. Any other value, null included, refunds at once with an empty PIN.
        if (TextUtils.equals("1", bean.getAuthorizationFlag())) {
            if (numKeyBoardDialog == null) {
                numKeyBoardDialog = new PayPinFragment();
                numKeyBoardDialog.setCancelable(false);
                numKeyBoardDialog.callback = this;
            }
            // Called again each time the flag is "1", reusing the same fragment instance.
            numKeyBoardDialog.show(getSupportFragmentManager(), "numKeyBord");
        } else {
            ((OrderDetailPresenter) this.mPresenter).refund(this.orderNo, "");
        }
    }

    /**
     * The PIN from the dialog refunds the order shown on this screen.
     */
    @Override
    public void onPinEntered(String pin) {
        ((OrderDetailPresenter) this.mPresenter).refund(this.orderNo, pin);
    }
}
