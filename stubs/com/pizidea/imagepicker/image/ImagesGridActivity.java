/*
 * Stand-in for the pizidea gallery grid (a device UI, not served): lists the device's images from
 * MediaStore, newest first, three to a row. The choice goes to AndroidImagePicker's selected
 * images: in single mode a tap picks and closes (RESULT_OK); in multi mode taps toggle and
 * "完成" closes. Opening the grid clears the previous choice, so backing out leaves none.
 */
package com.pizidea.imagepicker.image;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Selection lives only in the AndroidImagePicker singleton, so a caller reads getSelectedImages()
 * after RESULT_OK. A picked tile is drawn at half opacity. ImageItem defines no equals, so
 * contains and remove match by reference, and a tap toggles the very object the grid built.
 */
public class ImagesGridActivity extends Activity {

    private final List<ImageItem> images = new ArrayList<>();
    private AndroidImagePicker picker;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = AndroidImagePicker.getInstance();
        picker.getSelectedImages().clear();
        loadImages();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (picker.getSelectMode() == AndroidImagePicker.MODE_MULTI) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
            root.addView(done);
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(ImagesGridActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                ImageItem item = images.get(position);
                view.setAlpha(picker.getSelectedImages().contains(item) ? 0.5f : 1f);
                Glide.with(ImagesGridActivity.this).load(new File(item.path)).into(view);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = images.get(position);
                List<ImageItem> selected = picker.getSelectedImages();
                if (picker.getSelectMode() != AndroidImagePicker.MODE_MULTI) {
                    selected.add(item);
                    setResult(RESULT_OK);
                    finish();
                } else if (!selected.remove(item)) {
                    selected.add(item);
                }
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                images.add(new ImageItem(cursor.getString(0)));
            }
        } catch (SecurityException e) {
            // no permission to read the gallery: the grid stays empty
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
