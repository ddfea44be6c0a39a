// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat, not served here): the profile
// the app fills before opening the service center. It only holds the values.
package com.sobot.chat.api.model;

import java.util.Map;

/**
 * Holds the chat profile as plain fields with a getter and setter each; unset strings and the map
 * stay null, numbers 0 and flags false.
 */
public class Information {
    private String app_key;
    private String partnerid;
    private String user_nick;
    private String user_name;
    private String face;
    private int faqId;
    private Map<String, String> customer_fields;
    private String multi_params;
    private boolean artificialIntelligence;
    private int artificialIntelligenceNum;
    private boolean hideMenuSatisfaction;

    public void setApp_key(String v) { app_key = v; }
    public String getApp_key() { return app_key; }
    public void setPartnerid(String v) { partnerid = v; }
    public String getPartnerid() { return partnerid; }
    public void setUser_nick(String v) { user_nick = v; }
    public String getUser_nick() { return user_nick; }
    public void setUser_name(String v) { user_name = v; }
    public String getUser_name() { return user_name; }
    public void setFace(String v) { face = v; }
    public String getFace() { return face; }
    public void setFaqId(int v) { faqId = v; }
    public int getFaqId() { return faqId; }
    public void setCustomer_fields(Map<String, String> v) { customer_fields = v; }
    public Map<String, String> getCustomer_fields() { return customer_fields; }
    public void setMulti_params(String v) { multi_params = v; }
    public String getMulti_params() { return multi_params; }
    public void setArtificialIntelligence(boolean v) { artificialIntelligence = v; }
    public boolean isArtificialIntelligence() { return artificialIntelligence; }
    public void setArtificialIntelligenceNum(int v) { artificialIntelligenceNum = v; }
    public int getArtificialIntelligenceNum() { return artificialIntelligenceNum; }
    public void setHideMenuSatisfaction(boolean v) { hideMenuSatisfaction = v; }
    public boolean isHideMenuSatisfaction() { return hideMenuSatisfaction; }
}
