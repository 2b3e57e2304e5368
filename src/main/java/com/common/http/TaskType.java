/*
 * Server tasks; DataLoader sends each one to the server method named after the underscore.
 */
package com.common.http;

/**
 * 请求服务器的任务，TaskOrMethod_ 之后是服务器的方法名
 */
public enum TaskType {
    TaskOrMethod_GetNewcomersInform,
    TaskOrMethod_LeaveSchoolGetLeaveSchoolServiceInfo,
    TaskOrMethod_SaveNewOrders
}
