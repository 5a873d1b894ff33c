/*
 * Shows a paged list of courses in one of two modes taken from the "courseType" argument: 1 loads
 * purchased courses through myBuyCourse into a MyCourseEntity, and 2 loads requested courses
 * through requestList as AllRequest items. onResume, onRefresh and onRetryClick restart at page 1
 * and replace the list, while onLoadMore appends the next page. Adapter share taps store the
 * item's URL, text and id in fields, then share() opens a platform popup. umShareListener later
 * reads shareId and district to report a successful share.
 */
package com.brasatia.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brasatia.R;
import com.brasatia.activity.CommentNewActivity;
import com.brasatia.activity.ContainerActivity;
import com.brasatia.activity.CourseDetailActiviy;
import com.brasatia.activity.CreateCourseActivity;
import com.brasatia.activity.MainActivity;
import com.brasatia.adapter.TutorialAdapter;
import com.brasatia.appliction.MyApplication;
import com.brasatia.base.BaseListFragment;
import com.brasatia.base.MyBaseAdapter;
import com.brasatia.entity.AllRequest;
import com.brasatia.entity.GoodSubject;
import com.brasatia.entity.MyCourseEntity;
import com.brasatia.http.NetUtils;
import com.brasatia.utils.NetUtil;
import com.brasatia.utils.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.List;

import net.solroto.okhttp.NetCallBack;
import net.solroto.okhttp.ResultModel;

import org.daldalia.common.utils.AppLog;
import org.daldalia.common.utils.ToastUtil;

public class TutorialFragment extends BaseListFragment {

	/**
	 * Last page received from the server, overwritten by every successful load in either mode.
	 */
	private List<AllRequest> list;
	/**
	 * Response wrapper for purchased courses; only set in mode 1.
	 */
	private MyCourseEntity mMyCourseEntity;
	/**
	 * Mode from the "courseType" argument: 1 for purchased courses, 2 for requested courses; any
	 * other value matches no branch in getAdapter, loadDatas or share.
	 */
	private int courseType;
	/**
	 * Id of the item last picked for sharing, sent with the share result report.
	 */
	private String shareId;
    /**
     * Title given to every share action; share() sets it from courseType before any platform
     * button can be pressed.
     */
    private String share_title="";
    /**
     * Share text: the item title in mode 1, the course name in mode 2.
     */
    private String question;
    /**
     * Popup buttons, rebound by findView each time share() inflates a new popup layout.
     */
    private LinearLayout weChat, weFriend,wb, qq, qqZone, copyLink;
    private TextView mCancleShare;
    /**
     * Target link attached to every share action, read when a platform button is clicked.
     */
    private String share_url;

	@Override
	public void onResume(){
		super.onResume();
		// Re-read on each resume so the page name here and the request chosen in loadDatas match
		// the mode.
		courseType = getArguments().getInt("courseType");
		if (courseType == 1) {
			MobclickAgent.onPageStart("购买的课程");
		} else if (courseType == 2) {
			MobclickAgent.onPageStart("发起的课程");
		}
		MobclickAgent.onResume(MyApplication.context);
		// Every return to the fragment reloads from page 1 and replaces the rows, so changes made
		// in screens opened from here show up.
		boolean netConnect = isNetConnect();
		if (netConnect) {
			pageNum = 1;
			loadDatas(true);
		} else {
			// mRefeshLy may still be null at this point, hence the check.
			if(mRefeshLy!=null)
			mRefeshLy.showNetStateView();
		}
	}

	@Override
	public void onPause(){
		super.onPause();
		courseType = getArguments().getInt("courseType");
		if (courseType == 1) {
			MobclickAgent.onPageEnd("购买的课程");
		} else if (courseType == 2) {
			MobclickAgent.onPageEnd("发起的课程");
		}
		MobclickAgent.onPause(MyApplication.context);
	}

	@Override

	protected boolean isHaveHead() {
		// The list has no header view, so setHeadViews leaves nothing to fill.
		return false;
	}

	@Override
	protected void setHeadViews() {
	}

	@Override
	protected MyBaseAdapter getAdapter() {
		// The mode decides both the adapter's third argument and which listeners are attached. The
		// adapter starts with no data and loadDatas fills it; null is returned when the mode is
		// neither 1 nor 2.
		courseType = getArguments().getInt("courseType");
		TutorialAdapter adapter = null;
		if(courseType==1) {
			adapter = new TutorialAdapter(getActivity(), null, 1);
			adapter.setOnPicClickListener(new TutorialAdapter.OnPicClickListener() {
				@Override
				public void onPicClick(AllRequest allRequest, int position) {
					try {
						// Type 1 opens the course detail screen by id. Type 3 opens
						// TopicDetailFragment with a GoodSubject copied from the item. Any other
						// type does nothing.
						if(allRequest.getType()==1){
							Intent intent = new Intent(getActivity(), CourseDetailActiviy.class);
							intent.putExtra("courseId", allRequest.getId());
							startActivity(intent);
						}else if(allRequest.getType()==3){
							Bundle args = new Bundle();
							GoodSubject subject=new GoodSubject();
							subject.setId(allRequest.getId());
							subject.setCover_type(allRequest.getCover_type());
							subject.setCover_video_url(allRequest.getCover_video_url());
							subject.setIntroduction(allRequest.getIntroduction());
							subject.setName(allRequest.getName());
							subject.setCover_pic_url(allRequest.getCover_pic_url());
							subject.setPrize(allRequest.getPrize());
							// The subject goes in as a Serializable under "subject", next to a
							// flag marking it as already bought.
							args.putSerializable("subject", subject);
							//购买过的课程
							args.putBoolean("isBuyOrNot", true);
							ContainerActivity.startActivity(getActivity(), TopicDetailFragment.class, args);
						}
					} catch (Exception e) {
						// A failure while building the navigation is only printed, so one bad item
						// does not crash the tap.
						e.printStackTrace();
					}
				}
			});
			adapter.setOnCommentListener(new TutorialAdapter.OnCommentListener() {
				@Override
				public void onComment(AllRequest allRequest, int position) {
					Intent mComment=new Intent(getActivity(), CommentNewActivity.class);
					// Comment type 5 marks a purchased course; mode 2 sends 3. The item id always
					// goes under "gameid".
					mComment.putExtra("commenttype",5);
					mComment.putExtra("gameid",allRequest.getId());
					startActivity(mComment);
				}
			});
			adapter.setOnItemLLListener(new TutorialAdapter.OnItemLLClickListener() {
				@Override
				public void onItemClick(int type, AllRequest allRequest) {
					// Type 1 stores the item's link, title and id in fields before share() runs,
					// because the popup's click handlers read those fields later. Type 2 has no
					// action.
					switch (type) {
						case 1:// 分享
							share_url=allRequest.getShare_url();
							question =allRequest.getTitle();
							shareId = allRequest.getId();
							share();

						case 2:// 不看了

					}

				}
			});
		}else if(courseType==2) {
			adapter=new TutorialAdapter(getActivity(),null,2);
			adapter.setOnPicClickListener(new TutorialAdapter.OnPicClickListener() {
				@Override
				public void onPicClick(AllRequest allRequest,int position) {
					// The isEmpty check keeps a null status from reaching equals. Items still
					// under review only get a toast; the rest open CreateCourseActivity with the
					// id under "courseid".
					if(!TextUtils.isEmpty(allRequest.getStatusStr()) && allRequest.getStatusStr().equals("审核中")){
						ToastUtil.shortShowToast("您求的课程正在审核中，请耐心等待");
					}else{
						Intent mIntent=new Intent(getActivity(), CreateCourseActivity.class);
						mIntent.putExtra("courseid",allRequest.getId());
						startActivity(mIntent);
					}
				}
			});
			adapter.setOnCommentListener(new TutorialAdapter.OnCommentListener() {
				@Override
				public void onComment(AllRequest allRequest, int position) {
					Intent mComment=new Intent(getActivity(), CommentNewActivity.class);
					mComment.putExtra("commenttype",3);
					mComment.putExtra("gameid",allRequest.getId());
					startActivity(mComment);
				}
			});
			adapter.setOnItemLLListener(new TutorialAdapter.OnItemLLClickListener() {
				@Override
				public void onItemClick(int type, AllRequest allRequest) {
					switch (type) {
						case 1:// 分享
							share_url=allRequest.getShare_url();
							Log.e("=======share_url=====",allRequest.getShare_url());
							// Mode 2 shares the course name rather than the title.
							question = allRequest.getCoursename();
							shareId = allRequest.getId();
							share();

						case 2:// 不看了

					}

				}
			});

		}



		return adapter;
	}

	@Override
	protected int getLineNum() {
		return 1;
	}

	@Override
	public void initData() {

	}

	/**
	 * 网络监听
	 * @param netMobile
	 */
	@Override
	public void onNetChange(int netMobile) {
		super.onNetChange(netMobile);
		// -1 is the same offline value loadDatas checks; only that case switches to the network
		// state view.
		if(netMobile==-1){
			if(mRefeshLy!=null)
				mRefeshLy.showNetStateView();
		}
	}

	private void loadDatas(final boolean isRefush) {
		// A state of -1 counts as offline: no request is sent and a load-more step is undone.
		if (NetUtil.getNetWorkState(getActivity()) != -1) {
			if (courseType == 1) {
				Tools.showDialog(getActivity());
				// Mode 1 passes page and size as ints and parses into MyCourseEntity. Mode 2
				// passes them as strings and reads a list of AllRequest.
				NetUtils.getInstance().myBuyCourse(pageNum, PAEG_SIZE, new NetCallBack() {
					@Override
					public void onSuccess(String response, String mssage, ResultModel model) {
						Tools.dismissWaitDialog();
						AppLog.e("==============成功=================" + mssage);
						try {
							// Stops the refresh and load-more indicators and hides any overlay; a
							// failure on these views is caught so the row update below still runs.
							mRecyclerview.loadMoreComplete();
							mRecyclerview.refreshComplete();
							mRefeshLy.hideAll();
						} catch (Exception e) {
							e.printStackTrace();
						}
						mMyCourseEntity = (MyCourseEntity) model.getModel();
						list = mMyCourseEntity.getList();
						// A refresh clears old rows before appending, while load-more keeps them.
						// A null list appends nothing.
						if (isRefush)
							adapter.clear();
						if (list != null) {
							adapter.append(list);
						}
						// A page of 10 or more items keeps load-more on; a shorter page counts as
						// the last. Example: 10 items enables it, 7 disables it.
						if (list != null && list.size() >= 10) {
							if (mRecyclerview != null)
								mRecyclerview.setLoadingMoreEnabled(true);
						} else {
							// The empty view appears only when a refresh returns nothing. An empty
							// load-more page just turns loading off. Its button opens MainActivity
							// with "isPlaying" set to true.
							if (isRefush && (list == null || list.size() == 0)) {
								mRefeshLy.showEmptyView(R.mipmap.pic_course_none, true, true, true, "暂未购买课程", "没有课程，稻草人要在这里扎根啦！", "去首页看看", "", true);
								TextView btn = mRefeshLy.getUpdateBtn();
								btn.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent mIntent = new Intent(getActivity(), MainActivity.class);
										mIntent.putExtra("isPlaying", true);
										startActivity(mIntent);
									}
								});
							}
							if (mRecyclerview != null)
								mRecyclerview.setLoadingMoreEnabled(false);
						}
					}

					@Override
					public void onFail(boolean dataError, int errorCode, String mssage) {
						Tools.dismissWaitDialog();
						AppLog.e("=============失败==================" + mssage);
						ToastUtil.shortShowToast(mssage);
						// Undoes onLoadMore's increment so the next scroll asks for the same page
						// again. Example: page 2 becomes 3, the call fails, and pageNum returns to
						// 2.
						if (!isRefush)
							pageNum--;
						try {
							// The network state is checked again to choose between the offline
							// view and the failure view.
							if (NetUtil.getNetWorkState(getActivity()) == -1) {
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
				}, MyCourseEntity.class);
			} else if (courseType == 2) {

				Tools.showDialog(getActivity());
				NetUtils.getInstance().requestList(pageNum + "", PAEG_SIZE + "", new NetCallBack() {
					@Override
					public void onSuccess(String response, String mssage, ResultModel model) {
						Tools.dismissWaitDialog();
						AppLog.e("==============成功=================" + mssage);
						try {
							mRecyclerview.loadMoreComplete();
							mRecyclerview.refreshComplete();
							mRefeshLy.hideAll();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Unlike mode 1, the list comes straight from getModelList rather than a
						// wrapper entity.
						list = (List<AllRequest>) model.getModelList();
						if (isRefush)
							adapter.clear();
						if (list != null) {
							adapter.append(list);
						}

						if (list != null && list.size() >= 10) {
							if (mRecyclerview != null)
								mRecyclerview.setLoadingMoreEnabled(true);
						} else {
							// Here the empty view also requires mRefeshLy to be non-null. Its
							// button opens VideoDetailVoteFragment in a ContainerActivity with no
							// arguments.
							if (isRefush && (list == null || list.size() == 0)&&mRefeshLy!=null) {
								mRefeshLy.showEmptyView(R.mipmap.pic_course_none, true, true, true, "暂未发起课程", "没有课程，稻草人要在这里扎根啦！", "去发起课程", "", true);
								TextView btn = mRefeshLy.getUpdateBtn();
								btn.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										ContainerActivity.startActivity(getActivity(), VideoDetailVoteFragment.class, null);
									}
								});
							}
							if (mRecyclerview != null)
								mRecyclerview.setLoadingMoreEnabled(false);
						}
					}

					@Override
					public void onFail(boolean dataError, int errorCode, String mssage) {
						Tools.dismissWaitDialog();
						AppLog.e("=============失败==================" + mssage);
						ToastUtil.shortShowToast(mssage);
						if (!isRefush)
							pageNum--;
						try {
							if (NetUtil.getNetWorkState(getActivity()) == -1) {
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
				}, AllRequest.class);
			}
		}else{
			// Offline load-more gets the same rollback as a failed request, so paging stays in
			// step.
			if (!isRefush)
				pageNum--;
			if(mRefeshLy!=null)
				mRefeshLy.showNetStateView();
		}
	}


    @Override
	public void onRetryClick() {
		// Retry and pull-to-refresh both restart at page 1 and replace every row.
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
		// The page is raised before the request. loadDatas lowers it again on failure or when
		// offline.
		pageNum++;
		loadDatas(false);
	}

	public void backgroundAlpha(float bgAlpha)
	{
		// Sets the alpha of the whole activity window, in the range 0.0 to 1.0: share() uses 0.5
		// to dim behind the popup and 1 to restore it.
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		getActivity().getWindow().setAttributes(lp);
	}

	private void share() {
		// The app logo resource is the image for every platform.
		final UMImage image=new UMImage(getActivity(),R.mipmap.logo);
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_share, null);
		// 创建PopupWindow对象，指定宽度和高度
		final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 设置可触摸
		popupWindow.setTouchable(true);
		// 弹出时背景变暗
		backgroundAlpha(0.5f);
		//添加pop窗口关闭事件
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{

			@Override
			public void onDismiss()
			{
				// Restores full brightness on every dismissal, including an outside tap or a
				// platform click.
				backgroundAlpha(1f);
			}
		});

		// 设置popupwindow外部可点击
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves touch handling to the popup itself.
				return false;
			}
		});
		// A non-null background lets the popup close on an outside touch or the back key on older
		// platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置popupwindow显示的位置，参照对象，参照方式，x,y的偏移量
		popupWindow.showAtLocation(view, Gravity.BOTTOM|Gravity.RIGHT, 10, 0);
		// Must run after inflation and before the listeners below are set, or the button fields
		// would be null or point to the previous popup's views.
		findView(contentView);

		mCancleShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
				backgroundAlpha(1f);
			}
		});
		// The text is captured in a final local when the popup opens. share_title and share_url
		// stay fields and are read at click time.
		final String share_content =question;
		// 根据课程类型设置分享标题
		if(courseType == 1){
			share_title ="购买的课程";
		}else if(courseType == 2){
			share_title ="我发起的教程";
		}
		// 微信
		weChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each button stores its own platform code (QQ 1, Qzone 2, WEIXIN 3, WEIXIN_CIRCLE
				// 4, SINA 5) for the share result report. The dismiss listener also restores alpha
				// to 1.
				district = 3;
				popupWindow.dismiss();
				backgroundAlpha(1f);
				new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withTitle(share_title).withText(share_content).withMedia(image).withTargetUrl(share_url).share();
			}
		});
		// 朋友圈
		weFriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				district = 4;
				popupWindow.dismiss();
				backgroundAlpha(1f);
				new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withTitle(share_title).withText(share_content).withMedia(image).withTargetUrl(share_url).share();
			}
		});
		//微博
		wb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				district = 5;
				popupWindow.dismiss();
				backgroundAlpha(1f);
				new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withText(share_content).withTitle(share_title).withMedia(image).withTargetUrl(share_url).share();
			}
		});

		// qq好友
		qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				district = 1;
				popupWindow.dismiss();
				backgroundAlpha(1f);
				new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withText(share_content).withTitle(share_title).withMedia(image).withTargetUrl(share_url).share();
			}
		});
		// qqZone空间
		qqZone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				district = 2;
				popupWindow.dismiss();
				backgroundAlpha(1f);
				new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withText(share_content).withTitle(share_title).withMedia(image).withTargetUrl(share_url).share();
			}
		});
	}

	/**
	 * Platform code for the last pressed share button, sent by umShareListener; it stays 0 until a
	 * button is pressed.
	 */
	private int district;
	/**
	 * Puts the text on the system clipboard through ClipboardManager.setText, then confirms with a
	 * toast.
	 */
	private void copyToClip(String str){
		ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(str);
		Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
	}

	private void findView(View view) {
		weChat = (LinearLayout) view.findViewById(R.id.shareWechat);
		weFriend = (LinearLayout) view.findViewById(R.id.shareFriend);
		wb = (LinearLayout) view.findViewById(R.id.shareWB);
		qq = (LinearLayout) view.findViewById(R.id.qq);
		qqZone = (LinearLayout) view.findViewById(R.id.qqZone);
		mCancleShare = (TextView) view.findViewById(R.id.share_cancle);
	}
    /**
     * One listener serves every share action, so a result is reported with whatever shareId and
     * district hold at that moment.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
            // Each platform fires its own analytics event, matched on the enum's string form.
            if(platform.toString().equals("WEIXIN")){
                MobclickAgent.onEvent(mContext, "weixinshare");
            }else if(platform.toString().equals("WEIXIN_CIRCLE")){
                MobclickAgent.onEvent(mContext, "weixincircleshare");
            }else if(platform.toString().equals("QQ")){
                MobclickAgent.onEvent(mContext, "qqshare");
            }else if(platform.toString().equals("QZONE")){
                MobclickAgent.onEvent(mContext, "qqzoneshare");
            }else if(platform.toString().equals("SINA")){
                MobclickAgent.onEvent(mContext, "sinashare");
            }

            // A favorite only gets its own toast. Every other success is reported with shareId,
            // type 8 and district, and the report's outcome is ignored.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                // 上报分享结果
                NetUtils.getInstance().shareResult(shareId, 8, district, new NetCallBack() {
                    @Override
                    public void onSuccess(String response, String mssage, ResultModel model) {

                    }

                    @Override
                    public void onFail(boolean dataError, int errorCode, String mssage) {

                    }
                }, null);
            }

        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors and cancellations only show a toast, and nothing is reported.
            Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 将分享回调结果交给友盟处理
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
		Log.d("result","onActivityResult");

	}
}
