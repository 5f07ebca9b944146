/*
 * Shows a full-height bottom popup where the user chooses which merchants to pin. The merchants
 * passed in are wrapped as SortBean entries. Any entry already pinned in the SortBeanController
 * store is split out, and the rest are sorted into the main list. The pinned entries sit in a
 * draggable list that is added as a header of the main list, and tapping a child view of an entry
 * moves it between the two lists. A side bar and the main list's scroll position keep each other's
 * word in step. The save button replaces the stored pins with the current pinned list, posts an
 * EventBus event and dismisses.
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
import com.evsavel.MetaCloud.Adapter.MerChantTopAdapter;
import com.evsavel.MetaCloud.Adapter.MerchantAdapter;
import com.evsavel.MetaCloud.Bean.MerchantsBean;
import com.evsavel.MetaCloud.Bean.SortBean;
import com.evsavel.MetaCloud.Drag.GroupListener;
import com.evsavel.MetaCloud.Drag.ItemDecoration;
import com.evsavel.MetaCloud.Drag.ItemDragTouchHelperCallback;
import com.evsavel.MetaCloud.GreenDaoUtils.SortBeanController;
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

public class MerchantDialog extends BottomPopupView {
    private View viewById;

    @BindView(R.id.bt_dismiss)
    TextView btDismiss;
    @BindView(R.id.bt_preservation)
    TextView btPreservation;
    /**
     * Unpinned merchants shown in the main list. The adapter, the group decoration, the side bar
     * listener and both click listeners all index into this same list object, so every change to
     * it must be followed by notifyDataSetChanged.
     */
    private List<SortBean> mlist = new ArrayList<>();
    /**
     * Pinned merchants. onCreate replaces this list with the stored result, it backs the header's
     * adapter, and it is written back to the store on save.
     */
    private List<SortBean> mtoplist = new ArrayList<>();
    /**
     * Collects the entries of mlist whose id matches a pinned entry, so that they can be removed
     * from mlist in one call.
     */
    private List<SortBean> mtoplist1 = new ArrayList<>();
    private List<String> mlistWord = new ArrayList<>();
    private int tabheight;
    private List<MerchantsBean.DataDTO> hometoplist = new ArrayList<>();
    private SortBeanController instance;
    private View header_dialog_name;
    private List<MerchantsBean.DataDTO> mdata;
    private ItemDecoration itemDecoration;
    private final Context context;
    @BindView(R.id.sideBarLayout)
    SideBarLayout sideBarLayout;
    /**
     * Last state reported by onScrollStateChanged, or -1 once a scroll that ended idle has been
     * handled. It starts at 0, so the first onScrolled call still updates the side bar.
     */
    private int mScrollState;


    /**
     * Only stores the context and the data; all views and lists are built in onCreate.
     */
    public MerchantDialog(Context context, List<MerchantsBean.DataDTO> data) {
        super(context);
        this.context = context;
        mdata = data;


    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //Homefragment中置顶的商家
        instance = SortBeanController.getInstance(context);
        // Pinned entries must be loaded before the duplicate pass below, because that pass
        // compares ids against them.
        mtoplist = instance.searchAll();

        //头布局
        header_dialog_name = LayoutInflater.from(context).inflate(R.layout.header_dialog_name, null);
        RecyclerView recyclerView1 = header_dialog_name.findViewById(R.id.recyclerview);


        //页面按钮
        TextView bt_dismiss = findViewById(R.id.bt_dismiss);
        TextView bt_preservation = findViewById(R.id.bt_preservation);


        mlist.clear();
        for (int i = 0; i < mdata.size(); i++) {
            SortBean sortBean = new SortBean(mdata.get(i));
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
        // Removes the very instances collected above. For example, data ids 1, 2 and 3 with id 2
        // pinned leave ids 1 and 3 in mlist.
        mlist.removeAll(mtoplist1);
        // Sorted here and again each time an entry returns from the pinned list, so that entries
        // keep their SortComparator order.
        Collections.sort(mlist, new SortComparator());



        SideBarLayout sideBarLayout = findViewById(R.id.sideBarLayout);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));


        // Both adapters hold the list objects themselves rather than copies, so moving entries
        // between mlist and mtoplist only needs a notify on each adapter.
        MerchantAdapter merchantAdapter = new MerchantAdapter(R.layout.item_merchant_dialog, mlist);
        MerChantTopAdapter merchanttopAdapter = new MerChantTopAdapter(R.layout.item_merchant_dialog, mtoplist);
        recyclerView1.setAdapter(merchanttopAdapter);


        // Drag support is limited to the pinned list; the helper is attached to that list's
        // RecyclerView once the decoration below is set up.
        ItemDragTouchHelperCallback itemDragTouchHelperCallback = new ItemDragTouchHelperCallback(merchanttopAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragTouchHelperCallback);

        // groupName returns an empty name for any position outside mlist, so positions that fall
        // on a header never index past the list.
        itemDecoration = new ItemDecoration(mlist, context, 28, new GroupListener() {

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
                // Scrolls to the first entry whose word matches, shifted by the header count. For
                // example, word "C" first at index 3 with the pinned header present scrolls to
                // adapter position 4. An unknown word leaves the list where it is.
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
            // The header is added only when something is pinned, and the decoration is given the
            // pinned list at the same time.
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
                // A value of -1 means the last idle state has already been handled, so further
                // onScrolled calls skip the update until a new state arrives.
                if(mScrollState != -1){
                    int position = 0;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                        // Converts the adapter position to an mlist index. With one header, first
                        // visible 0 gives -1, which is clamped to 0, and first visible 5 gives
                        // index 4.
                        position = Math.max(0, linearManager.findFirstVisibleItemPosition() - merchantAdapter.getHeaderLayoutCount());
                    }
                    // Guards against indexing outside the list.
                    if(position < mlist.size()){
                        sideBarLayout.OnItemScrollUpdateText(mlist.get(position).getWord());
                    }

                    // Once the list is idle (state 0), the update is marked as done.
                    if (mScrollState == 0) {
                        mScrollState = -1;
                    }
                }
            }
        });


        // The header is already in place when the adapter is attached.
        recyclerview.setAdapter(merchantAdapter);
        recyclerview.addItemDecoration(itemDecoration);




        merchantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The entry is read from mlist before it is removed, because position indexes
                // mlist.
                mtoplist.add(mlist.get(position));
                mlist.remove(position);
                if (mtoplist.size() > 0) {
                    // A View can have only one parent, so the header is detached from its current
                    // parent before it is added again.
                    ViewGroup parent = (ViewGroup) header_dialog_name.getParent();
                    if (parent != null) {
                        parent.removeView(header_dialog_name);
                    }
                    merchantAdapter.addHeaderView(header_dialog_name);
                }
                // The decoration gets the updated pinned list, and both adapters redraw after the
                // move.
                itemDecoration.setDatalist(mtoplist);
                merchantAdapter.notifyDataSetChanged();
                merchanttopAdapter.notifyDataSetChanged();
            }
        });

        merchanttopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // An entry moved back goes to the end of mlist and is then re-sorted into its
                // place.
                mlist.add(mtoplist.get(position));
                mtoplist.remove(position);
                Collections.sort(mlist, new SortComparator());
                // When the last pinned entry leaves, the header is dropped so that the main list
                // starts with its first merchant.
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
                // Closes without touching the store, so moves made in the popup are not kept.
                dismiss();
            }
        });

        bt_preservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the store, then inserts the pinned entries in their current list order.
                instance.clean();
                for (int i = 0; i < mtoplist.size(); i++) {
                    instance.insert(mtoplist.get(i));
                }
                // The event is posted before the popup closes.
                EventBus.getDefault().post(new EventBusEvent<>(EventConfig.MarketDismiss));
                dismiss();
            }
        });

    }



    @Override
    protected int getMaxHeight() {
        // Lets the popup grow up to the app's full height.
        return XPopupUtils.getAppHeight(getContext());

    }

    @Override
    protected int getImplLayoutId() {
        // Layout that BottomPopupView inflates as this popup's content.
        return R.layout.dialog_merchant_bottom;
    }
}
