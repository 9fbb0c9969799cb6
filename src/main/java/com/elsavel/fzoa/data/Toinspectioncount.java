package com.elsavel.fzoa.data;

public class Toinspectioncount {
	public String todocount;//待办数量
}
