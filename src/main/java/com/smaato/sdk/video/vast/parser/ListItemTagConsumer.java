/*
 * Handles each matched list-item tag by asking the XmlParser to parse an element named by the
 * ListParser. The results land in the shared items and errors lists.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import java.util.ArrayList;
import java.util.List;

public final class ListItemTagConsumer implements Consumer {
   public final ListParser listParser;
   public final XmlParser xmlParser;
   public final List items;
   public final List errors;

   public ListItemTagConsumer(ListParser listParser, XmlParser xmlParser, ArrayList items, ArrayList errors) {
      this.listParser = listParser;
      this.xmlParser = xmlParser;
      this.items = items;
      this.errors = errors;
   }

   @Override // com.smaato.sdk.core.util.fi.Consumer
   public final void accept(Object obj) {
      // the value is only type-checked; parsing is driven by the element name
      String value = (String) obj;
      // A new ListElementConsumer per tag still accumulates into one place, because every instance
      // shares the same two lists.
      this.xmlParser.parseElement(this.listParser.elementName, new ListElementConsumer(this.items, this.errors));
   }
}
