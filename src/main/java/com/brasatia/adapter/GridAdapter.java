/*
 * Shows a grid of picked images in a RecyclerView. An item whose path is the literal "add" is
 * drawn as the add-picture tile, and every other path is loaded with Glide. The host supplies the
 * list through setGridView and registers the click and long-click listeners, which receive the
 * bound position. loading starts a background thread that steps the shared Bimp.max counter up to
 * the list size and posts a message for each step to handler, which refreshes the whole grid on
 * the thread that created the adapter.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brasatia.R;
import com.brasatia.utils.Bimp;
import com.brasatia.utils.ImageItem;

import java.util.Collections;
import java.util.List;

/*
 *图片网格的适配器
 */
public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	//展示图片
	private List<ImageItem> lists;
	private LayoutInflater inflater;
	private Context context;
	private boolean shape;

	//判断图片的选择状态
	private int selectedPosition = -1;

	public boolean isShape() {
		return shape;
	}

	public void setShape(boolean shape) {
		this.shape = shape;
	}

	//更新列表
	public void update() {
		loading();
	}

	//构造方法
	public GridAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Starts with an empty list, so all counts are zero until setGridView supplies data.
		lists = Collections.emptyList();
	}

	public void setGridView(List<ImageItem> lists) {
		this.lists = lists;
		notifyDataSetChanged();
	}

	public int getCount() {
		return lists.size();
	}

	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = View.inflate(context, R.layout.item_baoming, null);
		ViewHolder itemViewholder = new ViewHolder(view);
		return itemViewholder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final ImageItem imgItem = lists.get(position);
		final ViewHolder viewHolder = (ViewHolder) holder;
		// The listeners capture the position at bind time and are called without a null check, so
		// both setters must run before the user can touch an item.
		viewHolder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onImgClickListener.imgClick(position);
			}
		});
		viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so it does not also fire the click
				// listener.
				onPicDeleteListener.picDelete(position,viewHolder.delete);
				return true;
			}
		});
		String imageItem = imgItem.getImagePath();
		if(!TextUtils.isEmpty(imageItem)&&"add".equals(imageItem)){
			viewHolder.image.setImageBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.addpic));
		}else{
			Glide.with(context).load(imgItem.getImagePath()).into(viewHolder.image);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return lists.size();
	}

	//更新加载的界面列表
	public void loading() {
		new Thread(new Runnable() {
			public void run() {
				// Each pass either raises Bimp.max by one and requests a refresh, or, once it
				// equals the list size, requests a final refresh and stops. Starting from 2 with
				// four items, it sends three messages.
				while (true) {
					if (Bimp.max == lists.size()) {
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
						break;
					} else {
						Bimp.max += 1;
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					}
				}
			}
		}).start();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private ImageView image;
		private ImageView delete;

		public ViewHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.baoming_img);
			delete = (ImageView) itemView.findViewById(R.id.pic_delete);
		}
	}
	/**
	 * A Handler built with the no-argument constructor uses the looper of the thread that
	 * constructs it, so notifyDataSetChanged runs there and not on the loader thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					notifyDataSetChanged();
					break;
			}
			super.handleMessage(msg);
		}
	};

	public interface OnPicDeleteListener{
		public void picDelete(int position, ImageView deleteView);
	}

	private GridAdapter.OnPicDeleteListener onPicDeleteListener;

	public void setOnPicDeleteListener(OnPicDeleteListener onPicDeleteListener) {
		this.onPicDeleteListener = onPicDeleteListener;
	}

	public interface OnImgClickListener{
		public void imgClick(int position);
	}

	private GridAdapter.OnImgClickListener onImgClickListener;

	public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
		this.onImgClickListener = onImgClickListener;
	}
}
