/*
 * Shows a full-height bottom popup listing the merchants passed in, sorted with SortComparator and
 * indexed by a SideBarLayout letter bar. onCreate wraps each DataDTO in a SortBean and sorts that
 * list, then links the bar and the list both ways: touching the bar scrolls the list, and
 * scrolling the list updates the bar's current word. Tapping a row looks the merchant up again in
 * the caller's data by id, posts it on the default EventBus as a SAVE_PLATFORM event and closes
 * the popup.
 */
package com.evsavel.MetaCloud.Dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.MerchantAdapter;
import com.evsavel.MetaCloud.Bean.MerchantsBean;
import com.evsavel.MetaCloud.Bean.SortBean;
import com.evsavel.MetaCloud.Drag.ItemDecoration;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.SortComparator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzj.sidebar.SideBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMerchantDialog extends BottomPopupView {

    private final Context context;
    /**
     * Sorted SortBean copies of mdata; the adapter, the sidebar lookup and the scroll listener all
     * index into this same list, so its order is the row order.
     */
    private List<SortBean> mlist = new ArrayList<>();
    private List<SortBean> mtoplist1 = new ArrayList<>();
    private List<String> mlistWord = new ArrayList<>();
    private List<MerchantsBean.DataDTO> hometoplist = new ArrayList<>();
    private View viewById;
    private int tabheight;
    /**
     * Last scroll state reported by the list, or -1 once an idle-state scroll has been handled; -1
     * stops onScrolled from updating the sidebar until the next state change.
     */
    private int mScrollState;
    private View headerDialogName;
    private ItemDecoration itemDecoration;
    /**
     * Merchants supplied by the caller; used to build mlist and, on a tap, to find the object that
     * is posted.
     */
    private List<MerchantsBean.DataDTO> mdata;

    public AddMerchantDialog(Context context,List<MerchantsBean.DataDTO> mdata) {
        super(context);
        this.context=context;
        this.mdata=mdata;
    }

    @SuppressLint({"InflateParams", "NotifyDataSetChanged"})
    @Override
    protected void onCreate() {
        super.onCreate();
        headerDialogName = LayoutInflater.from(context).inflate(R.layout.header_dialog_add_merchant, null);
        RecyclerView recyclerView = headerDialogName.findViewById(R.id.recyclerview);
        ImageView btDismiss = findViewById(R.id.bt_dismiss);
        TextView btPreservation=findViewById(R.id.bt_preservation);

        // Cleared first so mlist holds exactly one SortBean per mdata entry even if it already had
        // content.
        mlist.clear();
        for (int i = 0; i < mdata.size(); i++) {
            mlist.add(new SortBean(mdata.get(i)));
        }
        mlist.removeAll(mtoplist1);
        // The sort fixes both the row order and which row is the first for each sidebar word.
        Collections.sort(mlist, new SortComparator());

        SideBarLayout sideBarLayout = findViewById(R.id.sideBarLayout);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter is given mlist itself, so click positions index mlist directly.
        MerchantAdapter adapter = new MerchantAdapter(R.layout.item_addmerchant_dialog, mlist);
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Scrolls to the first row whose word equals the touched sidebar word; if no row
                // has that word the list does not move.
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getWord().equals(word)) {
                        recyclerview.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            /**
             * 滑动状态改变
             * @param recyclerView
             * @param newState
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
            }

            /**
             * 滑动
             * @param recyclerView recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the state is -1, scroll callbacks that arrive without a new state change
                // leave the sidebar text unchanged.
                if (mScrollState == -1) return;
                // pos stays 0 if the layout manager is not a LinearLayoutManager; the size check
                // below keeps mlist.get from running on an empty list.
                int pos = 0;
                //获取rv当前第一个可见的position
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    pos = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                }
                //当前项需要悬停的文字
                if (mlist.size() > 0)
                    sideBarLayout.OnItemScrollUpdateText(mlist.get(pos).getWord());
                // mScrollState starts at 0, which is SCROLL_STATE_IDLE, so the first onScrolled
                // updates the bar once and then switches to -1 until the user scrolls again.
                if (mScrollState == RecyclerView.SCROLL_STATE_IDLE)
                    mScrollState = -1;
            }
        });
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBusEvent<MerchantsBean.DataDTO> eventBusEvent = new EventBusEvent<>(EventConfig.SAVE_PLATFORM);
                // Matches by id so the posted data is the caller's DataDTO rather than the
                // SortBean; if several share the id the last one wins, and if none match the event
                // is posted with no data set.
                for (int i = 0; i < mdata.size(); i++) {
                    if (mdata.get(i).getId().equals(mlist.get(position).getId()))
                        eventBusEvent.setData(mdata.get(i));
                }
                EventBus.getDefault().post(eventBusEvent);
                dismiss();
            }

        });
        btDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Lets the popup grow to the whole app height.
        return XPopupUtils.getAppHeight(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_merchant;
    }
}
