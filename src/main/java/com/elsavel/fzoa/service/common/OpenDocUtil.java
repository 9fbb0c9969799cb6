/*
 * Decides from a file name's extension whether the file type is one that opens by default.
 */
package com.elsavel.fzoa.service.common;

public class OpenDocUtil {
	
	// 是否为默认打开文件类型
	public static boolean isOpen(String urlname) {
		boolean isOpen=false;
		// Takes the text from the last dot on, so "a.b.docx" gives ".docx"; a name with no dot
		// throws.
		String str = urlname.substring(urlname.lastIndexOf("."), urlname.length());
		// Office, pdf and txt extensions match case-sensitively; jpg, png and gif ignore case.
		if (str.equals(".doc")||str.equals(".docx")||str.equals(".pptx")||str.equals(".ppt")||(str.equals(".xls"))||(str.equals(".xlsx"))||str.equals(".pdf")||(str.equals(".txt"))||str.equalsIgnoreCase(".jpg")||str.equalsIgnoreCase(".png")||str.equalsIgnoreCase(".gif")){
			isOpen=true;
		}else{
			isOpen=false;
		}
		return isOpen;
	} 
	
	
	
	public static void main(String[] args) {
	}

}
