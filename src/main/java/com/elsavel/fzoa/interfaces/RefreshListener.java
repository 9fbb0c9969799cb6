/*
 * Keeps one registered NotifyRefresh in a static field, and each new registration replaces the
 * previous one.
 */
package com.elsavel.fzoa.interfaces;

/**
 * 控制层只需要调用notify即可通知下一层handleEvent响应，handleEvent在控制层中实现，
 * 没有参数和返回值也没有相关控制层处理类。
 */
public class RefreshListener
{
	/**
	 * 当前需要提醒的对象
	 */
	private static NotifyRefresh currentNotifyRefresh;
	/**
	 * 更新需要被提醒的对象
	 */
	public static void updateNeedNotify(NotifyRefresh nr)
	{
		currentNotifyRefresh = nr;
	}

	/**
	 * 提醒更新
	 */
	public static void notifyRefresh()
	{
		// Throws NullPointerException if nothing has been registered.
		currentNotifyRefresh.handleEvent();
	}
}
