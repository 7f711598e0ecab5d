/*
 * Connects ChangePasswordActivity to its layout. The constructor looks up each view by id in
 * source and stores it in the activity's field with the declared type. The back, cancel and next
 * views also get debouncing click listeners that call onViewClicked. unbind reverses this by
 * clearing the activity's fields and those listeners, and may run only once per binding.
 */
package my.gov.norlenix.spaymerchant.business.forget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import my.gov.norlenix.spaymerchant.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  public ChangePasswordActivity target;

  /**
   * Views that got click listeners here are kept so that unbind can remove those listeners.
   */
  public View ivBackView;

  public View ivCancelView;

  public View btnNextView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no view with this id; the description string names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", TextInputEditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", TextInputEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'etConfirm'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOld = Utils.findRequiredViewAsType(source, R.id.iv_old, "field 'ivOld'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etConfirm = null;
    target.ivCancel = null;
    target.btnNext = null;
    target.ivOld = null;
    target.ivNew = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
