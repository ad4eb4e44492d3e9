/*
 * Parses an Icon element in three passes that share one Icon.Builder and one error list. First,
 * nine attributes are read by per-field setters. Next, resource, click and view-tracking child
 * tags are handed to IconTagConsumer. Finally, the four collected lists go through
 * ListHelper.copyOf and are passed with the scalar fields to the Icon constructor.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.banner.widget.FieldSetter;
import com.smaato.sdk.core.analytics.ValueSetter;
import com.smaato.sdk.core.api.HeightSetter;
import com.smaato.sdk.core.api.ProgramSetter;
import com.smaato.sdk.core.api.PxRatioSetter;
import com.smaato.sdk.core.api.WidthSetter;
import com.smaato.sdk.core.api.XPositionSetter;
import com.smaato.sdk.core.api.YPositionSetter;
import com.smaato.sdk.core.util.collections.Lists;
import com.smaato.sdk.flow.SwitchConsumer;
import com.smaato.sdk.richmedia.mraid.interactor.ListAdder;
import com.smaato.sdk.video.ad.ListHelper;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.ModelErrorCollector;
import com.smaato.sdk.video.vast.model.StaticResource;
import java.util.ArrayList;

public final class IconParser implements ElementParser<Icon> {
   public static final String[] ELEMENT_NAMES = {"StaticResource", "IFrameResource", "HTMLResource", "IconClicks", "IconViewTracking"};

   @Override
   public final ParseResult<Icon> parse(XmlParser xmlParser) {
      // Each list is created here and stored on the builder, and the same objects go to
      // IconTagConsumer, so tag parsing fills the builder's lists directly.
      ArrayList<String> viewTrackings = new ArrayList<>();
      ArrayList<StaticResource> staticResources = new ArrayList<>();
      ArrayList<String> iFrameResources = new ArrayList<>();
      ArrayList<String> htmlResources = new ArrayList<>();
      Icon.Builder builder = new Icon.Builder();
      builder.viewTrackings = viewTrackings;
      builder.staticResources = staticResources;
      builder.iFrameResources = iFrameResources;
      builder.htmlResources = htmlResources;
      ArrayList errors = new ArrayList();
      // Each attribute reader pairs a builder setter with an error consumer. The consumer classes
      // differ, but all are built over the same errors list.
      xmlParser.parseStringAttribute("program", new ProgramSetter(5, builder), new TagAddConsumer(errors, 4));
      // width, height and pxratio are parsed as floats; the other attributes are kept as strings.
      xmlParser.parseFloatAttribute("width", new WidthSetter(12, builder), new ErrorAdder(errors, 4));
      xmlParser.parseFloatAttribute("height", new HeightSetter(9, builder), new ErrorRecorder(errors, 4));
      xmlParser.parseStringAttribute("xPosition", new XPositionSetter(5, builder), new ViewableImpressionCollector(errors, 4));
      xmlParser.parseStringAttribute("yPosition", new YPositionSetter(4, builder), new ErrorKeeper(errors, 3));
      xmlParser.parseStringAttribute("duration", new ValueSetter(8, builder), new ErrorLogConsumer(errors, 3));
      xmlParser.parseStringAttribute("offset", new SwitchConsumer(4, builder), new ErrorAppender(errors, 1));
      xmlParser.parseStringAttribute("apiFramework", new FieldSetter(8, builder), new ErrorGatherer(errors, 3));
      xmlParser.parseFloatAttribute("pxratio", new PxRatioSetter(7, builder), new ModelErrorCollector(errors, 3));
      // The builder is passed along with the lists, so the tag consumer can set builder fields as
      // well as append to the lists. No attribute reader above sets iconClicks.
      xmlParser.parseTags(ELEMENT_NAMES, new IconTagConsumer(xmlParser, staticResources, errors, iFrameResources, htmlResources, viewTrackings, builder), new ListAdder(errors, 5));
      // The lists are replaced only after parseTags returns, because until then the consumers
      // append to the original list objects.
      builder.viewTrackings = ListHelper.copyOf(builder.viewTrackings);
      builder.staticResources = ListHelper.copyOf(builder.staticResources);
      builder.iFrameResources = ListHelper.copyOf(builder.iFrameResources);
      builder.htmlResources = ListHelper.copyOf(builder.htmlResources);
      Icon icon = new Icon(builder.viewTrackings, builder.staticResources, builder.iFrameResources, builder.htmlResources, builder.program, builder.width, builder.height, builder.xPosition, builder.yPosition, builder.duration, builder.offset, builder.apiFramework, builder.pxRatio, builder.iconClicks);
      return new ParseResult<>(icon, Lists.toImmutableList(errors));
   }
}
