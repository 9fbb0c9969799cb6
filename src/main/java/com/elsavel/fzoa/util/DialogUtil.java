/*
 * Shows an alert dialog whose buttons all call back into the subclass's onClick, which tells them
 * apart by its which argument.
 */
package com.elsavel.fzoa.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog工具类
 */
public abstract class DialogUtil implements DialogInterface.OnClickListener{


	private Context context;
	public DialogUtil() {
	}
	public DialogUtil(Context context) {
		this.context=context;
	}
	/**
	 * 创建Dialog
	 */
	public void createDialog(String title,int Icon,String Message,int dialogStyle){

		// context comes only from the one-argument constructor; the no-argument one leaves it
		// null.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(title)
		.setIcon(Icon)
		.setMessage(Message);
		//根据参数来设置对话框的按钮
		if (dialogStyle==Const.dialogStyle_OneButton) {
			dialog.setPositiveButton("确定", this)
			.create()
			.show();
		}else if (dialogStyle==Const.dialogStyle_TwoButton) {
			dialog.setPositiveButton("确定", this)
			.setNegativeButton("取消", this).create()
			.show();
		}
	}
}
