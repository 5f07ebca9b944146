/*
 * Shows a list of strings, one per row, and marks at most one row with a tick image: the row whose
 * adapter position equals the stored selection index.
 */
package com.evsavel.MetaCloud.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsavel.MetaCloud.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    
    /**
     * Index of the ticked row; -1 matches no position, so no row is ticked until setSelection is
     * called.
     */
    private int selected = -1;
    
    public interface OnItemClickListener {
        void onItemClick(int position, String data);
    }
    
    public ReportAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_tick;
        TextView tv_report_name;
        img_tick = (ImageView) helper.getView(R.id.img_tick);
        tv_report_name = (TextView) helper.getView(R.id.tv_report_name);
        // Both branches set visibility because a recycled row may still carry the tick from an
        // earlier position.
        if (selected == helper.getAdapterPosition()) {
            img_tick.setVisibility(View.VISIBLE);
        } else {
            img_tick.setVisibility(View.GONE);
        }
        tv_report_name.setText(item);
        
    }
    
    /**
     * Stores the new index and redraws every row, which clears the old tick and draws the new one;
     * passing -1 clears the selection.
     */
    public void setSelection(int i) {
        selected = i;
        notifyDataSetChanged();
    }
}
