/*
 * Binds a grid of ImageItems to cells holding a picture, a ToggleButton and a check badge, using
 * the dataList and selectedList references the caller passes in. Every bind recomputes the checked
 * state from selectedList; a toggle tap only forwards to the OnItemClickListener, which must
 * update selectedList itself for the state to survive recycling.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.brasatia.R;
import com.brasatia.utils.ImageItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The album grid: every device image with a toggle over it; the check badge shows the images
 * already in the selected list (matched by item or by path).
 */
public class AlbumGridViewAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        /**
         * isChecked is the state after the tap, since ToggleButton flips itself before its click
         * listener runs; chooseBt is that cell's badge.
         */
        void onItemClick(ToggleButton view, int position, boolean isChecked, Button chooseBt);
    }

    private Context context;
    private ArrayList<ImageItem> dataList;
    private ArrayList<ImageItem> selectedList;
    private OnItemClickListener onItemClickListener;

    public AlbumGridViewAdapter(Context context, ArrayList<ImageItem> dataList, ArrayList<ImageItem> selectedList) {
        this.context = context;
        this.dataList = dataList;
        this.selectedList = selectedList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their views, so everything below is set again on each bind,
        // including a fresh click listener for this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album_grid, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.album_image);
        final ToggleButton toggle = (ToggleButton) convertView.findViewById(R.id.album_toggle);
        final Button chooseBt = (Button) convertView.findViewById(R.id.album_choose);
        ImageItem item = dataList.get(position);
        // Prefers the thumbnail; an empty thumbnail path falls back to the full image.
        String path = TextUtils.isEmpty(item.getThumbnailPath()) ? item.getImagePath() : item.getThumbnailPath();
        Glide.with(context).load(path).placeholder(R.drawable.plugin_camera_no_pictures).into(image);
        boolean selected = isSelected(item);
        toggle.setChecked(selected);
        chooseBt.setVisibility(selected ? View.VISIBLE : View.GONE);
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(toggle, position, toggle.isChecked(), chooseBt);
                }
            }
        });
        return convertView;
    }

    /**
     * Matches by equals first, then by image path, so an item rebuilt from the same file still
     * shows as chosen; selected items with an empty path never match by path.
     */
    private boolean isSelected(ImageItem item) {
        if (selectedList.contains(item)) {
            return true;
        }
        for (ImageItem selected : selectedList) {
            if (!TextUtils.isEmpty(selected.getImagePath()) && selected.getImagePath().equals(item.getImagePath())) {
                return true;
            }
        }
        return false;
    }
}
