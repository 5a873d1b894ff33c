/*
 * Shows search suggestion rows. Each row has a heading, an action label and a flow layout of tags
 * fed by its own SearchTagAdapter. Row 0 acts as the recent-search row: its action calls
 * OnClearListener and a long press on a tag goes to OnSearchLongListener. Every other row's action
 * calls OnChangeListener, and a long press does nothing. Tag taps in any row go to
 * OnSearchItemListener, and taps on the row's search layout go to OnSearchListener when one was
 * set before binding; each listener a row calls has to be registered before that row is tapped.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.HotSearchModel;
import com.brasatia.entity.SearchTextModel;

import java.util.Collections;
import java.util.List;

import net.solroto.applibrary.flowtag.FlowTagLayout;

public class SearchTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;

    public OnSearchLongListener onSearchLongListener;
    public OnClearListener onClearListener;
    public OnChangeListener onChangeListener;
    public OnSearchListener onSearchListener;
    private OnSearchItemListener onSearchItemListener;

    /**
     * 展示的数据
     */
    private List<SearchTextModel> mData;

    /**
     * When true, rows after the first also hide their divider line; row 0 hides it either way.
     */
    private boolean isNone;

    private SearchTagAdapter tagAdapter;
    /**
     * The list starts empty so getItemCount is 0 until setData supplies rows.
     */
    public SearchTextAdapter(Activity context, boolean isNone) {
        mContext = context;
        mData = Collections.emptyList();
        this.isNone = isNone;
    }
    /**
     设置数据
     */
    public void setData(List<SearchTextModel> mSearchText) {
        // The caller's list is stored by reference, so clear() later empties that same list
        // object.
        this.mData = mSearchText;
        notifyDataSetChanged();
    }
    /**
     * 清空数据
     */
    public void clear() {
            // The list is emptied in place, then a full redraw removes every row.
            mData.clear();
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // All rows share one layout, so viewType is not consulted.
        View searchText = View.inflate(mContext, R.layout.item_searchtext, null);
        TitleViewHolder itemViewholder = new TitleViewHolder(searchText);
        return itemViewholder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // texts is final so the click handlers below can read this row's tags.
        final SearchTextModel texts = mData.get(position);
        final TitleViewHolder searchViewholder = (TitleViewHolder) holder;

            searchViewholder.mNearName.setText(texts.getName());
            searchViewholder.mNearClear.setText(texts.getClear());
            // A new tag adapter is made per bind and saved in the field, so after binding the
            // field holds the last row's adapter; the clear action keeps this row's instance.
            tagAdapter = new SearchTagAdapter<String>(mContext);
            final SearchTagAdapter rowTagAdapter = tagAdapter;

            searchViewholder.mTagLayout.setAdapter(tagAdapter);
            // The row's tags are loaded into its fresh adapter before the notify redraws the flow
            // layout.
            tagAdapter.onlyAddAll(texts.getTags());
            tagAdapter.notifyDataSetChanged();
        // Only the first row gets the clear action and forwards tag long presses; it never shows
        // the divider line.
        if (position == 0) {
            searchViewholder.mLine.setVisibility(View.GONE);
            searchViewholder.mNearClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives this row's own adapter and tag list, so it can empty
                    // exactly the tags shown here.
                    onClearListener.clearNear(rowTagAdapter, texts.getTags());
                }
            });

            tagAdapter.setOnSearchLongListener(new SearchTagAdapter.OnSearchLongListener() {
                @Override
                public void onItemLongClick(TextView content, int position, ImageView delete) {

                    onSearchLongListener.onItemLongClick(content, position, delete);
                }
            });
        } else {
            // For the other rows, isNone decides whether the divider line is shown.
            if (isNone) {
                searchViewholder.mLine.setVisibility(View.GONE);

            } else {
                searchViewholder.mLine.setVisibility(View.VISIBLE);

            }
            searchViewholder.mNearClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onChangeListener.changeHot();
                }
            });
            // A no-op long-press handler is set so tags in these rows ignore long presses.
            tagAdapter.setOnSearchLongListener(new SearchTagAdapter.OnSearchLongListener() {
                @Override
                public void onItemLongClick(TextView content, int position, ImageView delete) {

                }
            });
        }
        // Tag taps from every row go to the same listener, with the tag's position inside that row
        // only.
        tagAdapter.setOnSearchItemListener(new SearchTagAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(TextView content,int position) {

                onSearchItemListener.onItemClick(content,position);
            }
        });
        // The click is attached only if a listener exists at bind time; one set later takes effect
        // only on rows bound afterwards.
        if (onSearchListener != null) {
            searchViewholder.searshLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchListener.onSearch();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnSearchLongListener {
        void onItemLongClick(TextView content, int position, ImageView v);
    }
    public void setOnSearchItemListener(OnSearchItemListener onSearchItemListener){
        this.onSearchItemListener=onSearchItemListener;
    }
    public interface OnSearchItemListener {
        void onItemClick(TextView content,int position);
    }

    public void setOnSearchLongListener(OnSearchLongListener onSearchLongListener) {
        this.onSearchLongListener = onSearchLongListener;
    }

    /**
     * The receiver gets both the adapter and its tag list, so it can change the data and refresh
     * that row's tags.
     */
    public interface OnClearListener {
        void clearNear(SearchTagAdapter tagAdapter, List<HotSearchModel> texts);
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    public interface OnChangeListener {
        void changeHot();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnSearchListener {
        void onSearch();
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }


    /**
     * Holds the views of item_searchtext, looked up once per holder and reused on every bind.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView mNearName, mNearClear;
        private LinearLayout searshLayout;
        private TextView mLine;
        private FlowTagLayout mTagLayout;

        public TitleViewHolder(View itemView) {
            super(itemView);
            mNearName = (TextView) itemView.findViewById(R.id.near_search);
            mNearClear = (TextView) itemView.findViewById(R.id.near_clear);

            mTagLayout = (FlowTagLayout) itemView.findViewById(R.id.search_flow_layout);

            mLine = (TextView) itemView.findViewById(R.id.search_text_line);
            searshLayout = (LinearLayout) itemView.findViewById(R.id.search_select_layout);

        }
    }


}
