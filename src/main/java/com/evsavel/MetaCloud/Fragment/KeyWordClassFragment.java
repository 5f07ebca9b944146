/*
 * Shows keyword pairs fetched for one id in a two-column list and reports taps to the rest of the
 * app. newInstance puts the id in the arguments, and onCreate reads it back. fillData sends the id
 * with the user's token. On success it flattens each returned item into two list entries, Chinese
 * then English, so each grid row holds one pair. onSuccess relies on the adapter that initView
 * built over the same list, because it only appends to that list and refreshes. A tap stores the
 * chosen text in KeywordClassActivity.copycontent and then posts a keyword event.
 */
package com.evsavel.MetaCloud.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsavel.MetaCloud.Activity.KeywordClassActivity;
import com.evsavel.MetaCloud.Adapter.ChineseAdapter;
import com.evsavel.MetaCloud.Api.Prompt.GetappkeywordApi;
import com.evsavel.MetaCloud.Base.BaseFragment;
import com.evsavel.MetaCloud.Bean.KeyWordBean;
import com.evsavel.MetaCloud.R;
import com.evsavel.MetaCloud.eventbus.EventBusEvent;
import com.evsavel.MetaCloud.eventbus.EventConfig;
import com.evtalia.mall.api.OnRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KeyWordClassFragment extends BaseFragment {

    /**
     * Flat list for both languages: index 2k holds the Chinese text of item k, and index 2k+1
     * holds its English text.
     */
    private List<String> mchinese = new ArrayList<>();
    private List<String> menglish = new ArrayList<>();


    @BindView(R.id.rec_chinese)
    RecyclerView recChinese;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private ChineseAdapter chineseAdapter;

    public KeyWordClassFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KeyWordClassFragment.
     */
    public static KeyWordClassFragment newInstance(String param1, String param2) {
        KeyWordClassFragment fragment = new KeyWordClassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }



    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_key_word_class;
    }

    @Override
    protected void initView() {
        // Two columns, so each pair of adjacent entries in mchinese falls on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recChinese.setLayoutManager(layoutManager);
        chineseAdapter = new ChineseAdapter(R.layout.item_key_word,mchinese);
        recChinese.setAdapter(chineseAdapter);
        chineseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Either cell of a pair resolves to the odd index, which is the English entry:
                // tapping position 0 or position 1 both read index 1.
                if(position % 2 == 0){
                    KeywordClassActivity.copycontent = mchinese.get(position+1);
                }else{
                    KeywordClassActivity.copycontent = mchinese.get(position);
                }
                // Posted only after copycontent is set, so subscribers read the new value.
                EventBus.getDefault().post(new EventBusEvent<>(EventConfig.keyword));
            }
        });
    }

    @Override
    protected void bindEven() {

    }

    @Override
    protected void fillData() {
        GetappkeywordApi getappkeywordApi = new GetappkeywordApi();
        getappkeywordApi.token = mUser.getToken();
        // mParam1 comes from the arguments and is the id the keywords are requested for; it stays
        // null if no arguments were set.
        getappkeywordApi.id = mParam1;
        getappkeywordApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                KeyWordBean keyWordBean = getappkeywordApi.keyWordBean;

                // An empty data list adds nothing and leaves the grid empty.
                for(int i = 0;i<keyWordBean.getData().size();i++){
                    mchinese.add(keyWordBean.getData().get(i).getChinese());
                    mchinese.add(keyWordBean.getData().get(i).getEnglish());
                }

                chineseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });

    }
}
