/*
 * Parses one VAST ad element into an Ad. Four attributes are read into a shared Ad.Builder. The
 * InLine and Wrapper child tags then go to an AdTypeDispatcher that holds the same builder and
 * error list. The Ad is assembled from the builder's fields once every callback has run.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.banner.widget.BannerConsumer;
import com.smaato.sdk.banner.widget.ViewConsumer;
import com.smaato.sdk.banner.widget.WidgetConsumer;
import com.smaato.sdk.core.api.AdTypeSetter;
import com.smaato.sdk.core.browser.AdTypeErrorHandler;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.vast.model.Ad;
import java.util.ArrayList;

public final class AdParser implements ElementParser<Ad> {
   public static final String[] ELEMENT_NAMES = {"InLine", "Wrapper"};

   @Override
   public final ParseResult<Ad> parse(XmlParser xmlParser) {
      Ad.Builder builder = new Ad.Builder();
      // One list gathers problems from every attribute and tag reader below, except the adType
      // reader, whose error handler is not given this list.
      ArrayList errors = new ArrayList();
      xmlParser.parseStringAttribute("id", new WidgetConsumer(7, builder), new ErrorCollector2(errors, 2));
      xmlParser.parseIntegerAttribute("sequence", new ViewConsumer(9, builder), new ErrorSink(errors, 2));
      xmlParser.parseAttribute("conditionalAd", XmlParser.BOOLEAN_PARSER, new BannerConsumer(10, builder), new ResourceCollector(errors, 0));
      xmlParser.parseStringAttribute("adType", new AdTypeSetter(4, builder), new AdTypeErrorHandler(3));
      xmlParser.parseTags(ELEMENT_NAMES, new AdTypeDispatcher(xmlParser, builder, errors), new IconCollector(errors, 0));
      Ad ad = new Ad(builder.id, builder.sequence, builder.conditionalAd, builder.inLine, builder.wrapper, builder.adType);
      return new ParseResult<>(ad, Lists.toImmutableList(errors));
   }
}
