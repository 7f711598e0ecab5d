/*
 * Butter Knife binding for SearchActivity. The constructor looks up each bound view in the source
 * view, casts it to the field's type and assigns it to the activity. It also wires iv_back,
 * searchTv and cancelIv to the activity's onViewClicked. unbind reverses this once, clearing the
 * view fields and removing the click listeners.
 */
package my.gov.norlenix.spaymerchant.business.history;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.android_common.widget.EmptyRecycleView;

import my.gov.norlenix.spaymerchant.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  public SearchActivity target;

  /**
   * The clickable views are kept so unbind can remove the click listener from the same view
   * objects.
   */
  public View ivBackView;
  public View searchTvView;
  public View cancelIvView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every bound id must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive together, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.searchRv, "field 'searchRv'", EmptyRecycleView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelIv, "field 'cancelIv' and method 'onViewClicked'");
    target.cancelIv = Utils.castView(view, R.id.cancelIv, "field 'cancelIv'", ImageView.class);
    cancelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srlRefr = Utils.findRequiredViewAsType(source, R.id.srlRefr, "field 'srlRefr'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchEt = null;
    target.searchTv = null;
    target.searchRv = null;
    target.emptyTv = null;
    target.cancelIv = null;
    target.srlRefr = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    cancelIvView.setOnClickListener(null);
    cancelIvView = null;
  }
}
