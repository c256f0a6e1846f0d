// Stand-in for the push SDK's com.igexin.sdk.message.GTNotificationMessage (the SDK is served by no registry):
// one notification pushed to the app, with the ids of its push task and its title and text.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {

    private final String messageId;
    private final String taskId;
    private final String appid;
    private final String clientId;
    private final String pkgName;
    private final String title;
    private final String content;

    public GTNotificationMessage(String messageId, String taskId, String appid, String clientId, String pkgName,
                                 String title, String content) {
        this.messageId = messageId;
        this.taskId = taskId;
        this.appid = appid;
        this.clientId = clientId;
        this.pkgName = pkgName;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
