/*
 * Wires FeedbackActivity's text field, its length label and its done button to the activity's
 * fields. Taps on the button go to onDoneClick, and unbind undoes all of it.
 */
package com.bramerel.ebec.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.ebec.home.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewFeedback;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mText = Utils.findRequiredViewAsType(source, R.id.txt_context, "field 'mText'", EditText.class);
    target.mTextLength = Utils.findRequiredViewAsType(source, R.id.txt_length, "field 'mTextLength'", TextView.class);
    // The button is looked up once and used both as the mDone field and as the click target kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'mDone' and method 'onDoneClick'");
    target.mDone = Utils.castView(view, R.id.btn_feedback, "field 'mDone'", Button.class);
    viewFeedback = view;
    // DebouncingOnClickListener drops repeat taps that arrive close together, so a double tap does
    // not run onDoneClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mTextLength = null;
    target.mDone = null;

    // Removing the listener drops the view's reference to the activity that the listener holds.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
