/*
 * Finds the two-column keyword list in the fragment's root view and assigns it to recChinese,
 * failing if the view is missing or is not a RecyclerView; unbind clears that reference and throws
 * if called twice.
 */
package com.evsavel.MetaCloud.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavel.MetaCloud.R;

public class KeyWordClassFragment_ViewBinding implements Unbinder {
  private KeyWordClassFragment target;

  public KeyWordClassFragment_ViewBinding(KeyWordClassFragment target, View source) {
    this.target = target;

    target.recChinese = Utils.findRequiredViewAsType(source, R.id.rec_chinese, "field 'recChinese'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeyWordClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recChinese = null;
  }
}
