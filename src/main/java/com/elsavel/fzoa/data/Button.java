package com.elsavel.fzoa.data;

import java.util.List;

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
	/**按钮名字（第一个英语名，第二个汉语名）*/
	public List<String> ButtonName;
}
