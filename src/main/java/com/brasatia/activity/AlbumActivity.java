/*
 * Lets the user pick photos from every device album, shown in one grid, up to PublicWay.num of
 * them. The selection lives in newSelectList, which starts from Bimp.tempSelectBitmap, and each
 * chosen path is also added to Bimp.selectPath. The adapter shares this list and reports each
 * toggle through its item listener. Done copies the selection back into Bimp.tempSelectBitmap and
 * opens BaomingActivity. Cancel, the back image and the back key leave Bimp.tempSelectBitmap as it
 * was and also open BaomingActivity, while preview opens GalleryActivity.
 */
package com.brasatia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.brasatia.R;
import com.brasatia.adapter.AlbumGridViewAdapter;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.utils.AlbumHelper;
import com.brasatia.utils.Bimp;
import com.brasatia.utils.ImageBucket;
import com.brasatia.utils.ImageItem;
import com.brasatia.utils.PublicWay;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是用于进行图片选择展示的类
 */
public class AlbumActivity extends MyBaseActivity{

    //所有图片目录的列表
	public static List<ImageBucket> contentList;
	private AlbumHelper helper;
	//所有图片的集合
	private ArrayList<ImageItem> dataList;
	//当前的Activity
	private Context mContext;
	//展示所有图片的网格
	private GridView gridView;
	//无照片时根据资源文件中需要展示的文字进行展示
	private TextView tv;
	//图片网格的适配器
	private AlbumGridViewAdapter gridImageAdapter;
	//完成、取消、预览按钮
	private TextView okButton, cancel, preview;
	/**
	 * Holds the launching intent; every navigation below retargets this same object with setClass,
	 * so its extras go along to whichever activity is opened next.
	 */
	private Intent intent;
	/**
	 * Public and static, so it can be read without an instance of this activity; it is set in
	 * onCreate from a drawable resource.
	 */
	public static Bitmap bitmap;
	private LruCache<String, ImageItem> mMemoryCache;
	//标题文字
	private TextView title;
	//顶部返回图片
	private ImageView backImg;
	//保存选中的图片的集合
	private ArrayList<ImageItem> newSelectList = new ArrayList<ImageItem>();
	private int mHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_camera_album);
        RelativeLayout main_view = (RelativeLayout) findViewById(R.id.album_layout);
        setDropDownActionBar(main_view);
        PublicWay.activityList.add(this);
        mContext = this;
        //添加最近一次选择的bitmap照片
		newSelectList.addAll(Bimp.tempSelectBitmap);
		//注册广播
		IntentFilter filter = new IntentFilter("data.broadcast.action");
		// Paired with the unregisterReceiver call in onDestroy; mContext is this activity, so the
		// same context registers and unregisters.
		registerReceiver(broadcastReceiver,filter);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plugin_camera_no_pictures);
		// Defaults to 0 when the launching intent carries no scrollHeight extra.
		mHeight = getIntent().getIntExtra("scrollHeight",0);
		// init must run before initListener, because initListener uses gridImageAdapter and
		// okButton, which init creates.
		init();
		this.initListener();
		this.isShowOkBt();
    }
    
	// 当有新图片加进来的时候，动态更新
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			//刷新展示的适配器
			gridImageAdapter.notifyDataSetChanged();
		}
	};

	//进行组件之间的绑定
	private void init() {
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		contentList = helper.getImagesBucketList(false);
		dataList = new ArrayList<ImageItem>();
		//将所有的照片数组全部放到一个集合里面
		for(int i = 0; i<contentList.size(); i++){
			dataList.addAll( contentList.get(i).imageList );
		}
		cancel = (TextView) findViewById(R.id.cancle);
        cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new CancelListener());
		preview = (TextView) findViewById(R.id.preview);
		backImg = (ImageView) findViewById(R.id.back_img);
		title = (TextView) findViewById(R.id.title_tv);
		title.setText("选择图片");
		//点击返回回到BaomingActivity
		backImg.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
				AlbumHelper.dstroyInstance();
				// intent is assigned later in init, but this only runs on click, after init has
				// finished.
				intent.setClass(mContext, BaomingActivity.class);
				startActivity(intent);
			}
		});
		//预览选中的图片
		preview.setOnClickListener(new PreviewListener());
		intent = getIntent();
		intent.getExtras();
		gridView = (GridView) findViewById(R.id.myGrid);
		// The adapter receives the same newSelectList instance, so adds and removes made here are
		// what it sees on its next redraw.
		gridImageAdapter = new AlbumGridViewAdapter(this, dataList,newSelectList);
		gridView.setAdapter(gridImageAdapter);
		tv = (TextView) findViewById(R.id.myText);
		gridView.setEmptyView(tv);
		//完成按钮
		okButton = (TextView) findViewById(R.id.ok_button);
		// With 3 photos preselected and PublicWay.num at 9, the label ends in "(3/9)".
		okButton.setText(getResources().getString(R.string.finish)+"("+newSelectList.size()+"/"+ PublicWay.num+")");
	}

	/**
	 * 设置点击监听
	 */
	private void initListener(){

		gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final ToggleButton toggleButton, int position, boolean isChecked,Button chooseBt) {
				//如果目前已经选择的个数大于了规定的个数就再也不再支持多选了
				if (newSelectList.size() >= PublicWay.num) {
					toggleButton.setChecked(false);
					chooseBt.setVisibility(View.GONE);
					if(!removeOneData(dataList.get(position))){
						Toast.makeText(AlbumActivity.this, getResources().getString(R.string.only_choose_num), Toast.LENGTH_LONG).show();
					}
				}else {
					if (isChecked) {
						chooseBt.setVisibility(View.VISIBLE);
						//添加到选中集合
						newSelectList.add(dataList.get(position));
						Bimp.selectPath.add(dataList.get(position).getImagePath());
						okButton.setText(getResources().getString(R.string.finish)+"("+newSelectList.size()+"/"+ PublicWay.num+")");
					}else {
						//如果包含则直接移除
						if (newSelectList.contains(dataList.get(position))) {
							newSelectList.remove(dataList.get(position));
						} else {
							//否则进行遍历，然后按路径匹配出来删掉
							for(int i = 0; i < newSelectList.size(); i++){
								String iPath = newSelectList.get(i).getImagePath();
								if(!TextUtils.isEmpty(iPath)){
									if(dataList.get(position).getImagePath().equals(iPath)){
										newSelectList.remove(i);
									}
								}
							}
						}
						// Keeps Bimp.selectPath in step with newSelectList on every deselect.
						Bimp.selectPath.remove(dataList.get(position).getImagePath());
						chooseBt.setVisibility(View.GONE);
						okButton.setText(getResources().getString(R.string.finish) + "(" +newSelectList.size()+ "/" + PublicWay.num+")");
					}
					// Runs only outside the cap branch; removeOneData updates the label itself.
					isShowOkBt();
				}
				}
			});
        //	提交选中的图片
		okButton.setOnClickListener(new AlbumSendListener());

	}

	/**
	 * Returns true only when the item was selected and has now been removed from both
	 * newSelectList and Bimp.selectPath; the caller shows the limit toast on false.
	 */
	private boolean removeOneData(ImageItem imageItem) {
		if (newSelectList.contains(imageItem)) {
			newSelectList.remove(imageItem);
			Bimp.selectPath.remove(imageItem.getImagePath());
			okButton.setText(getResources().getString(R.string.finish) + "(" +newSelectList.size()+ "/" + PublicWay.num+")");
			return true;
		}else {
			return false;
		}
	}

    /**
     * 提交选中的图片，回到BaomingActivity
     */
	private class AlbumSendListener implements OnClickListener {
		public void onClick(View v) {
			//设置界面切换动画
			AlbumActivity.this.overridePendingTransition(R.anim.activity_translate_in,
					R.anim.activity_translate_out);
			// Clears and refills the shared list rather than replacing it, so anything else
			// holding Bimp.tempSelectBitmap sees the new selection, and photos that were
			// deselected are dropped.
			Bimp.tempSelectBitmap.clear();
			//用选中的图片替换提交集合
			Bimp.tempSelectBitmap.addAll(newSelectList);
			intent.setClass(mContext, BaomingActivity.class);
			startActivity(intent);
			AlbumHelper.dstroyInstance();
			finish();
		}
	}
    //取消提交，这边与返回键一致
	private class CancelListener implements OnClickListener {
		public void onClick(View v) {
			finish();
			AlbumHelper.dstroyInstance();
			intent.setClass(mContext, BaomingActivity.class);
			startActivity(intent);
		}
	}

	//预览选中的图片，跳转到GalleryActivity
	private class PreviewListener implements OnClickListener {
		public void onClick(View v) {
			//保证选择的照片个数大于0
			if (newSelectList.size() > 0){
				// These extras are added to the shared intent, so they are still on it if it is
				// later retargeted to BaomingActivity.
				intent.putExtra("position", "1");
				intent.putExtra("imgSelect", "img");
				intent.setClass(AlbumActivity.this, GalleryActivity.class);
				startActivity(intent);
			}
		}

	}

	/**
	 * Both branches write the same label. Only the enabled state differs: preview and done can be
	 * clicked only while at least one photo is selected.
	 */
	public void isShowOkBt() {
		//选择的照片多于0张
		if (newSelectList.size() > 0) {
			okButton.setText(getResources().getString(R.string.finish)+"(" + newSelectList.size()+"/"+ PublicWay.num+")");
			preview.setPressed(true);
			okButton.setPressed(true);
			preview.setClickable(true);
			okButton.setClickable(true);
		} else {
			okButton.setText(getResources().getString(R.string.finish)+"(" + newSelectList.size() + "/"+ PublicWay.num+")");
			preview.setPressed(false);
			preview.setClickable(false);
			okButton.setPressed(false);
			okButton.setClickable(false);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			AlbumHelper.dstroyInstance();
			intent.setClass(this, BaomingActivity.class);
			startActivity(intent);
		}
		return false;
	}

    @Override
    protected void onRestart() {
        // Re-syncs the label and button states when the user returns here from another activity,
        // such as the preview screen.
        this.isShowOkBt();
        super.onRestart();
    }

	protected void onResume() {
		super.onResume();
		// The page name must match the onPageEnd call in onPause so Umeng pairs the two.
		MobclickAgent.onPageStart("相册页面Album");
		//友盟统计
		MobclickAgent.onResume(this);
	};
	
	 @Override
	    protected void onPause() {
	        super.onPause();
	        MobclickAgent.onPageEnd("相册页面Album");
            //友盟统计
	        MobclickAgent.onPause(this);
	    }

    protected void onDestroy() {
    	super.onDestroy();
       mContext.unregisterReceiver(broadcastReceiver);
    }
}
