/*
 * Static text cleaners for display: ToDBC turns full-width characters into their half-width forms,
 * and stringFilter swaps the 【】 brackets for [] and drops control characters.
 */
package com.elsavel.fzoa.util;

/**
 * TextView显示文本的处理工具
 */
public class TextViewUtil {

	/**
	 * 全角转半角：全角空格转为空格，其他全角字符(U+FF01~U+FF5E)减去0xFEE0
	 * @param input
	 * @return 转换后的文本，null时返回""
	 */
	public static String ToDBC(String input) {
		if (input == null) {
			return "";
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
				// Example: full-width 'Ａ' (U+FF21) minus 0xFEE0 gives U+0041, 'A'.
				c[i] = (char) (c[i] - 0xFEE0);
			}
		}
		return new String(c);
	}

	/**
	 * 过滤显示文本：【】替换为[]，去掉换行和制表符以外的控制字符
	 * @param str
	 * @return 过滤后的文本
	 */
	public static String stringFilter(String str) {
		StringBuffer sb = new StringBuffer();
		// A null str throws NullPointerException here, unlike ToDBC, which returns "".
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '【') {
				c = '[';
			} else if (c == '】') {
				c = ']';
			}
			// \r is a control character too, so a \r\n pair comes out as \n.
			if (Character.isISOControl(c) && c != '\n' && c != '\t') {
				continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
