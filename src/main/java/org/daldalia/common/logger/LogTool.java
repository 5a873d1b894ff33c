/*
 * Declares six level-named logging calls, each taking the message text first and then a tag.
 */
package org.daldalia.common.logger;

public interface LogTool {
    void d(String log, String tag);

    void e(String log, String tag);

    void w(String log, String tag);

    void i(String log, String tag);

    void v(String log, String tag);

    void wtf(String log, String tag);
}
