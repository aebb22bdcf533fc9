/*
 * Holds a title, share text, three URLs and an integer state alongside what Result provides; each
 * field has a plain setter and getter, and nothing is derived or checked.
 */
package com.telvafen.servicepersonal.bean;

public class InputHealthDataEntity extends Result {
    private String shareContent;
    private String resultUrl;
    private String shareUrl;
    private String iconUrl;
    /**
     * Primitive int, so a state never set reads as 0; what each value means is left to the code
     * that reads it.
     */
    private int state;
    private String title;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
