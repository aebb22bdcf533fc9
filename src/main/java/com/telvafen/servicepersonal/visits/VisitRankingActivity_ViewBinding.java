/*
 * Finds each view the ranking screen declares and assigns it to the matching field of
 * VisitRankingActivity. Clicks on the two tab rows and the help icon are forwarded to the
 * activity's onClick. Those three views are remembered here because unbind has to clear their
 * listeners after the activity's fields are nulled. unbind may run only once and throws
 * IllegalStateException on a second call.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.CircleImageView;

public class VisitRankingActivity_ViewBinding implements Unbinder {
  private VisitRankingActivity target;

  private View llTodayRankingView;

  private View llCountRankingView;

  /**
   * The help icon gets a listener but no activity field, so this reference is the only handle
   * unbind has on it.
   */
  private View civRightView;

  public VisitRankingActivity_ViewBinding(VisitRankingActivity target) {
    // Uses the decor view, so lookups cover the whole window, and the layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VisitRankingActivity_ViewBinding(final VisitRankingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTodayRanking = Utils.findRequiredViewAsType(source, R.id.tv_today_ranking, "field 'tvTodayRanking'", TextView.class);
    // The tab indicators are bound as plain View with no cast, matching their View-typed fields.
    target.vTodayRanking = Utils.findRequiredView(source, R.id.v_today_ranking, "field 'vTodayRanking'");
    view = Utils.findRequiredView(source, R.id.ll_today_ranking, "field 'llTodayRanking' and method 'onClick'");
    target.llTodayRanking = Utils.castView(view, R.id.ll_today_ranking, "field 'llTodayRanking'", LinearLayout.class);
    llTodayRankingView = view;
    // Clicks pass through a debouncing listener, which drops clicks arriving before the previous
    // debounced click has been processed, before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountRanking = Utils.findRequiredViewAsType(source, R.id.tv_count_ranking, "field 'tvCountRanking'", TextView.class);
    target.vCountRanking = Utils.findRequiredView(source, R.id.v_count_ranking, "field 'vCountRanking'");
    view = Utils.findRequiredView(source, R.id.ll_count_ranking, "field 'llCountRanking' and method 'onClick'");
    target.llCountRanking = Utils.castView(view, R.id.ll_count_ranking, "field 'llCountRanking'", LinearLayout.class);
    llCountRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatisName = Utils.findRequiredViewAsType(source, R.id.tv_statis_name, "field 'tvStatisName'", TextView.class);
    target.tvMyRanklist = Utils.findRequiredViewAsType(source, R.id.tv_my_ranklist, "field 'tvMyRanklist'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvCountName = Utils.findRequiredViewAsType(source, R.id.tv_count_name, "field 'tvCountName'", TextView.class);
    target.tvCountRanklist = Utils.findRequiredViewAsType(source, R.id.tv_count_ranklist, "field 'tvCountRanklist'", TextView.class);
    target.lvToday = Utils.findRequiredViewAsType(source, R.id.lv_today, "field 'lvToday'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The description names only the method, since no field receives this view; a missing
    // civ_right still makes the bind fail.
    view = Utils.findRequiredView(source, R.id.civ_right, "method 'onClick'");
    civRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitRankingActivity target = this.target;
    // A null target means unbind already ran, and the field is cleared before the resets so that a
    // repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayRanking = null;
    target.vTodayRanking = null;
    target.llTodayRanking = null;
    target.tvCountRanking = null;
    target.vCountRanking = null;
    target.llCountRanking = null;
    target.tvStatisName = null;
    target.tvMyRanklist = null;
    target.ivHead = null;
    target.tvCountName = null;
    target.tvCountRanklist = null;
    target.lvToday = null;
    target.toolbar = null;
    target.llNoData = null;

    llTodayRankingView.setOnClickListener(null);
    llTodayRankingView = null;
    llCountRankingView.setOnClickListener(null);
    llCountRankingView = null;
    civRightView.setOnClickListener(null);
    civRightView = null;
  }
}
