/*
 * Shows wallet messages as a paged list in the shared list layout. The base fragment asks
 * onListRequest for each page, which wraps the page number in a request for the repository, and
 * onListSuccess passes that page's data and number to the adapter. Page 1 is requested in init.
 */
package com.hr.sxzx.message.v;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.lanvetix.bean.request.MsgWalletRequest;
import cn.lanvetix.data.MsgWalletRepository;
import cn.lanvetix.engine.base.BaseRecyclerViewFragment;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.hr.sxzx.R;
import com.hr.sxzx.message.MsgWalletAdapter;
import com.hr.sxzx.message.m.WalletMsgBean;

import io.reactivex.Observable;

/**
 * 钱包-Msg
 */
public class MsgWalletFragment extends BaseRecyclerViewFragment<WalletMsgBean> {

    private MsgWalletRepository repository;

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }


    @Override
    public void init() {
        recyclerPresenter.onListUpData(1);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Created before the super call so it is set for anything the base class does during that
        // call.
        repository = new MsgWalletRepository();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public BaseRecyclerViewAdapter addListAdapter() {
        MsgWalletAdapter adapter = new MsgWalletAdapter(recyclerView, null);

        return adapter;
    }

    @Override
    public void onListSuccess(WalletMsgBean walletMsgBean, int pageNum) {
        adapter.showMultiPage(walletMsgBean.getData(), pageNum);
    }


    @Override
    public Observable<WalletMsgBean> onListRequest(int pageNo) {
        MsgWalletRequest request = new MsgWalletRequest();
        request.setPage(pageNo);
        return repository.msgWalletRequest(request);
    }
}
