/*
 * Parses an Identifier element from its id attribute and its text content, returning both with any
 * errors from reading the text.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.banner.framework.IdErrorHandler;
import com.smaato.sdk.banner.widget.FieldSetter;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.flow.SwitchConsumer;
import com.smaato.sdk.video.vast.model.Identifier;
import java.util.ArrayList;

public final class IdentifierParser implements ElementParser<Identifier> {
   @Override
   public final ParseResult<Identifier> parse(XmlParser xmlParser) {
      Identifier.Builder builder = new Identifier.Builder();
      ArrayList errors = new ArrayList();
      // The id error handler is not given the errors list returned below.
      xmlParser.parseStringAttribute("id", new SwitchConsumer(2, builder), new IdErrorHandler(7));
      xmlParser.parseText(new FieldSetter(6, builder), new ErrorGatherer(errors, 1));
      Identifier identifier = new Identifier(builder.id, builder.text);
      return new ParseResult<>(identifier, Lists.toImmutableList(errors));
   }
}
