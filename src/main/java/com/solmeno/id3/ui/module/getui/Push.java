/*
 * A Room row for one push message. The private fields are reached through getter and setter pairs,
 * which Room uses to read and fill each column. messageId starts as an empty string so the
 * @NonNull key is never null before a setter runs. Every other column is nullable and starts null.
 */
package com.solmeno.id3.ui.module.getui;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received push message, stored in the Push table of PushDataBase. messageId is the key; time is when it was
 * received, as text that sorts in time order.
 */
@Entity
public class Push {

    /**
     * The key is unique, so a second message with the same id collides with the stored row. How
     * the insert handles that depends on the DAO.
     */
    @PrimaryKey
    @NonNull
    private String messageId = "";
    private String appId;
    private String taskId;
    private String clientId;
    private String packageName;
    private String title;
    private String content;
    private String time;

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(@NonNull String messageId) {
        this.messageId = messageId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
