package com.dorlaria.comehome.server;

/** The latest released app version, as checkUpdate reports it. */
public final class VersionInfo {
    public int versionCode;
    public String content = "";
    public String downloadurl = "";
    /** 1: the update is mandatory. */
    public int enforce;

    public VersionInfo() {}

    public VersionInfo(int versionCode, String content, String downloadurl, int enforce) {
        this.versionCode = versionCode;
        this.content = content == null ? "" : content;
        this.downloadurl = downloadurl == null ? "" : downloadurl;
        this.enforce = enforce;
    }
}
