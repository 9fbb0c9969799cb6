/*
 * Wraps a single Addressstafflist result in the public field ad1.
 */
package com.elsavel.fzoa.data;

/**
 * 公司通讯录部门返回实体类
 */
public class Addressdeptlist1 {
	public Addressstafflist ad1;
}
