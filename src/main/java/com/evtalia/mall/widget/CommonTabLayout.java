package com.evtalia.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Flyco's CommonTabLayout with one special tab, shown with its icon only. An index past the
 * last tab marks no tab.
 */
public class CommonTabLayout extends com.flyco.tablayout.CommonTabLayout {

    private int mSpecialTab = -1;

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpecialTab(int index) {
        mSpecialTab = index;
        updateSpecialTab();
    }

    @Override
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        super.setTabData(tabEntitys);
        updateSpecialTab();
    }

    private void updateSpecialTab() {
        for (int i = 0; i < getTabCount(); i++) {
            getTitleView(i).setVisibility(i == mSpecialTab ? View.GONE : View.VISIBLE);
        }
    }
}
