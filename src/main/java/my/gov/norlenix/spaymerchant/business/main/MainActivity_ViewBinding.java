/*
 * Binds a MainActivity to its layout with ButterKnife. The constructor finds each required view
 * under source, stores the labels, list, empty view and logout icon on the activity, and routes
 * clicks from seven views to onViewClicked, whose switch acts on the view id. unbind can run only
 * once; it clears the stored fields and detaches every listener.
 */
package my.gov.norlenix.spaymerchant.business.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sp.android_common.widget.EmptyRecycleView;

import my.gov.norlenix.spaymerchant.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so null here means the binding was already cleared.
   */
  public MainActivity target;

  /**
   * Each View field keeps a clickable view only so that unbind can detach its listener.
   */
  public View btnOutView;

  public View ivCodeView;

  public View ivHisView;

  public View ivForgetView;

  public View tvHisView;

  public View logoutTvView;

  public View tvForgetView;

  /**
   * Any lookup fails immediately if its id is missing from source or the view has the wrong type,
   * and the quoted text names the field in that error.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", ImageView.class);
    btnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_received is only checked to exist as a TextView, and nothing keeps a reference to it.
    Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTransactions = Utils.findRequiredViewAsType(source, R.id.tv_transactions, "field 'tvTransactions'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", EmptyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    // Like iv_his and iv_forget below, this icon is type checked but not stored on the activity;
    // only its click is wired.
    Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_his, "field 'ivHis' and method 'onViewClicked'");
    Utils.castView(view, R.id.iv_his, "field 'ivHis'", ImageView.class);
    ivHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forget, "field 'ivForget' and method 'onViewClicked'");
    Utils.castView(view, R.id.iv_forget, "field 'ivForget'", ImageView.class);
    ivForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.merNameTv = Utils.findRequiredViewAsType(source, R.id.merNameTv, "field 'merNameTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ConstraintLayout.class);
    // These last three views are looked up without a cast, so any View type is accepted. They
    // exist here only to forward clicks.
    view = Utils.findRequiredView(source, R.id.tv_his, "method 'onViewClicked'");
    tvHisView = view;
    // Every listener calls the same handler. MainActivity.onViewClicked picks the action from
    // v.getId(), so tv_his and iv_his, for example, both open history.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutTv, "method 'onViewClicked'");
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvTransactions = null;
    target.rvData = null;
    target.merNameTv = null;
    target.emptyView = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // stop referring to it.
    btnOutView.setOnClickListener(null);
    btnOutView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    ivHisView.setOnClickListener(null);
    ivHisView = null;
    ivForgetView.setOnClickListener(null);
    ivForgetView = null;
    tvHisView.setOnClickListener(null);
    tvHisView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
