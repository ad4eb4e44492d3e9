/*
 * Parses an IconClicks element by letting IconClickDispatcher handle each IconClickThrough and
 * IconClickTracking child. IconClicks is then built from the tracking list, passed through
 * ListHelper.copyOf, and the builder's click-through.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.video.ad.ListHelper;
import com.smaato.sdk.video.vast.model.Beacon;
import com.smaato.sdk.video.vast.model.IconClicks;
import java.util.ArrayList;

public final class IconClicksParser implements ElementParser<IconClicks> {
   public static final String[] ELEMENT_NAMES = {"IconClickThrough", "IconClickTracking"};

   @Override
   public final ParseResult<IconClicks> parse(XmlParser xmlParser) {
      IconClicks.Builder builder = new IconClicks.Builder();
      ArrayList errors = new ArrayList();
      // The same list object goes to both the builder and the dispatcher, so beacons the
      // dispatcher adds show up in builder.clickTrackings.
      ArrayList<Beacon> clickTrackings = new ArrayList<>();
      builder.clickTrackings = clickTrackings;
      xmlParser.parseTags(ELEMENT_NAMES, new IconClickDispatcher(xmlParser, builder, errors, clickTrackings), new IconCollector(errors, 2));
      IconClicks iconClicks = new IconClicks(ListHelper.copyOf(builder.clickTrackings), builder.clickThrough);
      return new ParseResult<>(iconClicks, Lists.toImmutableList(errors));
   }
}
