/*
 * Merges a child ParseResult into caller state in one of three ways picked by variant: add a
 * Beacon to a list, add a collection of values to a list, or set the entries of a
 * DetailHolder.Builder. Each way also forwards the result's errors.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.richmedia.mraid.interactor.ListAdder;
import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.Beacon;
import com.smaato.sdk.video.vast.model.DetailHolder;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class ResultMergeConsumer implements ResultConsumer {
   public final int variant;
   public final List items;
   /**
    * This is a List for variants 0 and 1 and a DetailHolder.Builder for variant 2. Likewise, items
    * is the destination in variants 0 and 1 but the error list in variant 2.
    */
   public final Object target;

   public ResultMergeConsumer(List list, List otherList, int variant) {
      this.variant = variant;
      this.items = list;
      this.target = otherList;
   }

   @Override // com.smaato.sdk.video.fi.ResultConsumer
   public final void accept(Object obj) {
      switch (this.variant) {
         // Errors are added even when the beacon is null and skipped.
         case 0:
            List errorList = (List) this.target;
            ParseResult parseResult = (ParseResult) obj;
            Beacon beacon = (Beacon) parseResult.value;
            Objects.requireNonNull(this.items);
            if (beacon != null) {
               this.items.add(beacon);
            }
            Objects.requireNonNull(errorList);
            if (parseResult.errors != null) {
               errorList.addAll(parseResult.errors);
            }
            return;
         case 1:
            List mergedErrors = (List) this.target;
            ParseResult mergedResult = (ParseResult) obj;
            Collection values = (Collection) mergedResult.value;
            if (values != null) {
               this.items.addAll(values);
            }
            Objects.requireNonNull(mergedErrors);
            if (mergedResult.errors != null) {
               mergedErrors.addAll(mergedResult.errors);
            }
            return;
         // Any variant other than 0 and 1 casts target to DetailHolder.Builder. It therefore needs
         // the second constructor, which sets variant 2.
         default:
            DetailHolder.Builder detailBuilder = (DetailHolder.Builder) this.target;
            ParseResult detailResult = (ParseResult) obj;
            detailBuilder.entries = (List) detailResult.value;
            Objects.requireNonNull(this.items);
            if (detailResult.errors != null) {
               new ListAdder(this.items, 7).accept(detailResult.errors);
            }
            return;
      }
   }

   public ResultMergeConsumer(DetailHolder.Builder builder, List list) {
      this.variant = 2;
      this.target = builder;
      this.items = list;
   }
}
