/*
 * Binds MessageListActivity's message list and its two empty-state panels from a root view. List
 * item taps go to onItemClick with the raw position, and btn_reload taps go to onClick. unbind
 * clears the fields and both listeners, and throws if it is called twice.
 */
package com.telvafen.servicepersonal.message;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * These two fields hold the listener views only so unbind can detach their listeners.
   */
  private View view2131231323;

  private View view2131230795;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // The item listener passes only the position, so onItemClick has to allow for the header row
    // itself.
    view = Utils.findRequiredView(source, R.id.lv_message, "field 'lvMessage' and method 'onItemClick'");
    target.lvMessage = Utils.castView(view, R.id.lv_message, "field 'lvMessage'", AutoListView.class);
    view2131231323 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // btn_reload gets a listener but is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then both listeners; the stored views are non-null here because
    // the constructor set them.
    target.lvMessage = null;
    target.llNoMessage = null;
    target.llNoNetwork = null;

    ((AdapterView<?>) view2131231323).setOnItemClickListener(null);
    view2131231323 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
