package com.valrolin.lingotube;

import android.widget.CompoundButton;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public ToggleListener() {

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The warning flag is the inverse of the switch, so a checked switch means no warning.
        AppConfig.translationWarning = !isChecked;
    }
}
