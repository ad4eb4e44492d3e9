/*
 * Routes a parse failure into an error list. The variant decides whether the input is a single
 * VastError, a whole list of them, or an exception to wrap with a message naming the AdServer name
 * or the Error value.
 */
package com.smaato.sdk.video.vast.parser;

import com.google.firebase.sessions.q;
import com.smaato.sdk.core.util.fi.Consumer;
import java.util.List;

public final class ErrorLogConsumer implements Consumer {
   public final int variant;
   public final List errors;

   public ErrorLogConsumer(List list, int variant) {
      this.variant = variant;
      this.errors = list;
   }

   @Override // com.smaato.sdk.core.util.fi.Consumer
   public final void accept(Object obj) {
      switch (this.variant) {
         case 0:
            q.a(new Exception("Unable to parse AdServer name value", (Exception) obj), this.errors);
            return;
         case 1:
            this.errors.add((VastError) obj);
            return;
         case 2:
            // The object must be a List here, and all its entries are appended in order.
            this.errors.addAll((List) obj);
            return;
         case 3:
            this.errors.add((VastError) obj);
            return;
         default:
            q.a(new Exception("Unable to parse Error value", (Exception) obj), this.errors);
            return;
      }
   }
}
