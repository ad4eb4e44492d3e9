/*
 * A container factory whose selector, fixed at construction, picks one of six products. These are
 * a new UserInfoFactory, the Application's clipboard or location system service, or a new
 * VastScenarioPicker wired with five container-resolved collaborators. The other two are a new
 * androidx.constraintlayout.widget.i or a new MacroResolver given the container itself.
 * Dependencies are resolved from the container passed to each create call, so they must be
 * registered before then.
 */
package com.smaato.sdk.core.ad;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.LocationManager;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiContainer;
import com.smaato.sdk.video.vast.build.AdContainerFinder;
import com.smaato.sdk.video.vast.build.VastAdConfig;
import com.smaato.sdk.video.vast.build.VastBuildConstants;
import com.smaato.sdk.video.vast.build.VastScenarioMerger;
import com.smaato.sdk.video.vast.build.VastScenarioPicker;
import com.smaato.sdk.video.vast.build.VastWrapperPicker;
import com.smaato.sdk.video.vast.tracking.macro.MacroResolver;
import java.util.Objects;

public final class ComponentFactory implements ClassFactory {
    // Selects which component this factory creates.
    public final int selector;

    public ComponentFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object create(DiContainer diContainer) {
        // Selectors 0 to 4 pick specific products; every other value, including negatives, falls
        // to the default and yields a MacroResolver.
        switch (selector) {
            case 0:
                return new UserInfoFactory();
            case 1: {
                ClipboardManager clipboardManager = (ClipboardManager) ((Application) diContainer.get(Application.class, null))
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null, and this check, like the one in case 2, makes
                // a missing service fail here with NullPointerException rather than at first use.
                Objects.requireNonNull(clipboardManager);
                return clipboardManager;
            }
            case 2: {
                Object locationService = ((Application) diContainer.get(Application.class, null))
                        .getSystemService(Context.LOCATION_SERVICE);
                Objects.requireNonNull(locationService);
                return (LocationManager) locationService;
            }
            case 3:
                return new VastScenarioPicker(
                        (VastBuildConstants) diContainer.get(VastBuildConstants.class, null),
                        (AdContainerFinder) diContainer.get(AdContainerFinder.class, null),
                        (VastScenarioMerger) diContainer.get(VastScenarioMerger.class, null),
                        (VastAdConfig) diContainer.get(VastAdConfig.class, null),
                        (VastWrapperPicker) diContainer.get(VastWrapperPicker.class, null)
                );
            case 4:
                return new androidx.constraintlayout.widget.i();
            default:
                return new MacroResolver(diContainer);
        }
    }
}
