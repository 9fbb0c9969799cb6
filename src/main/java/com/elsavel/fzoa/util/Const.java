/*
 * Shared application constants: server addresses, storage paths, preference keys, dialog style
 * codes and paging size. ROOT_FILE is computed once at class load from
 * GeneralUtils.getStoragePath(). ACTIVITY_REFRESH_TIME is 1000 * 60 * 1 = 60000 milliseconds.
 */
package com.elsavel.fzoa.util;

import com.elsavel.fzoa.activity.R;

import java.io.File;

/**
 * Static fields initialize in textual order, so EXT_PATH is set before ROOT_FILE reads it; moving
 * ROOT_FILE above it is rejected as an illegal forward reference.
 */
public class Const {

	// 服务请求地址
	public static final String PRO_URL = "http://oa-server.example/FzoaRequestHelp/rootAction.do";
	// 版本升级地址
	public static final String UPDATE_URL = "http://oa-server.example/FzoaRequestHelp/FzoaAndrodVersion.xml";
	
	// 根据sdcard 获取卡路径
	public static final String EXT_PATH = GeneralUtils.getStoragePath();
	// 存放根目录
	public static final String ROOT_PATH = "ElsaVel";

	public static final String PUK = "puk";

	/*
	 * 文件根目录，由EXT_PATH和ROOT_PATH组成
	 */
	public static final File ROOT_FILE = new File(EXT_PATH, ROOT_PATH);

	public static final String Loading_Text = "数据加载中...";

	// 刷新时间
	public static final long ACTIVITY_REFRESH_TIME = 1000 * 60 * 1;
	// 活动图标
	public static final int ACTIVITY_ICON = R.drawable.icon;

	// 是否登录
	public static final String IS_LOGIN = "isLogin";
	// 图片缓存文件目录
	public static final String IMAGES_PATH = "images";
	
	//获取登陆状态
	public static final String GET_LOGIN_SATAE = "loginsatae";
	
	//未登录状态
	public static final String UNLOGIN="unlogin";
	
	//对话框按钮样式
	public static final int dialogStyle_OneButton=0;
	/**
	 * DialogUtil.createDialog compares its style argument with these two codes; any other value
	 * shows no dialog.
	 */
	public static final int dialogStyle_TwoButton=1;
	
	//手机号码
	public static final String PHONE_NUM="phone_Num";
	//上次登录类别
	public static final String TC_TYPE="tc_Type";
	//上次登录名称
	public static final String TC_NAME="tc_Name";
	//数据库名字
	public static final String  DATEBASE_NAME="UserInfo.db3";
	
	//加载更多
	public static final int LOAD_MORE_COUNT=20;
	
}
