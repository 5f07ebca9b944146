/*
 * Shows the notice-merchant version of the pinning popup, with the same flow as the merchant one.
 * Merchants passed in become NoticeSortBean entries, and any entry already stored through
 * NoticeSortBeanController is split into a draggable pinned list shown as the main list's header.
 * The unpinned entries are sorted with SortComparator2. Tapping a child view moves an entry
 * between the lists, refreshing both adapters and the NoticeItemDecoration. The side bar and the
 * scroll position keep each other's word in step. Saving rewrites the store from the pinned list,
 * posts a NoticeDismiss event and closes.
 */
package com.evsavel.MetaCloud.Dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Adapter.NoticeMerChantTopAdapter;
import com.evsavel.MetaCloud.Adapter.NoticeMerchantAdapter;
import com.evsavel.MetaCloud.Bean.MerchantsBean;
import com.evsavel.MetaCloud.Bean.NoticeSortBean;
import com.evsavel.MetaCloud.Drag.GroupListener;
import com.evsavel.MetaCloud.Drag.ItemDragTouchHelperCallback;
import com.evsavel.MetaCloud.Drag.NoticeItemDecoration;
import com.evsavel.MetaCloud.GreenDaoUtils.NoticeSortBeanController;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evsavel.MetaCloud.utils.SortComparator;
import com.evsavel.MetaCloud.utils.SortComparator2;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzj.sidebar.SideBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoticeMerchantDialog extends BottomPopupView {
    private View viewById;

    @BindView(R.id.bt_dismiss)
    TextView btDismiss;
    @BindView(R.id.bt_preservation)
    TextView btPreservation;
    /**
     * Unpinned entries. The adapter, the decoration and every listener read this one list by
     * index, so changes must be followed by notifyDataSetChanged.
     */
    private List<NoticeSortBean> mlist = new ArrayList<>();
    /**
     * Pinned entries. onCreate replaces this list with the stored result, it backs the header's
     * adapter, and save writes it back.
     */
    private List<NoticeSortBean> mtoplist = new ArrayList<>();
    /**
     * Holds the mlist entries whose id matches a pinned entry, so that they can be removed
     * together.
     */
    private List<NoticeSortBean> mtoplist1 = new ArrayList<>();
    private List<String> mlistWord = new ArrayList<>();
    private int tabheight;
    private List<MerchantsBean.DataDTO> hometoplist = new ArrayList<>();
    private NoticeSortBeanController instance;
    private View header_dialog_name;
    private List<MerchantsBean.DataDTO> mdata;
    private NoticeItemDecoration itemDecoration;
    private final Context context;

    /**
     * Last scroll state, or -1 after an idle scroll has been handled; it starts at 0.
     */
    private int mScrollState;


    /**
     * Only keeps the context and the data; everything else happens in onCreate.
     */
    public NoticeMerchantDialog(Context context, List<MerchantsBean.DataDTO> data) {
        super(context);
        this.context = context;
        mdata = data;


    }

    @BindView(R.id.sideBarLayout)
    SideBarLayout sideBarLayout;

    @Override
    protected void onCreate() {
        super.onCreate();
        //Homefragment中置顶的商家
        instance = NoticeSortBeanController.getInstance(context);
        // Loaded first because the duplicate pass compares ids against these entries.
        mtoplist = instance.searchAll();

        //头布局
        header_dialog_name = LayoutInflater.from(context).inflate(R.layout.header_dialog_name, null);
        RecyclerView recyclerView1 = header_dialog_name.findViewById(R.id.recyclerview);




        //页面按钮
        TextView bt_dismiss = findViewById(R.id.bt_dismiss);
        TextView bt_preservation = findViewById(R.id.bt_preservation);


        mlist.clear();
        for (int i = 0; i < mdata.size(); i++) {
            NoticeSortBean sortBean = new NoticeSortBean(mdata.get(i));
            mlist.add(sortBean);
        }

        //商家去重
        for (int i = 0; i < mlist.size(); i++) {
            for (int j = 0; j < mtoplist.size(); j++) {
                if (mlist.get(i).getId().equals(mtoplist.get(j).getId())) {
                    mtoplist1.add(mlist.get(i));
                }
            }
        }
        // Drops the instances gathered above. For example, ids 4, 5 and 6 with id 6 stored leave
        // ids 4 and 5.
        mlist.removeAll(mtoplist1);
        // The initial order comes from SortComparator2; entries moved back later are re-sorted
        // with SortComparator.
        Collections.sort(mlist, new SortComparator2());



        SideBarLayout sideBarLayout = findViewById(R.id.sideBarLayout);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);


        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));


        // Each adapter wraps its list object directly, so moves between the lists only need notify
        // calls.
        NoticeMerchantAdapter merchantAdapter = new NoticeMerchantAdapter(R.layout.item_merchant_dialog, mlist);
        NoticeMerChantTopAdapter merchanttopAdapter = new NoticeMerChantTopAdapter(R.layout.item_merchant_dialog, mtoplist);
        recyclerView1.setAdapter(merchanttopAdapter);


        // Dragging applies to the pinned list only and is attached further down.
        ItemDragTouchHelperCallback itemDragTouchHelperCallback = new ItemDragTouchHelperCallback(merchanttopAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragTouchHelperCallback);

        // groupName returns an empty name for positions outside mlist.
        itemDecoration = new NoticeItemDecoration(mlist, context, 28, new GroupListener() {

            @Override
            public String groupName(int position) {
                String name = "";
                if (position >= 0 && position <= mlist.size() - 1) {
                    name = mlist.get(position).getWord();
                }
                return name;
            }

            @Override
            public boolean groupIsTop(int position) {
                return mlist.get(position).isTop();
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView1);




        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // Jumps to the first entry with the chosen word, offset by the header count. For
                // example, index 2 with one header scrolls to position 3. A word with no match
                // does nothing.
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getWord().equals(word)) {
                        recyclerview.smoothScrollToPosition(i + merchantAdapter.getHeaderLayoutCount());
                        break;
                    }
                }
            }
        });


        //头布局分组
        if (mtoplist.size() > 0) {
            // The header and the decoration's pinned list are set only when at least one entry is
            // stored.
            itemDecoration.setDatalist(mtoplist);
            merchantAdapter.addHeaderView(header_dialog_name);

        }



        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A value of -1 marks an idle scroll that was already handled; updates resume with
                // the next state change.
                if(mScrollState != -1){
                    int position = 0;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                        // Turns the first visible adapter position into an mlist index, clamped at
                        // 0. With one header, position 3 gives index 2.
                        position = Math.max(0, linearManager.findFirstVisibleItemPosition() - merchantAdapter.getHeaderLayoutCount());
                    }
                    // Skips the side bar update when the list is empty.
                    if(mlist.size() > 0){
                        sideBarLayout.OnItemScrollUpdateText(mlist.get(position).getWord());
                    }

                    // After handling a scroll that reached idle (state 0), the update is marked as
                    // done.
                    if (mScrollState == 0) {
                        mScrollState = -1;
                    }
                }
            }
        });


        recyclerview.setAdapter(merchantAdapter);
        recyclerview.addItemDecoration(itemDecoration);




        // Moves the tapped entry into the pinned list. It is read before removal because position
        // indexes mlist.
        merchantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                mtoplist.add(mlist.get(position));
                mlist.remove(position);
                if (mtoplist.size() > 0) {
                    // A view can have only one parent, so the header is detached before it is
                    // re-added.
                    ViewGroup parent = (ViewGroup) header_dialog_name.getParent();
                    if (parent != null) {
                        parent.removeView(header_dialog_name);
                    }
                    merchantAdapter.addHeaderView(header_dialog_name);
                }
                itemDecoration.setDatalist(mtoplist);
                merchantAdapter.notifyDataSetChanged();
                merchanttopAdapter.notifyDataSetChanged();
            }
        });

        merchanttopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returns the entry to mlist, sorts mlist again, and drops the header once nothing
                // stays pinned.
                mlist.add(mtoplist.get(position));
                mtoplist.remove(position);
                Collections.sort(mlist, new SortComparator());
                if (mtoplist.size() < 1) {
                    merchantAdapter.removeAllHeaderView();
                }
                itemDecoration.setDatalist(mtoplist);

                merchantAdapter.notifyDataSetChanged();
                merchanttopAdapter.notifyDataSetChanged();
            }
        });


        bt_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without writing to the store.
                dismiss();
            }
        });

        bt_preservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewrites the store so that it holds exactly the pinned list, in list order.
                instance.clean();
                for (int i = 0; i < mtoplist.size(); i++) {
                    instance.insert(mtoplist.get(i));
                }
                EventBus.getDefault().post(new EventBusEvent<>(EventConfig.NoticeDismiss));
                dismiss();
            }
        });

    }



    @Override
    protected int getMaxHeight() {
        // Allows the popup to reach the full app height.
        return XPopupUtils.getAppHeight(getContext());

    }

    @Override
    protected int getImplLayoutId() {
        // Reuses the merchant popup's layout as this popup's content.
        return R.layout.dialog_merchant_bottom;
    }
}
