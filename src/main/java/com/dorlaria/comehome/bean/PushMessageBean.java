/*
 * One push-socket message as a type tag and its content, both text; the setters let it be built in
 * code as well as parsed.
 */
package com.dorlaria.comehome.bean;

/**
 * A message from the push socket.
 */
public class PushMessageBean {
    private String m_type;
    private String content;

    public String getM_type() {
        return m_type;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
