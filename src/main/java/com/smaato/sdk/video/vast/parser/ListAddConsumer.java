/*
 * Appends each received VastError to the error list given at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import java.util.ArrayList;
import java.util.List;

public final class ListAddConsumer implements Consumer {
   public final int variant;
   public final List errors;

   public ListAddConsumer(ArrayList errors, int variant) {
      this.variant = variant;
      this.errors = errors;
   }

   @Override // com.smaato.sdk.core.util.fi.Consumer
   public final void accept(Object obj) {
      // There is only a default branch, so every variant behaves the same. A non-VastError object
      // fails the cast with ClassCastException.
      switch (this.variant) {
         default:
            this.errors.add((VastError) obj);
            return;
      }
   }
}
