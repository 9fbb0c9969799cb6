/*
 * Handles login. sendClientRequest builds the login XML with LoginRequest and sends it through the
 * inherited sendRequest without returning anything. processData parses a reply stream into this
 * object's public fields: success, msg, the department list and a new UserDomain. It then stores
 * the UserDomain through ConfigManager. The constructor gives the ConfigManager instance the
 * context before any save is made through it.
 */
package com.elsavel.fzoa.data;

import android.content.Context;
import android.util.Xml;

import com.elsavel.fzoa.function.manager.ConfigManager;
import com.elsavel.fzoa.interfaces.request.LoginRequest;
import com.elsavel.fzoa.interfaces.request.RequestHelp;
import com.elsavel.fzoa.service.common.FZOAException;
import com.elsavel.fzoa.service.login.domain.UserDomain;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 类说明：发送登录请求
 */
public class LoginData extends RequestHelp {
    /**
     * Set from the reply's msg tag by processData; it stays null if that tag is absent.
     */
    public String msg = null;
    /**
     * Set from the success tag; false unless the tag's text is "true", ignoring case.
     */
    public boolean success = false;
    public static boolean login = false;
    /**
     * Stays null unless the reply contains an Alldept tag.
     */
    public List<Map<String, String>> allDepts = null;
    public UserDomain userDomain;


    private Context context;
    private ConfigManager config;

    public LoginData(Context context) {
        this.context = context;
        config = ConfigManager.getInstance();
        // The manager needs the context before processData calls saveLoginConfig.
        config.setContext(context);

    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 方法说明：解析返回的XML数据，并进行本地保存
     */
    @Override
    public void processData(InputStream is) {


        XmlPullParser pullParser = Xml.newPullParser();
        // A new UserDomain on every parse, so values from an earlier reply never carry over.
        userDomain = new UserDomain();
        try {
            pullParser.setInput(is, "utf-8");
            int eventType = pullParser.getEventType();
            // The current department entry: a dept tag creates it, deptname and deptid fill it,
            // and deptid appends it to allDepts.
            Map<String, String> map = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {

                    case XmlPullParser.START_TAG:
                        String tag = pullParser.getName();
                        if (tag.equals("success")) {
                            // Boolean.valueOf yields false for any text other than "true",
                            // ignoring case.
                            success = Boolean.valueOf(pullParser.nextText());
                        } else if (tag.equals("sessionid")) {
                            userDomain.setSessionId(pullParser.nextText());

                        } else if (tag.equals("username")) {

                            userDomain.setUserName(pullParser.nextText());
                        } else if (tag.equals("cname")) {

                            userDomain.setCname(pullParser.nextText());
                        } else if (tag.equals("department")) {

                            userDomain.setDepartment(pullParser.nextText());
                        } else if (tag.equals("logintime")) {

                            userDomain.setLoginTime(pullParser.nextText());
                        } else if (tag.equals("userid")) {

                            userDomain.setUserId(pullParser.nextText());
                        } else if (tag.equals("msg")) {
                            msg = pullParser.nextText();
                        } else if (tag.equals("Alldept")) {
                            // Each Alldept tag starts a new list, dropping departments gathered
                            // before it.
                            allDepts = new ArrayList<Map<String, String>>();
                        } else if (tag.equals("dept")) {
                            map = new HashMap<String, String>();

                        } else if (tag.equals("deptname")) {
                            // For example, dept, deptname A, deptid 7 yields one entry
                            // {deptname=A, deptid=7}.
                            map.put("deptname", pullParser.nextText());
                        } else if (tag.equals("deptid")) {
                            map.put("deptid", pullParser.nextText());
                            // The entry is appended when deptid is seen. A deptname that comes
                            // later still lands in the same map, because it is the same reference.
                            allDepts.add(map);
                        }

                        break;
                    default:
                        break;
                }
                eventType = pullParser.next();
            }
            // Saved only after the whole document parses; an XML or read error skips the save.
            config.saveLoginConfig(userDomain);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed on success and on failure alike.
                is.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public String createRequestXml(Map<String, String> values) throws FZOAException {
        return null;
    }

    /**
     * 方法说明：调用登录的服务
     *
     * @param username   登录用户的用户名
     * @param password   密码
     * @param model      登录手机的型号
     * @param version    手机的版本号
     * @param android_id 动态id
     */
    public void sendClientRequest(String username, String password,
                                  String model, String version, String android_id) {

        // Request keys are username, password, android_id, model and version.
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", username);
        map.put("password", password);
        map.put("android_id", android_id);
        map.put("model", model);
        map.put("version", version);
        String login_request = null;
        try {
            // The XML is built by LoginRequest, not by this class's createRequestXml; its
            // FZOAException is caught below.
            login_request = new LoginRequest().createRequestXml(map);
            try {
                // Nothing is returned here; callers read the outcome from this object's public
                // fields.
                sendRequest(login_request);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        } catch (FZOAException e) {
            e.printStackTrace();
        }

    }

    @Override
    public List<Object> sendRequestToService(String param)
            throws MalformedURLException, IOException,
            XmlPullParserException, TimeoutException {
        return null;
    }

    @Override
    protected List<Object> processDataFromService(InputStream is)
            throws IOException, XmlPullParserException {
        return null;
    }

}
