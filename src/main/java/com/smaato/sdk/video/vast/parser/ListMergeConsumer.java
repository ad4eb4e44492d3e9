/*
 * Folds a child ParseResult into an item list and an error list. Variant 0 handles a single
 * Beacon; any other variant handles a collection of values.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.richmedia.mraid.interactor.ListAdder;
import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.Beacon;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class ListMergeConsumer implements ResultConsumer {
   public final int variant;
   public final List items;
   public final List errors;

   public ListMergeConsumer(List items, List errors, int variant) {
      this.variant = variant;
      this.items = items;
      this.errors = errors;
   }

   @Override // com.smaato.sdk.video.fi.ResultConsumer
   public final void accept(Object obj) {
      switch (this.variant) {
         // A null beacon is skipped, but its errors are still forwarded, through a ListAdder over
         // the errors list rather than added directly.
         case 0:
            ParseResult parseResult = (ParseResult) obj;
            Beacon beacon = (Beacon) parseResult.value;
            Objects.requireNonNull(this.items);
            if (beacon != null) {
               this.items.add(beacon);
            }
            Objects.requireNonNull(this.errors);
            if (parseResult.errors != null) {
               new ListAdder(this.errors, 2).accept(parseResult.errors);
            }
            return;
         // The value must be a Collection. A null value adds nothing, and errors are appended as
         // given.
         default:
            ParseResult mergedResult = (ParseResult) obj;
            Collection values = (Collection) mergedResult.value;
            if (values != null) {
               this.items.addAll(values);
            }
            Objects.requireNonNull(this.errors);
            if (mergedResult.errors != null) {
               this.errors.addAll(mergedResult.errors);
            }
            return;
      }
   }
}
