package com.elsavel.fzoa.interfaces;

import com.elsavel.fzoa.service.common.FZOAException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 控制层的请求接口，集中定义控制层请求相关方法
 */
public interface RequestInterface
{
	
	
	 /**
     * 生成xml数据作为请求xml数据发往服务端
     * @param param 请求参数
     * @throws FZOAException
     */
    public String createRequestXml(Map<String, String> param) throws FZOAException;
    
    /**
     * 向服务端发送请求
     * @param xml 请求数据xml
     * @throws MalformedURLException
     * @throws IOException
     * @throws XmlPullParserException
     * @throws TimeoutException
     */
    public void sendRequest(String xml) throws MalformedURLException,
			IOException, XmlPullParserException, TimeoutException;
	
	/**
	 * 向service发送请求
	 * @param xml
	 * @return
	 * @throws MalformedURLException
	 * @throws IOException
	 * @throws XmlPullParserException
	 * @throws TimeoutException
	 */
	public Object sendRequestToService(String xml) throws MalformedURLException,
				IOException, XmlPullParserException,TimeoutException;
}
