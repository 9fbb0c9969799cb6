/*
 * Callback with no arguments or result, run when a refresh is asked for.
 */
package com.elsavel.fzoa.interfaces;

public interface NotifyRefresh
{

	/**
	 * 当需要提醒任务链的时候上层调用这个方法。实现这个方法的对象时需要实现
	 * NotifyRefresh接口的
	 */
	public void handleEvent();

}
