/*
 * Binds the views of a service-detail screen into the fields of a ServeDetailActivity and routes
 * five clickable views to its single onClick method. The constructor looks up each id under one
 * root view, casts it, and stores it on the activity. It keeps its own reference to each clickable
 * view so unbind can later detach those listeners. unbind may be called once: it clears the
 * activity's view fields and the listeners, and a second call throws.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;

public class ServeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private ServeDetailActivity target;
    /**
     * Holds the start-photo view only so unbind can detach its click listener; the next four
     * fields do the same for the complete-photo, cancel-icon, voice and copy views.
     */
    private View view2131232147;
    private View view2131231708;
    private View view2131230999;
    private View view2131231393;
    private View view2131231735;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window; the content view must already be set, or the required lookups fail.
     */
    public ServeDetailActivity_ViewBinding(ServeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServeDetailActivity_ViewBinding(final ServeDetailActivity target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call throws an exception quoting the description string when
        // the id is absent under source or the view has another type, so the layout must contain
        // every id bound here.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tvServeName = Utils.findRequiredViewAsType(source, R.id.tv_serve_name, "field 'tvServeName'", TextView.class);
        // rl_order is bound as MyRecyclerView, so the layout must declare that widget class at
        // this id, whatever its prefix suggests.
        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", MyRecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        // One lookup serves both the field cast and the listener; the description names both the
        // field and the method, so an error for a missing view points at both.
        View view = Utils.findRequiredView(source, R.id.tv_start_photo, "field 'ivStartPhoto' and method 'onClick'");
        target.ivStartPhoto = Utils.castView(view, R.id.tv_start_photo, "field 'ivStartPhoto'", ImageView.class);
        this.view2131232147 = view;
        // Every listener forwards to the same target.onClick, so that method must tell the five
        // clickable views apart by id; the debouncing base class drops rapid repeat clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStartNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_number, "field 'tvStartNumber'", TextView.class);
        target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
        target.llCompleted = Utils.findRequiredViewAsType(source, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
        target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
        target.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_complete_photo, "field 'ivCompletePhoto' and method 'onClick'");
        target.ivCompletePhoto = Utils.castView(view2, R.id.tv_complete_photo, "field 'ivCompletePhoto'", ImageView.class);
        this.view2131231708 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCompleteNumber = Utils.findRequiredViewAsType(source, R.id.tv_complete_number, "field 'tvCompleteNumber'", TextView.class);
        target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCountPeople = Utils.findRequiredViewAsType(source, R.id.tv_count_people, "field 'tvCountPeople'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvStartRemark = Utils.findRequiredViewAsType(source, R.id.tv_start_remark, "field 'tvStartRemark'", TextView.class);
        target.tvCompleteRemark = Utils.findRequiredViewAsType(source, R.id.tv_complete_remark, "field 'tvCompleteRemark'", TextView.class);
        target.llStartRemark = Utils.findRequiredViewAsType(source, R.id.ll_start_remark, "field 'llStartRemark'", LinearLayout.class);
        target.llCompleteRemark = Utils.findRequiredViewAsType(source, R.id.ll_complete_remark, "field 'llCompleteRemark'", LinearLayout.class);
        target.tvZuofei = Utils.findRequiredViewAsType(source, R.id.tv_zuofei, "field 'tvZuofei'", TextView.class);
        target.llZuofei = Utils.findRequiredViewAsType(source, R.id.ll_zuofei, "field 'llZuofei'", LinearLayout.class);
        target.tvWeitgTime = Utils.findRequiredViewAsType(source, R.id.tv_weitg_time, "field 'tvWeitgTime'", TextView.class);
        target.tvWeitg = Utils.findRequiredViewAsType(source, R.id.tv_weitg, "field 'tvWeitg'", TextView.class);
        target.llWeitg = Utils.findRequiredViewAsType(source, R.id.ll_weitg, "field 'llWeitg'", LinearLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view3, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        this.view2131230999 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        target.rlStartPhoto = Utils.findRequiredViewAsType(source, R.id.rl_start_photo, "field 'rlStartPhoto'", RelativeLayout.class);
        target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.playVoice, "field 'playVoice' and method 'onClick'");
        target.playVoice = Utils.castView(view4, R.id.playVoice, "field 'playVoice'", TextView.class);
        this.view2131231393 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_copy is bound only for its click and has no field on target, which is why unbind
        // clears no activity field for it.
        View view5 = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        this.view2131231735 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a repeat call; target is nulled before anything else so a
     * later call fails fast, then every view field set by the constructor is cleared on the
     * activity.
     */
    @Override
    public void unbind() {
        ServeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvOrderNumber = null;
        target.tvServiceTime = null;
        target.tvOrderState = null;
        target.tvServeName = null;
        target.rlOrder = null;
        target.tvStartTime = null;
        target.tvStartAddress = null;
        target.ivStartPhoto = null;
        target.tvStartNumber = null;
        target.llStart = null;
        target.llOrderInfo = null;
        target.llCompleted = null;
        target.tvCompleteTime = null;
        target.tvCompleteAddress = null;
        target.ivCompletePhoto = null;
        target.tvCompleteNumber = null;
        target.tvLongTime = null;
        target.tvMoney = null;
        target.tvCount = null;
        target.tvCountPeople = null;
        target.tvNumber = null;
        target.tvStartRemark = null;
        target.tvCompleteRemark = null;
        target.llStartRemark = null;
        target.llCompleteRemark = null;
        target.tvZuofei = null;
        target.llZuofei = null;
        target.tvWeitgTime = null;
        target.tvWeitg = null;
        target.llWeitg = null;
        target.tvCancel = null;
        target.ivCancel = null;
        target.llCancel = null;
        target.rlStartPhoto = null;
        target.rlComplete = null;
        target.playVoice = null;
        // The listeners are removed because each anonymous listener captures target; leaving them
        // in place would keep the activity reachable from its views after unbinding.
        this.view2131232147.setOnClickListener(null);
        this.view2131232147 = null;
        this.view2131231708.setOnClickListener(null);
        this.view2131231708 = null;
        this.view2131230999.setOnClickListener(null);
        this.view2131230999 = null;
        this.view2131231393.setOnClickListener(null);
        this.view2131231393 = null;
        this.view2131231735.setOnClickListener(null);
        this.view2131231735 = null;
    }
}
