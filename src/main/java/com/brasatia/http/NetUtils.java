/*
 * Builds and sends the app's HTTP API requests. Each endpoint method fills a fresh key-value map
 * with its arguments under the field names the server expects, then hands the map and a fixed
 * endpoint address to norPost; one endpoint uses the parameterless norGet instead. The map-taking
 * norGet and norPost first add the current user's id and token from MyApplication to the map. They
 * skip this when no user is present or when the caller put a non-empty defaultToken entry in the
 * map. They then delegate the asynchronous call to the OkHttpUtils singleton. The NetCallBack and
 * Class arguments pass through unchanged to OkHttpUtils, and the class keeps no per-request state.
 */
package com.brasatia.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brasatia.appliction.MyApplication;
import com.brasatia.entity.User;
import com.brasatia.utils.OkHttpUtils;
import com.brasatia.utils.Send;
import com.umeng.socialize.utils.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.solroto.okhttp.NetCallBack;

import org.daldalia.common.utils.AppLog;

/**
 * Every endpoint method returns void, so callers get results only through the NetCallBack they
 * pass in, never from the call itself.
 */
public class NetUtils {

    /**
     * Public and non-final with a default of 10. Any class can reassign it, and the new value is
     * then seen by every reader.
     */
    public static int PAGE_SIZE = 10;
    /**
     * Stays null until the first getInstance call creates the shared instance.
     */
    private static NetUtils single = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static NetUtils getInstance() {
        if (single == null) {
            single = new NetUtils();
        }
        return single;
    }

    /**
     * Serializes the object to a JSON string with fastjson and posts that string. Unlike the map
     * overload, it adds no userid or token and ignores defaultToken, so only the object's own
     * fields go into the body.
     */
    public void norPost(String url, Object object, NetCallBack netCallBack, Class clsType) {
        OkHttpUtils.getInstance().postJsonAnsy(url, JSON.toJSONString(object), netCallBack, clsType);
    }

    /**
     * A GET with no parameter map at all. No userid or token is attached, whatever the login
     * state.
     */
    public void norGet(String url, NetCallBack netCallBack, Class clsType) {
        OkHttpUtils.getInstance().getAnsy(url, netCallBack, clsType);
    }

    /**
     * The map-taking GET. It enriches the parameters with login data before delegating to
     * OkHttpUtils.getAnsy.
     */
    public void norGet(String url, Map<String, Object> params, NetCallBack netCallBack, Class clsType) {
        Map<String, Object> param;
        // A null map is replaced by a new empty one. Otherwise the caller's own map is used and
        // changed in place, so keys added or removed below stay visible to the caller after
        // return. If the same map is reused for a second call, it already holds userid and token.
        if (params == null) {
            param = new HashMap<>();
        } else {
            param = params;
        }
        // The value is read through toString, so any non-null object counts. For example,
        // Boolean.TRUE becomes "true", which is non-empty and selects the branch without user
        // data.
        String defaultToken = null;
        Object defaultTokenValue = param.get("defaultToken");
        if (defaultTokenValue != null) {
            defaultToken = defaultTokenValue.toString();
        }
        // Reads the user from the application singleton on every call, so a change to that field
        // is picked up by the very next request.
        User user = MyApplication.getInstance().user;
        String string = "";
        // Worked cases. With a user set and no defaultToken, userid and token are added. With a
        // user set and defaultToken "", TextUtils.isEmpty is true, so userid and token are added
        // and the empty defaultToken entry stays in the map. With defaultToken "1", or with no
        // user at all, the else branch runs: defaultToken is removed and nothing is added.
        if (user != null && TextUtils.isEmpty(defaultToken)) {
            // When a User is present, its getUser() result is dereferenced here, so a stored User
            // must carry a non-null inner user object.
            param.put("userid", user.getUser().getId());
            param.put("token", user.getToken());
            string = Send.send(param, false, user.getToken());
            // Logs through the Umeng Log class imported here, not android.util.Log. Only the id is
            // written; the token is not.
            Log.e("---id+token----","userid:" + user.getUser().getId());
        } else {
            //去除默认token的参数
            param.remove("defaultToken");
            string = Send.send(param, true, null);
        }

        // Writes only the key names to the log, never the values. Tokens or passwords in the map
        // do not appear in this line.
        AppLog.e("========加密前的参数:========="+param.keySet().toString());
        Map content=new HashMap();
        content.put("content", string);

        // Passes the same map, now carrying any added or removed keys, as the GET parameters. How
        // they are encoded is left to OkHttpUtils.getAnsy.
        OkHttpUtils.getInstance().getAnsy(url, param, netCallBack, clsType);
    }

    /**
     * The map-taking POST. Nearly every endpoint method below reaches the network through this
     * method.
     */
    public void norPost(String url, Map<String, Object> params, NetCallBack netCallBack, Class clsType) {
        Map<String, Object> param;
        // Same null handling and in-place mutation of the caller's map as the map-taking norGet.
        if (params == null) {
            param = new HashMap<>();
        } else {
            param = params;
        }
        String defaultToken = null;
        // Same defaultToken rule as norGet. A non-empty value skips userid and token and is then
        // removed, so that key is not posted. An empty string keeps the key in the map.
        Object defaultTokenValue = param.get("defaultToken");
        if (defaultTokenValue != null) {
            defaultToken = defaultTokenValue.toString();
        }
        User user = MyApplication.getInstance().user;
        String string = "";
        // Same branch as in norGet, except that this one writes no separate log line with the user
        // id.
        if (user != null&& TextUtils.isEmpty(defaultToken)) {
            param.put("userid", user.getUser().getId());
            param.put("token", user.getToken());
            string = Send.send(param, false, user.getToken());
        } else {
            //去除默认token的参数
            param.remove("defaultToken");
            string = Send.send(param, true, null);
        }

        // Again logs only key names. For a logged-in login call, for example, this prints phone,
        // password, equi_type, registId, userid and token as names only.
        AppLog.e("========加密前的参数:========="+param.keySet().toString());
        Map content=new HashMap();
        content.put("content", string);

        // Logs each key once more, one line per entry through the Umeng Log. Values are still
        // never written.
        Iterator<Map.Entry<String, Object>> entries = param.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();
            Log.e("=====map=====","Key = " + entry.getKey());
        }

        // Posts the map object itself, not the fastjson string built by the Object overload.
        // Serializing it is left to the map overload of postJsonAnsy.
        OkHttpUtils.getInstance().postJsonAnsy(url, param, netCallBack, clsType);
    }

    public void norPostUser(String url, Map<String, Object> params, NetCallBack netCallBack, Class clsType) {
        Map<String, Object> param;
        // Same null handling as norPost. The caller's map is used directly and may gain a token
        // key.
        if (params == null) {
            param = new HashMap<>();
        } else {
            param = params;
        }
        // Adds only the token, and only when isLogin() reports true. It adds no userid, does no
        // defaultToken check and logs no keys, so a defaultToken entry in the map would be posted
        // as is.
        if (MyApplication.getInstance().isLogin()){
            param.put("token",MyApplication.getInstance().user.getToken());
        }
        OkHttpUtils.getInstance().postJsonAnsy(url, param, netCallBack, clsType);
    }

    /**
     * 用户登录
     */
    public void login(String phone, String password,String equi_type,String registId, NetCallBack netCallBack, Class cls) {
        // Goes through norPost like the rest. A login sent while a user is already set therefore
        // also carries that user's userid and token next to the phone and password. The password
        // is sent exactly as given.
        Map<String, Object> params = new HashMap();
        params.put("phone", phone);
        params.put("password", password);
        params.put("equi_type",equi_type);
        params.put("registId",registId);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/login.do", params, netCallBack, cls);
    }

    /**
     * 用户注册
     */
    public void userRegist(String phone,String password,String idenCode,
                           String district,String bind,String agency_code,
                           NetCallBack netCallBack, Class cls) {
        // Each of the six string fields is put even when null. A HashMap accepts null values, and
        // how they are sent depends on OkHttpUtils.
        Map<String, Object> params = new HashMap();
        params.put("phone", phone);
        params.put("password", password);
        params.put("idenCode", idenCode);
        params.put("district", district);
        params.put("bind", bind);
        params.put("agency_code",agency_code);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/register.do", params, netCallBack, cls);
    }

    /**
     * 用户注册获取验证码
     */
    public void getCaptcha(String phone,String whoNeedIdenCode, NetCallBack netCallBack, Class cls) {
        // whoNeedIdenCode is passed through untouched; nothing here checks its value.
        Map<String, Object> params = new HashMap();
        params.put("phone", phone);
        params.put("whoNeedIdenCode", whoNeedIdenCode);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/getIdenCode.do", params, netCallBack, cls);
    }

    /**
     * 用户修改密码
     */
    public void editPwd(String phone,String firstPassword,String secondPassword,String idenCode, NetCallBack netCallBack, Class cls) {
        // Both new password fields are sent as given. This method does not compare firstPassword
        // with secondPassword, and idenCode is the code obtained through a captcha request.
        Map<String, Object> params = new HashMap();
        params.put("phone", phone);
        params.put("firstPassword", firstPassword);
        params.put("secondPassword", secondPassword);
        params.put("idenCode", idenCode);
        norPost("http://203.0.113.7:10086/salon-art-circle/usernew/forgetPasswordd.do", params, netCallBack, cls);
    }

    /**
     * 首页-正在热映-列表
     */
    public void homePageData( NetCallBack netCallBack, Class cls) {
        // Sends an empty map. After norPost's enrichment, the body holds only userid and token
        // when a user is present, or nothing at all otherwise. Every other empty-map method below
        // follows this pattern.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/homepagenew/playing.do", params, netCallBack, cls);
    }

    /**
     * 首页-即将上映-列表
     */
    public void homeSoonData(String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // Paging goes out as the strings pageNo and pagesize, with a lower-case s. meCollect,
        // incomeList and unlineSelectList use pageSize instead.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        norPost("http://203.0.113.7:10086/salon-art-circle/homepage/playingSoon.do", params, netCallBack, cls);
    }

    /**
     * 首页-即将上映-所有名师列表
     */
    public void celebrityBoss( NetCallBack netCallBack, Class cls) {
        // No arguments besides the callback, so the body carries only the login data added by
        // norPost.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/homepage/teacherList.do", params, netCallBack, cls);
    }

    /**
     * 发现好课-课程排行榜列表-列表
     */
    public void rankingList(String pageNo,String pagesize,String type, NetCallBack netCallBack, Class cls) {
        // Adds a type string to the usual pageNo and pagesize paging keys. Nothing here checks or
        // converts the values.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/coursenew/courseRank.do", params, netCallBack, cls);
    }

    /**
     * 发现好课-专题课程列表
     */
    public void goodSubject(String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // Only paging is sent, as strings under pageNo and pagesize.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        norPost("http://203.0.113.7:10086/salon-art-circle/homepage/subjectTotal.do", params, netCallBack, cls);
    }

    /**
     * 发现好课-频道列表
     */
    public void channelList(String pageNo,String pagesize,String type,String channelName, NetCallBack netCallBack, Class cls) {
        // channelName joins type and the two paging keys. All four are strings, put even when
        // null.
        Map<String, Object> params = new HashMap();

        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        params.put("type", type);
        params.put("channelName",channelName);
        norPost("http://203.0.113.7:10086/salon-art-circle/channelnew/getchannels.do", params, netCallBack, cls);
    }

    /**
     * 老师详情-老师排行榜-老师数据详情接口
     */
    public void teacherDetail(String teacherId, NetCallBack netCallBack, Class cls) {
        // This method, teacherCourseDetail and teacherActivityDetail all send only teacherId. They
        // differ only in the endpoint they post to.
        Map<String, Object> params = new HashMap();
        params.put("teacherId", teacherId);
        norPost("http://203.0.113.7:10086/salon-art-circle/teacher/teacherDetail.do", params, netCallBack, cls);
    }

    /**
     * 老师详情-老师排行榜-老师课程列表
     */
    public void teacherCourseDetail(String teacherId, NetCallBack netCallBack, Class cls) {
        // Same single teacherId field as teacherDetail.
        Map<String, Object> params = new HashMap();
        params.put("teacherId", teacherId);
        norPost("http://203.0.113.7:10086/salon-art-circle/course/teacherDetailCourse.do", params, netCallBack, cls);
    }

    /**
     * 老师详情-老师排行榜-老师活动列表
     */
    public void teacherActivityDetail(String teacherId, NetCallBack netCallBack, Class cls) {
        // Same single teacherId field as teacherDetail.
        Map<String, Object> params = new HashMap();
        params.put("teacherId", teacherId);
        norPost("http://203.0.113.7:10086/salon-art-circle/activity/teacherDetailActivity.do", params, netCallBack, cls);
    }

    /**
     * 课程详情(其中之一)
     */
    public void courseDetail(String courseId,String videoId, NetCallBack netCallBack, Class cls) {
        // Sends courseId and videoId. courseVideo sends the same pair of keys to a different
        // endpoint.
        Map<String, Object> params = new HashMap();
        params.put("courseId", courseId);
        params.put("videoId", videoId);
        norPost("http://203.0.113.7:10086/salon-art-circle/coursenew/courseDetail.do", params, netCallBack, cls);
    }

    /**
     * 课程详情-选集列表
     */
    public void courseVideos(String courseId, NetCallBack netCallBack, Class cls) {
        // Sends only courseId, as do courseTeacherDetail and courseRecor.
        Map<String, Object> params = new HashMap();
        params.put("courseId", courseId);
        norPost("http://203.0.113.7:10086/salon-art-circle/video/queryVideoByCourseID.do", params, netCallBack, cls);
    }

    /**
     * 课程详情-老师列表
     */
    public void courseTeacherDetail(String courseId, NetCallBack netCallBack, Class cls) {
        // Only courseId, the same key used by courseVideos.
        Map<String, Object> params = new HashMap();
        params.put("courseId", courseId);
        norPost("http://203.0.113.7:10086/salon-art-circle/teacher/courseDetailTeacher.do", params, netCallBack, cls);
    }

    /**
     * 课程详情-推荐课程列表
     */
    public void courseRecor( String courseId, NetCallBack netCallBack, Class cls) {
        // Only courseId again, to the recommendation endpoint.
        Map<String, Object> params = new HashMap();
        params.put("courseId", courseId);
        norPost("http://203.0.113.7:10086/salon-art-circle/courseRecommend/courseDetailCourRecom.do", params, netCallBack, cls);
    }

    /**
     * 专题课程详情
     */
    public void subjectDetail(String subjectId ,String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // The subject id travels with the lower-case pagesize paging keys.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        params.put("subjectId", subjectId);
        norPost("http://203.0.113.7:10086/salon-art-circle/subject/singleSubject.do", params, netCallBack, cls);
    }

    /**
     * 频道详情-请求省
     */
    public void placeProCity(NetCallBack netCallBack, Class cls) {
        // Empty map; personalProvince posts the same empty map to a different endpoint.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/district/register.do", params, netCallBack, cls);
    }

    /**
     * 频道详情-请求市
     */
    public void placeDetail(String districtId, NetCallBack netCallBack, Class cls) {
        // districtId is the only field. personalCity sends the same key to its own endpoint.
        Map<String, Object> params = new HashMap();
        params.put("districtId", districtId);
        norPost("http://203.0.113.7:10086/salon-art-circle/district/registerDetail.do", params, netCallBack, cls);
    }

    /**
     * 频道详情
     */
    public void channelDetail(String pageNo,String pagesize,String type,String channelId, NetCallBack netCallBack, Class cls) {
        // Same four-field shape as channelList, except that channelId replaces channelName.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        params.put("type", type);
        params.put("channelId", channelId);
        norPost("http://203.0.113.7:10086/salon-art-circle/course/channelCourse.do", params, netCallBack, cls);
    }

    /**
     * 我的-详情
     */
    public void personalInfo(NetCallBack netCallBack, Class cls) {
        // Empty map, so the request identifies the user only through the userid and token that
        // norPost adds.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/persionalData.do", params, netCallBack, cls);
    }

    /**
     * 我的-更新头像
     */
    public void updateHead(String picSaveUrl, NetCallBack netCallBack, Class cls) {
        // picSaveUrl is sent as a plain string; nothing here uploads an image.
        Map<String, Object> params = new HashMap();
        params.put("picSaveUrl", picSaveUrl);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/replaceHead.do", params, netCallBack, cls);
    }

    /**
     * 我的-更新性别
     */
    public void updateSex(String gender, NetCallBack netCallBack, Class cls) {
        // gender is a string here, whereas updateInfo sends it as an int.
        Map<String, Object> params = new HashMap();
        params.put("gender", gender);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/persionalDataEditGender.do", params, netCallBack, cls);
    }

    /**
     * 我的-更新星座
     */
    public void updateStar(String zodiac, NetCallBack netCallBack, Class cls) {
        // zodiac is a string here; updateInfo can also send a numeric zodiacIndex.
        Map<String, Object> params = new HashMap();
        params.put("zodiac", zodiac);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/persionalDataEditZodiac.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的收藏
     */
    public void meCollect(String pageNo,String pageSize,String type, NetCallBack netCallBack, Class cls) {
        // Uses pageSize with a capital S, unlike most list methods, which use pagesize.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/collectnew/myCollect.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的收藏-编辑
     */
    public void collectEdit(String collectType,String collectTypeId, NetCallBack netCallBack, Class cls) {
        // The collectTypeId argument is sent under the plural key collectTypeIds. Its value is one
        // string, put unchanged.
        Map<String, Object> params = new HashMap();
        params.put("collectType", collectType);
        params.put("collectTypeIds", collectTypeId);
        norPost("http://203.0.113.7:10086/salon-art-circle/collectnew/myCollectEdit.do", params, netCallBack, cls);
    }

    /**
     * 我的-播放记录
     */
    public void playRecord(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/playrecordnew/getUserRecords.do", params, netCallBack, cls);
    }

    /**
     * 我的-播放记录-编辑
     */
    public void editRecord(String playRecordId, NetCallBack netCallBack, Class cls) {
        // Sends one playRecordId string.
        Map<String, Object> params = new HashMap();
        params.put("playRecordId", playRecordId);
        norPost("http://203.0.113.7:10086/salon-art-circle/playrecordnew/deleteRecords.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的活动
     */
    public void meParticip(String pageNo, String pageSize, NetCallBack netCallBack, Class cls) {
        // The pageSize argument goes out under the lower-case key pagesize.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pageSize);
        norPost("http://203.0.113.7:10086/salon-art-circle/activitynew/myParticipation.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的活动-详情
     */
    public void participDetail( String activityId, NetCallBack netCallBack, Class cls) {
        // Sends activityId alone; findCome sends the same key to another endpoint.
        Map<String, Object> params = new HashMap();
        params.put("activityId", activityId);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/myParticipationDetail.do", params, netCallBack, cls);
    }

    /**
     * 课程详情跳转视频接口(其中之二)
     */
    public void courseVideo(String videoId, String courseId, NetCallBack netCallBack, Class cls) {
        // Same courseId and videoId pair as courseDetail, inserted in the opposite order. A
        // HashMap keeps no insertion order anyway.
        Map<String, Object> params = new HashMap();
        params.put("videoId", videoId);
        params.put("courseId", courseId);
        norPost("http://203.0.113.7:10086/salon-art-circle/coursenew/courseDetailJumpVideo.do", params, netCallBack, cls);
    }

    /**
     * 我的-视频请求
     */
    public void requestList(String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // Only paging, under pageNo and pagesize.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        norPost("http://203.0.113.7:10086/salon-art-circle/requestnew/requestCourse.do", params, netCallBack, cls);
    }

    /**
     * 我的-视频请求-详情
     */
    public void requestDetail( String id, NetCallBack netCallBack, Class cls) {
        // The id argument is sent under the key courseId.
        Map<String, Object> params = new HashMap();
        params.put("courseId", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/userVideoRequestDetail.do", params, netCallBack, cls);
    }

    /**
     * 线下活动-列表
     */
    public void lineActiviy(String pageNo,String pagesize,String type, NetCallBack netCallBack, Class cls) {
        // Sends type with pageNo and pagesize. getOfflineActivity uses page and page_size for a
        // similar list.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/activitynew/offlineActivity.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的活动-编辑
     */
    public void editComment( String commentId, NetCallBack netCallBack, Class cls) {
        // A single commentId field.
        Map<String, Object> params = new HashMap();
        params.put("commentId", commentId);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/activityCommentEdit.do", params, netCallBack, cls);
    }

    /**
     * 首页-正在热映&即将上映-点赞
     */
    public void praiseOrNot(int likeType, String type, String likedId, NetCallBack netCallBack, Class cls) {
        // likeType is an int and is boxed to Integer in the map, while type and likedId stay
        // strings.
        Map<String, Object> params = new HashMap();
        params.put("likeType", likeType);
        params.put("type", type);
        params.put("likedId", likedId);
        norPost("http://203.0.113.7:10086/salon-art-circle/like/clickLikeFromPlayingsoon.do", params, netCallBack, cls);
    }

    /**
     * 我的-老师收益
     */
    public void teacherIncome( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/teacherDetail.do", params, netCallBack, cls);
    }

    /**
     * 我的-老师收益--抽成视频
     */
    public void teacherRecordVideo( String pageNo,String pagesize,String type, NetCallBack netCallBack, Class cls) {
        // type plus the lower-case pagesize paging keys, all strings.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/teacher/teacherAskVideo.do", params, netCallBack, cls);
    }

    /**
     * 我的-老师收益--参与活动
     */
    public void teacherAboutActiviy( String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // Paging only, under pageNo and pagesize.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        norPost("http://203.0.113.7:10086/salon-art-circle/teacher/teacherAboutActivity.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的积分
     */
    public void mineIntergra( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/points.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的积分-每日签到
     */
    public void mineIntergraSign( NetCallBack netCallBack, Class cls) {
        // Empty map, so the request carries only the logged-in user's id and token.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/qianDao.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的积分-详情
     */
    public void intergraDetail(String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // Paging only, under pageNo and pagesize.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/pointAll.do", params, netCallBack, cls);
    }

    /**
     * 我的-修改登录密码
     */
    public void updatePwd(String password,String newPassword,String rePassword, NetCallBack netCallBack, Class cls) {
        // The old password and both copies of the new one are sent as given. This method does not
        // check that newPassword equals rePassword.
        Map<String, Object> params = new HashMap();
        params.put("password", password);
        params.put("newPassword", newPassword);
        params.put("rePassword", rePassword);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/setUpEditPassword.do", params, netCallBack, cls);
    }

    /**
     * 我的-意见反馈
     */
    public void suggestBack(String genre,String content,String phoneNum, NetCallBack netCallBack, Class cls) {
        // Sends the feedback genre, the text under the key content, and phoneNum, all strings.
        Map<String, Object> params = new HashMap();
        params.put("genre", genre);
        params.put("content", content);
        params.put("phoneNum", phoneNum);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/suggestion.do", params, netCallBack, cls);
    }

    /**
     * 我的-系统公告
     */
    public void systemInfo(String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // Paging only, under pageNo and pagesize.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/systemInfo.do", params, netCallBack, cls);
    }

    /**
     * 我的-系统公告-详情
     */
    public void systemDetail(String systemInfoId,NetCallBack netCallBack, Class cls) {
        // A single systemInfoId field.
        Map<String, Object> params = new HashMap();
        params.put("systemInfoId", systemInfoId);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/systemInfoDetail.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的优惠券
     */
    public void mineCoupon(String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // Uses pageNo and pagesize, while getCardList and getUserCoupon page with page and
        // page_size.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/myCoupon.do", params, netCallBack, cls);
    }

    /**
     * 评论-评论列表
     */
    public void commentList(String commed_id,String pageNo,String pagesize, NetCallBack netCallBack, Class cls) {
        // commed_id names the commented item and comes first, followed by the lower-case pagesize
        // paging keys.
        Map<String, Object> params = new HashMap();
        params.put("commed_id", commed_id);
        params.put("pageNo", pageNo);
        params.put("pagesize", pagesize);
        norPost("http://203.0.113.7:10086/salon-art-circle/comment/getComment.do", params, netCallBack, cls);
    }

    /**
     * 评论-评论请求
     */
    public void addComment(int type, String commed_id, String commed_type,String comm_content, NetCallBack netCallBack, Class cls) {
        // type is boxed to Integer; commed_id, commed_type and comm_content stay strings.
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        params.put("commed_id", commed_id);
        params.put("commed_type", commed_type);
        params.put("comm_content", comm_content);
        norPost("http://203.0.113.7:10086/salon-art-circle/comment/addComment.do", params, netCallBack, cls);
    }

    /**
     * 收藏
     */
    public void collect(String type,String collectTypeId, NetCallBack netCallBack, Class cls) {
        // The collectTypeId argument is sent under the key collectId, not collectTypeId.
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        params.put("collectId", collectTypeId);
        norPost("http://203.0.113.7:10086/salon-art-circle/collectnew/collect.do", params, netCallBack, cls);
    }

    /**
     * 关注-通过关注得到的老师id返回传参
     */
    public void followed(String followedId, NetCallBack netCallBack, Class cls) {
        Map<String, Object> params = new HashMap();
        params.put("followedId", followedId);
        norPost("http://203.0.113.7:10086/salon-art-circle/follow/fromFollowed.do", params, netCallBack, cls);
    }

    /**
     * 课程请求我要点播-列表-全部
     */
    public void allRequest(int page,int size,int type,NetCallBack netCallBack, Class cls) {
        // page, size and type are all ints. This is the only method here that sends the key size.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("size", size);
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/uvrequest/getAll.do", params, netCallBack, cls);
    }

    /**
     * 课程请求我要点播-列表-频道列表-获取二级分类
     */
    public void twoLevels( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/channel/getTwoLevels.do", params, netCallBack, cls);
    }

    /**
     * 课程请求我要点播-发起点播
     */
    public void createCourse(int cross,String channelId,String teacherId,String coursename,String question, NetCallBack netCallBack, Class cls) {
        // cross is the one int field; the channel, teacher, name and question go in as strings,
        // even when null.
        Map<String, Object> params = new HashMap();
        params.put("cross", cross);
        params.put("channelId", channelId);
        params.put("teacherId", teacherId);
        params.put("coursename", coursename);
        params.put("question", question);
        norPost("http://203.0.113.7:10086/salon-art-circle/uvrequest/create.do", params, netCallBack, cls);
    }

    /**
     * 课程请求我要点播-点赞
     */
    public void vote(String requestId,NetCallBack netCallBack, Class cls) {
        // A single requestId field.
        Map<String, Object> params = new HashMap();
        params.put("requestId", requestId);
        norPost("http://203.0.113.7:10086/salon-art-circle/uvrequest/check.do", params, netCallBack, cls);
    }

    /**
     * 第三方登录
     */
    public void wxLogin(int type,String ssoId,String ssoName,int sex,int phoneType, String registId,String address,String picUrl,NetCallBack netCallBack, Class cls) {
        // type, sex and phoneType are ints boxed into the map. All eight fields are put even when
        // a string is null or an int is 0.
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        params.put("ssoId", ssoId);
        params.put("ssoName", ssoName);
        params.put("sex", sex);
        params.put("phoneType", phoneType);
        params.put("registId",registId);
        params.put("address",address);
        params.put("picUrl",picUrl);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/sso.do", params, netCallBack, cls);
    }

    /**
     * 发现--好课发现--请求排行榜
     */
    public void voteTop(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/uvrequest/top.do", params, netCallBack, cls);
    }

    /**
     * 获取统一下单参数
     */
    public void willPay(String shopId,int type, String payType, String useCoupon,String couponId, NetCallBack netCallBack, Class cls) {
        // Builds the same five keys as WechatPay; only the endpoint and the log line differ.
        Map<String, Object> params = new HashMap();
        params.put("shopId", shopId);
        params.put("type", type);
        params.put("payType", payType);
        params.put("useCoupon", useCoupon);
        params.put("couponId",couponId);
        // Writes all five payment values, including couponId, to the Umeng log before the request
        // is sent.
        Log.e("------payparams----","shopId="+shopId+";type="+type+";payType="+payType+";useCoupon="+useCoupon+";couponId="+couponId+";");
        norPost("http://203.0.113.7:10086/salon-art-circle/pay/willPay.do", params, netCallBack, cls);
    }

    /**
     * 我的-更新个人信息，只提交有值的字段
     */
    public void updateInfo(String job_id, int gender,String district,String username,long birthDay,String job,String zodiac,int zodiacIndex, NetCallBack netCallBack, Class cls) {
        // Starts empty and puts only fields that carry a value. An all-default call sends just
        // userid and token.
        Map<String, Object> params = new HashMap();
        // TextUtils.isEmpty treats both null and "" as absent, so neither value can clear a field
        // on the server through this method.
        if (!TextUtils.isEmpty(job_id))
            params.put("job_id", job_id);
        // 0 counts as "not given", so a gender value of 0 can never be sent.
        if (gender != 0)
            params.put("gender", gender);
        if (!TextUtils.isEmpty(district))
            params.put("district", district);
        if (!TextUtils.isEmpty(username))
            params.put("username", username);
        // birthDay 0, the epoch instant, is treated as unset and skipped.
        if (birthDay != 0)
            params.put("birthDay", birthDay);
        if (!TextUtils.isEmpty(job))
            params.put("job", job);
        if (!TextUtils.isEmpty(zodiac))
            params.put("zodiac", zodiac);
        // -1 means unset. Any other index is sent one higher, so a zero-based index of 0 goes out
        // as 1 and 11 goes out as 12.
        if (zodiacIndex != -1)
            params.put("zodiacIndex", zodiacIndex + 1);

        norPost("http://203.0.113.7:10086/salon-art-circle/usernew/update.do", params, netCallBack, cls);
    }

    /**
     * 发现banner
     */
    public void findBanner(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/bannernew/getfindbanners.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的活动。进入活动
     */
    public void findCome(String activityId, NetCallBack netCallBack, Class cls) {
        // activityId alone, the same key participDetail uses.
        Map<String, Object> params = new HashMap();
        params.put("activityId", activityId);
        norPost("http://203.0.113.7:10086/salon-art-circle/activitynew/comeIn.do", params, netCallBack, cls);
    }

    /**
     * 播放记录接口存到我的-播放记录
     */
    public void playTime(String videoId, String continueTime, NetCallBack netCallBack, Class cls) {
        // continueTime is a string, so the playback position arrives already formatted by the
        // caller.
        Map<String, Object> params = new HashMap();
        params.put("videoId", videoId);
        params.put("continueTime", continueTime);
        norPost("http://203.0.113.7:10086/salon-art-circle/playrecordnew/saveOrUpdate.do", params, netCallBack, cls);
    }

    /**
     * 我的-意见反馈时的类型列表
     */
    public void suggestList( NetCallBack netCallBack, Class cls) {
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/suggestionList.do", params, netCallBack, cls);
    }

    /**
     * 我的-职业列表
     */
    public void jobList( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/jobList.do", params, netCallBack, cls);
    }

    /**
     * 我的-关于我们
     */
    public void aboutUs( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/usernew/aboutus.do", params, netCallBack, cls);
    }

    /**
     * 分享请求结果返回值
     */
    public void shareResult( String shareId, int type, int district,NetCallBack netCallBack, Class cls) {
        // district is an int here, unlike the string district sent by userRegist and
        // unlineSelectList.
        Map<String, Object> params = new HashMap();
        params.put("shareId", shareId);
        params.put("type", type);
        params.put("district", district);
        norPost("http://203.0.113.7:10086/salon-art-circle/share/shared.do", params, netCallBack, cls);
    }

    /**
     * 用户返利明细接口
     */
    public void incomeList(String pageNo,String pageSize,NetCallBack netCallBack, Class cls) {
        // Uses pageSize with a capital S, like meCollect.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        norPost("http://203.0.113.7:10086/salon-art-circle/usernew/incomes.do", params, netCallBack, cls);
    }

    /**
     * 点播页banner
     */
    public void voteBg( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/requestnew/getBanner.do", params, netCallBack, cls);
    }

    /**
     * 我的-更新信息-请求省
     */
    public void personalProvince(NetCallBack netCallBack, Class cls) {
        // Empty map; the result is handled only through the callback.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/usernew/register.do", params, netCallBack, cls);
    }

    /**
     * 我的-更新信息-请求市
     */
    public void personalCity(String districtId, NetCallBack netCallBack, Class cls) {
        // districtId alone, the same key placeDetail uses.
        Map<String, Object> params = new HashMap();
        params.put("districtId", districtId);
        norPost("http://203.0.113.7:10086/salon-art-circle/usernew/registerDetail.do", params, netCallBack, cls);
    }

    /**
     * 即将上映计数
     */
    public void commingCount(String id, NetCallBack netCallBack, Class cls) {
        // A single field under the generic key id.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/homepage/playingSoonCount.do", params, netCallBack, cls);
    }

    /**
     * 用户退出登录
     */
    public void exitLogin( NetCallBack netCallBack, Class cls) {
        // Posts with the userid and token that norPost adds while the user is still set. This
        // method does not itself change MyApplication's user.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/exitLogin.do", params, netCallBack, cls);
    }

    /**
     * 获取精选城市
     */
    public void getHotCity( NetCallBack netCallBack, Class cls) {
        Map<String, Object> params = new HashMap();
        // Goes through the parameterless norGet, so this request carries no userid or token even
        // when a user is logged in.
        norGet("http://203.0.113.7:10086/salon-art-circle/district/getHotCity.do", netCallBack, cls);
    }

    /**
     * 获取绑定状态
     */
    public void getBindState( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/getPhoneBindStatus.do", params, netCallBack, cls);
    }

    /**
     * 绑定手机号
     */
    public void bindPhone( String phoneNum,String idenCode,NetCallBack netCallBack, Class cls) {
        // The phoneNum argument is sent under the key phone. changeBindPhone uses new_phone
        // instead.
        Map<String, Object> params = new HashMap();
        params.put("phone", phoneNum);
        params.put("idenCode", idenCode);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/bindPhone.do", params, netCallBack, cls);
    }

    /**
     * 获取热搜排名
     */
    public void getHotSearchList( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/search/getHotKeywords.do", params, netCallBack, cls);
    }
    /**
     * 清理近期搜索
     */
    public void clearNearSearchList( NetCallBack netCallBack, Class cls) {
        // Empty map; it carries no id, unlike clearNearOne, which removes a single entry.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/search/cleanLatestKeywords.do", params, netCallBack, cls);
    }
    /**
     * 查询近期搜索
     */
    public void getNearSearchList( NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/search/getLatestKeywords.do", params, netCallBack, cls);
    }
    /**
     * 搜索结果
     */
    public void search( String key,NetCallBack netCallBack, Class cls) {
        // The search text goes out under the key key, unchanged and even when null.
        Map<String, Object> params = new HashMap();
        params.put("key", key);
        norPost("http://203.0.113.7:10086/salon-art-circle/search/search.do", params, netCallBack, cls);
    }

    /**
     * 游戏列表
     */
    public void game(String type, int page, int page_size,NetCallBack netCallBack, Class cls) {
        // page and page_size are ints here; getMessageList sends the same two keys as strings.
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/game/getGameList.do", params, netCallBack, cls);
    }
    /**
     * 游戏详情
     */
    public void gameDetail(String gameid,NetCallBack netCallBack, Class cls) {
        Map<String, Object> params = new HashMap();
        // The gameid argument is sent under the key game_id.
        params.put("game_id", gameid);
        norPost("http://203.0.113.7:10086/salon-art-circle/game/getGameDetail.do", params, netCallBack, cls);
    }
    /**
     * 作品展示
     */
    public void gameWorks(int page,int pageSize,NetCallBack netCallBack, Class cls) {
        // The pageSize argument is sent under the key page_size.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", pageSize);
        norPost("http://203.0.113.7:10086/salon-art-circle/game/getWorkList.do", params, netCallBack, cls);
    }
    /**
     * 收藏状态修改
     */
    public void setGameCollectState(String id,int state,NetCallBack netCallBack, Class cls) {
        Map<String, Object> params = new HashMap();
        // The state argument is sent as an int under the key status.
        params.put("id", id);
        params.put("status", state);
        norPost("http://203.0.113.7:10086/salon-art-circle/game/updateGameFavStatus.do", params, netCallBack, cls);
    }
    /**
     * 游戏作品详情
     */
    public void getWorkDetail(String id,NetCallBack netCallBack, Class cls) {
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/game/getWorkDetail.do", params, netCallBack, cls);
    }
    /**
     * 游戏作品评论列表
     */
    public void getWorkCommentList(int page,int page_size,String id,NetCallBack netCallBack, Class cls) {
        // The work id, then page and page_size as ints.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/workcomment/commentlist.do", params, netCallBack, cls);
    }

    /**
     * 评论点赞
     */
    public void setCommentUpState(String id,int status,NetCallBack netCallBack, Class cls) {
        // status is an int, as in setGameCollectState, which uses the same id and status keys.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("status", status);
        norPost("http://203.0.113.7:10086/salon-art-circle/workcomment/setcommentstyle.do", params, netCallBack, cls);
    }

    /**
     * 发表评论
     */
    public void addCommentNew(String id, String content,int type,int is_at,String at_user_id,NetCallBack netCallBack, Class cls) {
        // is_at is an int here, whereas deleteMyComment sends is_at as a string. at_user_id is put
        // even when no user is mentioned.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("content", content);
        params.put("type", type);
        params.put("is_at", is_at);
        params.put("at_user_id", at_user_id);
        norPost("http://203.0.113.7:10086/salon-art-circle/workcomment/makecomment.do", params, netCallBack, cls);
    }

    /**
     * 游戏视频播放记录
     */
    public void videoRecord(String id,NetCallBack netCallBack, Class cls) {
        // A single id field.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/entry/getGameVideoPlayRecord.do", params, netCallBack, cls);
    }

    /**
     * 保存作品
     */
    public void saveWorks(String comType, String savaType, String entryid,String id,String real_name,String cop,String work_name,String work_content,String video_url,String phone,String idenCode,List<String> pic,NetCallBack netCallBack, Class cls) {
        // savaType is sent only by this method; saveWorksAgain builds the same map without it. The
        // pic list is put as one value, and turning it into JSON is left to OkHttpUtils.
        Map<String, Object> params = new HashMap();
        params.put("comType", comType);
        params.put("savaType", savaType);
        params.put("entryid", entryid);
        params.put("id", id);
        params.put("real_name", real_name);
        params.put("cop", cop);
        params.put("work_name", work_name);
        params.put("work_content", work_content);
        params.put("video_url", video_url);
        params.put("idenCode", idenCode);
        params.put("phone", phone);
        params.put("pic", pic);
        norPost("http://203.0.113.7:10086/salon-art-circle/entry/saveEntry.do", params, netCallBack, cls);
    }

    /**
     * 验证经纪人接口
     */
    public void isManager(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/verifyAgent.do", params, netCallBack, cls);
    }

    /**
     * 是否有未阅读的消息
     */
    public void unReadMessage(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/message/unReadMessage.do", params, netCallBack, cls);
    }

    /**
     * 删除搜索
     */
    public void clearNearOne(String id,NetCallBack netCallBack, Class cls) {
        // Removes one recent-search entry by id; clearNearSearchList sends no id.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/search/cleanSingleLatestKeywords.do", params, netCallBack, cls);
    }

    /**
     * 消息列表
     */
    public void getMessageList(String page, String page_size,NetCallBack netCallBack, Class cls) {
        // page and page_size go out as strings here, unlike the int paging of game and
        // getOrderList.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/message/getMessage.do", params, netCallBack, cls);
    }

    /**
     * 更换绑定手机号
     */
    public void changeBindPhone(String new_phone,String idenCode,NetCallBack netCallBack, Class cls) {
        // Sends the new number as new_phone, together with the verification idenCode.
        Map<String, Object> params = new HashMap();
        params.put("new_phone", new_phone);
        params.put("idenCode", idenCode);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/updatephone.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的订单
     */
    public void getOrderList(int page, int page_size,NetCallBack netCallBack, Class cls) {
        // int paging under page and page_size.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/order/getMyOrders.do", params, netCallBack, cls);
    }
    /**
     * 我的-我的优惠券
     */
    public void getCardList(int page,int page_size,NetCallBack netCallBack, Class cls) {
        // int paging; getUserCoupon sends the same keys as strings.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/coupon/getMyCoupons.do", params, netCallBack, cls);
    }

    /**
     * 我的-我的优惠券清理
     */
    public void clearCard(String status,NetCallBack netCallBack, Class cls) {
        // status is a string, put unchanged.
        Map<String, Object> params = new HashMap();
        params.put("status", status);
        norPost("http://203.0.113.7:10086/salon-art-circle/coupon/clearCoupons.do", params, netCallBack, cls);
    }
    /**
     * 我的-我的评论
     */
    public void getMyComment(int page,int page_size,NetCallBack netCallBack, Class cls) {
        // int paging under page and page_size.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/workcomment/mecommentlist.do", params, netCallBack, cls);
    }
    /**
     * 删除我的评论
     */
    public void deleteMyComment(String id,String is_at,String commed_id,NetCallBack netCallBack, Class cls) {
        // All three fields are strings, is_at included.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("is_at", is_at);
        params.put("commed_id", commed_id);
        norPost("http://203.0.113.7:10086/salon-art-circle/workcomment/deleteMeComment.do", params, netCallBack, cls);
    }

    /**
     * 线下活动列表
     */
    public void getOutlineActivity(int page,int page_size,NetCallBack netCallBack, Class cls) {
        // page and page_size only. getOfflineActivity adds a type string to the same paging.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/activity/getOffLine.do", params, netCallBack, cls);
    }

    /**
     * 参与游戏排行列表
     */
    public void getHotGameList(int page, int page_size,NetCallBack netCallBack, Class cls) {
        // int paging under page and page_size.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/game/getJoinGameList.do", params, netCallBack, cls);
    }
    /**
     * 特殊专题列表
     */
    public void getActivityList(int page, int page_size, NetCallBack netCallBack, Class cls) {
        // int paging under page and page_size.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/subject/specialSubject.do", params, netCallBack, cls);
    }
    /**
     * 获取详情
     */
    public void getActivityDetail(String id, NetCallBack netCallBack, Class cls) {
        // A single id field, as in getActivityCourse.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/subject/getSubjectParticulars.do", params, netCallBack, cls);
    }
    /**
     * 获取专题课程
     */
    public void getActivityCourse(String id, NetCallBack netCallBack, Class cls) {
        // A single id field.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/subject/getSubjectcourse.do", params, netCallBack, cls);
    }
    /**
     * 购买专题课程
     */
    public void buyActivityCourse(String id, NetCallBack netCallBack, Class cls) {
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle", params, netCallBack, cls);
    }
    /**
     * 经纪人增加下级请求，请求用户积分
     */
    public void getUserPoint(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/getCodeUser.do", params, netCallBack, cls);
    }
    /**
     * 经纪人可提现金额
     */
    public void getManagerMoney(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/getAgencyIncome.do", params, netCallBack, cls);
    }
    /**
     * 经纪人收益
     */
    public void getManagerInvest(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/getCodeAgent.do", params, netCallBack, cls);
    }
    /**
     * 审批我的用户
     */
    public void sureMyUser(String code_to_auth,NetCallBack netCallBack, Class cls) {
        // A single code_to_auth string.
        Map<String, Object> params = new HashMap();
        params.put("code_to_auth", code_to_auth);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/certificationMyCustomer.do", params, netCallBack, cls);
    }

    /**
     * 查询经纪人可使用优惠券详情
     */
    public void getNoUseCard(String money,String time,String denomination,String expire_time,String desc,NetCallBack netCallBack, Class cls) {
        // Five string fields, each put even when null.
        Map<String, Object> params = new HashMap();
        params.put("money", money);
        params.put("time", time);
        params.put("denomination", denomination);
        params.put("expire_time", expire_time);
        params.put("desc", desc);
        norPost("http://203.0.113.7:10086/salon-art-circle/coupon/getAgencyCouponDetail.do", params, netCallBack, cls);
    }

    /**
     * 我的下级用户已认证列表
     */
    public void getAlreadyUser(int page, int page_size, NetCallBack netCallBack, Class cls) {
        // int paging under page and page_size.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/getlistApproveUser.do", params, netCallBack, cls);
    }

    /**
     * 赠送优惠券记录
     */
    public void giveCardRecord(String month,NetCallBack netCallBack, Class cls) {
        // month is passed as a string with no format check here.
        Map<String, Object> params = new HashMap();
        params.put("month", month);
        norPost("http://203.0.113.7:10086/salon-art-circle/coupon/GivingCouponRecords.do", params, netCallBack, cls);
    }

    /**
     * 线下活动列表
     */
    public void getOfflineActivity(int page, int page_size, String type, NetCallBack netCallBack, Class cls) {
        // Like getOutlineActivity, but adds a type string to the int paging.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/activity/offlineActivity.do", params, netCallBack, cls);
    }

    /**
     * 获取验证码
     */
    public void getYanzhengma(String phone, NetCallBack netCallBack, Class cls) {
        Map<String, Object> params = new HashMap();
        // Sends only phone, without the whoNeedIdenCode field that getCaptcha adds.
        params.put("phone", phone);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/getNewIdenCode.do", params, netCallBack, cls);
    }

    /**
     * 根据邀请码获取用户信息
     */
    public void getUserMsg(String code, NetCallBack netCallBack, Class cls) {
        // A single code string.
        Map<String, Object> params = new HashMap();
        params.put("code", code);
        norPost("http://203.0.113.7:10086/salon-art-circle/user/codeGetInf.do", params, netCallBack, cls);
    }

    /**
     * 获取作品征集所有数据
     */
    public void getAllWorks(String game_id, String search, String sort,int page, int page_size, NetCallBack netCallBack, Class cls) {
        // game_id, search and sort are strings, put even when empty; page and page_size are ints.
        Map<String, Object> params = new HashMap();
        params.put("game_id", game_id);
        params.put("search", search);
        params.put("sort", sort);
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/game/getEntryWorkList.do", params, netCallBack, cls);
    }

    /**
     * 获取消息状态
     */
    public void getAllMsgCount(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/message/getRemindMsg.do", params, netCallBack, cls);
    }

    /**
     * 作品投票
     */
    public void addTicket(String id, NetCallBack netCallBack, Class cls) {
        // A single id field.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/entry/entryVote.do", params, netCallBack, cls);
    }

    /**
     * 我的课程
     */
    public void myBuyCourse(int page, int page_size,NetCallBack netCallBack, Class cls) {
        // int paging under page and page_size.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/course/userBuyCourse.do", params, netCallBack, cls);
    }

    /**
     * 视频观看记录
     */
    public void videoPlayRecord(String id,int type,NetCallBack netCallBack, Class cls) {
        // The id string and an int type.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/video/addCount.do", params, netCallBack, cls);
    }

    /**
     * 获取经纪人信息
     */
    public void myManagerMsg(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/userAgencyInf.do", params, netCallBack, cls);
    }

    /**
     * 代理商判断用户是否确认
     */
    public void userSureOrNot(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/user/judgeUserAgency.do", params, netCallBack, cls);
    }

    /**
     * 更新未读消息时间
     */
    public void updateMsgTime(String type, NetCallBack netCallBack, Class cls) {
        // A single type string.
        Map<String, Object> params = new HashMap();
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/message/updateTime.do", params, netCallBack, cls);
    }

    /**
     * 赠送优惠券
     */
    public void giveCard(String[] to_user_id,List<Map<String ,String >> coupons, NetCallBack netCallBack, Class cls) {
        // Puts a String array and a list of string maps as single values. Their JSON shape is
        // decided by OkHttpUtils when the map is posted.
        Map<String, Object> params = new HashMap();
        params.put("to_user_id", to_user_id);
        params.put("coupons", coupons);
        norPost("http://203.0.113.7:10086/salon-art-circle/coupon/tousercoupon.do", params, netCallBack, cls);
    }

    /**
     * 发现
     */
    public void find(String page,String page_size, NetCallBack netCallBack, Class cls) {
        // page and page_size are strings here.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/newFind/find.do", params, netCallBack, cls);
    }

    /**
     * 每个分享调用次数接口
     */
    public void shareCount(String id,int type,NetCallBack netCallBack, Class cls) {
        // id plus an int type.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("type", type);
        norPost("http://203.0.113.7:10086/salon-art-circle/share/share.do", params, netCallBack, cls);
    }

    /**
     * 收藏新接口
     */
    public void newCollect(String id,int type,int staType, NetCallBack netCallBack, Class cls) {
        // Same three keys as newUp (id, type, staType); only the endpoint differs.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("type", type);
        params.put("staType", staType);
        norPost("http://203.0.113.7:10086/salon-art-circle/collect/collectNew.do", params, netCallBack, cls);
    }

    /**
     * 点赞新接口
     */
    public void newUp(String id,int type,int staType, NetCallBack netCallBack, Class cls) {
        // Same map shape as newCollect.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("type", type);
        params.put("staType", staType);
        norPost("http://203.0.113.7:10086/salon-art-circle/like/likeNew.do", params, netCallBack, cls);
    }
    /**
     * 用户优惠券
     */
    public void getUserCoupon(String page, String page_size,NetCallBack netCallBack, Class cls) {
        // String paging, unlike getCardList's ints for the same keys.
        Map<String, Object> params = new HashMap();
        params.put("page", page);
        params.put("page_size", page_size);
        norPost("http://203.0.113.7:10086/salon-art-circle/coupon/getUserCoupons.do", params, netCallBack, cls);
    }

    /**
     * 改变消息状态
     */
    public void setMsgState(String id, NetCallBack netCallBack, Class cls) {
        // A single id field.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/message/read.do", params, netCallBack, cls);
    }

    /**
     * 获取课程
     */
    public void getCourse(String id, NetCallBack netCallBack, Class cls) {
        // A single id field.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/uvrequest/particulars.do", params, netCallBack, cls);
    }

    /**
     * 点赞点播需求
     */
    public void createCourseVote(String id, NetCallBack netCallBack, Class cls) {
        // A single id field.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/course/addRequestVideoVote.do", params, netCallBack, cls);
    }

    /**
     * 重新提交作品
     */
    public void saveWorksAgain(String comType,String entryid, String id,String real_name,String cop,String work_name,String work_content,String video_url,String phone,String idenCode,List<String> pic,NetCallBack netCallBack, Class cls) {
        // Same fields as saveWorks, minus savaType. pic is again put as one list value.
        Map<String, Object> params = new HashMap();
        params.put("comType", comType);
        params.put("entryid", entryid);
        params.put("id", id);
        params.put("real_name", real_name);
        params.put("cop", cop);
        params.put("work_name", work_name);
        params.put("work_content", work_content);
        params.put("video_url", video_url);
        params.put("idenCode", idenCode);
        params.put("phone", phone);
        params.put("pic", pic);
        norPost("http://203.0.113.7:10086/salon-art-circle/entry/againEntry.do", params, netCallBack, cls);
    }

    /**
     * 取消支付
     */
    public void getCouponAgain(String order_num, NetCallBack netCallBack, Class cls) {
        // Sends only order_num.
        Map<String, Object> params = new HashMap();
        params.put("order_num", order_num);
        norPost("http://203.0.113.7:10086/salon-art-circle/pay/cancel.do", params, netCallBack, cls);
    }

    /**
     * 点播需求排行
     */
    public void createCourseNew(String id, NetCallBack netCallBack, Class cls) {
        // A single id field.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/uvrequest/getRequestVedioTop.do", params, netCallBack, cls);
    }

    /**
     * 版本更新
     */
    public void versionUpdate(NetCallBack netCallBack, Class cls) {
        // Carries no client version field; the body holds only userid and token when a user is
        // present.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/apk/version.do", params, netCallBack, cls);
    }

    /**
     * 线下活动筛选条件
     */
    public void unlineSelect(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/activity/getActivityCondition.do", params, netCallBack, cls);
    }

    /**
     * 线下活动搜索结果
     */
    public void unlineSelectList(String pageNo,String pageSize,String type,String name,String month,String status,String district,String organiser,NetCallBack netCallBack, Class cls) {
        // Eight string filters plus pageNo and pageSize with a capital S. Each is put even when
        // null or empty.
        Map<String, Object> params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", type);
        params.put("name", name);
        params.put("month", month);
        params.put("status", status);
        params.put("district", district);
        params.put("organiser", organiser);
        norPost("http://203.0.113.7:10086/salon-art-circle/activity/getActivityResult.do", params, netCallBack, cls);
    }

    /**
     * 线下活动关键词搜索列表
     */
    public void getUnlineWords(NetCallBack netCallBack, Class cls) {
        // Empty map; only login data is sent.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/activity/getUserActivityKeys.do", params, netCallBack, cls);
    }
    /**
     * 线下活动关键词全部删除
     */
    public void UnlineWordsClear( NetCallBack netCallBack, Class cls) {
        // Empty map, unlike UnlineWordsDeleteOne, which names one keyword by id.
        Map<String, Object> params = new HashMap();
        norPost("http://203.0.113.7:10086/salon-art-circle/activity/cleanAllActivityUserKeys.do", params, netCallBack, cls);
    }
    /**
     * 线下活动单个关键词删除
     */
    public void UnlineWordsDeleteOne(String id, NetCallBack netCallBack, Class cls) {
        // A single id field.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        norPost("http://203.0.113.7:10086/salon-art-circle/activity/cleanActivityKey.do", params, netCallBack, cls);
    }

    /**
     * 微信构建统一下单参数
     */
    public void WechatPay(String shopId, int type, String payType, String useCoupon, String couponId, NetCallBack netCallBack, Class cls) {
        // Same five keys as willPay, sent to a different endpoint and without willPay's log line.
        Map<String, Object> params = new HashMap();
        params.put("shopId", shopId);
        params.put("type", type);
        params.put("payType", payType);
        params.put("useCoupon", useCoupon);
        params.put("couponId", couponId);
        norPost("http://203.0.113.7:10086/salon-art-circle/weixin/willPay.do", params, netCallBack, cls);
    }

}
