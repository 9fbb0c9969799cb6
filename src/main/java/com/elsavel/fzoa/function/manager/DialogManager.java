/*
 * Builds alert dialogs for one Activity, taking the title and button text from its string
 * resources.
 */
package com.elsavel.fzoa.function.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.elsavel.fzoa.activity.R;

/**
 * dialog管理器，提供dialog公共的创建方法减少冗余代码
 */
public class DialogManager
{

	private Activity context = null;

	public DialogManager(Activity context)
	{
		this.context = context;
	}

	/**
	 * 创建不可取消的确认dialog，点击确认按钮的处理交给传入的click
	 * @param message
	 * @return
	 */
	public Dialog createConfirmDialog(String message,
			DialogInterface.OnClickListener click)
	{
		// With setCancelable false, the back key and outside taps cannot dismiss it, so the
		// caller's positive-button handler is the only way out; the dialog is returned without
		// being shown.
		return new AlertDialog.Builder(context)
				.setMessage(message)
				.setTitle(
						context.getResources().getString(
								R.string.dialog_nitice1))
				.setCancelable(false)
				.setPositiveButton(
						context.getResources().getString(
								R.string.dialog_nitice2), click).create();
	}
}
