package com.dorlaria.comehome.bean;

/**
 * One banner page: its id, the picture's address and the link it opens.
 */
public class BannerBean {
    private String id;
    private String image;
    private String link;

    public BannerBean(String id, String image, String link) {
        this.id = id;
        this.image = image;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
