/*
 * Shows a help-center list in a RecyclerView, where each element of mData is either a SearchTitle
 * (a section header) or a LocModel (a question row). setAdapterData replaces the list and asks for
 * a full rebind. getItemViewType maps each element's class to a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills it. locQus is read only
 * while binding question rows, to place the divider, so it must be set through setAdapterData
 * before such rows bind.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.LocModel;
import com.brasatia.entity.SearchTitle;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

/**
 * Description：帮助中心Adapter
 */
public class LocQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch
     * on these same two values.
     */
    private final int ISTITLE = 0;
    private final int ISCONTENT = 1;
    private Context mContext;
    /**
     * Raw list of SearchTitle and LocModel elements in display order; it starts as an immutable
     * empty list, so getItemCount is 0 until data arrives.
     */
    private List mData;
    private List<LocModel> locQus;
    private List<LocModel> locQusTwo;

    public LocQuestionAdapter(Context context) {
        mContext = context;
        mData = Collections.emptyList();

    }

    /**
     * An empty or null data list replaces the current list with an empty one, and locQus and
     * locQusTwo keep their previous values in that case.
     */
    public void setAdapterData(List data, List<LocModel> locQus, List<LocModel> locQusTwo) {
        if (null == data || data.isEmpty()) {
            // A previously stored caller's list is left untouched; the adapter simply shows
            // nothing.
            mData = Collections.emptyList();
        } else {
            mData = data;
            this.locQus = locQus;
            this.locQusTwo = locQusTwo;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mData.get(position);
        // Elements of any other class fall through as 0 and are treated as titles; the instanceof
        // check in onBindViewHolder then leaves such a row unbound.
        int itemViewType = 0;

        if (object instanceof SearchTitle) {
            itemViewType = ISTITLE;
        } else if (object instanceof LocModel) {
            itemViewType = ISCONTENT;
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only ISTITLE or ISCONTENT, so one of the two branches below
        // always runs.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ISTITLE) {
            View itemLayout = View.inflate(mContext, R.layout.loc_title, null);
            holder = new TitleViewHolder(itemLayout);

        } else if (viewType == ISCONTENT) {
            View itemLayout = View.inflate(mContext, R.layout.loc_content, null);
            holder = new LocHelpHolder(itemLayout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = mData.get(position);
        switch (getItemViewType(position)) {
            case ISTITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                if (object instanceof SearchTitle) {
                    SearchTitle title = (SearchTitle) object;
                    titleViewHolder.title.setText(title.getName());
                    // The header icon is the title's own drawable from getImgId, used as Picasso's
                    // placeholder.
                    Picasso.with(mContext)
                            .load("ncdjdcjjkjkdjjdj")
                            .placeholder(title.getImgId())
                            .into(titleViewHolder.titleImg);
                }
                break;
            case ISCONTENT:
                LocHelpHolder teacherViewholder = (LocHelpHolder) holder;
                if (object instanceof LocModel) {
                    LocModel locModel = (LocModel) object;
                    teacherViewholder.helpContent.setText(locModel.getContent());
                    teacherViewholder.helpTitle.setText(locModel.getTitle());
                    // The divider shows only on the row whose adapter position equals
                    // locQus.size(). For example, if one header sits at position 0 followed by the
                    // three locQus entries, those entries are at positions 1 to 3 and only
                    // position 3 shows the line.
                    if (position == locQus.size()) {
                        teacherViewholder.helpLine.setVisibility(View.VISIBLE);
                    } else {
                        teacherViewholder.helpLine.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holder for section headers, with the label and icon views from loc_title.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView titleImg;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.search_title_content);
            titleImg = (ImageView) itemView.findViewById(R.id.search_title_left);
        }
    }

    /**
     * Holder for question rows, with the title, content and divider views from loc_content.
     * helpLine visibility is set on every bind, so a recycled row does not keep a stale divider.
     */
    public class LocHelpHolder extends RecyclerView.ViewHolder {
        private TextView helpTitle;
        private TextView helpContent;
        private TextView helpLine;

        public LocHelpHolder(View itemView) {
            super(itemView);
            helpTitle = (TextView) itemView.findViewById(R.id.help_title);
            helpContent = (TextView) itemView.findViewById(R.id.help_content);
            helpLine = (TextView) itemView.findViewById(R.id.help_line);
        }
    }
}
