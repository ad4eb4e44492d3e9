package com.valrolin.data;

import java.io.File;
import java.util.ArrayList;

/**
 * The lists start empty. The file, both paths and ready stay null or false until assigned.
 */
public final class Download {
    public final ArrayList<String> segments;
    public final ArrayList<String> lines;
    public final String lang;
    public final String id;
    public final String title;
    public File file;
    public String subtitlePath;
    public String audioPath;
    public boolean ready;

    public Download(String id, String lang, String title) {
        this.id = id;
        this.lang = lang;
        this.title = title;
        segments = new ArrayList<>();
        lines = new ArrayList<>();
    }
}
