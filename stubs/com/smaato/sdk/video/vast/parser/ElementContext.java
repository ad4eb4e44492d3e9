// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.parser;
import com.smaato.sdk.video.fi.Consumer;
public class ElementContext extends XmlParser {
    public static final Class<Boolean> booleanType = Boolean.class;
    public <T> void parseTypedAttribute(String name, Class<T> type, Consumer<T> setter, Object errors) {}
    public void parseTypedAttribute(String name, com.smaato.sdk.core.network.DeliveryConverter converter, Consumer<String> setter, Object errors) {}
}
