/*
 * Builds the bottom tab bar and creates each page's fragment through the router the first time its
 * tab is chosen. Pages switch by hiding the fragment on screen and then showing the chosen one, or
 * adding it if it has never been added. Fragments are cached in pages by tab index, and the
 * visible one is kept in shown, so a page keeps its state while it is hidden. The first tab is
 * picked from the intent before any fragment is built, and only that tab's fragment gets the
 * intent's extras.
 */
package com.lansator.needou.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.lansator.needou.R;
import com.lansator.needou.commonsdk.base.YiQiBaseActivity;
import com.lansator.needou.commonsdk.model.LoginUserService;

import app.main.MainTabHelper;
import framework.common.route.helper.jump.AppRouter;
import framework.router.core.launcher.instance.RouterSingleton;

/**
 * The main screen: five bottom tabs, each holding the fragment the router gives for its page.
 * Extras: "page" picks the tab shown first, and the extras go on to that tab's fragment. Without a
 * signed-in user the login screen opens over it.
 */
@Route(path = "/app/main")
public class MainActivity extends YiQiBaseActivity<IPresenter> {
    /**
     * Index of the tab that MainTabHelper can hide; when it is hidden, its slot in pages stays
     * empty.
     */
    private static final int TAB_TRENDS = 1;
    /**
     * One slot per tab index from 0 to 4, filled lazily. A slot left null by the router is tried
     * again on the next selection.
     */
    private final Fragment[] pages = new Fragment[5];
    private Fragment shown;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TabLayout tabs = findViewById(R.id.tab_main);
        // A value that matches no added tab falls back to the first tab added. For example, page
        // 7, or page 1 while the trends tab is hidden, both open tab 0.
        int page = getIntent().getIntExtra("page", 0);
        TabLayout.Tab first = null;
        for (int i = 0; i < pages.length; i++) {
            if (i == TAB_TRENDS && !MainTabHelper.INSTANCE.isDynamicTabVisible()) {
                continue;
            }
            TabLayout.Tab tab = tabs.newTab().setText(MainTabHelper.INSTANCE.getTabName(i)).setTag(i);
            // The tab is added without selecting it, so no selection event fires before the
            // listener exists.
            tabs.addTab(tab, false);
            if (first == null || i == page) {
                first = tab;
            }
        }
        // The listener must be registered before first.select(), because that select call is what
        // puts the first page on screen.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first page is built here with the intent's extras. showPage then finds the slot
        // filled and does not build it a second time without them.
        pages[(Integer) first.getTag()] = pageFragment((Integer) first.getTag(), getIntent().getExtras());
        first.select();
        // With no token, the login screen opens on top while this screen stays underneath. With a
        // token, a preference flag records that the main screen has been shown.
        if (TextUtils.isEmpty(LoginUserService.getInstance().getToken())) {
            AppRouter.openLogin(this);
        } else {
            getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("save_has_show_Main", true).apply();
        }
    }

    /**
     * Maps a tab index to its route and returns the router's result only when it is a Fragment,
     * otherwise null. The video tab's route depends on the signed-in user's gender at the moment
     * the fragment is built.
     */
    private Fragment pageFragment(int page, @Nullable Bundle extras) {
        String[] paths = {"/index/main", "/trend/main",
                LoginUserService.getInstance().isMale() ? "/video_show/main_male" : "/video_show/main_woman",
                "/message/main", "/user/mine"};
        Object fragment = RouterSingleton.getRouter().build(paths[page]).with(extras).navigation(this);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /**
     * Hides the current fragment and shows the chosen one in a single transaction, adding it into
     * fl_main_content if it has never been added. If the router gave no fragment, the old page is
     * still hidden and nothing takes its place.
     */
    private void showPage(int page) {
        if (pages[page] == null) {
            pages[page] = pageFragment(page, null);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        shown = pages[page];
        if (shown != null) {
            if (shown.isAdded()) {
                transaction.show(shown);
            } else {
                transaction.add(R.id.fl_main_content, shown);
            }
        }
        transaction.commit();
    }
}
