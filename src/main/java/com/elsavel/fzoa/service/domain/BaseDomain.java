/*
 * Empty common superclass of the domain classes; it adds no instance fields or methods.
 */
package com.elsavel.fzoa.service.domain;

public class BaseDomain {
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 1L;

}
