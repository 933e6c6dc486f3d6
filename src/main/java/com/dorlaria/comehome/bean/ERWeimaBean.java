package com.dorlaria.comehome.bean;

/**
 * One invitation poster: the invite code, the link its QR code holds and the background picture.
 */
public class ERWeimaBean {
    private String inviteCode;
    private String linkUrl;
    private String image;

    public ERWeimaBean(String inviteCode, String linkUrl, String image) {
        this.inviteCode = inviteCode;
        this.linkUrl = linkUrl;
        this.image = image;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImage() {
        return image;
    }
}
