/*
 * Turns a response XML string into its dom4j root element and reads the success text and the
 * action children from that root, using the element names in XmlHelper. getRoot comes first; it
 * returns null on a parse failure, so callers must check for null before passing the root to the
 * other two methods.
 */
package com.elsavel.fzoa.service.common;

import java.io.StringReader;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 帮助类
 */
public class MyDocumentHelper {
    /**
     *  对返回的xml字符串转化为xml根节点
     * @param responseXml
     * @return
     */
    public  static Element getRoot(String responseXml){
        Element root=null;
        try {
            SAXReader reader=new SAXReader();
            // 禁止加载外部实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // External parameter entities are turned off as well as general ones, so neither kind
            // of entity pulls in outside content.
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Skipping the external DTD stops a DOCTYPE in the response from making the parser
            // fetch a file.
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document document=reader.read(new StringReader(responseXml));
            root=document.getRootElement();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return root;
    }
    /**
     * 获取操作状态
     * @param root
     * @return String
     */
    public static String getSuccess(Element root) {
        // Throws NullPointerException if root is null or has no success child.
        return root.element(XmlHelper.RESPONSE_SUCCESS).getText();
    }
    /**
     * 返回Action的节点列表
     * @param root
     * @return
     */
    public static List getActions(Element root) {
        // Returns a raw List of the direct action child elements, empty when there are none.
        return root.elements(XmlHelper.XML_ACTION);
    }
}
