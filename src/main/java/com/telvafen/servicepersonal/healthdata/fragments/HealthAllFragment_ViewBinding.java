/*
 * Looks up the empty-state layout and the expandable list in the fragment's root view and assigns
 * them to its package-private fields. A missing id or a view of the wrong type throws at lookup
 * time. unbind clears both fields and can run only once.
 */
package com.telvafen.servicepersonal.healthdata.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class HealthAllFragment_ViewBinding implements Unbinder {
  private HealthAllFragment target;

  public HealthAllFragment_ViewBinding(HealthAllFragment target, View source) {
    this.target = target;

    target.rlNotData = Utils.findRequiredViewAsType(source, R.id.rl_not_data, "field 'rlNotData'", RelativeLayout.class);
    target.elvAll = Utils.findRequiredViewAsType(source, R.id.elv_all, "field 'elvAll'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    HealthAllFragment target = this.target;
    // A second unbind fails fast instead of silently writing nulls into a fragment that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNotData = null;
    target.elvAll = null;
  }
}
