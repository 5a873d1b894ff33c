/*
 * Shows a paged list of users in one of three modes, chosen by the "isSure" argument. The values
 * "1" and "2" each get their own title and analytics page name, and any other value, including a
 * missing one, falls back to a third. Mode "2" shows its rows with MyCardAdapter; the other modes
 * use NoSureAdapter, whose copy callback puts a user's phone number on the clipboard. The first
 * load, retry, refresh and load-more all go through loadDatas, which reads and changes the
 * inherited pageNum and either replaces or extends the adapter's rows.
 */
package com.brasatia.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.brasatia.R;
import com.brasatia.adapter.MyCardAdapter;
import com.brasatia.adapter.NoSureAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.GiveUserModel;
import com.brasatia.entity.SureUserModel;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class NoSureFragment extends BaseListFragment{
    /**
     * Last decoded response; its result list is kept in users and then appended to the adapter.
     */
    private SureUserModel mSureUserModel;
    private List<GiveUserModel> users;
    /**
     * Mode flag taken from the arguments; onResume, onPause and setHeadViews each re-read it,
     * while getAdapter only reads this field as it stands.
     */
    private String isSure;

    @Override
    public void initData() {
        // When offline at start, the network-state view is shown and no page is requested; page 1
        // is loaded only when connected.
        boolean netConnect = isNetConnect();
        if (netConnect) {
            pageNum = 1;
            loadDatas(true);
        } else {
            if(mRefeshLy!=null)
                mRefeshLy.showNetStateView();
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // -1 is the value this code treats as "no connection", the same test loadDatas uses before
        // sending a request.
        if(netMobile==-1){
            if(mRefeshLy!=null)
                mRefeshLy.showNetStateView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same three-way test on isSure appears in onPause and setHeadViews; the page name
        // passed to onPageStart here has to match the one onPageEnd gets in onPause so the
        // analytics start and end calls pair up.
        isSure = getArguments().getString("isSure");
        if(!TextUtils.isEmpty(isSure)&&isSure.equals("1")){
            MobclickAgent.onPageStart("已认证用户");
        }else if(!TextUtils.isEmpty(isSure)&&isSure.equals("2")){
            MobclickAgent.onPageStart("赠送记录");
        }else {
            MobclickAgent.onPageStart("未认证用户");
        }
        MobclickAgent.onResume(MyApplication.context);
    }

    @Override
    public void onPause() {
        super.onPause();
        isSure = getArguments().getString("isSure");
        if(!TextUtils.isEmpty(isSure)&&isSure.equals("1")){
            MobclickAgent.onPageEnd("已认证用户");
        }else if(!TextUtils.isEmpty(isSure)&&isSure.equals("2")){
            MobclickAgent.onPageEnd("赠送记录");
        }else {
            MobclickAgent.onPageEnd("未认证用户");
        }
        MobclickAgent.onPause(MyApplication.context);
    }

    @Override
    protected boolean isHaveHead() {
        return true;
    }

    @Override
    protected void setHeadViews() {
        isSure = getArguments().getString("isSure");
        if(!TextUtils.isEmpty(isSure)&&isSure.equals("1")){
            setTitleTv("已认证用户");
        }else if(!TextUtils.isEmpty(isSure)&&isSure.equals("2")){
            setTitleTv("赠送记录");
        }else {
            setTitleTv("未认证用户");
        }
        mRecyclerview.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        mRefeshLy.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
    }

    @Override
    protected MyBaseAdapter getAdapter() {
        // Uses the isSure field as last read; while it is still null, TextUtils.isEmpty is true
        // and the else branch builds a NoSureAdapter.
        if(!TextUtils.isEmpty(isSure)&&isSure.equals("2")){
            MyCardAdapter adapter = new MyCardAdapter(getActivity(),null);
            return adapter;
        }else {
            NoSureAdapter adapter = new NoSureAdapter(getActivity(),null);
            adapter.setOnCopyListener(new NoSureAdapter.OnCopyListener() {
                @Override
                public void onCopy(int position, GiveUserModel user) {
                    // Copies the tapped row's phone number to the system clipboard and confirms
                    // with a toast.
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(user.getPhone());
                    ToastUtil.shortShowToast("复制成功");
                }
            });
            return adapter;
        }
    }

    @Override
    protected int getLineNum() {
        return 0;
    }

    @Override
    public void onRetryClick() {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadDatas(true);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request is sent. A failed load-more steps it
        // back, and a refresh resets it to 1.
        pageNum = pageNum+1;
        loadDatas(false);
    }

    private void loadDatas(final boolean isRefush){
        // Connectivity is checked again here because retry, refresh and load-more reach this
        // method without going through initData.
        int netWorkState = NetUtil.getNetWorkState(getActivity());
        if(netWorkState!=-1) {
            Tools.showDialog(getActivity());
            NetUtils.getInstance().getAlreadyUser(pageNum, PAEG_SIZE, new NetCallBack() {
                @Override
                public void onSuccess(String response, String mssage, ResultModel model) {
                    Tools.dismissWaitDialog();
                    AppLog.e("==============成功=================" + mssage);
                    try {
                        // Stops both spinners and hides any overlay; the try block keeps a missing
                        // view from aborting the data handling below.
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                        mRefeshLy.hideAll();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mSureUserModel = (SureUserModel) model.getModel();
                    users = mSureUserModel.getResult();
                    // A refresh replaces the current rows, while a load-more appends to them.
                    if(isRefush){
                        adapter.clear();
                    }
                    if(users!=null) {
                        adapter.append(users);
                        Log.e("----sureuser---",""+users.size());
                    }
                    // Fewer than 10 rows marks the last page: for example, 7 rows turn load-more
                    // off and 10 rows leave it on. The empty view is shown only when a refresh
                    // returns nothing, so an empty later page leaves the rows already loaded
                    // visible.
                    if (users == null || users.size() < 10) {
                        if(isRefush&&(users==null||users.size()==0)) {
                            mRefeshLy.showEmptyView(R.mipmap.pic_coupon_none, false, false, false, "", "", "", "暂时还没有呀！", false);
                        }
                        if(mRecyclerview!=null){
                            mRecyclerview.setLoadingMoreEnabled(false);
                        }

                    } else {
                        if(mRecyclerview!=null)
                            mRecyclerview.setLoadingMoreEnabled(true);
                    }
                }

                @Override
                public void onFail(boolean dataError, int errorCode, String mssage) {
                    Tools.dismissWaitDialog();
                    if(!isRefush){
                        pageNum = pageNum-1;
                    }
                    AppLog.e("=============失败==================" + mssage);
                    ToastUtil.shortShowToast(mssage);
                    // Network state is read again to tell an offline failure from a server or data
                    // failure, which decides which overlay is shown.
                    int netWorkState = NetUtil.getNetWorkState(getActivity());
                    try {
                        if (netWorkState == -1) {
                            mRefeshLy.showNetStateView();
                        } else {
                            mRefeshLy.showFailView();
                        }
                        mRecyclerview.loadMoreComplete();
                        mRecyclerview.refreshComplete();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, SureUserModel.class);
        }else {
            if(!isRefush){
                pageNum = pageNum-1;
            }
            if(mRefeshLy!=null)
                mRefeshLy.showNetStateView();
        }
    }

}
