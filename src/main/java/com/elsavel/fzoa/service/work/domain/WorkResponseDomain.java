/*
 * Empty serializable base class that work response types such as WorkOperateDomain extend.
 */
package com.elsavel.fzoa.service.work.domain;

import java.io.Serializable;

/**
 * 封装服务器返回对象的父实体类  
 */

public class WorkResponseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
}
