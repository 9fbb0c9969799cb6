package com.elsavel.fzoa.interfaces;

import java.util.Map;

import org.dom4j.Element;

/**
 * 控制层的响应接口
 */
public interface ResponseInterface
{
	/**
     * 解析响应xml，将数据放入map
     * @param root xml文件的节点
     * @param map 存放解析结果
     */
    public void putResponseActionObject(Element root,Map map);
}
