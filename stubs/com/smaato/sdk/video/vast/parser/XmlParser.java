// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.parser;
import com.smaato.sdk.video.fi.Consumer;
public class XmlParser {
    public static final androidx.constraintlayout.motion.widget.c BOOLEAN_CONVERTER = null;
    public static final Object BOOLEAN_PARSER = null;
    public void setInput(java.io.InputStream in, String enc) throws java.io.IOException, org.xmlpull.v1.XmlPullParserException {}
    public void parseElement(String name, Object consumer) {}
    public void parseTags(String[] names, Object consumer, Object errors) {}
    public void parseStringAttribute(String name, Consumer<String> setter, Object errors) {}
    public void parseStringAttribute(String name, Object setter, Object errors) {}
    public void parseIntegerAttribute(String name, Consumer<Integer> setter, Object errors) {}
    public void parseIntegerAttribute(String name, Object setter, Object errors) {}
    public void parseFloatAttribute(String name, Consumer<Float> setter, Object errors) {}
    public void parseFloatAttribute(String name, Object setter, Object errors) {}
    public <T> void parseTypedAttribute(String name, Object converter, Consumer<T> setter, Object errors) {}
    public void parseTypedAttribute(String name, Object converter, Object setter, Object errors) {}
    public void parseAttribute(String name, Object converter, Object setter, Object errors) {}
    public void parseString(Consumer<String> setter, Object errors) {}
    public void parseString(Object setter, Object errors) {}
    public void parseText(Consumer<String> setter, Object errors) {}
    public void parseText(Object setter, Object errors) {}
}
