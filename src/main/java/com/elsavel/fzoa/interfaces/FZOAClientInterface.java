package com.elsavel.fzoa.interfaces;

import java.util.Map;

/**
 * 与server交互的接口 规定接口形式   输入，输出
 */
@SuppressWarnings("unchecked")
public interface FZOAClientInterface
{
	
	/**
	 * 首页action标识
	 */
	public static final String INTERFACE_NAME_INDEX = "index";
	
	/**
	 * 获取信息
	 * 
	 * @param action action标识
	 * @param map 请求参数
	 * @return 结果数据
	 */
	Map getInfo(String action, Map<String, String> map);
	
}
