package com.elsavel.fzoa.interfaces.request;

import com.elsavel.fzoa.interfaces.RequestInterface;
import com.elsavel.fzoa.util.Const;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParserException;

/**
* <p>Title: 请求辅助类</p>
* <p>Description: 请求辅助类</p>
* */
public abstract class RequestHelp implements RequestInterface
{
	/** 请求解析消息 */
	private String msg;

	/** 服务连接地址 */
	private URL url;

	/** 当前会话 */
	private static String sessionId;

	/**
	 * 获取请求解析消息
	 * @return 请求解析消息
	 */
	public String getMsg()
	{
		return msg;
	}

	/**
	 * 设置会话 
	 * @param sessionId - 当前会话
	 */
	public void setSessionId(String sessionId)
	{
		// The field is static, so this changes the Cookie header for every RequestHelp instance.
		// It is sent verbatim.
		RequestHelp.sessionId = sessionId;
	}

	@Override
	public void sendRequest(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException
	{
		sendService(xml);
	}

	@Override
	public Object sendRequestToService(String xml) throws MalformedURLException, IOException, XmlPullParserException, TimeoutException
	{
		 return sendParamToService(xml);
	}

	/**
	 * 发送请求到服务端
	 * @param xml - 请求参数
	 * @throws IOException
	 * @throws XmlPullParserException
	 * @throws MalformedURLException
	 * @throws TimeoutException
	 */
	protected void sendService(String xml) throws IOException, XmlPullParserException, MalformedURLException, TimeoutException
	{
		// Built once per instance from Const.PRO_URL and then reused. A malformed value throws
		// here.
		if (url == null)
		{
			url = new URL(Const.PRO_URL); // 正式地址
		}
		URLConnection conn = url.openConnection();
		// 连接超时为15秒
		conn.setConnectTimeout(15000);
		// Only connecting is bounded. No read timeout is set, so waiting for the response is not
		// limited.
		if (sessionId != null)
		{
			conn.setRequestProperty("Cookie", sessionId);
		}
		// Properties must be set before getOutputStream connects, because URLConnection rejects
		// them afterwards.
		conn.setRequestProperty("accept", "*/*");
		conn.setRequestProperty("connection", "Keep-Alive");
		conn.setDoInput(true);
		conn.setDoOutput(true);

		OutputStream out = conn.getOutputStream();
		// Encoded with the platform default charset.
		out.write(xml.getBytes());
		out.flush();
		out.close();
		// Keeps only the part before the first semicolon, for example "SID=ab12; Path=/" becomes
		// "SID=ab12". It replaces the shared cookie for all later requests.
		String setCookie = conn.getHeaderField("Set-cookie");
		if (setCookie != null)
		{
			sessionId = setCookie.split(";")[0];
		}
		InputStream in = conn.getInputStream();

		parseResponse(in);
	}

	/**
	 * 处理返回请求消息
	 * @param in - 输入流
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private final void parseResponse(InputStream in) throws IOException, XmlPullParserException
	{
		processData(in);
	}

	/**
	 * 发送参数到服务端返回数据
	 * @param xml - 请求参数
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 * @throws MalformedURLException
	 * @throws TimeoutException
	 */
	protected Object sendParamToService(String xml) throws IOException, XmlPullParserException, MalformedURLException, TimeoutException
	{
		if (url == null)
		{
			url = new URL(Const.PRO_URL); // 正式地址
		}
		// Same flow as sendService, but with a 30-second connect timeout, and the parsed result is
		// returned.
		URLConnection conn = url.openConnection();
		// 连接超时为30秒
		conn.setConnectTimeout(30000);
		if (sessionId != null)
		{
			conn.setRequestProperty("Cookie", sessionId);
		}
		conn.setRequestProperty("accept", "*/*");
		conn.setRequestProperty("connection", "Keep-Alive");
		conn.setDoInput(true);
		conn.setDoOutput(true);

		OutputStream out = conn.getOutputStream();
		out.write(xml.getBytes());
		out.flush();
		out.close();
		String setCookie = conn.getHeaderField("Set-cookie");
		if (setCookie != null)
		{
			sessionId = setCookie.split(";")[0];
		}
		InputStream in = conn.getInputStream();

		return processDataFromService(in);
	}

	/**
	 * 子类要实现的方法
	 * @param in - 处理输入流
	 * @return 数据结果 Java Bean 或者 原型数据
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	protected abstract Object processDataFromService(InputStream in) throws IOException, XmlPullParserException;

	/**
	 * 子类要实现的方法
	 * @param in - 处理输入流
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	protected abstract void processData(InputStream in) throws IOException, XmlPullParserException;
}
