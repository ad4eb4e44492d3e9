package com.valrolin.lingotube;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public ToggleListener() {

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The banner flag is the inverse of the switch, so a checked switch means no banner.
        AppConfig.bannerShown = !isChecked;
    }
}
