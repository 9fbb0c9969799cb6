package com.elsavel.fzoa.data;

/**
 * 按钮类
 */
public class Button {
	/**按钮汉语名字*/
	public String ButtonNameZH;
	/**按钮英语名字*/
	public String ButtonNameEN;
	/**按钮代码*/
	public String ButtonCode;
}
