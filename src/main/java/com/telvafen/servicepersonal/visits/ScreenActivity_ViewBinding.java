/*
 * Connects ScreenActivity's view fields to views in a layout by id, and sends taps on ten of those
 * views to the activity's single onClick. The constructor fills every field, keeping each
 * clickable view and giving it a debounced listener. unbind reverses that by nulling the fields
 * and removing the listeners. The object holds the activity from construction until unbind, and
 * unbind may be called only once.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.FlowlayoutTags;

public class ScreenActivity_ViewBinding implements Unbinder {
    private ScreenActivity target;

    /**
     * Each view that both fills a field and forwards clicks is kept here as well, ten in all, so
     * unbind can detach its listener without searching the layout again.
     */
    private View rlAgeView;
    private View rlChoiceMonthsView;
    private View rlHujiView;
    private View rlJuzhuView;
    private View tvSureView;
    private View tvResetView;
    private View rlLaorenfenleiView;
    private View rlManxingbingView;
    private View rlZiliqingkuangView;
    private View tvIsObjectView;


    /**
     * Uses the window's decor view as the search root, so every id in the activity's content is
     * reachable. It must run after the content view is set, or the required lookups throw.
     */
    public ScreenActivity_ViewBinding(ScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every clickable view follows the same steps: findRequiredView, a cast to the field's class,
     * a saved reference, then a listener. Views without a handler are found and cast in one call.
     * A missing id or a view of the wrong class throws IllegalStateException, and the quoted
     * description names the field in that error.
     */
    public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_age, "field 'rl_age' and method 'onClick'");
        target.rl_age = Utils.castView(view, R.id.rl_age, "field 'rl_age'", RelativeLayout.class);
        rlAgeView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending on the main thread, so a double tap reaches onClick once. All ten listeners call
        // the same target.onClick with the tapped view, so that method must branch on the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener, so a tap on this label triggers nothing here.
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_choice_months, "field 'rl_choice_months' and method 'onClick'");
        target.rl_choice_months = Utils.castView(view, R.id.rl_choice_months, "field 'rl_choice_months'", RelativeLayout.class);
        rlChoiceMonthsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvChoiceMonths = Utils.findRequiredViewAsType(source, R.id.tv_choice_months, "field 'tvChoiceMonths'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_huji, "field 'rl_huji' and method 'onClick'");
        target.rl_huji = Utils.castView(view, R.id.rl_huji, "field 'rl_huji'", RelativeLayout.class);
        rlHujiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_huji_address = Utils.findRequiredViewAsType(source, R.id.tv_huji_address, "field 'tv_huji_address'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_juzhu, "field 'rl_juzhu' and method 'onClick'");
        target.rl_juzhu = Utils.castView(view, R.id.rl_juzhu, "field 'rl_juzhu'", RelativeLayout.class);
        rlJuzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_juzhu_address = Utils.findRequiredViewAsType(source, R.id.tv_juzhu_address, "field 'tv_juzhu_address'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_reset uses the same onClick as tv_sure; only the view id tells the two apart.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
        target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_laorenfenlei, "field 'rl_laorenfenlei' and method 'onClick'");
        target.rl_laorenfenlei = Utils.castView(view, R.id.rl_laorenfenlei, "field 'rl_laorenfenlei'", RelativeLayout.class);
        rlLaorenfenleiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_manxingbing, "field 'rl_manxingbing' and method 'onClick'");
        target.rl_manxingbing = Utils.castView(view, R.id.rl_manxingbing, "field 'rl_manxingbing'", RelativeLayout.class);
        rlManxingbingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ziliqingkuang, "field 'rl_ziliqingkuang' and method 'onClick'");
        target.rl_ziliqingkuang = Utils.castView(view, R.id.rl_ziliqingkuang, "field 'rl_ziliqingkuang'", RelativeLayout.class);
        rlZiliqingkuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These nine views get no listener and are not kept in a View field, so unbind only nulls
        // their activity fields.
        target.ll_laorenfenlei = Utils.findRequiredViewAsType(source, R.id.ll_laorenfenlei, "field 'll_laorenfenlei'", LinearLayout.class);
        target.ll_manxingbing = Utils.findRequiredViewAsType(source, R.id.ll_manxingbing, "field 'll_manxingbing'", LinearLayout.class);
        target.ll_ziliqingkuang = Utils.findRequiredViewAsType(source, R.id.ll_ziliqingkuang, "field 'll_ziliqingkuang'", LinearLayout.class);
        target.img_laoren = Utils.findRequiredViewAsType(source, R.id.img_laoren, "field 'img_laoren'", ImageView.class);
        target.img_manxingbing = Utils.findRequiredViewAsType(source, R.id.img_manxingbing, "field 'img_manxingbing'", ImageView.class);
        target.img_ziliqingkuang = Utils.findRequiredViewAsType(source, R.id.img_ziliqingkuang, "field 'img_ziliqingkuang'", ImageView.class);
        target.flred1 = Utils.findRequiredViewAsType(source, R.id.fl_red1, "field 'flred1'", FlowlayoutTags.class);
        target.flred2 = Utils.findRequiredViewAsType(source, R.id.fl_red2, "field 'flred2'", FlowlayoutTags.class);
        target.flred3 = Utils.findRequiredViewAsType(source, R.id.fl_red3, "field 'flred3'", FlowlayoutTags.class);

        // Each lookup searches source on its own, so the order of these bindings does not change
        // the result.
        view = Utils.findRequiredView(source, R.id.tv_is_object, "field 'tvIsObject' and method 'onClick'");
        target.tvIsObject = Utils.castView(view, R.id.tv_is_object, "field 'tvIsObject'", TextView.class);
        tvIsObjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Works in three steps. It clears the target reference first, so a second call fails at the
     * guard. It then nulls every bound field on the activity. Finally it removes each saved view's
     * listener.
     */
    @Override
    public void unbind() {
        ScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_age = null;
        target.tv_age = null;
        target.rl_choice_months = null;
        target.tvChoiceMonths = null;
        target.rl_huji = null;
        target.tv_huji_address = null;
        target.rl_juzhu = null;
        target.tv_juzhu_address = null;
        target.tv_sure = null;
        target.tv_reset = null;
        target.rl_laorenfenlei = null;
        target.rl_manxingbing = null;
        target.rl_ziliqingkuang = null;
        target.ll_laorenfenlei = null;
        target.ll_manxingbing = null;
        target.ll_ziliqingkuang = null;
        target.img_laoren = null;
        target.img_manxingbing = null;
        target.img_ziliqingkuang = null;
        target.flred1 = null;
        target.flred2 = null;
        target.flred3 = null;
        target.tvIsObject = null;

        // Removing each listener matters because the anonymous listener captures target; a view
        // that outlives the activity would otherwise keep it reachable.
        rlAgeView.setOnClickListener(null);
        rlAgeView = null;
        rlChoiceMonthsView.setOnClickListener(null);
        rlChoiceMonthsView = null;
        rlHujiView.setOnClickListener(null);
        rlHujiView = null;
        rlJuzhuView.setOnClickListener(null);
        rlJuzhuView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        rlLaorenfenleiView.setOnClickListener(null);
        rlLaorenfenleiView = null;
        rlManxingbingView.setOnClickListener(null);
        rlManxingbingView = null;
        rlZiliqingkuangView.setOnClickListener(null);
        rlZiliqingkuangView = null;
        tvIsObjectView.setOnClickListener(null);
        tvIsObjectView = null;

    }
}
