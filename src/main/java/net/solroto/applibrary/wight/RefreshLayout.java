/*
 * LinearLayout that hosts three state panels (loading, failure and empty) and switches between
 * them by visibility. The panels are inflated and added lazily by initDeaultView on the first show
 * call or setMarginTop call. A null emptyView is the marker that this has not happened yet. Each
 * show method hides the other two panels, and some overloads also fill in the image, texts and
 * button of the panel they show. A retry listener reaches the failure panel's exception_button at
 * once if the panel already exists, or else when the panel is inflated.
 */
package net.solroto.applibrary.wight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.solroto.applibrary.R;

public class RefreshLayout extends LinearLayout {

    private Context context;

    private View loadingView;

    private View failView;

    private View emptyView;

    private ArrayList<View> mDefaultViews;

    /**
     * 刷新接口
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 重试接口
     */
    public interface RetryListener {
        void onRetryClick();
    }

    private OnRefreshListener refreshListener;

    private RetryListener retryListener;

    private ImageView noImg;

    private TextView noBtn;

    public RetryListener getRetryListener() {
        return retryListener;
    }

    //设置重试
    public void setRetryListener(RetryListener retryListener) {
        // The click handler reads this field at click time, so it always calls the listener most
        // recently stored here.
        this.retryListener = retryListener;
        // Before initialization there is no button yet; initDeaultView wires the button instead
        // when a listener is already set.
        if (failView != null)
            failView.findViewById(R.id.exception_button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    RefreshLayout.this.retryListener.onRetryClick();
                }
            });

    }

    //设置刷新
    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is kept for inflating the panels and for the Glide image loads.
        this.context=context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    /**
     * isNet picks the failure layout: true inflates load_fail and false inflates load_nonet.
     * Callers run this only while emptyView is null, so the first call fixes the failure layout
     * for the life of the view.
     */
    public void initDeaultView(boolean isNet) {
        loadingView = LayoutInflater.from(context).inflate(R.layout.load_ing, null, false);
        if (isNet)
            failView = LayoutInflater.from(context).inflate(R.layout.load_fail, null, false);
        else
            failView = LayoutInflater.from(context).inflate(R.layout.load_nonet, null, false);

        emptyView = LayoutInflater.from(context).inflate(R.layout.load_empty, null, false);
        // One LayoutParams object, full size and centered, is passed to all three addView calls.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        // The fixed indices 0 to 2 place the panels before any children this layout already holds.
        addView(loadingView,0,lp);
        addView(failView,1,lp);
        addView(emptyView,2,lp);

        // All panels start hidden; each show method then makes exactly one of them visible.
        loadingView.setVisibility(GONE);
        failView.setVisibility(GONE);
        emptyView.setVisibility(GONE);

        if(retryListener != null)
        failView.findViewById(R.id.exception_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RefreshLayout.this.retryListener.onRetryClick();
            }
        });

    }


    /**
     * Takes margintop in pixels and sets it as a top margin on the panels' layout params. If no
     * panel exists yet, it first initializes them with the failure layout.
     */
    public void setMarginTop(int margintop) {

        if(emptyView == null)
            initDeaultView(true);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) failView.getLayoutParams();
        lp.setMargins(0,margintop,0,0);
        loadingView.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) loadingView.getLayoutParams();
        lp2.setMargins(0,margintop,0,0);
        loadingView.setLayoutParams(lp2);

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        lp3.setMargins(0,margintop,0,0);
        emptyView.setLayoutParams(lp2);



    }


    public void showLoadView() {
        // Like the other show methods except showNetStateView, this initializes with the load_fail
        // layout when no panel exists yet.
        if(emptyView == null)
            initDeaultView(true);
            failView.setVisibility(GONE);
            emptyView.setVisibility(GONE);
           loadingView.setVisibility(VISIBLE);
    }


    public void showEmptyView() {

        if(emptyView == null)
            initDeaultView(true);
        loadingView.setVisibility(GONE);
        failView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);

    }
    /**
     * imgPath is passed to Glide as an int, and isShow chooses between showing no_show_layout and
     * showing the no_data_text line with noData. For the title, message and button, a false flag
     * hides the view. A true flag with empty text leaves that view's visibility and text as they
     * were.
     */
    public void showEmptyView(int imgPath,boolean isTitle, boolean isContent, boolean isBtn,String title,
                              String message, String btn, String noData, boolean isShow) {

        if(emptyView == null)
            initDeaultView(true);

        loadingView.setVisibility(GONE);
        failView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);

        LinearLayout noShowlayout = (LinearLayout) emptyView.findViewById(R.id.no_show_layout);
        noImg = (ImageView) emptyView.findViewById(R.id.no_data_img);

        TextView noTitle = (TextView) emptyView.findViewById(R.id.no_data_tv);

        TextView content = (TextView) emptyView.findViewById(R.id.laodMessage);
        noBtn = (TextView) emptyView.findViewById(R.id.update_btn);
        TextView nodata = (TextView) emptyView.findViewById(R.id.no_data_text);

        // Any exception is printed and swallowed, so the steps after the failing one are skipped
        // and the panel stays partly updated.
        try {
            if (isShow) {
                noShowlayout.setVisibility(VISIBLE);
                nodata.setVisibility(GONE);
            } else {
                noShowlayout.setVisibility(GONE);
                nodata.setVisibility(VISIBLE);
                nodata.setText(noData);
            }


            Glide.with(context).load(imgPath).into(noImg);

            if (isTitle) {
                if (!TextUtils.isEmpty(title)) {
                    noTitle.setVisibility(VISIBLE);
                    noTitle.setText(title);
                }
            } else {
                noTitle.setVisibility(GONE);
            }

            if (isContent) {
                if (!TextUtils.isEmpty(message)) {
                    content.setVisibility(VISIBLE);
                    content.setText(message);
                }
            } else {
                content.setVisibility(GONE);
            }

            if (isBtn) {
                if (!TextUtils.isEmpty(btn)) {
                    noBtn.setVisibility(VISIBLE);
                    noBtn.setText(btn);
                }
            } else {
                noBtn.setVisibility(GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null until the detailed showEmptyView overload has run, because only that overload
     * assigns noBtn.
     */
    public TextView getUpdateBtn(){
        return noBtn;
    }

    /**
     * messageId is a string resource set on laodMessage; the rest of the empty panel is left as it
     * is.
     */
    public void showEmptyView(int messageId) {

        if(emptyView == null)
            initDeaultView(true);

        loadingView.setVisibility(GONE);
        failView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);

        TextView content = (TextView) emptyView.findViewById(R.id.laodMessage);

        content.setText(messageId);
    }

    public void showFailView() {

        if(emptyView == null)
            initDeaultView(true);

        emptyView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        failView.setVisibility(VISIBLE);


    }

    /**
     * Picks the no-network layout only if no panel exists yet; otherwise it shows the failure
     * panel that was already inflated.
     */
    public void showNetStateView() {
        if(emptyView == null)
            initDeaultView(false);
        emptyView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        failView.setVisibility(VISIBLE);


    }

    /**
     * Fills the failure panel by looking up no_data_img, no_data_tv, exception_message and
     * exception_button inside it. An empty title, message or button text keeps the text the layout
     * already shows.
     */
    public void showNoNetView(int imgPath, String title, String message, String btn) {
        if(emptyView == null)
            initDeaultView(true);

        emptyView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        failView.setVisibility(VISIBLE);

        ImageView noNetImg = (ImageView) failView.findViewById(R.id.no_data_img);
        TextView noNetTitle = (TextView) failView.findViewById(R.id.no_data_tv);
        TextView content = (TextView) failView.findViewById(R.id.exception_message);
        TextView noNetBtn = (TextView) failView.findViewById(R.id.exception_button);


        Glide.with(context).load(imgPath).into(noNetImg);

        if (!TextUtils.isEmpty(title)) {
            noNetTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            content.setText(message);
        }
        if (!TextUtils.isEmpty(btn)) {
            noNetBtn.setText(btn);
        }
    }




    /**
     * Does nothing before initialization, because the panels do not exist yet.
     */
    public void hideAll() {
        if(emptyView != null) {
            loadingView.setVisibility(GONE);
            failView.setVisibility(GONE);
            emptyView.setVisibility(GONE);

        }
    }
}
