package com.evtalia.mall.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * RecyclerView adapter over a list. Subclasses give the row layout and fill each row in convert.
 * The list is held as given, so changes to it show after notifyDataSetChanged.
 *
 * @param <T> row item type
 * @param <C> context type, kept in mContext
 */
public abstract class BaseAdapter<T, C extends Context> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mList;
    protected C mContext;
    /**
     * Date and time format for rows that show a timestamp.
     */
    protected SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Click listeners by the id of the row view they listen on.
     */
    private final SparseArray<ItemClickListener> mItemClickListeners = new SparseArray<>();

    public BaseAdapter(List<T> list, C context) {
        this.mList = list;
        this.mContext = context;
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);

    public abstract int getLayoutId(int viewType);

    /**
     * Listens for clicks on the view with this id in every row. The listener gets that view and
     * the row's position.
     */
    public void setOnItemClickListener(int viewId, ItemClickListener listener) {
        mItemClickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        convert(holder, mList.get(position), position);
        for (int i = 0; i < mItemClickListeners.size(); i++) {
            final ItemClickListener listener = mItemClickListeners.valueAt(i);
            View view = holder.getView(mItemClickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, so the position is still right after moves.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            listener.onItemClicked(v, adapterPosition);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface ItemClickListener {
        void onItemClicked(View view, int position);
    }
}
