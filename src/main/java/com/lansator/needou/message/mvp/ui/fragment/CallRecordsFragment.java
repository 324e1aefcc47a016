/*
 * Loads call records through MainPresenter. Dagger injects the presenter with this fragment as its
 * MessageDependencies. initData calls onLoadData, which sends a request tagged REQUEST_RECORDS
 * with the type argument. The result is delivered to handleResult under that request code, which
 * fills the adapter and shows or hides the empty view. initView must have set emptyView before a
 * result arrives.
 */
package com.lansator.needou.message.mvp.ui.fragment;

import app.message.di.DaggerMessageFragmentComponent;
import lib.module.common.mvp.contract.view.MessageDependencies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.lansator.needou.commonsdk.base.YiQiBaseFragment;
import com.lansator.needou.message.R;
import com.lansator.needou.message.mvp.model.entity.call.CallRecordBean;
import com.lansator.needou.message.mvp.presenter.MainPresenter;
import com.lansator.needou.message.mvp.ui.adapter.CallRecordAdapter;

import java.util.List;

/**
 * One page of the signed-in user's call records from the server; the "type" argument picks video
 * (0) or voice (1) calls.
 */
@Route(path = "/message/call_records")
public class CallRecordsFragment extends YiQiBaseFragment<MainPresenter> implements MessageDependencies {
    /**
     * Tag that lets handleResult tell the records result apart from other request codes.
     */
    private static final int REQUEST_RECORDS = 1;

    public final CallRecordAdapter adapter = new CallRecordAdapter();
    /**
     * Shown only when the adapter holds no records after a result.
     */
    public View emptyView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as dependencies and injects the presenter before
        // it is used.
        DaggerMessageFragmentComponent.builder().appComponent(appComponent).messageDependencies(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_call_records, container, false);
        emptyView = contentView.findViewById(R.id.tv_empty);
        RecyclerView list = contentView.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return contentView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load happens once the view exists.
        onLoadData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleResult(int requestCode, Object result) {
        // Results under other codes are ignored.
        if (requestCode == REQUEST_RECORDS) {
            // Assumes results under this code are a List<CallRecordBean>; anything else fails the
            // cast.
            adapter.setNewData((List<CallRecordBean>) result);
            // Read from the adapter after setting, so a null result, which BaseQuickAdapter turns
            // into an empty list, also shows the empty view.
            emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onLoadData() {
        // getByte gives 0 for a missing key as well, so no arguments and no "type" entry both
        // request type 0.
        presenter.requestCallRecords(REQUEST_RECORDS, getArguments() == null ? 0 : getArguments().getByte("type"));
    }
}
