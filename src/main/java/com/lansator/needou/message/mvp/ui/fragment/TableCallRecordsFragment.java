/*
 * Shows two call-record lists as swipeable tabs, each a child fragment built from the same router
 * path and told apart only by a byte "type" argument (0 or 1). initViews builds the pages,
 * restores the last tab the user picked from LoginService, binds the TabLayout to the ViewPager,
 * and saves each newly selected page index back to LoginService. The later lifecycle hooks hand
 * work to RoomExitHelper and ActivityDelegate.
 */
package com.lansator.needou.message.mvp.ui.fragment;

import app.message.di.DaggerMessageFragmentComponent;
import com.jess.arms.di.component.AppComponent;
import lib.framework.core.delegate.ActivityDelegate;
import lib.module.common.support.view.RoomExitHelper;
import lib.module.common.mvp.contract.view.MessageDependencies;
import framework.router.core.launcher.instance.RouterSingleton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.lansator.needou.adapter.TableCallAdapte;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.commonsdk.model.LoginService;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.presenter.MainPresenter;

import java.util.ArrayList;

@Route(path = "/message/table_call_records")
public class TableCallRecordsFragment extends YiQiBaseFragment<MainPresenter>
        implements MessageDependencies {

    public TableCallAdapte adapter;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as its MessageDependencies and injects
        // into it, which makes the presenter available.
        DaggerMessageFragmentComponent
                .builder()
                .appComponent(appComponent)
                .messageDependencies(this)
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view goes straight to initViews, so the tabs and pager exist before the
        // view is returned.
        View contentView = inflater.inflate(com.lansator.needou.message.R.layout.fragment_table_callrecords, container, false);
        initViews(contentView);
        return contentView;

    }

    public void initViews(View contentView) {
        mTabLayout = contentView.findViewById(R.id.tablayout);
        mViewPager = contentView.findViewById(R.id.viewpager);
        // With only two pages, a limit of 2 keeps both child fragments alive while the user
        // swipes, so neither is rebuilt.
        mViewPager.setOffscreenPageLimit(2);
        final ArrayList<Fragment> allFragment = new ArrayList<>();
        // The cast assumes the route resolves to a Fragment; the byte type 0 here and 1 below is
        // all that tells the two pages apart.
        Fragment noteFragment = (Fragment) RouterSingleton.getInstance().build("/message/call_records")
                .withByte("type", (byte) 0)
                .navigation();
        Fragment rateFragment = (Fragment) RouterSingleton.getInstance().build("/message/call_records")
                .withByte("type", (byte) 1)
                .navigation();
        allFragment.add(noteFragment);
        allFragment.add(rateFragment);

        adapter = new TableCallAdapte(allFragment, getChildFragmentManager(), 0);
        mViewPager.setAdapter(adapter);
        // The stored index from an earlier visit is checked against the page range before use; for
        // example, 1 passes with two pages, while -1 or 2 is ignored and the pager stays on page
        // 0.
        int savePosition = LoginService.getCallSecondLevelPosition(getContext());

        if (savePosition >= 0 && savePosition <= allFragment.size() - 1) {
            // Done before setupWithViewPager, which reads the pager's current item to choose the
            // selected tab, so the restored tab shows up as selected.
            selectTab(savePosition);
        }
        mTabLayout.setupWithViewPager(mViewPager);


        // The tabs exist only after setupWithViewPager has built them from the adapter, so this
        // loop must come after it; each tab view is given a transparent background.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page change is saved right away, so the next time this fragment is built it
                // opens on the last page viewed.
                LoginService.setCallSecondLevelPosition(getContext(), i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Does nothing if called before initViews has set the pager and adapter, and ignores indexes
     * at or past the page count; the lower bound is checked by the caller in initViews.
     */
    public void selectTab(int tabPosition) {
        if (null == mViewPager)
            return;
        if (null == adapter)
            return;
        if (adapter.getCount() > tabPosition) {
            mViewPager.setCurrentItem(tabPosition, true);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }



    @Override
    public void handleResult(int requestCode, Object result) {
        RoomExitHelper.handleResult(this, requestCode, result);
    }

    @Override
    public void onBind() {
        ActivityDelegate.injectChatRewards(this);
    }

    @Override
    public void onEvent(@Nullable Object event) {

    }

    @Override
    public void onLoadData() {
        RoomExitHelper.onLoadData(this);
    }

    @Override
    public void onLoaded() {
        RoomExitHelper.onLoaded(this);
    }
}
