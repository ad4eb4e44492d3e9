/*
 * Reads the current element's "version" attribute and its text through setter objects that are
 * handed the same AdSystem.Builder. It then builds an AdSystem from the builder's name and version
 * and returns it with the collected errors.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.analytics.ValueSetter;
import com.smaato.sdk.core.analytics.VersionSetter;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.vast.model.AdSystem;
import java.util.ArrayList;

public final class AdSystemParser implements ElementParser<AdSystem> {
   @Override
   public final ParseResult<AdSystem> parse(XmlParser xmlParser) {
      AdSystem.Builder builder = new AdSystem.Builder();
      ArrayList errors = new ArrayList();
      xmlParser.parseStringAttribute("version", new VersionSetter(5, builder), new ResourceCollector2(errors, 1));
      xmlParser.parseText(new ValueSetter(7, builder), new ErrorLogConsumer(errors, 0));
      // The model is built even if a read failed; such a failure shows up only in the error list,
      // never as a thrown exception.
      AdSystem adSystem = new AdSystem(builder.name, builder.version);
      return new ParseResult<>(adSystem, Lists.toImmutableList(errors));
   }
}
