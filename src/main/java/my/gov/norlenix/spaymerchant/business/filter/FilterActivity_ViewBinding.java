/*
 * Connects FilterActivity to its layout. The constructor looks up seven views in source by ID,
 * stores the five TextViews into the activity's fields, and gives all seven views a click listener
 * that forwards to onViewClicked. It keeps its own reference to each view so unbind can later
 * remove the listeners, and it holds the activity in target. unbind clears the activity fields,
 * the listeners and the stored references, and a second call throws.
 */
package my.gov.norlenix.spaymerchant.business.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import my.gov.norlenix.spaymerchant.R;

public class FilterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    public FilterActivity target;

    public View startView;
    public View endView;
    public View todayView;
    public View weekView;
    public View monthView;
    public View resetView;
    public View doneView;

    /**
     * Each lookup uses Butterknife's findRequiredView, which throws if the ID is absent from
     * source, so the layout must contain all seven IDs. The quoted text only names the binding in
     * that error.
     */
    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        startView = view;
        // Butterknife's DebouncingOnClickListener ignores repeated clicks that come in quick
        // succession, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
        target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
        endView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        todayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reset and done have no field on the activity; only their listeners are wired, and the
        // views are kept here so unbind can clear them.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FilterActivity target = this.target;
        // Guards against a second unbind, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStart = null;
        target.tvEnd = null;
        target.tvToday = null;
        target.tvWeek = null;
        target.tvMonth = null;

        // Removing each listener drops the anonymous classes that refer to the activity, so the
        // views no longer keep it reachable.
        startView.setOnClickListener(null);
        startView = null;
        endView.setOnClickListener(null);
        endView = null;
        todayView.setOnClickListener(null);
        todayView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
