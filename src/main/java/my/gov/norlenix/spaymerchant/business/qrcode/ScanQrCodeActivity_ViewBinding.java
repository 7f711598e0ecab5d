/*
 * Binds the scanner screen's views by id into ScanQrCodeActivity's fields. unbind clears those
 * fields and throws if called after the bindings were already cleared.
 */
package my.gov.norlenix.spaymerchant.business.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import my.gov.norlenix.spaymerchant.R;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {
  public ScanQrCodeActivity target;

  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The title container is only checked for presence and type as a ConstraintLayout. The
    // activity keeps no field for it.
    Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.zXingView = Utils.findRequiredViewAsType(source, R.id.zXingView, "field 'zXingView'", ZBarView.class);
  }

  @Override
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.zXingView = null;
  }
}
