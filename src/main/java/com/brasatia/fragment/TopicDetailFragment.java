/*
 * Shows one topic: a list header with its cover and name, a paged list of its courses fetched from
 * the server, and a buy button whose label and click action depend on whether the topic is already
 * bought. The arguments "subject" and "isBuyOrNot" are read in setHeadViews and again in initData,
 * and both drive the button. Refresh, retry and initData reset pageNum to 1 and replace the list,
 * while load-more advances pageNum and appends. An EventBus payment event flips the label to
 * bought, and every offline or failed-load path hides the button and shows the no-network or
 * failure view.
 */
package com.brasatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.adapter.TopicDetailAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GoodSubject;
import com.brasatia.entity.SubjectDetail;
import com.brasatia.entity.ViedeoPay;
import com.brasatia.event.BussEvent;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.AppUtil;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class TopicDetailFragment extends BaseListFragment {

    /**
     * Serialized topic passed in the arguments; it supplies the id for paging requests, the header
     * content and the order details.
     */
    private GoodSubject subject;
    private ViedeoPay viedeoPay;
    /**
     * True when the caller already knows the topic is bought; it then overrides the subject's own
     * is_buy flag.
     */
    private boolean isBuyOrNot = false;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("专题详情");
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("专题详情");
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        setTitleTv("专题详情");
        // getArguments is not null-checked here, so the fragment must be started with arguments.
        isBuyOrNot = getArguments().getBoolean("isBuyOrNot", false);
        subject = (GoodSubject) getArguments().getSerializable("subject");
        mRefeshLy.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        mRecyclerview.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reserves a 45dp strip below the list by giving it a bottom margin.
        params.setMargins(0, 0, 0, AppUtil.dip2px(getActivity(), 45f));
        mRecyclerview.setLayoutParams(params);
        buyTv.setVisibility(View.VISIBLE);
        // Only a subject that has not been bought yet opens the order page
        if (!isBuyOrNot && subject.getIs_buy() == 0) {
            buyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The order page receives a ViedeoPay built from the subject's id, name, price
                    // and introduction under the key "videoPay".
                    viedeoPay = new ViedeoPay();
                    viedeoPay.setCourseId(subject.getId());
                    viedeoPay.setTitle(subject.getName());
                    viedeoPay.setMoney(subject.getPrize());
                    viedeoPay.setType(3);
                    viedeoPay.setContent(subject.getIntroduction());
                    Bundle args = new Bundle();
                    args.putSerializable("videoPay", viedeoPay);
                    args.putBoolean("isMany", true);
                    ContainerActivity.startActivity(getActivity(), CommitOrderFragment.class, args);
                }
            });
        }


        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }

    @Override
    public void onDestroyView() {
        // Unregisters with the view so a payment event cannot reach a destroyed buy button.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(BussEvent event) {
        // Only the After_Pay state changes the label; the click listener set earlier stays
        // attached.
        if (event.getState() == BussEvent.After_Pay) {
            buyTv.setText("已购买");
        }
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        TopicDetailAdapter homeTopicAdapter = new TopicDetailAdapter(getActivity(), null);
        homeTopicAdapter.setOnItemClickListener(new MyBaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Rows are SubjectDetail items, and only their course id is passed on to the
                // course detail screen.
                SubjectDetail courseDetail = (SubjectDetail) data;
                Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
                intent.putExtra("courseId", courseDetail.getCourseId());
                startActivity(intent);
            }
        });
        return homeTopicAdapter;
    }


    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void initData() {
        try {
            boolean netConnect = isNetConnect();
            if (netConnect) {
                if (getArguments() != null) {
                    // Button label: isBuyOrNot true shows bought, otherwise is_buy 0 shows the
                    // price and 1 shows bought, and any other value leaves the text as it was.
                    subject = (GoodSubject) getArguments().getSerializable("subject");
                    isBuyOrNot = getArguments().getBoolean("isBuyOrNot", false);
                    if (isBuyOrNot) {
                        buyTv.setText("已购买");
                    } else {
                        if (subject.getIs_buy() == 0) {
                            buyTv.setText("购买学习（￥" + subject.getPrize() + "）");
                        } else if (subject.getIs_buy() == 1) {
                            buyTv.setText("已购买");
                        }

                    }
                    pageNum = 1;
                    loadDatas(true);
                    // The header is built after the request starts, from the subject already read
                    // above.
                    initHeadViews();
                }
            } else {
                if (mRefeshLy != null) {
                    mRefeshLy.showNetStateView();
                    buyTv.setVisibility(View.GONE);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 is the no-network state, matching the NetUtil checks in loadDatas.
        if (netMobile == -1) {
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
                buyTv.setVisibility(View.GONE);
            }
        }
    }

    private void initHeadViews() {
        View view = LayoutInflater.from(
                getActivity()).inflate(R.layout.item_wonderful_topic_home, null);
        SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.backdrop);
        // The cover is loaded by URL through Fresco's drawee view.
        draweeView.setImageURI(subject.getCover_pic_url());
        TextView mContent = (TextView) view.findViewById(R.id.content_Tv);
        mContent.setText(subject.getName());
        mRecyclerview.addHeaderView(view);

    }

    /**
     * isRefush true means page 1 is being reloaded and the adapter is cleared on success, while
     * false appends the page pageNum already points at.
     */
    private void loadDatas(final boolean isRefush) {


        int netWorkState = NetUtil.getNetWorkState(getActivity());
        if (netWorkState != -1) {
            Tools.showDialog(getActivity());
            // Page number and page size go to the request as strings, and the callback parses the
            // reply into SubjectDetail objects.
            NetUtils.getInstance().subjectDetail(subject.getId(), pageNum + "", PAEG_SIZE + "", new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功=================" + mssage);
                    // Both the load-more and refresh indicators are stopped whichever gesture
                    // started the request.
                    mRecyclerview.loadMoreComplete();
                    mRecyclerview.refreshComplete();
                    mRefeshLy.hideAll();
                    List<SubjectDetail> list = (List<SubjectDetail>) model.getModelList();

                    // Clearing only on refresh lets a load-more keep earlier pages and add the new
                    // one after them.
                    if (isRefush) {
                        adapter.clear();
                    }
                    if (list != null) {
                        adapter.append(list);
                    }

                    // A reply of 10 or more rows keeps load-more on, so 10 rows enables it and 7
                    // disables it. The empty view appears only when a refresh returns no rows at
                    // all.
                    if (list != null && list.size() >= 10) {
                        mRecyclerview.setLoadingMoreEnabled(true);
                    } else {
                        if (isRefush && (list == null || list.size() == 0)) {
                            mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false,
                                    false, false, "", "", "", "暂时还没有呀！", false);
                        }
                        mRecyclerview.setLoadingMoreEnabled(false);
                    }


                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    AppLog.e("=============失败==================" + mssage);
                    // Undoes the increment made in onLoadMore: pageNum went from 2 to 3, the
                    // request failed, so it returns to 2 and the next load-more asks for page 3
                    // again.
                    if (!isRefush) {
                        pageNum--;
                    }
                    ToastUtil.shortShowToast(mssage);
                    // The network is checked again here to tell an offline failure from a server
                    // failure.
                    int netConnect = NetUtil.getNetWorkState(getActivity());
                    // View updates are wrapped because the callback can arrive after the views are
                    // gone.
                    try {
                        buyTv.setVisibility(View.GONE);
                        if (netConnect == -1) {
                            mRefeshLy.showNetStateView();
                        } else {
                            mRefeshLy.showFailView();
                        }
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, SubjectDetail.class);
        } else {
            // Same rollback as in onFail when load-more is attempted offline, so no page is
            // skipped.
            if (!isRefush) {
                pageNum--;
            }
            if (mRefeshLy != null) {
                mRefeshLy.showNetStateView();
                buyTv.setVisibility(View.GONE);
            }
            // Stops both indicators so a pull gesture does not keep spinning when nothing was
            // requested.
            mRecyclerview.loadMoreComplete();
            mRecyclerview.refreshComplete();

        }

    }


    @Override
    public void onRetryClick() {
        // Retry behaves like a pull-to-refresh, reloading from page 1 and replacing the list.
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onRefresh() {
        // Resetting pageNum before loading makes the request ask for the first page whatever was
        // loaded before.
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        // The page counter is raised before the request and is rolled back when a load-more
        // fails or is skipped offline.
        pageNum++;
        // Passing false keeps the current rows and lets the failure paths roll pageNum back.
        loadDatas(false);


    }
}
