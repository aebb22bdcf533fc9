/*
 * Connects ScanRecordActivity to its layout. It looks up each required view by id and casts it
 * into the activity's matching field. It also wires listeners that forward clicks to onClick and
 * the keyword field's focus changes to onFocusChange. References to each view given a listener are
 * kept here, so unbind can detach those listeners after nulling the activity's fields; a second
 * unbind throws IllegalStateException.
 */
package com.zbar.lib;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class ScanRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ScanRecordActivity target;

  /**
   * Views that received a listener, kept so unbind can remove it; views without listeners are
   * stored only on the target.
   */
  private View viewLlFilter;
  private View viewEtwSearchContent;
  private View viewTvScanTimeStart;
  private View viewTvScanTimeEnd;
  private View viewTvCleanUp;
  private View viewTvConfirmFilter;
  private View viewBtnReload;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole view
   * tree.
   */
  public ScanRecordActivity_ViewBinding(ScanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanRecordActivity_ViewBinding(final ScanRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if the id is missing or the
    // view is not of the given class. A layout that drops one of these ids therefore fails at bind
    // time rather than later.
    target.tvFilterResult = Utils.findRequiredViewAsType(source, R.id.tv_filter_result, "field 'tvFilterResult'", TextView.class);
    target.llFilterResult = Utils.findRequiredViewAsType(source, R.id.ll_filter_result, "field 'llFilterResult'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    View view;
    // Lookup and cast are split here because the same view also gets a listener; the description
    // names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    viewLlFilter = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap does not run onClick twice, for example firing two reload requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vDivider and vLine are stored as plain View, so no cast is needed.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = Utils.findRequiredView(source, R.id.etw_search_content, "field 'etwSearchContent' and method 'onFocusChange'");
    target.etwSearchContent = Utils.castView(view, R.id.etw_search_content, "field 'etwSearchContent'", EditTextWithDel.class);
    viewEtwSearchContent = view;
    // Focus changes are forwarded directly, without debouncing.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_time_start, "field 'tvScanTimeStart' and method 'onClick'");
    target.tvScanTimeStart = Utils.castView(view, R.id.tv_scan_time_start, "field 'tvScanTimeStart'", TextView.class);
    viewTvScanTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_time_end, "field 'tvScanTimeEnd' and method 'onClick'");
    target.tvScanTimeEnd = Utils.castView(view, R.id.tv_scan_time_end, "field 'tvScanTimeEnd'", TextView.class);
    viewTvScanTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_up, "field 'tvCleanUp' and method 'onClick'");
    target.tvCleanUp = Utils.castView(view, R.id.tv_clean_up, "field 'tvCleanUp'", TextView.class);
    viewTvCleanUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_filter, "field 'tvConfirmFilter' and method 'onClick'");
    target.tvConfirmFilter = Utils.castView(view, R.id.tv_confirm_filter, "field 'tvConfirmFilter'", TextView.class);
    viewTvConfirmFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilterCondition = Utils.findRequiredViewAsType(source, R.id.ll_filter_condition, "field 'llFilterCondition'", LinearLayout.class);
    target.lvCompleted = Utils.findRequiredViewAsType(source, R.id.lv_completed, "field 'lvCompleted'", AutoListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = Utils.castView(view, R.id.btn_reload, "field 'btnReload'", Button.class);
    viewBtnReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the guard and all the clearing below
    // use the same reference.
    ScanRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterResult = null;
    target.llFilterResult = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilter = null;
    target.vDivider = null;
    target.etwSearchContent = null;
    target.llSearchContent = null;
    target.tvScanTimeStart = null;
    target.tvScanTimeEnd = null;
    target.tvCleanUp = null;
    target.tvConfirmFilter = null;
    target.llFilterCondition = null;
    target.lvCompleted = null;
    target.llNoData = null;
    target.btnReload = null;
    target.llNoNetwork = null;
    target.vLine = null;

    // Detaches each listener so the view no longer holds the anonymous listener, which references
    // the activity, then drops the stored view.
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
    viewEtwSearchContent.setOnFocusChangeListener(null);
    viewEtwSearchContent = null;
    viewTvScanTimeStart.setOnClickListener(null);
    viewTvScanTimeStart = null;
    viewTvScanTimeEnd.setOnClickListener(null);
    viewTvScanTimeEnd = null;
    viewTvCleanUp.setOnClickListener(null);
    viewTvCleanUp = null;
    viewTvConfirmFilter.setOnClickListener(null);
    viewTvConfirmFilter = null;
    viewBtnReload.setOnClickListener(null);
    viewBtnReload = null;
  }
}
