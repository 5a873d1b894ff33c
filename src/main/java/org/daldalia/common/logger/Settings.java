package org.daldalia.common.logger;

/**
 * 说明：日志打印设置，由 Printer.init/getSettings 返回
 */
public class Settings {
}
