/*
 * Connects QRCodeActivity to its layout. Views are looked up by id and assigned to the activity's
 * bound fields, and clicks on six views are routed to the activity's onViewClicked. The clickable
 * views are also kept in this object's fields, so unbind can detach their listeners and clear the
 * activity's references. Three of the clickable views (downLoadIv, shareIv and scanPayCl) are only
 * found and type-checked, because the activity has no fields for them.
 */
package my.gov.norlenix.spaymerchant.business.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.gov.norlenix.spaymerchant.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public QRCodeActivity target;

  /**
   * This field and the five view fields below it exist only so unbind can remove the click
   * listeners it installed.
   */
  public View ivBackView;

  public View downLoadView;

  public View shareView;

  public View priceView;

  public View resetView;

  public View scanPayClView;

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException mentioning the given description if the
    // layout lacks this id. castView then checks the type before assigning the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps. Each accepted tap is passed to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downLoadIv, "field 'downLoadIv' and method 'onViewClicked'");
    // The cast result is discarded, so this only verifies that the view is an ImageView.
    Utils.castView(view, R.id.downLoadIv, "field 'downLoadIv'", ImageView.class);
    downLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onViewClicked'");
    Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, only for display updates from the activity.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivCodeDownload = Utils.findRequiredViewAsType(source, R.id.iv_code_download, "field 'ivCodeDownload'", ImageView.class);
    target.scanDownloadTv = Utils.findRequiredViewAsType(source, R.id.scanDownloadTv, "field 'scanDownloadTv'", TextView.class);
    target.scanTv = Utils.findRequiredViewAsType(source, R.id.scanTv, "field 'scanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priceTv, "field 'priceTv' and method 'onViewClicked'");
    target.priceTv = Utils.castView(view, R.id.priceTv, "field 'priceTv'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetTv, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.resetTv, "field 'resetTv'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanPayCl, "field 'scanPayCl' and method 'onViewClicked'");
    // Verifies the scan-to-pay container is a ConstraintLayout. The activity keeps no field for
    // it.
    Utils.castView(view, R.id.scanPayCl, "field 'scanPayCl'", ConstraintLayout.class);
    scanPayClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clCode = Utils.findRequiredViewAsType(source, R.id.cl_code, "field 'clCode'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references, so they do not outlive the bound layout.
    target.ivCode = null;
    target.ivCodeDownload = null;
    target.scanDownloadTv = null;
    target.scanTv = null;
    target.priceTv = null;
    target.resetTv = null;
    target.clCode = null;
    target.tvTitle = null;

    // Detaches every listener this constructor installed and drops the stored views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    downLoadView.setOnClickListener(null);
    downLoadView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    scanPayClView.setOnClickListener(null);
    scanPayClView = null;
  }
}
