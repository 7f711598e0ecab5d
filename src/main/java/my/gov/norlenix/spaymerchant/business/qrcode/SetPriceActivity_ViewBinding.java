/*
 * Connects SetPriceActivity to its layout. The constructor finds each view by ID, stores priceEt,
 * cancelIv, tvTitle and rmTv on the activity, and gives cancelIv, iv_back and doneCv click
 * listeners that all forward to onViewClicked. It keeps those three views so unbind can remove
 * their listeners and null the activity's fields.
 */
package my.gov.norlenix.spaymerchant.business.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.widget.MyTextInputEditText;

public class SetPriceActivity_ViewBinding implements Unbinder {
  public SetPriceActivity target;

  public View cancelIvView;

  public View backView;

  public View doneView;

  public SetPriceActivity_ViewBinding(final SetPriceActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is absent or of another type, naming the field or
    // method in the message.
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.priceEt, "field 'priceEt'", MyTextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.cancelIv, "field 'cancelIv' and method 'onViewClicked'");
    target.cancelIv = Utils.castView(view, R.id.cancelIv, "field 'cancelIv'", ImageView.class);
    cancelIvView = view;
    // Clicks that arrive before the listener's re-enable is posted back on the main thread are
    // ignored, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rmTv = Utils.findRequiredViewAsType(source, R.id.rmTv, "field 'rmTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneCv, "method 'onViewClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetPriceActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceEt = null;
    target.cancelIv = null;
    target.tvTitle = null;
    target.rmTv = null;

    cancelIvView.setOnClickListener(null);
    cancelIvView = null;
    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
