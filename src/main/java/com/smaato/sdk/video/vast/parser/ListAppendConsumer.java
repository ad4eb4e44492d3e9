/*
 * Merges one ParseResult into two lists: a non-null value is added to the sink, and any errors are
 * handed to a ViewableImpressionCollector over the items list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.ResultConsumer;
import java.util.List;
import java.util.Objects;

public final class ListAppendConsumer implements ResultConsumer {
   public final List items;
   public final List sink;

   public ListAppendConsumer(List sink, List items) {
      this.sink = sink;
      this.items = items;
   }

   @Override // com.smaato.sdk.video.fi.ResultConsumer
   public final void accept(Object obj) {
      ParseResult parseResult = (ParseResult) obj;
      Object value = parseResult.value;
      if (value != null) {
         this.sink.add(value);
      }
      // A null items list throws here, after the value has already been added to the sink.
      Objects.requireNonNull(this.items);
      if (parseResult.errors != null) {
         new ViewableImpressionCollector(this.items, 5).accept(parseResult.errors);
      }
   }
}
