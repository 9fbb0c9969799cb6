/*
 * Screen hooks for being about to show, being about to hide, and the back key.
 */
package com.elsavel.fzoa.interfaces;

/**
 * View资源相关接口方便统一资源管理
 */
public interface ViewController
{

	public void viewWillAppear();

	public void viewWillDisappear();
	
	public void onBackDown();
	
}
