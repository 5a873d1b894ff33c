/*
 * Declares a logger that is set up through init with a tag, which returns its Settings, and that
 * logs messages by level with trailing varargs; one error variant also takes a Throwable.
 */
package org.daldalia.common.logger;

public interface Printer {

	Printer t(String tag, int methodCount);

	Settings init(String tag);

	Settings getSettings();

	void d(String message, Object... args);

	void e(String message, Object... args);

	void e(Throwable throwable, String message, Object... args);

	void w(String message, Object... args);

	void i(String message, Object... args);

	void v(String message, Object... args);

	void wtf(String message, Object... args);

	/**
	 * 格式化输出输出
	 * 
	 * @param json
	 *            字符串
	 */
	void json(String json);

	/**
	 * 格式化输出输出
	 * 
	 * @param xml
	 *            字符串
	 */
	void xml(String xml);

	void clear();
}
