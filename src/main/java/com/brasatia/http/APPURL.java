/*
 * Holds the server addresses the app calls, as one String constant per remote operation, loosely
 * grouped by feature: login, profile, search, courses, teachers, payment, coupons, messages,
 * agents and contests. Fields of an interface are implicitly public, static and final, so callers
 * read them directly, as in APPURL.LOGIN, without any instance. Every address is built by
 * concatenating BASE_URL with a path, and since both parts are constants the joined strings are
 * fixed at compile time. No methods or mutable state exist here, and no constant includes a query
 * string, so request parameters must be supplied by whoever sends the request.
 */
package com.brasatia.http;

/**
 *
 * 各种地址
 */
public interface APPURL {


    /**
     * Shared prefix of scheme, host, port and context path for every address below. The paths
     * appended to it start with "/", so this value must not end in a slash or the results would
     * contain "//". For example, LOGIN resolves to this prefix followed by /user/login.do. Because
     * this field and the fields built from it are compile-time constants, the compiler copies
     * their values into each class that reads them. After the server address here is changed,
     * those classes must be recompiled, or they keep using the old strings.
     */
    String BASE_URL = "http://203.0.113.7:10086/salon-art-circle";


    //获取验证码
    String CAPTCHA = BASE_URL + "/user/getIdenCode.do";

    //注册接口
    String REGIST = BASE_URL + "/user/register.do";
    // 登陆接口（手机号登陆）
    String LOGIN = BASE_URL + "/user/login.do";

    //个人信息接口（第三方登陆信息补全）
    String Personal_Info = BASE_URL + "/user/persionalData.do";

    //修改个人资料调用接口  用户userId
    String Update_Info = BASE_URL + "/usernew/update.do";

    //修改密码调用接口 用户userId
    String Update_Pwd = BASE_URL + "/user/setUpEditPassword.do";

    //更换手机调用接口 用户userId  newPhone 缺验证码
    String CHANGEPHONENUM = BASE_URL + "/user/updatephone.do";


    //忘记密码调用接口 用户phone
    String EDIT_PWD = BASE_URL + "/usernew/forgetPasswordd.do";

    //更换头像调用接口 用户userId

    String Updatae_Head = BASE_URL + "/user/replaceHead.do";

    //更换星座调用接口 用户userId

    String Updatae_Star = BASE_URL + "/user/persionalDataEditZodiac.do";

    //更换性别调用接口 用户userId
    String Updatae_Sex = BASE_URL + "/user/persionalDataEditGender.do";

    //获取行业列表
    String Job_List = BASE_URL + "/user/jobList.do";

    //专题列表
    String GETZHUANTILIST = BASE_URL + "/subject/specialSubject.do";
    //专题课程列表
    String GETZHUANTICOURSE = BASE_URL + "/subject/getSubjectcourse.do";
    //专题详情
    String GETZHUANTIDETAIL = BASE_URL + "/subject/getSubjectParticulars.do";

    String BUYZHUANTICOURSE = BASE_URL ;

    //获取最近搜索记录
    String NEARSEARCH = BASE_URL + "/search/getLatestKeywords.do";

    //热门搜索
    String HOTSEARCH = BASE_URL + "/search/getHotKeywords.do";

    //最近搜索清除全部
    String CLEARNEARSEARCH = BASE_URL + "/search/cleanLatestKeywords.do";

    //单个删除
    String CLEARNEARONE = BASE_URL + "/search/cleanSingleLatestKeywords.do";

    //查询
    String SEARCH = BASE_URL + "/search/search.do";

    //获取下一级频道信息
    String Two_Levels = BASE_URL + "/channel/getTwoLevels.do";

    //获取热门城市
    String HOTCITY = BASE_URL + "/district/getHotCity.do";


    //城市列表
    String Place_ProCity = BASE_URL + "/district/register.do";


    //城市详情
    String Place_Detail = BASE_URL + "/district/registerDetail.do";

    //省市
    String Personal_Province = BASE_URL + "/usernew/register.do";

    //市
    String Personal_City = BASE_URL + "/usernew/registerDetail.do";



    //频道分类接口
    String Channel_List = BASE_URL + "/channelnew/getchannels.do";

    //发现页面
    String FIND = BASE_URL + "/newFind/find.do";

    //课程详情
    String Course_Detail = BASE_URL + "/coursenew/courseDetail.do";



    //播放记录清理
    String Edit_Record = BASE_URL + "/playrecordnew/deleteRecords.do";

    //退出登录调用

    String Exit_Login = BASE_URL + "/user/exitLogin.do";

    //积分调用

    String Mine_Intergra = BASE_URL + "/user/points.do";


    //累计积分明细

    String Intergra_Detail = BASE_URL + "/user/pointAll.do";

    //签到调用

    String Mine_Sign = BASE_URL + "/user/qianDao.do";

    //累计收入列表调用接口
    String Income_List = BASE_URL + "/usernew/incomes.do";

    //意见反馈列表
    String Suggest_List = BASE_URL + "/user/suggestionList.do";

    //意见反馈提交
    String Suggest_Callback = BASE_URL + "/user/suggestion.do";

    //优惠券列表
    String Mine_Coupon = BASE_URL + "/user/myCoupon.do";

    //系统消息列表
    String System_Info = BASE_URL + "/user/systemInfo.do";

    //系统消息详情
    String System_Detail = BASE_URL + "/user/systemInfoDetail.do";

    //请求课程轮播
    String Vote_Bg = BASE_URL + "/requestnew/getBanner.do";


    //请求课程排行
    String Vote_Top = BASE_URL + "/uvrequest/top.do";


    //首页最新数据
    String Home_PageData = BASE_URL + "/homepagenew/playing.do";

    //首页即将上映
    String Home_SoonData = BASE_URL + "/homepage/playingSoon.do";

    //我的活动详情
    String Particip_Detail = BASE_URL + "/user/myParticipationDetail.do";

    //课程排行
    String Ranking_List = BASE_URL + "/coursenew/courseRank.do";

    //老师详情

    String Teacher_Detail = BASE_URL + "/teacher/teacherDetail.do";

    //课程详情的老师简介
    String Course_Teacher_Detail = BASE_URL + "/teacher/courseDetailTeacher.do";


    //活动详情调用
    String Teacher_Activity_Detail = BASE_URL + "/activity/teacherDetailActivity.do";

    //课程详情视频调用
    String Course_Video = BASE_URL + "/coursenew/courseDetailJumpVideo.do";

    //课程相关推荐
    String Course_Recor = BASE_URL + "/courseRecommend/courseDetailCourRecom.do";



    //老师课程调用接口
    String Teacher_Course_Detail = BASE_URL + "/course/teacherDetailCourse.do";

    //相关活动
    String Teacher_About_Activiy = BASE_URL + "/teacher/teacherAboutActivity.do";



    //分享回调调用
    String Share_Result = BASE_URL + "/share/shared.do";

    //课程详情多个视频调用
    String Course_Videos = BASE_URL + "/video/queryVideoByCourseID.do";

    //创建课程九宫格
    String GETCREATEFIRST = BASE_URL + "/uvrequest/getRequestVedioTop.do";


    //点击创建课程按钮

    String Create_Course = BASE_URL + "/uvrequest/create.do";

    //全部请求课程
    String All_Request = BASE_URL + "/uvrequest/getAll.do";

    //点进去课程详情
    String GETCOURSE = BASE_URL + "/uvrequest/particulars.do";

    //点击投票

    String Vote = BASE_URL + "/uvrequest/check.do";

    //播放时长

    String Play_Time = BASE_URL + "/playrecordnew/saveOrUpdate.do";

    //播放记录调用接口

    String Play_Record = BASE_URL + "/playrecordnew/getUserRecords.do";

    //我的活动

    String Me_Particip = BASE_URL + "/activitynew/myParticipation.do";

    //我的收藏
    String Me_Collect = BASE_URL + "/collectnew/myCollect.do";

    //收藏接口
    String Collect = BASE_URL + "/collectnew/collect.do";


    //编辑收藏

    String Collect_Edit = BASE_URL + "/collectnew/myCollectEdit.do";

    //首页专题课程

    String Good_Subject = BASE_URL + "/homepage/subjectTotal.do";

    //线下活动

    String Line_Activiy = BASE_URL + "/activitynew/offlineActivity.do";

    //添加评论

    String Add_Comment = BASE_URL + "/comment/addComment.do";

    //根据课程获取评论

    String Comment_List = BASE_URL + "/comment/getComment.do";

    //评论点赞

    String PriaseOrNot = BASE_URL + "/like/clickLikeFromPlayingsoon.do";

    //老师求录视频

    String Teacher_Record_Video = BASE_URL + "/teacher/teacherAskVideo.do";

    //即将上映数量

    String Comming_Count = BASE_URL + "/homepage/playingSoonCount.do";

    //分享计数

    String SHARECOUNT = BASE_URL + "/share/share.do";

    //关注

    String Followed = BASE_URL + "/follow/fromFollowed.do";

    //报名时候的编辑信息

    String Edit_Comment = BASE_URL + "/user/activityCommentEdit.do";

    //发现页轮播

    String Find_Banner = BASE_URL + "/bannernew/getfindbanners.do";

    //微信支付订单提交
    String WECHAT_Pay = BASE_URL + "/weixin/willPay.do";

    //老师收入
    String Teacher_Income = BASE_URL + "/user/teacherDetail.do";

    //第三方登陆接口

    String WX_Login = BASE_URL + "/user/sso.do";

    //支付宝支付

    String Will_Pay = BASE_URL + "/pay/willPay.do";

    //增加视频播放次数

    String ADDVIDEOPLAYCOUNT = BASE_URL + "/video/addCount.do";

    //我的订单

    String GETORDERLIST = BASE_URL + "/order/getMyOrders.do";

    //消息时间更新
    String UPDATEMSGTIME = BASE_URL + "/message/updateTime.do";


    //消息列表

    String GETMESSAGELIST = BASE_URL + "/message/getMessage.do";

    //消息已读

    String MESSAGEREAD = BASE_URL + "/message/read.do";

    //作品发表评论
    String ADDCOMMENT = BASE_URL + "/workcomment/makecomment.do";

    //作品投票
    String ADDTICKET = BASE_URL + "/entry/entryVote.do";

    //已认证用户列表
    String ALREADYUSER = BASE_URL + "/user/getlistApproveUser.do";

    //关于我们
    String About_Us = BASE_URL + "/usernew/aboutus.do";

    //绑定手机
    String BINDPHONE = BASE_URL + "/user/bindPhone.do";

    //清除优惠券
    String CLEARUNUSERCARD = BASE_URL + "/coupon/clearCoupons.do";

    //收藏
    String COLLECTNEW = BASE_URL + "/collect/collectNew.do";

    //请求课程投票
    String CREATECOURSEVOTE = BASE_URL + "/course/addRequestVideoVote.do";

    //名师列表
    String Celebrity_Bosses = BASE_URL + "/homepage/teacherList.do";

    //频道课程
    String Channel_Detail = BASE_URL + "/course/channelCourse.do";

    //删除我的评论
    String DELETEMYCOMMENT = BASE_URL + "/workcomment/deleteMeComment.do";

    //发现页进入活动
    String Find_Come = BASE_URL + "/activitynew/comeIn.do";

    //比赛列表
    String GAME = BASE_URL + "/game/getGameList.do";

    //比赛收藏状态
    String GAMECOLLECTSTATE = BASE_URL + "/game/updateGameFavStatus.do";

    //比赛详情
    String GAMEDETAIL = BASE_URL + "/game/getGameDetail.do";

    //比赛作品
    String GAMEWORKS = BASE_URL + "/game/getWorkList.do";

    //全部参赛作品
    String GETALLWORKS = BASE_URL + "/game/getEntryWorkList.do";

    //手机绑定状态
    String GETBINDPHONE = BASE_URL + "/user/getPhoneBindStatus.do";

    //我的优惠券
    String GETCARDLIST = BASE_URL + "/coupon/getMyCoupons.do";

    //取消支付
    String GETCOUPONAGAIN = BASE_URL + "/pay/cancel.do";

    //赠送优惠券记录
    String GETCOUPONRECORD = BASE_URL + "/coupon/GivingCouponRecords.do";

    //参加的比赛
    String GETHOTGAMEACTIVITY = BASE_URL + "/game/getJoinGameList.do";

    //代理邀请码
    String GETMANAGERINVEST = BASE_URL + "/user/getCodeAgent.do";

    //代理收入
    String GETMANAGERMONEY = BASE_URL + "/user/getAgencyIncome.do";

    //提醒消息数量
    String GETMSGCOUNTS = BASE_URL + "/message/getRemindMsg.do";

    //我的评论
    String GETMYCOMMENT = BASE_URL + "/workcomment/mecommentlist.do";

    //线下活动
    String GETOUTLINEACTIVITY = BASE_URL + "/activity/getOffLine.do";

    //线下活动列表
    String GETOUTLINELIST = BASE_URL + "/activity/offlineActivity.do";

    //代理优惠券详情
    String GETUSERCOUPON = BASE_URL + "/coupon/getAgencyCouponDetail.do";

    //根据邀请码获取用户
    String GETUSERID = BASE_URL + "/user/getCodeUser.do";

    //作品评论列表
    String GETWORKCOMMENT = BASE_URL + "/workcomment/commentlist.do";

    //作品详情
    String GETWORKDETAIL = BASE_URL + "/game/getWorkDetail.do";

    //获取新验证码
    String GETYANZHENGMA = BASE_URL + "/user/getNewIdenCode.do";

    //赠送优惠券给用户
    String GIVECARD = BASE_URL + "/coupon/tousercoupon.do";

    //验证是否为代理
    String ISMANAGER = BASE_URL + "/user/verifyAgent.do";

    //我购买的课程
    String MYBUYCOURSE = BASE_URL + "/course/userBuyCourse.do";

    //我的代理信息
    String MYMANAGERMSG = BASE_URL + "/user/userAgencyInf.do";

    //点赞
    String NEWUP = BASE_URL + "/like/likeNew.do";

    //未读消息
    String NOREADMESSAGE = BASE_URL + "/message/unReadMessage.do";

    //根据邀请码获取信息
    String QUERYUSERMSG = BASE_URL + "/user/codeGetInf.do";

    //认证我的客户
    String RENZHENGUSER = BASE_URL + "/user/certificationMyCustomer.do";

    //请求视频详情
    String Request_Dtail = BASE_URL + "/user/userVideoRequestDetail.do";

    //请求课程列表
    String Request_List = BASE_URL + "/requestnew/requestCourse.do";

    //保存参赛作品
    String SAVEWORKS = BASE_URL + "/entry/saveEntry.do";

    //评论点赞状态
    String SETCOMMENTUP = BASE_URL + "/workcomment/setcommentstyle.do";

    //判断用户代理
    String SUREORNOT = BASE_URL + "/user/judgeUserAgency.do";

    //专题详情
    String Subject_Detail = BASE_URL + "/subject/singleSubject.do";

    //活动搜索清除全部
    String UNLINECLEARALL = BASE_URL + "/activity/cleanAllActivityUserKeys.do";

    //活动搜索单个删除
    String UNLINEDELETEONE = BASE_URL + "/activity/cleanActivityKey.do";

    //活动最近搜索
    String UNLINENEARSEARCH = BASE_URL + "/activity/getUserActivityKeys.do";

    //活动筛选条件
    String UNLINESLECT = BASE_URL + "/activity/getActivityCondition.do";

    //活动筛选结果
    String UNLINESLECTLIST = BASE_URL + "/activity/getActivityResult.do";

    //重新提交作品
    String UPDATEWORKAGAIN = BASE_URL + "/entry/againEntry.do";

    //用户优惠券
    String USERCOUPONS = BASE_URL + "/coupon/getUserCoupons.do";

    //版本更新
    String VERSIONUPDATE = BASE_URL + "/apk/version.do";

    //作品播放记录
    String WORKRECORD = BASE_URL + "/entry/getGameVideoPlayRecord.do";

}
