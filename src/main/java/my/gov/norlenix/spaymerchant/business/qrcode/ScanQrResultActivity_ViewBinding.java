/*
 * Connects ScanQrResultActivity to its layout. The four display views are bound into the
 * activity's fields. The back icon and the done card get debounced click listeners that call
 * onViewClicked, and both clickable views are kept here so unbind can detach them and clear the
 * activity's references.
 */
package my.gov.norlenix.spaymerchant.business.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.gov.norlenix.spaymerchant.R;

public class ScanQrResultActivity_ViewBinding implements Unbinder {
  public ScanQrResultActivity target;

  public View ivBackView;

  public View doneView;

  public ScanQrResultActivity_ViewBinding(final ScanQrResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException mentioning the description if the layout lacks iv_back.
    // The view is then stored both on the activity and here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.showTv = Utils.findRequiredViewAsType(source, R.id.showTv, "field 'showTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doneCv, "field 'doneCv' and method 'onViewClicked'");
    // Only verifies that the done view is a CardView. The activity has no field for it, and its
    // clicks go through the listener below.
    Utils.castView(view, R.id.doneCv, "field 'doneCv'", CardView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanQrResultActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.iconIv = null;
    target.showTv = null;

    // Removes both listeners this constructor installed before dropping the stored views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
