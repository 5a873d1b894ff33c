package org.daldalia.common.logger;

/**
 * 打印控制等级定义
 * 
 */
public enum LogLevel {

	/** Prints all logs */
    FULL,

	/** No log will be printed */
    NONE
}
