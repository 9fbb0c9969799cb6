package com.elsavel.fzoa.service.common;

/**
 * 定义了业务逻辑的错误编号
 * 万位为1，代表接口参数错误
 */
public class ErrorNumber {

  /**
   * 请求参数为null或为空错误
   */
  public static final String PARAM_IS_NULL = "10000";
	
}
