package com.elsavel.fzoa.interfaces;

/**
 * 作用:规定server的功能需要服从的接口
 * 说明:server端实现 运行时正对于client不同的调用传递过来的xml数据进行system内部的解析操作，和逻辑调用。
 *
 */
public interface FZOAServiceInterface
{
	
	/**
	 * 传送xml交给系统进行service的解析运算，将数据回传。
	 */
	public String getResponse(String requestXmlParam);

}
