/*
 * Stores a child element's parsed value on a parent builder and keeps its errors. The variant
 * decides which builder type the target is cast to and which field receives the value: a beacon,
 * an ad system, a wrapper's entries or a detail.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.AdSystemHolder;
import com.smaato.sdk.video.vast.model.Beacon;
import com.smaato.sdk.video.vast.model.BeaconHolder;
import com.smaato.sdk.video.vast.model.Detail;
import com.smaato.sdk.video.vast.model.DetailHolder;
import com.smaato.sdk.video.vast.model.Wrapper;
import java.util.List;
import java.util.Objects;

public final class ModelFieldConsumer implements ResultConsumer {
   public final int variant;
   /**
    * Held as Object because its type depends on the variant. A target that does not match its
    * variant fails with ClassCastException on the first result.
    */
   public final Object target;
   public final List errors;

   public ModelFieldConsumer(Object target, List errors, int variant) {
      this.variant = variant;
      this.target = target;
      this.errors = errors;
   }

   @Override // com.smaato.sdk.video.fi.ResultConsumer
   public final void accept(Object obj) {
      switch (this.variant) {
         // The field is assigned even when the value is null. A later result for the same builder
         // overwrites an earlier one, unlike the list consumers, which append.
         case 0:
            BeaconHolder.Builder beaconBuilder = (BeaconHolder.Builder) this.target;
            ParseResult parseResult = (ParseResult) obj;
            beaconBuilder.beacon = (Beacon) parseResult.value;
            Objects.requireNonNull(this.errors);
            if (parseResult.errors != null) {
               this.errors.addAll(parseResult.errors);
            }
            return;
         case 1:
            AdSystemHolder.Builder adSystemBuilder = (AdSystemHolder.Builder) this.target;
            ParseResult adSystemResult = (ParseResult) obj;
            adSystemBuilder.adSystem = (AdSystem) adSystemResult.value;
            Objects.requireNonNull(this.errors);
            if (adSystemResult.errors != null) {
               this.errors.addAll(adSystemResult.errors);
            }
            return;
         // Only this branch sends errors through another consumer, an ErrorSink over the same
         // list, instead of calling addAll.
         case 2:
            Wrapper.Builder wrapperBuilder = (Wrapper.Builder) this.target;
            ParseResult wrapperResult = (ParseResult) obj;
            wrapperBuilder.entries = (List) wrapperResult.value;
            Objects.requireNonNull(this.errors);
            if (wrapperResult.errors != null) {
               new ErrorSink(this.errors, 5).accept(wrapperResult.errors);
            }
            return;
         default:
            DetailHolder.Builder detailBuilder = (DetailHolder.Builder) this.target;
            ParseResult detailResult = (ParseResult) obj;
            detailBuilder.detail = (Detail) detailResult.value;
            Objects.requireNonNull(this.errors);
            if (detailResult.errors != null) {
               this.errors.addAll(detailResult.errors);
            }
            return;
      }
   }
}
