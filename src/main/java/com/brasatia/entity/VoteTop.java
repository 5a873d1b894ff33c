/*
 * Holds one vote/top record as plain fields, each with a getter and setter pair. No method
 * derives, checks or converts a value, so every field returns exactly what was last set. String
 * fields start as null and the int and long fields start at 0. Some fields are declared at the top
 * and others after the createdTime accessors; where a field is declared has no effect on how it
 * behaves.
 */
package com.brasatia.entity;

public class VoteTop {

	private String question;
	private String id;
	private String teachname;
	private String coursename;
	private String courseid;
	/**
	 * An int flag rather than a boolean; it reads 0 until set, so an unset record looks the same
	 * as one explicitly set to 0.
	 */
	private int isHave;
	private String teacher_id;
	private String top_channel_id;
	private String virtualvote;
	private String user_id;
	private String feedback_time;
	private String from_type;
	private String share_url;
	private String feedback;
	/**
	 * Separate from requesttime, which is declared further down. setRequest_time and
	 * setRequesttime each write only their own field, so a value set through one pair is not seen
	 * through the other.
	 */
	private long request_time;
	private String thumb_url;
	/**
	 * Independent of coursename; setting one leaves the other null.
	 */
	private String course_name;
	private String feedback_status;
	private String vote;
	private String top_type;

	public String getTop_type() {
		return top_type;
	}

	public void setTop_type(String top_type) {
		this.top_type = top_type;
	}

	public String getVote() {
		return vote;
	}

	public void setVote(String vote) {
		this.vote = vote;
	}

	public String getFeedback_status() {
		return feedback_status;
	}

	public void setFeedback_status(String feedback_status) {
		this.feedback_status = feedback_status;
	}

	public String getCourse_name() {
		return course_name;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public String getThumb_url() {
		return thumb_url;
	}

	public void setThumb_url(String thumb_url) {
		this.thumb_url = thumb_url;
	}

	/**
	 * The add_type, pic_url and channel_id accessors use fields declared at the end of the class,
	 * which Java allows because field order does not matter to methods.
	 */
	public String getAdd_type() {
		return add_type;
	}

	public void setAdd_type(String add_type) {
		this.add_type = add_type;
	}

	public long getRequest_time() {
		return request_time;
	}

	public void setRequest_time(long request_time) {
		this.request_time = request_time;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getFeedback() {
		return feedback;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getFrom_type() {
		return from_type;
	}

	public void setFrom_type(String from_type) {
		this.from_type = from_type;
	}

	public String getFeedback_time() {
		return feedback_time;
	}

	public void setFeedback_time(String feedback_time) {
		this.feedback_time = feedback_time;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getVirtualvote() {
		return virtualvote;
	}

	public void setVirtualvote(String virtualvote) {
		this.virtualvote = virtualvote;
	}

	public String getTop_channel_id() {
		return top_channel_id;
	}

	public void setTop_channel_id(String top_channel_id) {
		this.top_channel_id = top_channel_id;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	public String getCourseid() {
		return courseid;
	}

	public void setCourseid(String courseid) {
		this.courseid = courseid;
	}

	public int getIsHave() {
		return isHave;
	}

	public void setIsHave(int isHave) {
		this.isHave = isHave;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCoursename() {
		return coursename;
	}

	public void setCoursename(String coursename) {
		this.coursename = coursename;
	}

	public String getTeachname() {
		return teachname;
	}

	public void setTeachname(String teachname) {
		this.teachname = teachname;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns 0 when never set, the same as an explicit 0.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * url, status and createdTime are declared between the accessors; their placement changes
	 * nothing at runtime.
	 */
	private String url;

	private int status;
	private long createdTime;

	public long getRequesttime() {
		return requesttime;
	}

	public void setRequesttime(long requesttime) {
		this.requesttime = requesttime;
	}

	/**
	 * Same type as request_time but a different field with its own accessors.
	 */
	private long requesttime;
	private String add_type;
	private String pic_url;
	private String channel_id;

}
