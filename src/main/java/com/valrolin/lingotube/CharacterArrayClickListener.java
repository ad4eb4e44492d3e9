/*
 * A dialog click listener; onClick reads the static PlayerActivity.characters and leaves the
 * dialog and the clicked index untouched.
 */
package com.valrolin.lingotube;

import android.content.DialogInterface;

public final class CharacterArrayClickListener implements DialogInterface.OnClickListener {

    public CharacterArrayClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Character[] characters = PlayerActivity.characters;
    }
}
