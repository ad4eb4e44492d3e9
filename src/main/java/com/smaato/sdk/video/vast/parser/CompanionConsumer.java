/*
 * Adapts one Consumer class to four roles chosen by variant: collecting Beacons, collecting
 * VastErrors, or wrapping a parse exception for Companion tags or for a UniversalAdId value.
 */
package com.smaato.sdk.video.vast.parser;

import com.google.firebase.sessions.q;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Beacon;
import java.util.List;

public final class CompanionConsumer implements Consumer {
   public final int variant;
   public final List items;

   public CompanionConsumer(List list, int variant) {
      this.variant = variant;
      this.items = list;
   }

   @Override // com.smaato.sdk.core.util.fi.Consumer
   public final void accept(Object obj) {
      // Variant 1 and any value other than 0 to 2 wrap the incoming exception as the cause of a
      // new one with a fixed message, then pass it with the list to q.a.
      switch (this.variant) {
         case 0:
            this.items.add((Beacon) obj);
            return;
         case 1:
            q.a(new Exception("Unable to parse tags in Companion", (Exception) obj), this.items);
            return;
         case 2:
            this.items.add((VastError) obj);
            return;
         default:
            q.a(new Exception("Unable to parse UniversalAdId value", (Exception) obj), this.items);
            return;
      }
   }
}
