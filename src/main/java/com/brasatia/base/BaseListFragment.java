package com.brasatia.base;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.solroto.applibrary.wight.RefreshLayout;

/**
 * A screen that is one pull-to-refresh, load-more list under an optional title bar, with the
 * loading/fail/no-net/empty states of RefreshLayout and an optional bottom button (buyTv).
 * Subclasses load pages of PAEG_SIZE rows themselves: a pull asks for page 1 and replaces the
 * rows, load-more asks for the next page and appends, and a page shorter than PAEG_SIZE turns
 * load-more off.
 */
public abstract class BaseListFragment extends AppBaseFragment
        implements RefreshLayout.RetryListener, XRecyclerView.LoadingListener {

    protected int pageNum = 1;
    protected int PAEG_SIZE = 10;
    protected View view;
    protected ImageView backImg;
    protected TextView buyTv;
    protected RefreshLayout mRefeshLy;
    protected XRecyclerView mRecyclerview;
    protected MyBaseAdapter adapter;

    /** Whether the title bar shows. */
    protected abstract boolean isHaveHead();

    /** Fills the title bar and the extra views; runs once the list is set up. */
    protected abstract void setHeadViews();

    protected abstract MyBaseAdapter getAdapter();

    /** 1 draws a divider line between rows, 0 none. */
    protected abstract int getLineNum();

    @Override
    public View initRootView() {
        view = mInflater.inflate(R.layout.base_list_fragment, null);
        rootView = view;
        view.findViewById(R.id.base_list_head).setVisibility(isHaveHead() ? View.VISIBLE : View.GONE);
        backImg = (ImageView) view.findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buyTv = (TextView) view.findViewById(R.id.base_list_buy);
        mRefeshLy = (RefreshLayout) view.findViewById(R.id.base_list_refresh);
        mRefeshLy.setRetryListener(this);
        mRecyclerview = (XRecyclerView) view.findViewById(R.id.base_list_recycler);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        if (getLineNum() > 0) {
            mRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        adapter = getAdapter();
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.setLoadingListener(this);
        setHeadViews();
        return view;
    }

    @Override
    public void setViews() {
    }
}
