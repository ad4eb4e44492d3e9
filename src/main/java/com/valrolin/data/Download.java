package com.valrolin.data;

import java.io.File;
import java.util.ArrayList;

/**
 * The lists start empty. The file, its name, its directory and ready stay null or false until assigned.
 */
public final class Download {
    public final ArrayList<String> subtitleLangs;
    public final ArrayList<String> subtitleUrls;
    public final String type;
    public final String url;
    public final String title;
    public File file;
    public String fileName;
    public String directory;
    public boolean ready;

    public Download(String url, String type, String title) {
        this.url = url;
        this.type = type;
        this.title = title;
        subtitleLangs = new ArrayList<>();
        subtitleUrls = new ArrayList<>();
    }
}
