/*
 * Builds a fragment's view from two subclass hooks, stacking a title above the content when there
 * is one, then runs setViews and initData once the view exists. It also remembers the attached
 * context for the network check and can close the host Activity.
 */
package net.solroto.applibrary.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 说明：Fragment 基类。onCreateView 调用 initTitleView、initRootView；有标题栏时标题在上、内容在下。
 * setViews、initData 在 onViewCreated 中调用，此时子类已在自己的 onCreateView 中绑定了视图
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected View rootView;

    public abstract View initTitleView();

    public abstract View initRootView();

    public abstract void setViews();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Later used by onCreateView and isNetConnect, which therefore need the fragment attached.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View title = initTitleView();
        View content = initRootView();
        View view = content;
        // With no title, the content view is returned as is, which may be null.
        if (title != null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (content != null) {
                // A view can belong to only one parent, so the content is detached from any
                // earlier parent before it goes into the new column.
                if (content.getParent() != null) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view = layout;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViews();
        initData();
    }

    /**
     * 网络状态变化时由宿主调用；-1 表示无网络
     */
    public void onNetChange(int netMobile) {
    }

    public boolean isNetConnect() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void finish() {
        // Does nothing when the fragment has no host Activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
