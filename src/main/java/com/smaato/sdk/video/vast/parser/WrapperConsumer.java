/*
 * Sets a Wrapper.Builder's content info from a child ParseResult and passes that result's errors
 * to an ErrorCollector2 over the shared list.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.ContentInfo;
import com.smaato.sdk.video.vast.model.Wrapper;
import java.util.List;
import java.util.Objects;

public final class WrapperConsumer implements ResultConsumer {
   public final Wrapper.Builder builder;
   public final List items;

   public WrapperConsumer(Wrapper.Builder builder, List list) {
      this.builder = builder;
      this.items = list;
   }

   @Override // com.smaato.sdk.video.fi.ResultConsumer
   public final void accept(Object obj) {
      ParseResult parseResult = (ParseResult) obj;
      // Assigned even when the value is null, so a result with no value clears any info set
      // earlier.
      this.builder.info = (ContentInfo) parseResult.value;
      Objects.requireNonNull(this.items);
      if (parseResult.errors != null) {
         new ErrorCollector2(this.items, 4).accept(parseResult.errors);
      }
   }
}
