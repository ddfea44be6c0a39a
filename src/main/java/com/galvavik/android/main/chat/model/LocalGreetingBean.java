package com.galvavik.android.main.chat.model;

import java.io.Serializable;

/**
 * One of the user's saved greetings as the greeting lists show it: the text and its id (the
 * position it was saved at; "-1" marks the list's edit entry).
 */
public class LocalGreetingBean implements Serializable {

    public String content;

    public String id;

    public LocalGreetingBean(String content) {
        this(content, "");
    }

    public LocalGreetingBean(String content, String id) {
        this.content = content;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
