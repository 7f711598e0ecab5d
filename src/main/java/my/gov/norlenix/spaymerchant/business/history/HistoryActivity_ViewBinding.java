/*
 * Binds HistoryActivity's views by id from a source view into its fields, and routes clicks on the
 * back, filter and search views to onViewClicked through ButterKnife's debouncing listener. The
 * constructor has to run before the activity reads those fields. unbind nulls the fields and
 * detaches the listeners, and a second call throws.
 */
package my.gov.norlenix.spaymerchant.business.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.android_common.widget.EmptyRecycleView;

import my.gov.norlenix.spaymerchant.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  public View backView;

  public View filterView;

  public View searchView;

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    backView = view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    filterView = view = Utils.findRequiredView(source, R.id.filterCl, "field 'filterCl' and method 'onViewClicked'");
    Utils.castView(view, R.id.filterCl, "field 'filterCl'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", EmptyRecycleView.class);
    target.srlRefr = Utils.findRequiredViewAsType(source, R.id.srl_refr, "field 'srlRefr'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Search has no field on the activity, only the click handler.
    searchView = view = Utils.findRequiredView(source, R.id.searchIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no bound views after unbinding.
    target.ivBack = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.rvItem = null;
    target.srlRefr = null;
    target.tvEmpty = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
