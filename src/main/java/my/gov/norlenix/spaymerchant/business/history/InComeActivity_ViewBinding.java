/*
 * Connects InComeActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's matching public field. It also attaches debounced click listeners to
 * the back icon and the refund card, both routed to the activity's onViewClicked. unbind reverses
 * this by nulling those fields and removing the two listeners, so the activity's views must not be
 * used afterwards, and a second unbind throws.
 */
package my.gov.norlenix.spaymerchant.business.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.gov.norlenix.spaymerchant.R;

public class InComeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it to detect a repeated call.
     */
    public InComeActivity target;

    /**
     * Kept only so unbind can remove the click listeners from the two clickable views.
     */
    public View ivBackView;
    public View btnCvView;

    public InComeActivity_ViewBinding(InComeActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method so that a missing id gives a
        // readable failure; the lookup fails if the layout lacks the view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap is passed to
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvNameDes = Utils.findRequiredViewAsType(source, R.id.tv_nameDes, "field 'tvNameDes'", TextView.class);
        target.tvDateDes = Utils.findRequiredViewAsType(source, R.id.tv_dateDes, "field 'tvDateDes'", TextView.class);
        target.tvIdDes = Utils.findRequiredViewAsType(source, R.id.tv_idDes, "field 'tvIdDes'", TextView.class);
        target.tvRemarkDes = Utils.findRequiredViewAsType(source, R.id.tv_remarkDes, "field 'tvRemarkDes'", TextView.class);
        // The title views are looked up but not stored, yet the layout must still contain them or
        // binding fails.
        TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        ConstraintLayout clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvDescriptionDes = Utils.findRequiredViewAsType(source, R.id.tv_descriptionDes, "field 'tvDescriptionDes'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCv, "field 'btnCv' and method 'onViewClicked'");
        target.btnCv = Utils.castView(view, R.id.btnCv, "field 'btnCv'", CardView.class);
        btnCvView = view;
        // Same debounced routing as the back icon, so a quick double tap on the refund card sends
        // a single flag request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnTv = Utils.findRequiredViewAsType(source, R.id.btnTv, "field 'btnTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
        target.amountDescTv = Utils.findRequiredViewAsType(source, R.id.amountDescTv, "field 'amountDescTv'", TextView.class);
        target.campaignTv = Utils.findRequiredViewAsType(source, R.id.campaignTv, "field 'campaignTv'", TextView.class);
        target.campaignDescTv = Utils.findRequiredViewAsType(source, R.id.campaignDescTv, "field 'campaignDescTv'", TextView.class);
        target.voucherTv = Utils.findRequiredViewAsType(source, R.id.voucherTv, "field 'voucherTv'", TextView.class);
        target.voucherDescTv = Utils.findRequiredViewAsType(source, R.id.voucherDescTv, "field 'voucherDescTv'", TextView.class);
        target.rightsTv = Utils.findRequiredViewAsType(source, R.id.rightsTv, "field 'rightsTv'", TextView.class);
        target.rightsDescTv = Utils.findRequiredViewAsType(source, R.id.rightsDescTv, "field 'rightsDescTv'", TextView.class);
        target.pointsTv = Utils.findRequiredViewAsType(source, R.id.pointsTv, "field 'pointsTv'", TextView.class);
        target.pointsDescTv = Utils.findRequiredViewAsType(source, R.id.pointsDescTv, "field 'pointsDescTv'", TextView.class);
        target.serviceChargeTv = Utils.findRequiredViewAsType(source, R.id.serviceChargeTv, "field 'serviceChargeTv'", TextView.class);
        target.chargeDescTv = Utils.findRequiredViewAsType(source, R.id.chargeDescTv, "field 'chargeDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InComeActivity target = this.target;
        // Fails fast on a second call, since the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the activity's views are never nulled twice.
        this.target = null;

        target.ivBack = null;
        target.tvMoney = null;
        target.tvNameDes = null;
        target.tvDateDes = null;
        target.tvIdDes = null;
        target.tvRemarkDes = null;
        target.tvDescription = null;
        target.tvDescriptionDes = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvId = null;
        target.tvRemark = null;
        target.btnCv = null;
        target.btnTv = null;
        target.amountTv = null;
        target.amountDescTv = null;
        target.campaignTv = null;
        target.campaignDescTv = null;
        target.voucherTv = null;
        target.voucherDescTv = null;
        target.rightsTv = null;
        target.rightsDescTv = null;
        target.pointsTv = null;
        target.pointsDescTv = null;
        target.serviceChargeTv = null;
        target.chargeDescTv = null;

        // The anonymous listeners capture the activity, so removing them keeps these views from
        // holding it after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnCvView.setOnClickListener(null);
        btnCvView = null;
    }
}
